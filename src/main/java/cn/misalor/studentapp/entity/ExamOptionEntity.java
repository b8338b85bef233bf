package cn.misalor.studentapp.entity;

/**
 * 试题选项
 * correct is 1 for a right option, 0 otherwise. selectrate is the share of users who chose it.
 */
public class ExamOptionEntity {

    private String keyname;
    private String title;
    private int correct;
    private String selectrate;

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public String getSelectrate() {
        return selectrate;
    }

    public void setSelectrate(String selectrate) {
        this.selectrate = selectrate;
    }
}
