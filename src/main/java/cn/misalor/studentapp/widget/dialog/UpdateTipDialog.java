/*
 * Centered app-update prompt with a header image, title, body text, a download progress area and
 * two button rows: cancel/download and finish/install. Callers fill the text with setContent and
 * choose which row shows with setLlCancelOrDown and setLlCancelOrInstall. They feed download
 * progress through setProgressText. Download and install taps go to OnItemClick, while cancel and
 * finish just close the dialog. Each row setter calls setLineVisibility, so the divider above the
 * rows follows whether either row is visible.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.DensityUtil;

public class UpdateTipDialog extends Dialog {
    /** 全部控件 */

    private View convertView;

    private ImageView iv_top_icon;

    private TextView tv_cancel;

    private TextView tv_download;

    private TextView tv_update_title;

    private TextView tv_update_content;

    private TextView tv_finish;

    private TextView tv_install;

    private LinearLayout ll_cancel_or_down;

    private LinearLayout ll_cancel_or_install;

    private LinearLayout ll_progress;

    private TextView tv_progress;

    private ProgressBar pb_down;

    private View view_line_1;
    private View view_line_2;
    private View view_line_3;

    private OnItemClick onItemClick;

    public UpdateTipDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public UpdateTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        convertView = getLayoutInflater().inflate(R.layout.dialog_update_tip, null);
        iv_top_icon = (ImageView) convertView.findViewById(R.id.iv_top_icon);
        tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tv_download = (TextView) convertView.findViewById(R.id.tv_download);
        tv_update_title = (TextView) convertView.findViewById(R.id.tv_update_title);
        tv_update_content = (TextView) convertView.findViewById(R.id.tv_update_content);

        tv_finish = (TextView) convertView.findViewById(R.id.tv_finish);
        tv_install = (TextView) convertView.findViewById(R.id.tv_install);
        ll_cancel_or_down = (LinearLayout) convertView.findViewById(R.id.ll_cancel_or_down);
        ll_cancel_or_install = (LinearLayout) convertView.findViewById(R.id.ll_cancel_or_install);
        ll_progress = (LinearLayout) convertView.findViewById(R.id.ll_progress);
        tv_progress = (TextView) convertView.findViewById(R.id.tv_progress);
        pb_down = (ProgressBar) convertView.findViewById(R.id.pb_down);
        view_line_1 = convertView.findViewById(R.id.view_line_1);
        view_line_2 = convertView.findViewById(R.id.view_line_2);
        view_line_3 = convertView.findViewById(R.id.view_line_3);

        //解决宽高比例问题
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_top_icon.getLayoutParams();
        // Sets the header height to 65% of the screen width minus 60dp. For example, on a
        // 1080px-wide screen where 60dp is 180px, the height is (1080 - 180) * 0.65 = 585px.
        layoutParams.height = (int) ((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 60)) * 0.65);
        iv_top_icon.setLayoutParams(layoutParams);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Install and download do not dismiss the dialog, so it stays up for the caller to switch
        // rows or show progress.
        tv_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClick!=null){
                    onItemClick.install();
                }
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClick!=null){
                    onItemClick.download();
                }
            }
        });

        // The feature request has to come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This dialog is centered rather than bottom-anchored, but its width still spans the whole
        // display.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogStyle);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mDisplay.getWidth();
        getWindow().setAttributes(lp);
    }

    /**
     * 设置内容
     * @param title
     * @param content
     */
    public void setContent( String title ,  String content ){
        if(tv_update_title!=null){
            tv_update_title.setText(title);
        }
        if(tv_update_content!=null){
            tv_update_content.setText(content);
        }
    }


    /**
     * Passing false stops the back key from closing the dialog; the method only forwards to
     * setCancelable.
     */
    public void setCanCancel(boolean cancelable ){
        setCancelable(cancelable);
    }

    /**
     * Shows or hides the cancel button together with its divider, view_line_2. visibility is a
     * View constant such as View.GONE.
     */
    public void setCancelVisibility( int visibility ) {
        if(tv_cancel!=null){
            tv_cancel.setVisibility(visibility);
        }
        if(view_line_2!=null){
            view_line_2.setVisibility(visibility);
        }
    }

    /**
     * visibility is a View visibility constant. hideFinish hides the finish button together
     * with its divider, view_line_3. Nothing changes if the row view is missing.
     */
    public void setLlCancelOrInstall( int visibility , boolean hideFinish ){
        if(ll_cancel_or_install!=null) {
            ll_cancel_or_install.setVisibility(visibility);
            if(hideFinish) {
                // 隐藏关闭按钮
                tv_finish.setVisibility(View.GONE);
            }else{
                // 显示关闭按钮
                tv_finish.setVisibility(View.VISIBLE);
            }
            // 分割线 显示或者隐藏
            if(view_line_3!=null){
                if(hideFinish){
                    view_line_3.setVisibility(View.GONE);
                }else{
                    view_line_3.setVisibility(View.VISIBLE);
                }
            }

            // Runs after the row change so that the top divider matches the new row states.
            setLineVisibility();
        }
    }

    /**
     * Shows view_line_1 when at least one button row is visible and hides it when both are hidden.
     * It returns without change if any of the three views is missing.
     */
    private void setLineVisibility(){
        if(view_line_1!=null){
            if(ll_cancel_or_install==null)
                return;
            if(ll_cancel_or_down==null)
                return;
            if(ll_cancel_or_install.getVisibility() == View.VISIBLE || ll_cancel_or_down.getVisibility()==View.VISIBLE){
                view_line_1.setVisibility(View.VISIBLE);
            }else{
                view_line_1.setVisibility(View.GONE);
            }
        }
    }

    public void setLlCancelOrDown( int visibility ){
        if(ll_cancel_or_down!=null) {
            ll_cancel_or_down.setVisibility(visibility);
            setLineVisibility();
        }
    }

    /**
     * Shows the progress area and turns curr/total into a whole percent, truncating the fraction.
     * For example, curr 2 and total 3 give 66.67, shown as 66%. The same value goes to the
     * progress bar, whose default maximum is 100.
     */
    public void setProgressText( int curr, int total ){
        if(ll_progress!=null && tv_progress!=null) {
            float rat = (float)curr/total;
            rat = rat * 100;
            int progress = (int)rat;

            ll_progress.setVisibility(View.VISIBLE);
            tv_progress.setText("下载进度："+progress+"%");
            pb_down.setProgress(progress);
        }
    }

    /**
     * Both buttons read this field at tap time; with null, install and download taps do nothing.
     */
    public void setOnItemClick( OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    public interface OnItemClick{
        public void install();
        public void download();
    }
}
