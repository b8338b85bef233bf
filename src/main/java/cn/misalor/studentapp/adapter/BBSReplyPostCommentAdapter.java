/*
 * Builds each comment under a reply as one styled line in tv_comment_content. convert first sets
 * the commenter's nickname, which also replaces text left from a recycled row. It then appends, in
 * fixed order, a "楼主" badge when the commenter is the post owner, a gray "回复" plus the yellow
 * nickname of the person replied to when there is one, and finally a black " ：" and the comment
 * body. The owner check relies on postOwnerId, which BBSReplyPostListAdapter sets before attaching
 * this adapter.
 */
package cn.misalor.studentapp.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.RoundBackGroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BBSReplyPostCommentAdapter extends BaseQuickAdapter<BBSPostCommentEntity, BaseViewHolder> {

    public BBSReplyPostCommentAdapter(List<BBSPostCommentEntity> data) {
        super(R.layout.item_bbs_reply_post_comment, data);
    }

    /**
     * Empty by default, and the empty value is skipped by the checks below, so no badge appears
     * until a non-empty owner uid is set.
     */
    private String postOwnerId="";

    public void setPostOwnerId(String postOwnerId) {
        this.postOwnerId = postOwnerId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BBSPostCommentEntity bbsPostCommentEntity) {
        TextView textView = baseViewHolder.getView(R.id.tv_comment_content);

        BBSPostCommentEntity.UserInfoBean commentUserInfo = bbsPostCommentEntity.getUserinfo();
        BBSPostCommentEntity.ReplyUserInfoBean replyUserInfo = bbsPostCommentEntity.getReplyuserinfo();
        // Stays empty when the comment has no userinfo, so such a comment never gets the owner
        // badge.
        String cuid="";

        if (commentUserInfo != null) {
            cuid = commentUserInfo.getUid();
            if(!StringUtils.isEmpty(postOwnerId) && postOwnerId.equals(cuid)){
                textView.setText(commentUserInfo.getNickname());
                textView.append("  ");

            }else {
                textView.setText(commentUserInfo.getNickname());

            }
        } else {
            // With no commenter, setText still replaces the recycled text; the line then starts
            // with two spaces instead of a name.
            textView.setText("  ");
        }

        // Example: with owner "u1", a comment by "u1" named Ann, replying to Bob with "hi",
        // produces "Ann  " + "  楼主  " + "  回复" + "  Bob" + " ：" + "hi".
        if(!StringUtils.isEmpty(postOwnerId) && postOwnerId.equals(cuid)){
            String ownerText = "  楼主  ";
            SpannableString sp = new SpannableString(ownerText);
            // Each span covers only its own segment, from 0 to its length.
            // RoundBackGroundColorSpan takes the owner background color and the owner text color.
            sp.setSpan(
                    new RoundBackGroundColorSpan(UiUtils.getColor(R.color.bbs_reply_comment_owner_bg), UiUtils.getColor(R.color.bbs_reply_comment_owner_text),32),
                    0, sp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(sp);

        }else {
            textView.append("");

        }

        if (replyUserInfo != null) {
            String replyText = "  回复";
            SpannableString sp = new SpannableString(replyText);
            sp.setSpan(
                    new ForegroundColorSpan(UiUtils.getColor(R.color.text_color_AAA)),
                    0, sp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(sp);

            String replyTextName = "  " + replyUserInfo.getNickname();
            sp = new SpannableString(replyTextName);
            sp.setSpan(
                    new ForegroundColorSpan(UiUtils.getColor(R.color.yellow)),
                    0, sp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(sp);

        } else {
            textView.append("");

        }
        String middleText = " ：";
        SpannableString sp = new SpannableString(middleText);
        sp.setSpan(
                new ForegroundColorSpan(UiUtils.getColor(R.color.text_color_black)),
                0, sp.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(sp);

        String commentText = bbsPostCommentEntity.getContent();
        sp = new SpannableString(commentText);
        sp.setSpan(
                new ForegroundColorSpan(UiUtils.getColor(R.color.text_color_black)),
                0, sp.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(sp);
    }
}
