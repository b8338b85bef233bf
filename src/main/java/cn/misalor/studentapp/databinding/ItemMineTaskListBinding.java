/*
 * Wraps the item_mine_task_list layout in a holder with typed view references. The static inflate
 * methods build the view tree and pass its root to bind, which finds the icon and title children
 * by id and hands them, with the root, to the private constructor. llParent is not searched for:
 * it is the root LinearLayout cast in place, so it and getRoot return the same view. A missing
 * child stops bind with a NullPointerException that names the absent resource.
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

public final class ItemMineTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeaching;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  private ItemMineTaskListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeaching,
      @NonNull LinearLayout llParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTeaching = ivTeaching;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it; the root
    // is attached by hand below. parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_mine_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the failing view's id for the error message below.
    missingId: {
      id = R.id.iv_teaching;
      ImageView ivTeaching = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaching == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-id error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMineTaskListBinding((LinearLayout) rootView, ivTeaching, llParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
