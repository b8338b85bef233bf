/*
 * Binds the points-order list screen's layout to typed fields: the shared title row, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. inflate builds the tree from
 * R.layout.activity_integral_order_list and passes it to bind. bind resolves the four ids in a
 * fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first missing id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityIntegralOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcIntegralOrder;

  @NonNull
  public final SmartRefreshLayout smartIntegralOrderList;

  @NonNull
  public final MultipleStatusView statusViewIntegralOrderList;

  private ActivityIntegralOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcIntegralOrder,
      @NonNull SmartRefreshLayout smartIntegralOrderList,
      @NonNull MultipleStatusView statusViewIntegralOrderList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcIntegralOrder = rcIntegralOrder;
    this.smartIntegralOrderList = smartIntegralOrderList;
    this.statusViewIntegralOrderList = statusViewIntegralOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which is what bind casts and stores.
    View root = inflater.inflate(R.layout.activity_integral_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built before the other three lookups, and dropped if any of them fails.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_integral_order;
      RecyclerView rcIntegralOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcIntegralOrder == null) {
        break missingId;
      }

      id = R.id.smart_integral_order_list;
      SmartRefreshLayout smartIntegralOrderList = ViewBindings.findChildViewById(rootView, id);
      if (smartIntegralOrderList == null) {
        break missingId;
      }

      id = R.id.status_view_integral_order_list;
      // Final lookup. If only status_view_integral_order_list is missing, id holds it when the
      // block is left.
      MultipleStatusView statusViewIntegralOrderList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewIntegralOrderList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityIntegralOrderListBinding((LinearLayout) rootView, binding_llTitle,
          rcIntegralOrder, smartIntegralOrderList, statusViewIntegralOrderList);
    }
    // Reports just the first failure: with both rc_integral_order and smart_integral_order_list
    // absent, only rc_integral_order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
