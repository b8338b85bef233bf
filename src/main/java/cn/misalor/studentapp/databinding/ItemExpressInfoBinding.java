/*
 * Binds the item_express_info layout, rooted at a LinearLayout, to a status image, three text
 * views for description, time and title, and two plain View line elements. inflate builds the view
 * and hands it to bind. bind resolves five children by ID and reuses the root itself for llParent,
 * so llParent and getRoot() return the same object. The first missing ID stops binding with an
 * exception that names it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemExpressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_line or view_line_top is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTop;

  private ItemExpressInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llParent, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llParent = llParent;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // llParent needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assigning the lookup result to View imposes no class requirement, so only a missing ID can
      // fail here.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new ItemExpressInfoBinding((LinearLayout) rootView, ivStatus, llParent, tvDesc, tvTime,
          tvTitle, viewLine, viewLineTop);
    }
    // Reached only after a break, so id holds the first of the five looked-up IDs that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
