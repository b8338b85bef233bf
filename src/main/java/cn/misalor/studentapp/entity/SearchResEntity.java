/*
 * Wraps a search result list of CourseInfoEntity; it is null until setSetlist is called and is
 * returned by reference.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class SearchResEntity {


    private List<CourseInfoEntity> setlist;

    public List<CourseInfoEntity> getSetlist() {
        return setlist;
    }

    public void setSetlist(List<CourseInfoEntity> setlist) {
        this.setlist = setlist;
    }
}
