/*
 * Builds a reply dialog that sits at the bottom of the screen at full width and shows whom the
 * user is answering. It takes text with optional emoji and passes the trimmed text to a listener
 * set by the caller. The constructor inflates the layout, fills the reply header from the post or
 * comment, opens the keyboard, and wires the input, the emoji toggle and the send button. The
 * keyboard and the emoji panel take turns, so opening one hides the other. Set the listener before
 * the user taps send, because send closes the dialog only after handing the text to it.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.BBSPostUserInfoEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.emotioninput.EmotionInputHandler;
import cn.misalor.studentapp.widget.emotioninput.SmileyView;

public class BBSAddPostCommentDialog extends Dialog {

    private View convertView;
    private EditText et_comment_content;
    private TextView tv_reply_info;
    private TextView tv_commit;
    private LinearLayout ll_select_emotion;
    private LinearLayout ll_temp_send;
    private SmileyView smile_view;
    /**
     * Receives the trimmed text on send; while this is null, send leaves the dialog open and
     * passes the text nowhere.
     */
    private OnAddCommentClickListener onAddCommentClickListener;
    private Context mContext;


    public BBSAddPostCommentDialog(Context context, BBSPostInfoEntity post, BBSPostCommentEntity comment) {
        this(context, R.style.quick_option_dialog_show_input, post, comment);
        this.mContext = context;
    }

    /**
     * Either entity may be null; a non-null post wins over the comment when both are given.
     */
    public BBSAddPostCommentDialog(Context context, int theme, BBSPostInfoEntity post, BBSPostCommentEntity comment) {
        super(context, theme);
        mContext = context;
        convertView = getLayoutInflater().inflate(R.layout.dialog_bbs_add_post_comment, null);
        et_comment_content = convertView.findViewById(R.id.et_comment_content);
        tv_reply_info = convertView.findViewById(R.id.tv_reply_info);
        tv_commit = convertView.findViewById(R.id.tv_commit);
        ll_select_emotion = convertView.findViewById(R.id.ll_select_emotion);
        ll_temp_send = convertView.findViewById(R.id.ll_temp_send);
        smile_view = convertView.findViewById(R.id.smile_view);

        // The header is "回复  " plus the nickname, "：" and the content; for example, nickname Ann
        // and content Hi give "回复  Ann：Hi", and missing user info gives "回复  ：Hi".
        if (post != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("回复  ");
            BBSPostUserInfoEntity userinfo = post.getUserinfo();
            if (userinfo != null) {
                builder.append(userinfo.getNickname());
            }
            builder.append("：").append(post.getContent());
            tv_reply_info.setText(builder.toString());
        } else if (comment != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("回复  ");
            BBSPostCommentEntity.UserInfoBean userinfo = comment.getUserinfo();
            if (userinfo != null) {
                builder.append(userinfo.getNickname());
            }
            builder.append("：").append(comment.getContent());
            tv_reply_info.setText(builder.toString());
        } else {
            tv_reply_info.setText("回复");
        }

        //显示键盘
        showSoftInput(et_comment_content, mContext);

        // Tapping the field closes the emoji panel so it does not stay open beside the keyboard.
        et_comment_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏emoji
                smile_view.setVisibility(View.GONE);
            }
        });

        ll_select_emotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji panel's visibility is the toggle state: if it is visible, the next tap
                // returns to the keyboard; in any other state, the tap hides the keyboard and
                // shows the panel.
                if (smile_view.getVisibility() == View.VISIBLE) {
                    //隐藏emoji并显示键盘
                    smile_view.setVisibility(View.GONE);
                    showSoftInput(et_comment_content, mContext);
                } else {
                    //隐藏键盘
                    hideSoftKeyboard(et_comment_content, mContext);
                    //显示emoji
                    smile_view.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is only whitespace trims to empty and is rejected with a toast, and
                // the dialog stays open.
                String content = et_comment_content.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showCenterToast("请填写内容", false);
                    return;
                }

                if (onAddCommentClickListener != null) {
                    onAddCommentClickListener.commit(content);
                    dismiss();
                }
            }
        });

        // Hands the comment field to the emoji panel through an EmotionInputHandler; its
        // text-change callback does nothing here.
        smile_view.setInputView(new EmotionInputHandler(et_comment_content, new EmotionInputHandler.TextChangeListener() {
            @Override
            public void onTextChange(boolean showDel, String text) {

            }
        }));


        // Window features must be requested before setContentView or the framework throws, so
        // these two steps cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom edge and stretches it to the display's full width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden with the focused view's window token before super.dismiss(),
        // while that token still belongs to a live window; an EditText counts as a TextView here.
        View focus = getCurrentFocus();
        if (focus instanceof TextView) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput(final EditText editText, Context context) {

        // requestFocus runs at once so the keyboard targets this field; showing the keyboard is
        // deferred with post to a later pass of the UI thread's queue.
        final InputMethodManager mInputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(EditText edittext, Context context) {
        // A null field is ignored; HIDE_NOT_ALWAYS leaves on screen a keyboard that was shown with
        // the forced flag.
        if (null == edittext)
            return;
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setOnAddCommentClickListener(OnAddCommentClickListener onAddCommentClickListener) {
        this.onAddCommentClickListener = onAddCommentClickListener;
    }

    /**
     * Implemented by the caller to submit the comment; commit receives the trimmed, non-empty
     * text.
     */
    public interface OnAddCommentClickListener {
        void commit(String commentStr);
    }

}
