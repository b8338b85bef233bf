package cn.misalor.studentapp.entity;

/**
 * 论坛顶部标签, built locally.
 * selected is 1 for the current tab, 0 otherwise.
 */
public class BBSTabEntity {

    private String title;
    private int selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
