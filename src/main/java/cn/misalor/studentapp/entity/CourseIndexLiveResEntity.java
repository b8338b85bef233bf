/*
 * Sorts CourseLiveInfoEntity entries into three lists, today, tomorrow and aftertommorrow, each
 * null until set. The getters return the stored list itself, so a caller's changes to it show
 * through the entity.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class CourseIndexLiveResEntity {
    private List<CourseLiveInfoEntity> today;
    private List<CourseLiveInfoEntity> tomorrow;
    private List<CourseLiveInfoEntity> aftertommorrow;

    public List<CourseLiveInfoEntity> getToday() {
        return today;
    }

    public void setToday(List<CourseLiveInfoEntity> today) {
        this.today = today;
    }

    public List<CourseLiveInfoEntity> getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(List<CourseLiveInfoEntity> tomorrow) {
        this.tomorrow = tomorrow;
    }

    public List<CourseLiveInfoEntity> getAftertommorrow() {
        return aftertommorrow;
    }

    public void setAftertommorrow(List<CourseLiveInfoEntity> aftertommorrow) {
        this.aftertommorrow = aftertommorrow;
    }
}
