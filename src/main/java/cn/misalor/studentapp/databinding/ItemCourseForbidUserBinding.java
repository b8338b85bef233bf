/*
 * Binds the layout item_course_forbid_user: a GlideImageView, two TextViews and viewLine, a view
 * of unspecified class, all children of a root LinearLayout. Both inflate overloads pass the new
 * view to bind, which checks the four ids in order and either builds the binding or throws naming
 * the first absent one. Every public field is final and non-null once an instance exists.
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

public final class ItemCourseForbidUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so callers get only View methods, and bind accepts any view class
   * carrying this id.
   */
  @NonNull
  public final View viewLine;

  private ItemCourseForbidUserBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull TextView tvRemove, @NonNull TextView tvUserName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvRemove = tvRemove;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseForbidUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseForbidUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and with attachToParent true a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_forbid_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseForbidUserBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // Each break skips the remaining lookups and the constructor, jumping to the throw with id
    // naming the failed child; with iv_avatar and tv_remove found but tv_user_name missing, the
    // message names tv_user_name.
    missingId: {
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCourseForbidUserBinding((LinearLayout) rootView, ivAvatar, tvRemove,
          tvUserName, viewLine);
    }
    // getResourceName turns the int id into a package:type/entry name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
