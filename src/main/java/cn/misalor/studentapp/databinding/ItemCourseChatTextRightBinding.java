/*
 * Inflates or wraps the layout item_course_chat_text_right and holds its root LinearLayout with
 * six children: a GlideImageView and five TextViews, including tvWithdraw. Its flow matches the
 * left-hand chat item: either inflate overload hands the new view to bind, and bind looks up every
 * id before building the instance. A layout missing any of these ids makes bind throw, naming the
 * first one absent, so callers never see a binding with an unset field.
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

public final class ItemCourseChatTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTagTeacher;

  @NonNull
  public final TextView tvTextContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Reached only from bind, which has already null-checked every argument.
   */
  private ItemCourseChatTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull TextView tvReplyContent,
      @NonNull TextView tvTagTeacher, @NonNull TextView tvTextContent,
      @NonNull TextView tvUserName, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvReplyContent = tvReplyContent;
    this.tvTagTeacher = tvTagTeacher;
    this.tvTextContent = tvTextContent;
    this.tvUserName = tvUserName;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes stay unapplied until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the single addView below is the only
    // attach; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_chat_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChatTextRightBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // A break jumps straight to the throw after the block, skipping later lookups; the constructor
    // call is reached only if all six lookups succeed.
    missingId: {
      id = R.id.iv_avatar;
      // Lookups search only the descendants of rootView, so an id placed on the root itself would
      // count as missing.
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_tag_teacher;
      TextView tvTagTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTeacher == null) {
        break missingId;
      }

      id = R.id.tv_text_content;
      TextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // tv_withdraw is checked last, so it is reported only when every earlier child was found.
      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ItemCourseChatTextRightBinding((LinearLayout) rootView, ivAvatar, tvReplyContent,
          tvTagTeacher, tvTextContent, tvUserName, tvWithdraw);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
