/*
 * Binds the item_give_coupon layout, a LinearLayout root holding four TextViews: tvCouponAmount,
 * tvCouponName, tvCouponStart and tvCouponValidday. bind resolves them one by one in that order
 * and reassigns id before each lookup, so the exception for an incomplete tree names the earliest
 * absent view. The inflate methods only inflate and optionally attach before delegating to bind.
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

/**
 * A view binding for the layout {@code R.layout.item_give_coupon}. This class
 * provides access to the open widget references.
 */
public final class ItemGiveCouponBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponStart;

  @NonNull
  public final TextView tvCouponValidday;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is ever null.
   */
  private ItemGiveCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponStart, @NonNull TextView tvCouponValidday) {
    this.rootView = rootView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponName = tvCouponName;
    this.tvCouponStart = tvCouponStart;
    this.tvCouponValidday = tvCouponValidday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_give_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if tv_coupon_name and tv_coupon_validday are both absent, the lookup here
      // succeeds and the next one breaks with id equal to R.id.tv_coupon_name. tv_coupon_validday
      // is never checked.
      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_start;
      TextView tvCouponStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStart == null) {
        break missingId;
      }

      id = R.id.tv_coupon_validday;
      TextView tvCouponValidday = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidday == null) {
        break missingId;
      }

      return new ItemGiveCouponBinding((LinearLayout) rootView, tvCouponAmount, tvCouponName,
          tvCouponStart, tvCouponValidday);
    }
    // The resource name, such as package:id/tv_coupon_name, is appended to the fixed message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
