/*
 * Holds one homework task and the student's side of it: the task's ids, title and attachment, the
 * submitted text and image list with its time, and the teacher's reply, score and reply time.
 * ismake and ischange together set what the student may do next. The whole object, resources list
 * included, is serialized when passed between screens.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程作业
 * Passed as an Intent extra, hence Serializable. ismake is "0" not done, "1" submitted,
 * "2" corrected; ischange "1" means no resubmission.
 */
public class CourseHomeworkEntity implements Serializable {

    private String ctid;
    private String sesectionid;
    private String title;
    /**
     * Name of the attachment whose URL is in enclosuresrc.
     */
    private String filename;
    /**
     * Attachment URL.
     */
    private String enclosuresrc;
    /**
     * Compared as text, so "1" and 1 differ; a value outside "0", "1" and "2" matches none of the
     * three states.
     */
    private String ismake;
    /**
     * Read together with ismake; only "1" carries the no-resubmission meaning.
     */
    private String ischange;
    private String content;
    /**
     * Image URLs of the submission.
     */
    private List<String> resources;
    private String addtime;
    /**
     * replaycontent, replaystar and replaytime stay null until set.
     */
    private String replaycontent;
    /**
     * Teacher's score, numeric text.
     */
    private String replaystar;
    private String replaytime;

    public String getCtid() {
        return ctid;
    }

    public void setCtid(String ctid) {
        this.ctid = ctid;
    }

    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getEnclosuresrc() {
        return enclosuresrc;
    }

    public void setEnclosuresrc(String enclosuresrc) {
        this.enclosuresrc = enclosuresrc;
    }

    public String getIsmake() {
        return ismake;
    }

    public void setIsmake(String ismake) {
        this.ismake = ismake;
    }

    public String getIschange() {
        return ischange;
    }

    public void setIschange(String ischange) {
        this.ischange = ischange;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getResources() {
        return resources;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getReplaycontent() {
        return replaycontent;
    }

    public void setReplaycontent(String replaycontent) {
        this.replaycontent = replaycontent;
    }

    public String getReplaystar() {
        return replaystar;
    }

    public void setReplaystar(String replaystar) {
        this.replaystar = replaystar;
    }

    public String getReplaytime() {
        return replaytime;
    }

    public void setReplaytime(String replaytime) {
        this.replaytime = replaytime;
    }
}
