/*
 * Binds one right-side text message in the course chat list, filling the content, the sender's
 * avatar, nickname and teacher tag, and an optional quoted reply line. Tapping the withdraw button
 * turns the whole message into JSON and posts it on the default EventBus under the course-chat
 * delete event. Whatever subscribes to that event decides what to do with it.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.CourseMsgEntity;
import cn.misalor.studentapp.entity.MessageEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.sunfusheng.GlideImageView;

import org.greenrobot.eventbus.EventBus;

// 右侧文本消息
public class CourseChatRightTextProvider extends BaseItemProvider<CourseMsgEntity> {

    @Override
    public int getItemViewType() {
        // The multi-type chat adapter sends items to this provider by matching this value, so it
        // must stay unique among the providers registered with it.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_chat_text_right;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final CourseMsgEntity data) {

        // Every branch below sets the avatar, name, tag, withdraw button and reply line, so a
        // recycled row never shows the previous message's values.
        baseViewHolder.setText(R.id.tv_text_content, data.getContent());
        GlideImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        CourseMsgEntity.UserInfoBean userInfo = data.getUserinfo();
        if (userInfo != null) {
            Glide.with(getContext())
                    .load(userInfo.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
            baseViewHolder.setText(R.id.tv_user_name, userInfo.getNickname());
            // The tag and the withdraw button are shown only when the flag is exactly "1". Any
            // other value hides both.
            if (userInfo.getIsteacher().equals("1")) { // 老师
                baseViewHolder.setGone(R.id.tv_tag_teacher, false);
                baseViewHolder.setGone(R.id.tv_withdraw, false);
            } else { //非老师
                baseViewHolder.setGone(R.id.tv_tag_teacher, true);
                baseViewHolder.setGone(R.id.tv_withdraw, true);
            }
        } else {
            // Without user info the row falls back to the default avatar and an empty name, and it
            // hides both the teacher tag and the withdraw button.
            imageView.setImageResource(R.drawable.ic_default_avatar);
            baseViewHolder.setText(R.id.tv_user_name, "");
            baseViewHolder.setGone(R.id.tv_tag_teacher, true);
            baseViewHolder.setGone(R.id.tv_withdraw, true);
        }

        // 撤回
        baseViewHolder.getView(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full entity is serialized rather than just an id, so the subscriber gets
                // every field of the message to be withdrawn.
                Gson gson = new Gson();
                MessageEvent messageEvent = new MessageEvent(AppConstants.EVENT_COURSE_CHAT_DEL, gson.toJson(data));
                EventBus.getDefault().post(messageEvent);
            }
        });


        CourseMsgEntity.ReplyInfoBean replyInfo = data.getReplyinfo();
        if (replyInfo == null) {
            baseViewHolder.setGone(R.id.tv_reply_content, true);
        } else {
            baseViewHolder.setGone(R.id.tv_reply_content, false);
            // A quoted reply is rendered as "nickname：content" with a full-width colon, for
            // example "Amy：see page 3".
            baseViewHolder.setText(R.id.tv_reply_content, replyInfo.getNickname() + "：" + replyInfo.getContent());
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, CourseMsgEntity data, int position) {
        // Item clicks get no special handling here; they go straight to the base provider.
        super.onClick(helper, view, data, position);
    }
}
