/*
 * Binds the item_bbs_question layout and keeps final references to ten of its child views, from
 * the avatar and name row to the like, comment and image parts. inflate builds the tree and
 * delegates to bind, which finds each child by id in a fixed order. bind builds the binding only
 * when all ten are present and otherwise throws, naming the first missing one. Lookups search only
 * the tree passed in, so ids such as iv_avatar or rc_img that other item layouts also use resolve
 * to this tree's views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

public final class ItemBbsQuestionBinding implements ViewBinding {
  /**
   * Root LinearLayout of the question item, handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout llLikePost;

  @NonNull
  public final LinearLayout llParentImg;

  @NonNull
  public final RecyclerView rcImg;

  @NonNull
  public final TextView tvPostCommentCount;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostLikeCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; every argument
   * is therefore a real view from the same tree.
   */
  private ItemBbsQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull LinearLayout linearName, @NonNull LinearLayout llLikePost,
      @NonNull LinearLayout llParentImg, @NonNull RecyclerView rcImg,
      @NonNull TextView tvPostCommentCount, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostLikeCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.linearName = linearName;
    this.llLikePost = llLikePost;
    this.llParentImg = llParentImg;
    this.rcImg = rcImg;
    this.tvPostCommentCount = tvPostCommentCount;
    this.tvPostContent = tvPostContent;
    this.tvPostLikeCount = tvPostLikeCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, equal to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_bbs_question, parent, false);
    // Attaching needs a non-null parent; the root is appended as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an item_bbs_question root and a LinearLayout; a different root type makes the
   * final cast throw ClassCastException.
   */
  @NonNull
  public static ItemBbsQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing view. For
    // example, if linear_name is missing, iv_avatar and iv_like have already been found, and the
    // error names linear_name.
    missingId: {
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.ll_like_post;
      LinearLayout llLikePost = ViewBindings.findChildViewById(rootView, id);
      if (llLikePost == null) {
        break missingId;
      }

      id = R.id.ll_parent_img;
      LinearLayout llParentImg = ViewBindings.findChildViewById(rootView, id);
      if (llParentImg == null) {
        break missingId;
      }

      id = R.id.rc_img;
      RecyclerView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.tv_post_comment_count;
      TextView tvPostCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_post_like_count;
      TextView tvPostLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only once all ten lookups have returned views.
      return new ItemBbsQuestionBinding((LinearLayout) rootView, ivAvatar, ivLike, linearName,
          llLikePost, llParentImg, rcImg, tvPostCommentCount, tvPostContent, tvPostLikeCount,
          tvUserName);
    }
    // Resolves the id to its resource name for the message; this is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
