/*
 * Binds the layout item_course_child_avatar: an ImageView and a TextView found by id, plus
 * relayout, which is the root LinearLayout itself. inflate passes the new view to bind, which
 * either returns a full binding or throws naming the first absent child.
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

public final class ItemCourseChildAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout relayout;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * relayout and rootView receive the same object from bind.
   */
  private ItemCourseChildAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout relayout, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.relayout = relayout;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChildAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container when inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChildAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_child_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChildAvatarBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // relayout needs no lookup or null check because it is rootView cast, so relayout and
      // getRoot() return the same view; findChildViewById searches only below the root and could
      // not return it anyway.
      LinearLayout relayout = (LinearLayout) rootView;

      // If iv_head was found but tv_teacher_name is missing, id holds R.id.tv_teacher_name when
      // the break fires, and that name goes into the message.
      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new ItemCourseChildAvatarBinding((LinearLayout) rootView, ivHead, relayout,
          tvTeacherName);
    }
    // Turns the int id into its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
