/*
 * Holds one case line of an exam report: title, correcttotal, total, correctrate and content, all
 * Strings that are null until set.
 */
package cn.misalor.studentapp.entity;

//考试报告 - 各个情况数据
public class MockResultCaseEntity {
    private String title;
    private String correcttotal;
    private String total;
    /**
     * correctrate is stored apart from correcttotal and total, and nothing here computes it from
     * them. For example, 3 correct out of 4 is reflected only if the setter is given a matching
     * rate.
     */
    private String correctrate;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCorrecttotal() {
        return correcttotal;
    }

    public void setCorrecttotal(String correcttotal) {
        this.correcttotal = correcttotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(String correctrate) {
        this.correctrate = correctrate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
