/*
 * Binds the "mine" entry row layout to its icon ImageView and title TextView. inflate creates the
 * tree from R.layout.item_mine_enter and calls bind, which returns a holder only if both ids
 * resolve and otherwise throws naming the missing one.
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

public final class ItemMineEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvEnterTitle;

  private ItemMineEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnter,
      @NonNull TextView tvEnterTitle) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.tvEnterTitle = tvEnterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false during inflation; attachment happens through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMineEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEnterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which id was not found.
    int id;
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_enter_title;
      TextView tvEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMineEnterBinding((LinearLayout) rootView, ivEnter, tvEnterTitle);
    }
    // If only tv_enter_title is missing, the message ends with package:id/tv_enter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
