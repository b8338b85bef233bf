/*
 * Holds a list of MockExamEntity items in a field called list, with plain accessors.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockRecordResEntity {

    private List<MockExamEntity> list;

    public List<MockExamEntity> getList() {
        return list;
    }

    public void setList(List<MockExamEntity> list) {
        this.list = list;
    }
}
