/*
 * Carries one score as text; the getter is named getGetscore because the field is named getscore.
 */
package cn.misalor.studentapp.entity;

public class SignInToDayResEntity {

    private String getscore;

    public String getGetscore() {
        return getscore;
    }

    public void setGetscore(String getscore) {
        this.getscore = getscore;
    }
}
