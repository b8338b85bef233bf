/*
 * Speed picker that offers 1x, 1.25x, 1.5x and 2x playback. The constructor stores the current
 * speed and may show the dialog at once. Showing runs onCreate, which builds the view, highlights
 * the option matching the stored speed and attaches the click handlers. A tap reports its speed
 * through OnClickSpeedListener and closes the dialog.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

public class VideoSpeedDialog extends CustomDialog {

    private TextView tv_speed_1,tv_speed_2,tv_speed_3,tv_speed_4;
    private OnClickSpeedListener onClickSpeedListener;

    float mSpeed;

    /**
     * mSpeed is assigned before show() because showing runs onCreate, which reads it. The dialog
     * is shown only when isVisi is true and the activity is non-null and not finishing.
     */
    public VideoSpeedDialog( Activity context, boolean isVisi, float speed) {
        super(context, R.style.TANCStyle);
        mSpeed = speed;
        if (isVisi && context != null && !context.isFinishing()) {
            show();
        }
        setCurrentType(CustomDialog.TYPE_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the setContentView call at the end of this method, as the window
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View view = View.inflate(getContext(), R.layout.dialog_video_speed, null);

        tv_speed_4 = view.findViewById(R.id.tv_speed_4);
        tv_speed_3 = view.findViewById(R.id.tv_speed_3);
        tv_speed_2 = view.findViewById(R.id.tv_speed_2);
        tv_speed_1 = view.findViewById(R.id.tv_speed_1);

        // 设置当前速度
        if(mSpeed==1.0f){
            tv_speed_1.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }else if(mSpeed==1.25f){
            tv_speed_2.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }else if(mSpeed==1.5f){
            tv_speed_3.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }else if(mSpeed==2.0f){
            tv_speed_4.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }

        tv_speed_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing and the dialog stays open. The other
                // three options follow the same rule.
                if(onClickSpeedListener!=null){
                    onClickSpeedListener.onSpeed(2.0f);
                    dismiss();
                }
            }
        });
        tv_speed_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickSpeedListener!=null){
                    onClickSpeedListener.onSpeed(1.5f);
                    dismiss();
                }
            }
        });
        tv_speed_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickSpeedListener!=null){
                    onClickSpeedListener.onSpeed(1.25f);
                    dismiss();
                }
            }
        });
        tv_speed_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickSpeedListener!=null){
                    onClickSpeedListener.onSpeed(1.0f);
                    dismiss();
                }
            }
        });

        setContentView(createDayNightView(view));
    }

    /**
     * Handlers read this field at tap time, so setting it after the constructor has shown the
     * dialog still takes effect.
     */
    public void setOnClickSpeedListener( OnClickSpeedListener onClickSpeedListener){
        this.onClickSpeedListener = onClickSpeedListener;
    }

    public interface OnClickSpeedListener{
        public void onSpeed( float speed);
    }

}
