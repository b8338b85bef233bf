/*
 * Shows a small wrap-content popup with three tappable actions over a transparent background:
 * reply, delete and forbid. Each tap calls the matching method of the optional OnDealClickListener
 * and then dismisses the popup, so the callback runs while the window is still showing. The
 * listener can be set or replaced at any time before a tap. With none set, a tap only closes the
 * popup.
 */
package cn.misalor.studentapp.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

public class PopDealCourseChat extends PopupWindow {

    private TextView tv_reply;
    private TextView tv_del;
    private TextView tv_forbid;

    /**
     * 操作回调
     */
    private OnDealClickListener onDealClickListener;

    public PopDealCourseChat(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the content, or the back key,
        // close the window; the background drawable set next gives PopupWindow the background it
        // uses for outside-touch dismissal.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(UiUtils.getColor(R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_deal_course_chat, null, false);

        tv_reply = view.findViewById(R.id.tv_reply);
        tv_del = view.findViewById(R.id.tv_del);
        tv_forbid = view.findViewById(R.id.tv_forbid);

        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the popup closes after the tap whether or not one
                // is set.
                if (onDealClickListener != null) {
                    onDealClickListener.reply();
                }
                dismiss();
            }
        });

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealClickListener != null) {
                    onDealClickListener.del();
                }
                dismiss();
            }
        });

        tv_forbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealClickListener != null) {
                    onDealClickListener.forbid();
                }
                dismiss();
            }
        });

        setContentView(view);
    }

    /**
     * 回调设置
     * @param onDealClickListener
     */
    public void setOnDealClickListener(OnDealClickListener onDealClickListener){
        // May be null, in which case every action tap closes the popup without a callback.
        this.onDealClickListener = onDealClickListener;
    }

    /**
     * 回调接口
     */
    public interface OnDealClickListener {
        /**
         * Each method is called from its row's click handler just before dismiss(), so an
         * implementation runs while the popup is still showing.
         */
        void reply();
        void del();
        void forbid();
    }

}
