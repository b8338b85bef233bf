/*
 * Inflates or wraps the layout item_course_chat_text_left and keeps typed references to its root
 * LinearLayout and six child views: a GlideImageView, an ImageView and four TextViews. Both
 * inflate overloads end in bind, which looks each child up by id and only then calls the private
 * constructor, so every public field is set once and is non-null afterwards. If any child is
 * absent, bind throws instead of returning a partial binding.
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

import com.sunfusheng.GlideImageView;

public final class ItemCourseChatTextLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTagTeacher;

  @NonNull
  public final TextView tvTextContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemCourseChatTextLeftBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ImageView ivMore,
      @NonNull TextView tvReplyContent, @NonNull TextView tvTagTeacher,
      @NonNull TextView tvTextContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tvReplyContent = tvReplyContent;
    this.tvTagTeacher = tvTagTeacher;
    this.tvTextContent = tvTextContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChatTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams at inflate time; they
    // apply only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left to addView below, so attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_course_chat_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChatTextLeftBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // Each break leaves the block with id still naming the failed child, and the checks run in
    // field order: with iv_avatar present and iv_more absent, the message names iv_more.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the views below rootView, not rootView itself.
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCourseChatTextLeftBinding((LinearLayout) rootView, ivAvatar, ivMore,
          tvReplyContent, tvTagTeacher, tvTextContent, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
