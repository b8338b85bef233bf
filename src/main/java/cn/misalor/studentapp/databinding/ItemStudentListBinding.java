/*
 * Holds the views of the item_student_list layout: an avatar GlideImageView, two TextViews and a
 * divider View under a LinearLayout root. The inflate overloads create the tree and defer to bind,
 * which resolves each child by ID once so callers can use the public fields directly. Any ID not
 * found in the tree makes bind throw a NullPointerException instead of returning a partly filled
 * binding.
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

import com.sunfusheng.GlideImageView;

public final class ItemStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_name is absent, iv_avatar and tv_mobile resolve and id is left at R.id.tv_name. The
    // break then skips the constructor, so the message names tv_name.
    missingId: {
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ItemStudentListBinding((LinearLayout) rootView, ivAvatar, tvMobile, tvName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
