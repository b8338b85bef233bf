/*
 * Wraps the flow_item_sign_day_both layout: a LinearLayout root with an inner LinearLayout and day
 * and score TextViews. It matches the sign-day binding except that the inner container is looked
 * up as ll_last_content. bind resolves the children in order before building the object.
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
 * A view binding class for the layout flow_item_sign_day_both.xml.
 */
public final class FlowItemSignDayBothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.ll_last_content, not ll_content, so a layout that only has ll_content fails
   * in bind.
   */
  @NonNull
  public final LinearLayout llLastContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvScore;

  private FlowItemSignDayBothBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLastContent, @NonNull TextView tvDay, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.llLastContent = llLastContent;
    this.tvDay = tvDay;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemSignDayBothBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemSignDayBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.flow_item_sign_day_both, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemSignDayBothBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id being tried. If ll_last_content itself
    // is missing, the message names it and the later lookups are never run.
    missingId: {
      id = R.id.ll_last_content;
      LinearLayout llLastContent = ViewBindings.findChildViewById(rootView, id);
      if (llLastContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FlowItemSignDayBothBinding((LinearLayout) rootView, llLastContent, tvDay, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
