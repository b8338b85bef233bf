/*
 * Gives typed access to the coupon-list layout: its RelativeLayout root plus a ProgressBar, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView, each found by ID. Both inflate
 * overloads build the tree and pass it to bind. bind resolves each child once in a fixed order and
 * throws if one is absent. The resulting object only holds references into that tree.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcCouponList;

  @NonNull
  public final SmartRefreshLayout smartCouponList;

  @NonNull
  public final MultipleStatusView statusCouponList;

  private FragmentCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcCouponList,
      @NonNull SmartRefreshLayout smartCouponList, @NonNull MultipleStatusView statusCouponList) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rcCouponList = rcCouponList;
    this.smartCouponList = smartCouponList;
    this.statusCouponList = statusCouponList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is forced to false, so the parent only supplies LayoutParams and the inflater
    // returns the layout's own root rather than the parent. Attaching is done below instead.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that child. For
    // example, if the third lookup returns null, id is R.id.smart_coupon_list, so the throw below
    // reports exactly that child.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_coupon_list;
      RecyclerView rcCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rcCouponList == null) {
        break missingId;
      }

      id = R.id.smart_coupon_list;
      SmartRefreshLayout smartCouponList = ViewBindings.findChildViewById(rootView, id);
      if (smartCouponList == null) {
        break missingId;
      }

      id = R.id.status_coupon_list;
      MultipleStatusView statusCouponList = ViewBindings.findChildViewById(rootView, id);
      if (statusCouponList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentCouponListBinding((RelativeLayout) rootView, pbLoading, rcCouponList,
          smartCouponList, statusCouponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
