/*
 * Holds a list of CoursePracticeEntity items in practicelist, exposed through a getter and a
 * setter, neither of which copies the list.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetCoursePracticeResEntity {

    private List<CoursePracticeEntity> practicelist;

    public List<CoursePracticeEntity> getPracticelist() {
        return practicelist;
    }

    public void setPracticelist(List<CoursePracticeEntity> practicelist) {
        this.practicelist = practicelist;
    }
}
