/*
 * Wraps one PracticeResultBean in practiceresult; the bean is a static nested class holding five
 * result fields.
 */
package cn.misalor.studentapp.entity;

public class GetPracticeAnswerInfoResEntity {

    private PracticeResultBean practiceresult;

    public PracticeResultBean getPracticeresult() {
        return practiceresult;
    }

    public void setPracticeresult(PracticeResultBean practiceresult) {
        this.practiceresult = practiceresult;
    }

    /**
     * Has the same count fields and correctpercent as GetPaperResultResEntity, but no score or
     * ranking fields and no Serializable marker; the two are separate types, with no conversion
     * between them here.
     */
    public static class PracticeResultBean {

        /**
         * These ints start at 0 until set, and no check ties totaltopiccount to righttopiccount
         * plus errorcount, so a bean reporting 5 total, 4 right and 3 wrong is accepted.
         */
        private int totaltopiccount;
        private int usetime;
        private int righttopiccount;
        private int errorcount;
        /**
         * Kept as a String, so it is whatever text the setter received, not a value derived from
         * the counts.
         */
        private String correctpercent;

        public int getTotaltopiccount() {
            return totaltopiccount;
        }

        public void setTotaltopiccount(int totaltopiccount) {
            this.totaltopiccount = totaltopiccount;
        }

        public int getUsetime() {
            return usetime;
        }

        public void setUsetime(int usetime) {
            this.usetime = usetime;
        }

        public int getRighttopiccount() {
            return righttopiccount;
        }

        public void setRighttopiccount(int righttopiccount) {
            this.righttopiccount = righttopiccount;
        }

        public int getErrorcount() {
            return errorcount;
        }

        public void setErrorcount(int errorcount) {
            this.errorcount = errorcount;
        }

        public String getCorrectpercent() {
            return correctpercent;
        }

        public void setCorrectpercent(String correctpercent) {
            this.correctpercent = correctpercent;
        }
    }

}
