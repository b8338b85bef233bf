/*
 * Shows a bottom sheet that asks whether to pick an image or a video, with a cancel row. The image
 * and video rows forward to the OnItemClick callback set through setOnItemClick and then dismiss;
 * cancel dismisses directly. The view fields are declared after the first constructor, but they
 * are still initialized after the Dialog super constructor and before any constructor body runs.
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
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;

public class HomeworkSelImgModeDialog extends Dialog {

    private Context mContext;

    public HomeworkSelImgModeDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    /**
     * Inflated once per dialog during field initialization; the three row lookups below rely on it
     * being declared first.
     */
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_homework_sel_image_mode, null);
    private LinearLayout ll_sel_img = (LinearLayout) convertView.findViewById(R.id.ll_sel_img);
    private LinearLayout ll_sel_video = (LinearLayout) convertView.findViewById(R.id.ll_sel_video);
    private LinearLayout ll_cancel = (LinearLayout) convertView.findViewById(R.id.ll_cancel);

    public HomeworkSelImgModeDialog(Context context, int themeResId) {
        super(context, themeResId);

        ll_sel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the image and video rows do nothing and leave the dialog
                // open; only cancel closes it then.
                if (onItemClick != null) {
                    onItemClick.onImage();
                    dismiss();
                }
            }
        });

        ll_sel_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onVideo();
                    dismiss();
                }
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 去掉自定义对话框的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置window属性
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.dialogStyle);
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        attributes.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        // Only the width is forced to the display width; the height is left as the window already
        // had it.
        getWindow().setAttributes(attributes);
    }

    /**
     * Read at tap time, so a callback set or replaced after construction still takes effect.
     */
    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onImage();

        void onVideo();
    }
}
