/*
 * Describes a question paper and the user's progress on it, with the paper metadata nested in the
 * static PagerInfoBean. The outer object and the nested bean each hold their own year and paperid.
 * No code copies one to the other, so the two can differ if they are set separately. The counts
 * here are ints, unlike the String counts in ProviderMultiEntity.
 */
package cn.misalor.studentapp.entity;

public class QuestionPagerEntity {

    private int finishquestion;
    private int totalquestion;
    private String paperid;
    /**
     * An int flag with no range check; this class does not interpret it.
     */
    private int ispractice;
    private String startflag;
    private int year;
    /**
     * Null until setPaperinfo is called. The getter returns the stored bean itself, so an edit
     * made through it changes what this object holds.
     */
    private PagerInfoBean paperinfo;

    public int getFinishquestion() {
        return finishquestion;
    }

    public void setFinishquestion(int finishquestion) {
        this.finishquestion = finishquestion;
    }

    public int getTotalquestion() {
        return totalquestion;
    }

    public void setTotalquestion(int totalquestion) {
        this.totalquestion = totalquestion;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public int getIspractice() {
        return ispractice;
    }

    public void setIspractice(int ispractice) {
        this.ispractice = ispractice;
    }

    public String getStartflag() {
        return startflag;
    }

    public void setStartflag(String startflag) {
        this.startflag = startflag;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public PagerInfoBean getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(PagerInfoBean paperinfo) {
        this.paperinfo = paperinfo;
    }

    /**
     * Static nested, so it can be built and filled without an enclosing QuestionPagerEntity
     * instance.
     */
    public static class PagerInfoBean {

        private int year;
        private String paperid;
        private String title;
        private String papertype;
        private String ecid;
        /**
         * Held as a long, unlike the String ctime below, so it can carry values past the int limit
         * of 2147483647.
         */
        private long examtime;
        private String ctime;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getPaperid() {
            return paperid;
        }

        public void setPaperid(String paperid) {
            this.paperid = paperid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPapertype() {
            return papertype;
        }

        public void setPapertype(String papertype) {
            this.papertype = papertype;
        }

        public String getEcid() {
            return ecid;
        }

        public void setEcid(String ecid) {
            this.ecid = ecid;
        }

        public long getExamtime() {
            return examtime;
        }

        public void setExamtime(long examtime) {
            this.examtime = examtime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
