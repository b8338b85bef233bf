/*
 * Carries a list of IntegralTaskEntity items in the rulelist field, read and written through one
 * getter and one setter.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetIntegralTaskListResEntity {

    private List<IntegralTaskEntity> rulelist;

    public List<IntegralTaskEntity> getRulelist() {
        return rulelist;
    }

    public void setRulelist(List<IntegralTaskEntity> rulelist) {
        this.rulelist = rulelist;
    }

}
