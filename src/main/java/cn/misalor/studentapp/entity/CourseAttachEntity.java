/*
 * Holds one course attachment and its local download state: id, name and URL describe the file,
 * while status and progress track its download inside the app.
 */
package cn.misalor.studentapp.entity;

/**
 * 课程附件
 * status and progress are set by the app only: status 0 not downloaded, 1 downloading,
 * 2 downloaded.
 */
public class CourseAttachEntity {

    private String fileid;
    private String filename;
    private String fileurl;
    /**
     * A new instance starts at 0, not downloaded, because Java sets int fields to 0.
     */
    private int status;
    /**
     * Also starts at 0; nothing here limits its range or ties it to status.
     */
    private int progress;

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
