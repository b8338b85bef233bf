/*
 * Binds the coupon-exchange list item layout to typed view references. Either inflate overload
 * inflates R.layout.item_integral_coupon_exchange and passes the root to bind. bind looks up the
 * five required children by id. Only when all five are found does it build the immutable holder;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemIntegralCouponExchangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object that was passed to bind after the cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCouponInfo;

  @NonNull
  public final RelativeLayout rlParentContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountStart;

  @NonNull
  public final TextView tvClickExchange;

  private ItemIntegralCouponExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponInfo, @NonNull RelativeLayout rlParentContent,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountStart,
      @NonNull TextView tvClickExchange) {
    this.rootView = rootView;
    this.llCouponInfo = llCouponInfo;
    this.rlParentContent = rlParentContent;
    this.tvAmount = tvAmount;
    this.tvAmountStart = tvAmountStart;
    this.tvClickExchange = tvClickExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when asked. parent must be non-null whenever attachToParent is true, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ItemIntegralCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_coupon_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralCouponExchangeBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.ll_coupon_info;
      LinearLayout llCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfo == null) {
        break missingId;
      }

      id = R.id.rl_parent_content;
      RelativeLayout rlParentContent = ViewBindings.findChildViewById(rootView, id);
      if (rlParentContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_start;
      TextView tvAmountStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountStart == null) {
        break missingId;
      }

      id = R.id.tv_click_exchange;
      TextView tvClickExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvClickExchange == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemIntegralCouponExchangeBinding((LinearLayout) rootView, llCouponInfo,
          rlParentContent, tvAmount, tvAmountStart, tvClickExchange);
    }
    // For example, if tv_amount is absent, id still equals R.id.tv_amount and the message ends
    // with its full resource name, of the form package:id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
