/*
 * Wraps a single NoticeMessageEntity in a field named data, which is null until set.
 */
package cn.misalor.studentapp.entity;

public class GetNoticeMessageDetailResEntity {

    private NoticeMessageEntity data;

    public NoticeMessageEntity getData() {
        return data;
    }

    public void setData(NoticeMessageEntity data) {
        this.data = data;
    }

}
