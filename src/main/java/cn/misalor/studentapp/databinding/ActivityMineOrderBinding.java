/*
 * Holds direct references to the views of the activity_mine_order layout, so callers skip repeated
 * view lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up a
 * title include, a RecyclerView, a SmartRefreshLayout and a MultipleStatusView. It then returns a
 * filled instance, or throws naming the first ID it could not find. Callers that already hold an
 * inflated tree can call bind directly.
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

public final class ActivityMineOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout rather than a view; the include's own children
   * are reached through it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcMineOrder;

  @NonNull
  public final SmartRefreshLayout smartMineOrder;

  @NonNull
  public final MultipleStatusView statusViewMineOrder;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityMineOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcMineOrder,
      @NonNull SmartRefreshLayout smartMineOrder,
      @NonNull MultipleStatusView statusViewMineOrder) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcMineOrder = rcMineOrder;
    this.smartMineOrder = smartMineOrder;
    this.statusViewMineOrder = statusViewMineOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and attaches nothing, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here: parent only supplies layout params, and the attach is
    // done by hand below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the labeled block it still holds the ID
    // of the first view that was missing.
    int id;
    missingId: {
      View ll_title;
      id = R.id.ll_title;
      ll_title = ViewBindings.findChildViewById(rootView, id);
      if (ll_title == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(ll_title);

      id = R.id.rc_mine_order;
      RecyclerView rcMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcMineOrder == null) {
        break missingId;
      }

      id = R.id.smart_mine_order;
      SmartRefreshLayout smartMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (smartMineOrder == null) {
        break missingId;
      }

      id = R.id.status_view_mine_order;
      MultipleStatusView statusViewMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMineOrder == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast even after all
      // four lookups succeed.
      return new ActivityMineOrderBinding((LinearLayout) rootView, binding_llTitle, rcMineOrder,
          smartMineOrder, statusViewMineOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
