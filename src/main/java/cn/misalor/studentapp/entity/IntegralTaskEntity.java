package cn.misalor.studentapp.entity;

/**
 * 积分任务
 * jobtype is e.g. "courseshare" or "questionpractice"; iscomplete is "1" when done.
 */
public class IntegralTaskEntity {

    private String jobtype;
    private String iscomplete;

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public String getIscomplete() {
        return iscomplete;
    }

    public void setIscomplete(String iscomplete) {
        this.iscomplete = iscomplete;
    }
}
