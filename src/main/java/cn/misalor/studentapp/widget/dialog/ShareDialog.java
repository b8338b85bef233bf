/*
 * Bottom sheet with four share targets and a cancel button. The constructor inflates the layout
 * and wires each target to its own OnClickShareListener method. onCreate then positions the window
 * when the dialog is first shown. Tapping a target forwards to the listener and closes the dialog;
 * cancel only closes it.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;

public class ShareDialog extends Dialog {

    private Context mContext;
    private View convertView;
    private TextView tv_cancel;
    private LinearLayout ll_share_wx,ll_share_wx_circle,ll_share_qq,ll_share_copy;
    private OnClickShareListener onClickShareListener;

    /**
     * Uses the app's quick_option_dialog style as the theme.
     */
    public ShareDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Views are inflated and wired before setContentView, so every button has its handler
        // before the dialog is ever shown.
        convertView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        ll_share_wx = convertView.findViewById(R.id.ll_share_wx);
        ll_share_wx_circle = convertView.findViewById(R.id.ll_share_wx_circle);
        ll_share_qq = convertView.findViewById(R.id.ll_share_qq);
        ll_share_copy = convertView.findViewById(R.id.ll_share_copy);
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the tap is ignored and the sheet stays open. The other three
                // targets follow the same rule.
                if(onClickShareListener!=null){
                    onClickShareListener.shareWx();
                    dismiss();
                }                        
            }
        });
        ll_share_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickShareListener!=null){
                    onClickShareListener.shareWxCircle();
                    dismiss();
                }                        
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickShareListener!=null){
                    onClickShareListener.shareQq();
                    dismiss();
                }                          
            }
        });
        ll_share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickShareListener!=null){
                    onClickShareListener.shareCopy();
                    dismiss();
                }                   
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The window accepts feature requests only before content is added, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pins the sheet to the bottom and widens it to the display's full width in pixels.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogStyle);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mDisplay.getWidth();
        getWindow().setAttributes(lp);
    }

    /**
     * Handlers read this field at tap time, so it can be set after construction or after showing.
     */
    public void setOnClickShareListener( OnClickShareListener onClickShareListener){
        this.onClickShareListener = onClickShareListener;
    }

    public interface OnClickShareListener{
        public void shareWx();
        public void shareWxCircle();
        public void shareQq();
        public void shareCopy();
    }
}
