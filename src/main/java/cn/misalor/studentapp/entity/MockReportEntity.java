/*
 * Holds an exam report for one uid. It contains an average and, for each of correct rate, answer
 * speed and fraction, a set of related Strings with type, diff and sort suffixes, plus add and
 * update times. Every top-level field is a String with a direct getter and setter. Three static
 * nested beans, each holding a value with schoolsort and allsort, can be created on their own
 * without a report instance.
 */
package cn.misalor.studentapp.entity;

//考试报告
public class MockReportEntity {
    private String uid;
    private String average;
    /**
     * Correct rate has four related Strings: the value and its type, diff and sort. Nothing keeps
     * them consistent; for example, correctratesort is not recomputed when correctrate changes.
     */
    private String correctrate,correctratetype,correctratediff,correctratesort;
    /**
     * Answer speed follows the same four-field pattern as correct rate, and each field is set
     * independently.
     */
    private String answerspeed,answerspeedtype,answerspeeddiff,answerspeedsort;
    /**
     * The fraction group uses the same type, diff and sort suffixes; each is a separate String
     * with no derivation between them.
     */
    private String fractiontype,fractiondiff,fractionsort;
    /**
     * addtime and updtime are Strings; this class neither fills them in nor compares them.
     */
    private String addtime;
    private String updtime;


    public String getCorrectratetype() {
        return correctratetype;
    }

    public void setCorrectratetype(String correctratetype) {
        this.correctratetype = correctratetype;
    }

    public String getCorrectratediff() {
        return correctratediff;
    }

    public void setCorrectratediff(String correctratediff) {
        this.correctratediff = correctratediff;
    }

    public String getAnswerspeedtype() {
        return answerspeedtype;
    }

    public void setAnswerspeedtype(String answerspeedtype) {
        this.answerspeedtype = answerspeedtype;
    }

    public String getAnswerspeeddiff() {
        return answerspeeddiff;
    }

    public void setAnswerspeeddiff(String answerspeeddiff) {
        this.answerspeeddiff = answerspeeddiff;
    }

    public String getFractiontype() {
        return fractiontype;
    }

    public void setFractiontype(String fractiontype) {
        this.fractiontype = fractiontype;
    }

    public String getFractiondiff() {
        return fractiondiff;
    }

    public void setFractiondiff(String fractiondiff) {
        this.fractiondiff = fractiondiff;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(String correctrate) {
        this.correctrate = correctrate;
    }

    public String getAnswerspeed() {
        return answerspeed;
    }

    public void setAnswerspeed(String answerspeed) {
        this.answerspeed = answerspeed;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }


    public String getUpdtime() {
        return updtime;
    }

    public void setUpdtime(String updtime) {
        this.updtime = updtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCorrectratesort() {
        return correctratesort;
    }

    public void setCorrectratesort(String correctratesort) {
        this.correctratesort = correctratesort;
    }

    public String getAnswerspeedsort() {
        return answerspeedsort;
    }

    public void setAnswerspeedsort(String answerspeedsort) {
        this.answerspeedsort = answerspeedsort;
    }

    public String getFractionsort() {
        return fractionsort;
    }

    public void setFractionsort(String fractionsort) {
        this.fractionsort = fractionsort;
    }

    /**
     * ScoreBean holds avg together with schoolsort and allsort; being static, it needs no outer
     * MockReportEntity instance.
     */
    public static class ScoreBean {
        private String allsort;

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getSchoolsort() {
            return schoolsort;
        }

        public void setSchoolsort(String schoolsort) {
            this.schoolsort = schoolsort;
        }

        public String getAllsort() {
            return allsort;
        }

        public void setAllsort(String allsort) {
            this.allsort = allsort;
        }

        /**
         * These fields are declared after their accessors, which Java allows and which does not
         * change behaviour.
         */
        private String avg;
        private String schoolsort;
    }

    /**
     * MakeQuestionBean has the same shape as ScoreBean but keeps speed in place of avg.
     */
    public static class MakeQuestionBean {
        private String allsort;

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getSchoolsort() {
            return schoolsort;
        }

        public void setSchoolsort(String schoolsort) {
            this.schoolsort = schoolsort;
        }

        public String getAllsort() {
            return allsort;
        }

        public void setAllsort(String allsort) {
            this.allsort = allsort;
        }

        private String speed;
        private String schoolsort;


    }

    /**
     * CorrectRateBean follows the same shape, with rate as its value field.
     */
    public static class CorrectRateBean {
        private String allsort;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getSchoolsort() {
            return schoolsort;
        }

        public void setSchoolsort(String schoolsort) {
            this.schoolsort = schoolsort;
        }

        public String getAllsort() {
            return allsort;
        }

        public void setAllsort(String allsort) {
            this.allsort = allsort;
        }

        private String rate;
        private String schoolsort;

    }
}
