/*
 * Carries two separate lists: NoticeBannerEntity items in banner and NoticeMessageEntity items in
 * list.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetNoticeMessageListResEntity {

    private List<NoticeBannerEntity> banner;
    /**
     * These message elements are the same type that GetNoticeMessageDetailResEntity wraps singly;
     * the two lists are set and read independently.
     */
    private List<NoticeMessageEntity> list;

    public List<NoticeBannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<NoticeBannerEntity> banner) {
        this.banner = banner;
    }

    public List<NoticeMessageEntity> getList() {
        return list;
    }

    public void setList(List<NoticeMessageEntity> list) {
        this.list = list;
    }

}
