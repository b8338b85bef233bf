/*
 * Renders a chat message from another user as a left-aligned text bubble, registered as item type
 * 1. It binds the content, avatar, nickname and teacher tag, plus an optional quoted reply whose
 * background turns purple when it quotes the current user. Reply, delete and forbid actions are
 * not performed here. Each one posts a MessageEvent on EventBus carrying the message serialized to
 * JSON with Gson, and subscribers act on it.
 */
package cn.misalor.studentapp.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.CourseMsgEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.pop.PopDealCourseChat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.sunfusheng.GlideImageView;

import org.greenrobot.eventbus.EventBus;

public class CourseChatLeftTextProvider extends BaseItemProvider<CourseMsgEntity> {
    @Override
    public void convert(final BaseViewHolder helper, CourseMsgEntity entity) {
        TextView tvContent=helper.getView(R.id.tv_text_content);
        // The bubble width is capped at the screen width minus 161 dp, converted to pixels
        // (89+16+28+28).
        tvContent.setMaxWidth(DensityUtil.getScreenWidth(getContext())-DensityUtil.dip2px(getContext(), 89+16+28+28));
        //消息内容
        helper.setText(R.id.tv_text_content, entity.getContent());
        //头像
        final GlideImageView imageView = helper.getView(R.id.iv_avatar);
        // Without sender info, a default avatar and empty name are shown and both the teacher tag
        // and the more button are hidden.
        final CourseMsgEntity.UserInfoBean userInfoBean = entity.getUserinfo();
        if (userInfoBean != null) {
            //头像
            Glide.with(getContext()).load(userInfoBean.getAvatar()).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
            //昵称
            helper.setText(R.id.tv_user_name, userInfoBean.getNickname());
            // The more button is visible only when the sender is not marked as a teacher and the
            // current user's own teacher flag is "1".
            if (!StringUtils.isEmpty(userInfoBean.getIsteacher())) {
                if(userInfoBean.getIsteacher().equals("1")){//展示老师标签，隐藏更多
                    helper.setGone(R.id.tv_tag_teacher,false);
                    helper.setGone(R.id.iv_more,true);
                } else {//隐藏老师标签，当前用户是老师时展示更多
                    helper.setGone(R.id.tv_tag_teacher,true);
                    // The current user's role is read by constructing a UserBean from the context
                    // on each bind.
                    boolean isTeacher=new UserBean(getContext()).getIsteacher().equals("1");
                    if(isTeacher) {
                        helper.setGone(R.id.iv_more, false);
                    }else{
                        helper.setGone(R.id.iv_more, true);
                    }
                }
            }else{
                helper.setGone(R.id.tv_tag_teacher,true);
                boolean isTeacher=new UserBean(getContext()).getIsteacher().equals("1");
                if(isTeacher) {
                    helper.setGone(R.id.iv_more, false);
                }else{
                    helper.setGone(R.id.iv_more, true);
                }
            }
        } else {
            imageView.setImageResource(R.drawable.ic_default_avatar);
            helper.setText(R.id.tv_user_name, "");
            helper.setGone(R.id.iv_more, true);
            helper.setGone(R.id.tv_tag_teacher,true);
        }


        // Tapping the text posts a reply event only when the current user is a teacher and the
        // sender is not. This is the same event the popup's reply action sends.
        helper.getView(R.id.tv_text_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isTeacher=new UserBean(getContext()).getIsteacher().equals("1");
                if(isTeacher) {
                    if(userInfoBean!=null) {
                        if(!userInfoBean.getIsteacher().equals("1")) {//老师点击学生消息，回复学生
                            Gson gson=new Gson();
                            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_CHAT_REPLY,gson.toJson(entity)));
                        }
                    }
                }
            }
        });

        // The more button is re-enabled on each bind, so a state left by a previously bound
        // message does not carry over.
        helper.setEnabled(R.id.iv_more,true);
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's position on screen decides where the popup goes: to its left when
                // there is room, otherwise to its right, otherwise dropped down under the button.
                int [] location = new int[2];
                v.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                PopDealCourseChat popDealCourseChat=new PopDealCourseChat(getContext());

                popDealCourseChat.setOnDealClickListener(new PopDealCourseChat.OnDealClickListener() {
                    @Override
                    public void reply() {
                        //回复
                        Gson gson=new Gson();
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_CHAT_REPLY,gson.toJson(entity)));

                    }

                    @Override
                    public void del() {
                        //删除
                        Gson gson=new Gson();
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_CHAT_DEL,gson.toJson(entity)));
                    }

                    @Override
                    public void forbid() {
                        //禁言
                        Gson gson=new Gson();
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_CHAT_FORBID,gson.toJson(entity)));
                    }
                });
                // The popup width is taken as 166 dp in pixels (82+44+40).
                int popwidth= DensityUtil.dip2px(getContext(), 82+44+40);
                int screenwidth=DensityUtil.getScreenWidth(getContext());
                int screenheight=DensityUtil.getScreenPxHeight(getContext());
                if(x>popwidth){
                    // With only a horizontal gravity, showAtLocation centres vertically, so the y
                    // offset is measured from the middle of the screen; hence half the height is
                    // subtracted.
                    int moveY = y - screenheight / 2 - 44;
                    popDealCourseChat.showAtLocation(v, Gravity.LEFT, x-DensityUtil.dip2px(getContext(), 82+44+40)-35, moveY);//左边
                }else{
                    if((screenwidth-(x+44))>popwidth){
                        int moveY = y - screenheight / 2 - 44;
                        // With Gravity.RIGHT, the x offset counts inward from the right edge of
                        // the screen.
                        popDealCourseChat.showAtLocation(v, Gravity.RIGHT,screenwidth-x- DensityUtil.dip2px(getContext(), 82+44+40)-88, moveY);//右边
                    }else{
                        popDealCourseChat.showAsDropDown(v);
                    }
                }

            }
        });

        // A message that quotes another shows the quoted nickname and content above the text.
        final CourseMsgEntity.ReplyInfoBean replyInfosBean = entity.getReplyinfo();
        if (replyInfosBean == null) {
            helper.setGone(R.id.tv_reply_content, true);
            helper.setBackgroundResource(R.id.tv_text_content,R.drawable.shape_course_chat_item_bg_gray);
        } else {
            helper.setGone(R.id.tv_reply_content, false);
            helper.setText(R.id.tv_reply_content, replyInfosBean.getNickname() + "：" + replyInfosBean.getContent());
            // The quoted message's uid is compared with the current user id to pick the purple
            // background.
            if(replyInfosBean.getUid().equals(AppUtils.getUID())){//被回复的消息是自己的，回复内容背景为淡紫色
                helper.setBackgroundResource(R.id.tv_text_content,R.drawable.shape_course_chat_item_bg_purple);
            }else{
                helper.setBackgroundResource(R.id.tv_text_content,R.drawable.shape_course_chat_item_bg_gray);
            }
        }

    }

    /**
     * The default click handling runs first; this override only adds a log line.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, CourseMsgEntity data, int position) {
        super.onClick(helper, view, data, position);
        LogUtils.e("onClick", "------onClick------");
    }

    /**
     * Only taps on the more button are logged here; its popup comes from the listener set in
     * convert.
     */
    @Override
    public void onChildClick(BaseViewHolder helper, View view, CourseMsgEntity data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId() == R.id.iv_more) {
            LogUtils.e("onChildClick", "onChildClick2=" + view.getTop());

        }
    }

    /**
     * Must match the value CourseChatListAdapter.getItemType returns for other users' messages.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Inflates the left-aligned text bubble layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_course_chat_text_left;
    }
}
