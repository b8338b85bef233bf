/*
 * Wraps the activity_order_express layout and gives typed access to its child views, including a
 * nested binding for the title section. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id and returns a binding whose fields are all
 * non-null, or throws an exception naming the first view it could not find. getRoot returns the
 * same LinearLayout object that bind received.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;

public final class ActivityOrderExpressBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout, and the only value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding built over the view found at ll_title rather than that raw view, so the title
   * section's own children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcExpressInfo;

  @NonNull
  public final MultipleStatusView statusViewOrderExpress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNumber;

  private ActivityOrderExpressBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcExpressInfo,
      @NonNull MultipleStatusView statusViewOrderExpress, @NonNull TextView tvCopy,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressNumber) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcExpressInfo = rcExpressInfo;
    this.statusViewOrderExpress = statusViewOrderExpress;
    this.tvCopy = tvCopy;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNumber = tvExpressNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater because inflate with attach set returns
    // the parent, and bind must receive the inflated root itself. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's value, and
    // later lookups are skipped. Reaching the return therefore means all six children were found.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title binding is made before the remaining lookups, so it is discarded if a later view
      // turns out to be missing.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_express_info;
      RecyclerView rcExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcExpressInfo == null) {
        break missingId;
      }

      id = R.id.status_view_order_express;
      MultipleStatusView statusViewOrderExpress = ViewBindings.findChildViewById(rootView, id);
      if (statusViewOrderExpress == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityOrderExpressBinding((LinearLayout) rootView, binding_llTitle,
          rcExpressInfo, statusViewOrderExpress, tvCopy, tvExpressCompany, tvExpressNumber);
    }
    // Example: if every view up to tv_copy is present but tv_copy is absent, id still holds
    // R.id.tv_copy here, and the message names it in package:id/tv_copy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
