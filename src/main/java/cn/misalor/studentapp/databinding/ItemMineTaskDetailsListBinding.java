/*
 * Binds the task-details list item layout to its status icon, three text fields, two plain Views
 * and the root container. inflate builds the tree from R.layout.item_mine_task_details_list and
 * calls bind. bind resolves the child ids in order and throws on the first one missing. llParent
 * is not looked up; it is taken directly from the root, so llParent, rootView and getRoot all
 * refer to the same LinearLayout.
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

public final class ItemMineTaskDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icZhuantai;

  /**
   * Same object as rootView. findChildViewById searches only the root's descendants, so the root's
   * own id cannot be found that way.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDati;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View because only the base class is needed here; callers get no TextView or
   * ImageView methods through it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewZhuantai;

  private ItemMineTaskDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icZhuantai, @NonNull LinearLayout llParent, @NonNull TextView tvDati,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewZhuantai) {
    this.rootView = rootView;
    this.icZhuantai = icZhuantai;
    this.llParent = llParent;
    this.tvDati = tvDati;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewZhuantai = viewZhuantai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root manually when asked; attachToParent true with a
   * null parent throws on addView.
   */
  @NonNull
  public static ItemMineTaskDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_task_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskDetailsListBinding bind(@NonNull View rootView) {
    // Carries the id being checked so the failure path can name it.
    int id;
    missingId: {
      id = R.id.ic_zhuantai;
      ImageView icZhuantai = ViewBindings.findChildViewById(rootView, id);
      if (icZhuantai == null) {
        break missingId;
      }

      // The root view itself is the ll_parent layout.
      LinearLayout llParent = (LinearLayout) rootView;

      // By this point the root has already been cast for llParent. A non-LinearLayout root that
      // contains ic_zhuantai therefore throws a ClassCastException before the remaining ids are
      // checked.
      id = R.id.tv_dati;
      TextView tvDati = ViewBindings.findChildViewById(rootView, id);
      if (tvDati == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_zhuantai;
      View viewZhuantai = ViewBindings.findChildViewById(rootView, id);
      if (viewZhuantai == null) {
        break missingId;
      }

      // All five looked-up children are non-null here, and llParent is passed alongside rootView
      // even though both refer to the same view.
      return new ItemMineTaskDetailsListBinding((LinearLayout) rootView, icZhuantai, llParent,
          tvDati, tvTime, tvTitle, viewLine, viewZhuantai);
    }
    // For example, if view_line is absent, id equals R.id.view_line and the message ends with
    // package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
