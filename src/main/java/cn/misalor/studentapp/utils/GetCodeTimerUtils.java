package cn.misalor.studentapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the get-code button: while it runs the button is disabled and shows the seconds
 * left; when it ends the button is enabled again and offers a new code.
 */
public class GetCodeTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public GetCodeTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
