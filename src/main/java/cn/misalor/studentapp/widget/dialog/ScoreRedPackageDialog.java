/*
 * Shows a centered, full-width red packet dialog for earning points that back and outside taps
 * can't close. Tapping the get image only asks OnScoreClickListener to fetch points. The caller
 * then calls setScore or setRobFail to switch to a result state, which hides rl_parent_hover and
 * shows the receive button. Only the receive button or ll_close can close the dialog.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;

public class ScoreRedPackageDialog extends Dialog {
    /**
     * Inflated in a field initializer, which runs after Dialog's constructor, so the inflater is
     * ready when the constructor body looks up the views.
     */
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_score_red_package, null);
    private ImageView iv_get;
    private Context mContext;
    private LinearLayout ll_close;
    private TextView tv_tip_title;
    private TextView tv_tip_desc;
    private RelativeLayout rl_parent_hover;
    private TextView tv_score;
    private TextView tv_receive_score;
    public ScoreRedPackageDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    public ScoreRedPackageDialog(final Context context, int theme) {
        super(context, theme);
        mContext = context;
        iv_get = convertView.findViewById(R.id.iv_get);
        rl_parent_hover = convertView.findViewById(R.id.rl_parent_hover);
        tv_receive_score = convertView.findViewById(R.id.tv_receive_score);
        tv_score = convertView.findViewById(R.id.tv_score);
        tv_tip_title = convertView.findViewById(R.id.tv_tip_title);
        tv_tip_desc = convertView.findViewById(R.id.tv_tip_desc);
        ll_close = convertView.findViewById(R.id.ll_close);
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
        // The dialog stays open and unchanged after this tap; setting the result state is left to
        // setScore or setRobFail.
        iv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onScoreClickListener != null){
                    onScoreClickListener.getScore();
                }
            }
        });
        tv_receive_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    /**
     * Each view is checked because findViewById returns null when the layout lacks that id.
     * Example: setScore("50") shows 50 as the score above the fixed points description, with the
     * receive button visible.
     */
    public void setScore(String score){
        if(tv_score != null){
            tv_score.setText(score);
            tv_score.setVisibility(View.VISIBLE);
        }
        if(tv_tip_title != null){
            tv_tip_title.setText("恭喜获得");
        }
        if(tv_tip_desc != null){
            tv_tip_desc.setText("积分");
        }
        if(rl_parent_hover != null){
            rl_parent_hover.setVisibility(View.GONE);
        }
        if(tv_receive_score != null){
            tv_receive_score.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Makes the same layout switch as setScore, but hides the score and uses sign as the
     * description under a fixed title.
     */
    public void setRobFail(String sign){
        if(tv_score != null){
            tv_score.setVisibility(View.GONE);
        }
        if(tv_tip_title != null){
            tv_tip_title.setText("很遗憾");
        }
        if(tv_tip_desc != null){
            tv_tip_desc.setText(sign);
        }
        if(rl_parent_hover != null){
            rl_parent_hover.setVisibility(View.GONE);
        }
        if(tv_receive_score != null){
            tv_receive_score.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);//返回键和点击外部都无法关闭dialog
        getWindow().setWindowAnimations(R.style.dialogStyleCenterScale); // 添加动画
        // The width becomes the full display width in pixels; the height is left as the layout
        // sets it.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置窗口宽度为充满全屏
        getWindow().setAttributes(lp); // 设置生效
    }

    /**
     * 领取积分点击监听器
     **/
    public interface OnScoreClickListener {
        void getScore();
    }

    /**
     * Null until set; without it, the get image does nothing.
     */
    private OnScoreClickListener onScoreClickListener;

    public void setOnScoreClickListener(OnScoreClickListener onScoreClickListener) {
        this.onScoreClickListener = onScoreClickListener;
    }
}
