/*
 * Holds a list of MockExamEntity items in errorbooklist, stored and returned by reference without
 * copying.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockWrongBookResEntity {

    private List<MockExamEntity> errorbooklist;

    public List<MockExamEntity> getErrorbooklist() {
        return errorbooklist;
    }

    public void setErrorbooklist(List<MockExamEntity> errorbooklist) {
        this.errorbooklist = errorbooklist;
    }
}
