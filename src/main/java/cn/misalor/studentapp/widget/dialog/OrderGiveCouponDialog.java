/*
 * Shows a gift coupon over a background image in a centred, full-width dialog that cannot be
 * cancelled, with its parts sized from the screen width. The constructor scales the content box,
 * the padding and the title width, fills the title and amount from the first coupon, and wires a
 * tap on the content box to the listener given to setOnChildClickListener. The dialog never
 * dismisses itself.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.utils.DensityUtil;

import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 订单赠送优惠券弹窗
 *
 */
public class OrderGiveCouponDialog extends Dialog {
    private OnChildClickListener onChildClickListener;

    private View convertView = getLayoutInflater().inflate(R.layout.dialog_order_give_coupon, null);
    private RelativeLayout rl_parent_content = (RelativeLayout) convertView.findViewById(R.id.rl_parent_content);
    private GlideImageView iv_dialog_bg = (GlideImageView) convertView.findViewById(R.id.iv_dialog_bg);
    private LinearLayout ll_parent_coupon = (LinearLayout) convertView.findViewById(R.id.ll_parent_coupon);
    private TextView tv_coupon_title = (TextView) convertView.findViewById(R.id.tv_coupon_title);
    private TextView tv_coupon_amount = (TextView) convertView.findViewById(R.id.tv_coupon_amount);

    public OrderGiveCouponDialog(Context context, List<CouponEntity> couponEntityList, String orderId) {
        this(context, R.style.quick_option_dialog, couponEntityList, orderId);
    }

    public OrderGiveCouponDialog(Context context, int themeResId, List<CouponEntity> couponEntityList, String orderId) {
        super(context, themeResId);

        // All sizes derive from 94% of the screen width. On a 1080-pixel screen, widthTop is 1015,
        // the coupon block starts 558 pixels down (0.55 of 1015) and the content box is 1015
        // pixels high.
        int widthTop = (int) (DensityUtil.getScreenWidth(context) * 0.94);
        ll_parent_coupon.setPadding(0, (int) (widthTop * 0.55), 0, 0);

        // This cast requires the parent of rl_parent_content in the layout to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) rl_parent_content.getLayoutParams();
        mLayoutParams.height = widthTop;
        rl_parent_content.setLayoutParams(mLayoutParams);

        LinearLayout.LayoutParams titleMLayoutParams = (LinearLayout.LayoutParams) tv_coupon_title.getLayoutParams();
        // The title width is 58% of the screen width, which is 626 pixels on a 1080-pixel screen.
        titleMLayoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.58);
        tv_coupon_title.setLayoutParams(titleMLayoutParams);

        // Only the first coupon is shown. A null or empty list keeps the layout's text, and any
        // exception while setting the text is ignored, leaving the same result.
        if (couponEntityList != null && couponEntityList.size() > 0) {
            try {
                tv_coupon_title.setText(couponEntityList.get(0).getName());
                tv_coupon_amount.setText(couponEntityList.get(0).getAmount());
            } catch (Exception e) {
            }
        }


        rl_parent_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    // A tap does not close the dialog; since cancelling is off, the owner must
                    // dismiss it.
                    onChildClickListener.onGo();
                }
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With cancelling off, back and outside touches leave the coupon on screen.
        setCancelable(false);

        getWindow().setGravity(Gravity.CENTER);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        this.getWindow().setAttributes(lp);

    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onGo();
    }
}
