/*
 * Binds the item_course_tab layout, whose root is a RelativeLayout, to fields for its line image
 * and its tab-name text. inflate builds the view and hands it to bind. bind finds the two children
 * by ID and throws, naming the ID, if either is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemCourseTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * by searching for a child.
   */
  @NonNull
  public final RelativeLayout rlItemParent;

  @NonNull
  public final TextView tvTabName;

  private ItemCourseTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull RelativeLayout rlItemParent, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.rlItemParent = rlItemParent;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // No ID check is needed because the root cannot be missing. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlItemParent = (RelativeLayout) rootView;

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemCourseTabBinding((RelativeLayout) rootView, ivLine, rlItemParent, tvTabName);
    }
    // id still holds the ID whose lookup failed, either iv_line or tv_tab_name, because each is
    // assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
