/*
 * Shows a bottom input bar for writing a course message or a reply, with the user's avatar, a send
 * button and, for teachers, a more button. The constructor sets the hint from the optional reply
 * target, restores any draft text, attaches a watcher that reports each edit as a draft, loads the
 * avatar, and asks for the keyboard. Events leave through OnTextSendListener: onTempMsg for
 * drafts, onTextSend for a non-empty trimmed message, and onMore for the teacher action. The
 * listener is set after construction, so it has to be registered before the user types or taps for
 * these events to be delivered.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseMsgEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class InputEditDialog extends Dialog {

    /**
     * Last trimmed text read by the watcher or the send button.
     */
    private String strContent = "";

    private View convertView = getLayoutInflater().inflate(R.layout.dialog_input_edit, null);
    private EditText et_msg_content = (EditText) convertView.findViewById(R.id.et_msg_content);
    private TextView tv_send = (TextView) convertView.findViewById(R.id.tv_send);
    private ImageView iv_user_avatar = (ImageView) convertView.findViewById(R.id.iv_user_avatar);
    private LinearLayout ll_chat_more = (LinearLayout) convertView.findViewById(R.id.ll_chat_more);

    private Context mContext;

    /**
     * Null means a new message; otherwise the nickname of its user info is appended to the reply
     * hint.
     */
    CourseMsgEntity replyCourseMsgEntity;

    private OnTextSendListener mOnTextSendListener;

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public InputEditDialog(Context context, String content, CourseMsgEntity replyCourseMsgEntity) {
        this(context, R.style.TANCStyle2, content, replyCourseMsgEntity);
        mContext = context;
    }

    public InputEditDialog(Context context, int themeResId, String content, CourseMsgEntity replyCourseMsgEntity) {
        super(context, themeResId);
        this.replyCourseMsgEntity = replyCourseMsgEntity;

        if (replyCourseMsgEntity == null) {
            et_msg_content.setHint("说点什么吧...");
        } else {
            // With no user info, the hint is only the reply prefix with nothing after it.
            CourseMsgEntity.UserInfoBean userinfo = replyCourseMsgEntity.getUserinfo();
            if (userinfo != null) {
                et_msg_content.setHint("回复：" + userinfo.getNickname());
            } else {
                et_msg_content.setHint("回复：");
            }
        }

        // A draft passed in is restored with the cursor after its last character. This runs before
        // the watcher is added, so restoring the draft does not fire onTempMsg.
        if (!StringUtils.isEmpty(content)) {
            et_msg_content.setText(content);
            et_msg_content.setSelection(content.length());
        }

        et_msg_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Drafts are trimmed and reported only when a listener is set, e.g. typing "hi  "
                // reports "hi".
                if (mOnTextSendListener != null) {
                    strContent = et_msg_content.getText().toString().trim();
                    mOnTextSendListener.onTempMsg(strContent);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        UserBean userBean = new UserBean(context);
        // An empty avatar value shows the default image directly. Otherwise Glide loads it cropped
        // to a circle and shows the default image while loading and on error.
        if (StringUtils.isEmpty(userBean.getAvatar())) {
            iv_user_avatar.setImageResource(R.drawable.ic_default_avatar);
        } else {
            Glide.with(getContext())
                    .load(userBean.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_user_avatar);
        }

        // getIsteacher must not return null; only the value "1" shows the more button.
        if (userBean.getIsteacher().equals("1")) {
            ll_chat_more.setVisibility(View.VISIBLE);
        } else {
            ll_chat_more.setVisibility(View.GONE);
        }

        ll_chat_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onMore();
                }
                // Dismisses even when no listener is set, unlike the send button.
                dismiss();
            }
        });

        //自动唤起键盘
        showKeyboard(et_msg_content);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strContent = et_msg_content.getText().toString().trim();
                // Whitespace-only input is ignored, and a non-empty message is sent and the dialog
                // closed only when a listener is set.
                if (!StringUtils.isEmpty(strContent)) {
                    if (mOnTextSendListener != null) {
                        mOnTextSendListener.onTextSend(strContent);
                        dismiss();
                    }
                }
            }
        });


        // 去掉自定义对话框的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested just before this call because Android rejects features
        // requested once content is set.
        setContentView(convertView);
    }

    /**
     * 唤起软键盘
     *
     * @param view 目标view
     */
    public void showKeyboard(View view) {
        // When no input method service is available, the view neither takes focus nor gets the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so that the soft input is shown for this view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置window属性
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;

        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        attributes.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(attributes);
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void onMore();

        void onTempMsg(String msg);
    }
}
