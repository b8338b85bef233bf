/*
 * Holds one list of CourseInfoEntity items in inviterrewards, read and written through a plain
 * getter and setter.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetCourseInviteRewardsListResEntity {

    private List<CourseInfoEntity> inviterrewards;

    public List<CourseInfoEntity> getInviterrewards() {
        return inviterrewards;
    }

    public void setInviterrewards(List<CourseInfoEntity> inviterrewards) {
        this.inviterrewards = inviterrewards;
    }

}
