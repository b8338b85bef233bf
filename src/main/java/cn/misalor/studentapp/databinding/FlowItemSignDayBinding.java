/*
 * Wraps the flow_item_sign_day layout: a LinearLayout root holding an inner LinearLayout and two
 * TextViews for a day and a score. bind resolves the three children in order and throws a
 * NullPointerException naming the first one that is absent, so a built holder's fields are never
 * null.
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
 * A view binding class for the layout flow_item_sign_day.xml.
 */
public final class FlowItemSignDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.ll_content; it is a view separate from the root, although both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvScore;

  private FlowItemSignDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvDay, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvDay = tvDay;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flow_item_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemSignDayBinding bind(@NonNull View rootView) {
    int id;
    // If ll_content and tv_day resolve but tv_score does not, id still equals R.id.tv_score when
    // the break lands, and that resource name goes into the message.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // ClassCastException results if the root is not a LinearLayout.
      return new FlowItemSignDayBinding((LinearLayout) rootView, llContent, tvDay, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
