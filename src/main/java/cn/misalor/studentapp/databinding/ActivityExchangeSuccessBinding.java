/*
 * Holds typed references to the views of the activity_exchange_success layout: the included title
 * and two text views. inflate builds the tree from that layout and passes its root to bind, which
 * finds the three children by id, in order. bind returns an instance only when all three exist and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivityExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested CommonTitleBinding; the title's inner views are reached through its own fields.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvIntegralMall;

  @NonNull
  public final TextView tvOnceWatch;

  private ActivityExchangeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvIntegralMall,
      @NonNull TextView tvOnceWatch) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvIntegralMall = tvIntegralMall;
    this.tvOnceWatch = tvOnceWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand so that bind receives the layout root; with true, LayoutInflater
    // would return the parent.
    View root = inflater.inflate(R.layout.activity_exchange_success, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityExchangeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The result of CommonTitleBinding.bind, not the raw title view, is stored in llTitle.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_integral_mall;
      TextView tvIntegralMall = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralMall == null) {
        break missingId;
      }

      id = R.id.tv_once_watch;
      TextView tvOnceWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceWatch == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ActivityExchangeSuccessBinding((LinearLayout) rootView, binding_llTitle,
          tvIntegralMall, tvOnceWatch);
    }
    // getResourceName turns the int id into its package-qualified name, so the message shows which
    // layout entry is missing, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
