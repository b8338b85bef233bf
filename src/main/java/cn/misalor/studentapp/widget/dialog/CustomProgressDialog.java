/*
 * A progress dialog with an optional message, built on CustomDialog's wrapper. It inflates its own
 * layout in onCreate, wraps it, and keeps the message TextView so that setMessage can update the
 * text before or after the dialog is shown.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.misalor.studentapp.R;

public class CustomProgressDialog extends CustomDialog {

    private String message = null;
    private boolean cancelable = false;

    private TextView textView;

    public CustomProgressDialog(Activity context, String message, boolean cancelable, boolean autoShow ) {
        super(context, R.style.TANCStyle);
        this.message = message;
        this.cancelable = cancelable;
        // Nothing is shown when the activity is null or already finishing.
        if(autoShow&&context!=null&&!context.isFinishing()){
            show();
        }
        // show() creates the dialog on its first call, so with autoShow the onCreate below has
        // already run before this type is set.
        setCurrentType(CustomDialog.TYPE_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        View v = View.inflate(getContext(), R.layout.dialog_progress_layout, null);
        v = createDayNightView(v);
        // Already wrapped, so the content goes straight to the window: CustomDialog's
        // setContentView would wrap it a second time when the type is set before this runs.
        getWindow().setContentView(v);

        TextView tv = (TextView) findViewById(R.id.dialog_progress_layout_tv_message);
        textView = tv;
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message))
            tv.setText(message);
    }

    public void setMessage(CharSequence content) {
        // Null or empty content is ignored. The value is also stored, so onCreate applies it if
        // the view does not exist yet.
        if(!TextUtils.isEmpty(content)){
            this.message = content.toString();
            if (this.textView != null)
                this.textView.setText(content);
        }
    }


}
