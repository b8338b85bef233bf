/*
 * Wraps one MockResultEntity in a field named successlist, which holds a single object rather than
 * a list.
 */
package cn.misalor.studentapp.entity;

public class GetMockResultResEntity {

    private MockResultEntity successlist;

    public MockResultEntity getSuccesslist() {
        return successlist;
    }

    public void setSuccesslist(MockResultEntity successlist) {
        this.successlist = successlist;
    }
}
