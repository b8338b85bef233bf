/*
 * Holds a list of MockExamEntity items in collectionslist; this is the same element type that the
 * record and wrong-book wrappers in this package use.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockFavResEntity {

    private List<MockExamEntity> collectionslist;

    public List<MockExamEntity> getCollectionslist() {
        return collectionslist;
    }

    public void setCollectionslist(List<MockExamEntity> collectionslist) {
        this.collectionslist = collectionslist;
    }

}
