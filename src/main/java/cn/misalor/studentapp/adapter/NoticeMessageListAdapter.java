/*
 * Shows notice messages as rows with a time and a title, and marks unread ones with a tag.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.NoticeMessageEntity;
import cn.misalor.studentapp.widget.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 通知消息
 */
public class NoticeMessageListAdapter extends BaseQuickAdapter<NoticeMessageEntity, BaseViewHolder> {

    public NoticeMessageListAdapter(List<NoticeMessageEntity> list) {
        super(R.layout.item_notice_message, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeMessageEntity noticeMessageEntity) {
        baseViewHolder.setText(R.id.tv_message_time, noticeMessageEntity.getAddtime());
        TagTextView tvTitle = baseViewHolder.getView(R.id.tv_title);

        // Only an isview of 0 counts as unread. Those rows get the 未读 tag before the title, padded
        // by two spaces; any other value shows the plain title.
        if (noticeMessageEntity.getIsview() == 0) {
            tvTitle.setSingleTagAndContent("未读", "  " + noticeMessageEntity.getTitle());
        } else {
            tvTitle.setText(noticeMessageEntity.getTitle());
        }
    }
}
