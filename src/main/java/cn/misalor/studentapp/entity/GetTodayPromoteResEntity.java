/*
 * Wraps a single list of CourseInfoEntity under the field inviterrewards, which is stored and
 * returned by reference with no copying or checks.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取今日活动教室数据
 */
public class GetTodayPromoteResEntity {
    private List<CourseInfoEntity> inviterrewards;

    public List<CourseInfoEntity> getInviterrewards() {
        return inviterrewards;
    }

    public void setInviterrewards(List<CourseInfoEntity> inviterrewards) {
        this.inviterrewards = inviterrewards;
    }
}
