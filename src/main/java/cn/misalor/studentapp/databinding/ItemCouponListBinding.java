/*
 * Binds the item_coupon_list layout: the inflate overloads build the tree from
 * R.layout.item_coupon_list and pass its root to bind, which finds ten required children, two
 * image views, a RelativeLayout and seven text views, and stores them in final public fields.
 * Views are found once at bind time, so a caller that keeps the holder reads them without further
 * id searches. getRoot hands back the top LinearLayout.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemCouponListBinding implements ViewBinding {
    /**
     * Held privately and exposed only via getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSel;

    @NonNull
    public final ImageView ivWatermark;

    @NonNull
    public final RelativeLayout rlPriceParent;

    @NonNull
    public final TextView tvAmountUnit;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvMoneyStart;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTagName;

    @NonNull
    public final TextView tvUseStatus;

    @NonNull
    public final TextView tvValidday;

    private ItemCouponListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSel,
            @NonNull ImageView ivWatermark, @NonNull RelativeLayout rlPriceParent,
            @NonNull TextView tvAmountUnit, @NonNull TextView tvCouponAmount,
            @NonNull TextView tvMoneyStart, @NonNull TextView tvName, @NonNull TextView tvTagName,
            @NonNull TextView tvUseStatus, @NonNull TextView tvValidday) {
        this.rootView = rootView;
        this.ivSel = ivSel;
        this.ivWatermark = ivWatermark;
        this.rlPriceParent = rlPriceParent;
        this.tvAmountUnit = tvAmountUnit;
        this.tvCouponAmount = tvCouponAmount;
        this.tvMoneyStart = tvMoneyStart;
        this.tvName = tvName;
        this.tvTagName = tvTagName;
        this.tvUseStatus = tvUseStatus;
        this.tvValidday = tvValidday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, which keeps the returned view as the layout root that
        // bind expects; with attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.iv_sel;
            // ViewBindings.findChildViewById returns null rather than throwing when no view has
            // the id, which is what lets these null checks route to the error below.
            ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
            if (ivSel == null) {
                break missingId;
            }

            id = R.id.iv_watermark;
            ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
            if (ivWatermark == null) {
                break missingId;
            }

            id = R.id.rl_price_parent;
            // The generic lookup takes its RelativeLayout type from the assignment, so a view with
            // this id of a different class fails with ClassCastException rather than giving null.
            RelativeLayout rlPriceParent = ViewBindings.findChildViewById(rootView, id);
            if (rlPriceParent == null) {
                break missingId;
            }

            id = R.id.tv_amount_unit;
            TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUnit == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount;
            TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponAmount == null) {
                break missingId;
            }

            id = R.id.tv_money_start;
            TextView tvMoneyStart = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyStart == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tag_name;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            id = R.id.tv_use_status;
            TextView tvUseStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUseStatus == null) {
                break missingId;
            }

            id = R.id.tv_validday;
            TextView tvValidday = ViewBindings.findChildViewById(rootView, id);
            if (tvValidday == null) {
                break missingId;
            }

            // Every argument is non-null at this point; the outer cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ItemCouponListBinding((LinearLayout) rootView, ivSel, ivWatermark,
                    rlPriceParent, tvAmountUnit, tvCouponAmount, tvMoneyStart, tvName, tvTagName,
                    tvUseStatus, tvValidday);
        }
        // Example: with tv_validday absent and all others present, the message names tv_validday,
        // the tenth and last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
