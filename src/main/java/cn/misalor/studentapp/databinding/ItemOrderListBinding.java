/*
 * Binds the item_order_list layout, a LinearLayout root holding three further LinearLayouts and
 * seven TextViews. The inflate overloads build the view tree and pass its root to bind, which
 * resolves ten children by id in a fixed order and reuses the root itself as llParent. A holder is
 * built only when every lookup succeeds; otherwise bind throws with the name of the first id that
 * found nothing. Fields are final and public, so callers read views straight from the holder.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCouponAmount;

  /**
   * Refers to the root view, not a child: bind fills it with the cast root rather than a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llSeeExpress;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvOrderBuyTime;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalSection;

  private ItemOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponAmount, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llSeeExpress,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime, @NonNull TextView tvOrderBuyTime,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPrice, @NonNull TextView tvTotalSection) {
    this.rootView = rootView;
    this.llCouponAmount = llCouponAmount;
    this.llParent = llParent;
    this.llPay = llPay;
    this.llSeeExpress = llSeeExpress;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvOrderBuyTime = tvOrderBuyTime;
    this.tvPayMoney = tvPayMoney;
    this.tvPrice = tvPrice;
    this.tvTotalSection = tvTotalSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; with a parent and false, the parent
   * only shapes the layout parameters.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id into id before searching, so after any break id names the first
    // child not found, from ll_coupon_amount through tv_total_section.
    missingId: {
      id = R.id.ll_coupon_amount;
      LinearLayout llCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCouponAmount == null) {
        break missingId;
      }

      // Sits between lookups but needs none: the root is cast directly, so this line never breaks
      // out, and a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_see_express;
      LinearLayout llSeeExpress = ViewBindings.findChildViewById(rootView, id);
      if (llSeeExpress == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_order_buy_time;
      TextView tvOrderBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_section;
      TextView tvTotalSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSection == null) {
        break missingId;
      }

      return new ItemOrderListBinding((LinearLayout) rootView, llCouponAmount, llParent, llPay,
          llSeeExpress, tvCouponAmount, tvCourseName, tvCourseTime, tvOrderBuyTime, tvPayMoney,
          tvPrice, tvTotalSection);
    }
    // Reached only by a break; getResourceName renders the numeric id as package:type/name so the
    // exception says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
