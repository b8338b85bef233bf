/*
 * Shows a centered, full-width dialog that lists coupons given to the user, with a header image
 * chosen by the type argument. The layout and its views are built in field initializers. Java runs
 * those right after the Dialog super constructor returns, so the constructor body can bind the
 * list, wire the close and save buttons, and set the content view. Closing dismisses the dialog
 * itself. Saving only forwards to an OnChildClickListener the caller registers afterwards through
 * setOnChildClickListener, and the dialog stays open after a save.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.GiveCouponAdapter;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FirstLoginSurpriseDialog extends Dialog {

    /**
     * Holds the dialog's own copy of the coupon elements and is the list the adapter gets, so
     * later adds or removals on the caller's list do not change what is shown.
     */
    List<CouponEntity> couponEntityList = new ArrayList<>();

    /**
     * Must stay declared before the four view fields below, because instance initializers run in
     * textual order and each of them looks up a child of this inflated layout.
     */
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_first_login_surprise, null);
    private MaxHeightRecyclerView rc_coupon_give = (MaxHeightRecyclerView) convertView.findViewById(R.id.rc_coupon_give);
    private LinearLayout ll_close = (LinearLayout) convertView.findViewById(R.id.ll_close);
    private TextView tv_save = (TextView) convertView.findViewById(R.id.tv_save);
    private ImageView iv_template = (ImageView) convertView.findViewById(R.id.iv_template);

    public FirstLoginSurpriseDialog(Context context, List<CouponEntity> couponEntities, String type) {
        this(context, R.style.quick_option_dialog, couponEntities, type);
    }

    /**
     * type must be non-null: the value "newuser" selects the first-login image, and any other
     * value selects the coupon-given image.
     */
    public FirstLoginSurpriseDialog(Context context, int themeResId, List<CouponEntity> couponEntities, String type) {
        super(context, themeResId);

        if (type.equals("newuser")) {
            iv_template.setImageResource(R.mipmap.ic_first_login_surprise);
        } else {
            iv_template.setImageResource(R.mipmap.ic_coupon_give_text);
        }

        // Clearing first keeps the list equal to exactly couponEntities; a null list throws from
        // addAll.
        couponEntityList.clear();
        couponEntityList.addAll(couponEntities);

        rc_coupon_give.setLayoutManager(new LinearLayoutManager(context));
        rc_coupon_give.setAdapter(new GiveCouponAdapter(couponEntityList));

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping save does nothing and, unlike close, never
                // dismisses the dialog.
                if (onChildClickListener != null) {
                    onChildClickListener.onSave();
                }
            }
        });

        // 去掉自定义对话框的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request just above has to come before this call, because Android rejects
        // window features requested after content has been added.
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置window属性
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // Width becomes the full display width in pixels, e.g. 1080 on a screen 1080 pixels wide;
        // the height keeps whatever the window already had.
        attributes.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(attributes);
    }

    private OnChildClickListener onChildClickListener;

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onSave();
    }
}
