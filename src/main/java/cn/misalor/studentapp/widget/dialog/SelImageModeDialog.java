/*
 * Shows a full-width sheet at the bottom of the screen with three choices: pick from the album,
 * take a photo, or cancel. Album and photo taps call the OnItemClick callback and then dismiss,
 * but only when a callback is set. Cancel always dismisses.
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
import android.widget.TextView;

import cn.misalor.studentapp.R;

public class SelImageModeDialog extends Dialog {

    /**
     * Field initializers run after Dialog's constructor, so inflating and finding views here works
     * and the constructor body can wire them up.
     */
    private View convertView= getLayoutInflater().inflate(R.layout.dialog_sel_image_mode, null);
    private TextView tv_album = (TextView) convertView.findViewById(R.id.tv_album);
    private TextView tv_take = (TextView) convertView.findViewById(R.id.tv_take);
    private TextView tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);

    private Context mContext;

    public SelImageModeDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    public SelImageModeDialog(final Context context, int theme) {
        super(context, theme);

        //从相册选择
        tv_album.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no callback, the tap is ignored and the sheet stays open.
                        if (onItemClick != null) {
                            onItemClick.album();
                            dismiss();
                        }
                    }
                }
        );

        //拍照
        tv_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.take();
                    dismiss();
                }
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel needs no callback and closes the sheet in every case.
                dismiss();
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity plus the full display width makes this a bottom sheet, and the animation
        // style is applied to the window.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogStyle); // 添加动画
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置窗口宽度为充满全屏
        getWindow().setAttributes(lp); // 设置生效
    }

    /** 选择图片方式监听器 **/
    public interface OnItemClick {
        void album();
        void take();

    }

    /**
     * Public, so callers can assign it directly or through setOnItemClick; whichever was set last
     * is used.
     */
    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
