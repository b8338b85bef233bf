/*
 * One answer option: a key name, its text and an int correctness flag.
 */
package cn.misalor.studentapp.entity;

/**
 * AI模考试题选项
 * correct is 1 for a right option, 0 otherwise.
 */
public class MockOptionEntity {

    private String keyname;
    private String title;
    /**
     * As an int, correct reads 0 when never set, so a missing flag counts as a wrong option.
     */
    private int correct;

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
}
