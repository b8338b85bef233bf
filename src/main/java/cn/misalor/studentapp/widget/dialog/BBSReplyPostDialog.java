/*
 * Shows a bottom, full-width input dialog for writing a reply, in which the user switches between
 * the soft keyboard and a SmileyView emoji panel. Every text change, a submit and an image request
 * are all reported through OnReplyPostDialogClick, which must be set with
 * setOnReplyPostDialogClick before submit or image selection do anything. The keyboard is
 * requested as soon as the dialog is built.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.emotioninput.EmotionInputHandler;
import cn.misalor.studentapp.widget.emotioninput.SmileyView;

public class BBSReplyPostDialog extends Dialog{

    private Context mContext;
    private View convertView;

    private LinearLayout ll_select_emotion;
    private LinearLayout ll_select_img;
    private LinearLayout ll_temp_send;
    private EditText et_reply_content;
    private TextView tv_commit;
    private SmileyView smile_view;
    private OnReplyPostDialogClick onReplyPostDialogClick;

    public BBSReplyPostDialog(Context context) {
        this(context, R.style.quick_option_dialog_show_input);
        this.mContext = context;
    }

    public BBSReplyPostDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.mContext = context;
        convertView = getLayoutInflater().inflate(R.layout.dialog_bbs_reply_post, null);
        et_reply_content = (EditText) convertView.findViewById(R.id.et_reply_content);
        tv_commit = (TextView) convertView.findViewById(R.id.tv_commit);
        ll_select_img = (LinearLayout) convertView.findViewById(R.id.ll_select_img);
        ll_select_emotion = (LinearLayout) convertView.findViewById(R.id.ll_select_emotion);
        ll_temp_send = (LinearLayout) convertView.findViewById(R.id.ll_temp_send);
        smile_view = (SmileyView) convertView.findViewById(R.id.smile_view);


        // Focuses the field and asks for the keyboard while the dialog is still being built.
        showSoftInput(et_reply_content, mContext);

        et_reply_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field hides the emoji panel so that the panel and the keyboard are
                // not both shown.
                smile_view.setVisibility(View.GONE);
            }
        });
        ll_select_emotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: a visible panel is hidden and the keyboard returns; otherwise
                // the keyboard is hidden first and then the panel is shown.
                if (smile_view.getVisibility()==View.VISIBLE) {
                    smile_view.setVisibility(View.GONE);
                    showSoftInput(et_reply_content,mContext);
                } else {
                    hideSoftKeyboard(et_reply_content,mContext);
                    smile_view.setVisibility(View.VISIBLE);
                }
            }
        });

        et_reply_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports the trimmed whole text on each change, so "  hi " arrives as "hi".
                String content = et_reply_content.getText().toString().trim();
                if (onReplyPostDialogClick != null) {
                    onReplyPostDialogClick.onEditTextChange(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_reply_content.getText().toString().trim();
                // Blank or whitespace-only input does nothing, and the dialog closes only when a
                // listener took the text.
                if (!StringUtils.isEmpty(content)) {
                    if (onReplyPostDialogClick != null) {
                        onReplyPostDialogClick.commit(content);
                        dismiss();
                    }
                }
            }
        });

        ll_select_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyPostDialogClick != null) {
                    onReplyPostDialogClick.selectImg();
                    // Closes the dialog after handing image selection to the listener.
                    dismiss();
                }
            }
        });

        // Routes emoji picks into the reply field; the change callback is empty, so its mention
        // and search data are ignored here.
        smile_view.setInputView(new EmotionInputHandler(et_reply_content, new EmotionInputHandler.TextChangeListener() {
            @Override
            public void onTextChange(boolean addAt, String searchContent) {

            }
        }));

        // Must come before setContentView, because Android rejects feature requests after the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    /**
     * 这个方法是获取焦点并且显示软键盘
     */
    public void showSoftInput(EditText editText, Context context) {
        // The show call is posted to the field's message queue, so it runs later rather than
        // during the constructor that calls this.
        final InputMethodManager mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(editText, 0);
            }
        });

    }

    /**
     * Returns without effect for a null field, and hides the keyboard through that field's window
     * token with HIDE_NOT_ALWAYS.
     */
    public static void hideSoftKeyboard(EditText mEditText, Context context) {
        if (mEditText == null) {
            return;
        }
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 默認顯示在下面
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width is forced to the display width; the height comes from the layout.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setOnReplyPostDialogClick (OnReplyPostDialogClick onReplyPostDialogClick) {
        this.onReplyPostDialogClick = onReplyPostDialogClick;
    }

    public interface OnReplyPostDialogClick {

        void selectImg();

        void commit(String input);

        void onEditTextChange(String input);

    }
}
