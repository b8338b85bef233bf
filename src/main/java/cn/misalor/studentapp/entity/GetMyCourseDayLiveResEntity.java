/*
 * Holds a list of CourseLiveInfoEntity items in livelist; the getter returns the stored reference,
 * which is null until set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMyCourseDayLiveResEntity {

    private List<CourseLiveInfoEntity> livelist;

    public List<CourseLiveInfoEntity> getLivelist() {
        return livelist;
    }

    public void setLivelist(List<CourseLiveInfoEntity> livelist) {
        this.livelist = livelist;
    }
}
