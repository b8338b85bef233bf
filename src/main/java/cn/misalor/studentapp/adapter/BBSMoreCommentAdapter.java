package cn.misalor.studentapp.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 全部评论 弹窗里的评论列表: author, time, like state and the content, which starts with the reply
 * target when the comment answers another comment.
 */
public class BBSMoreCommentAdapter extends BaseQuickAdapter<BBSPostCommentEntity, BaseViewHolder> {

    private OnChildClick onChildClick;

    public BBSMoreCommentAdapter(List<BBSPostCommentEntity> data) {
        super(R.layout.item_more_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSPostCommentEntity item) {
        GlideImageView ivAvatar = helper.getView(R.id.iv_avatar);
        BBSPostCommentEntity.UserInfoBean userInfo = item.getUserinfo();
        if (userInfo != null) {
            ivAvatar.loadCircle(userInfo.getAvatar(), R.mipmap.ic_default_avatar);
            helper.setText(R.id.tv_nick_name, userInfo.getNickname());
        } else {
            ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            helper.setText(R.id.tv_nick_name, "");
        }
        helper.setText(R.id.tv_time, item.getCtime());
        helper.setText(R.id.tv_like_count, item.getLikecount());
        // "1" means the viewer liked it; anything else (including a missing flag) shows grey.
        if ("1".equals(item.getIslike())) {
            helper.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_purple);
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
        }

        // setText first replaces the previous row's text and spans; the appends build on it.
        TextView tvContent = helper.getView(R.id.tv_comment_content);
        tvContent.setText("");
        BBSPostCommentEntity.ReplyUserInfoBean replyUserInfo = item.getReplyuserinfo();
        if (replyUserInfo != null) {
            // e.g. "回复 小明：" with the grey label and the yellow name, then the content.
            SpannableString sp = new SpannableString("回复 ");
            sp.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.text_color_AAA)),
                    0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.append(sp);
            String name = replyUserInfo.getNickname() == null ? "" : replyUserInfo.getNickname();
            sp = new SpannableString(name + "：");
            sp.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.yellow)),
                    0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.append(sp);
        }
        if (item.getContent() != null) {
            tvContent.append(item.getContent());
        }

        // Positions are read at click time, so they follow moved rows; -1 once the row is gone.
        helper.getView(R.id.ll_like_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onLikeComment(helper.getAdapterPosition());
                }
            }
        });
        // Tapping the text starts a reply to this comment.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onClickCommentComment(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnChildClick {
        void onLikeComment(int position);

        void onClickCommentComment(int position);
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }
}
