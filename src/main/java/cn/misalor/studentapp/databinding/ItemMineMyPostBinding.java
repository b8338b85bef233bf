/*
 * Binds the "my post" list item layout to fifteen required children, covering the author row, the
 * post text, an image RecyclerView and the like, comment and share counters. inflate builds the
 * tree from R.layout.item_mine_my_post and hands it to bind. bind resolves the ids strictly in the
 * order written and returns the holder only when all fifteen are present. A missing child aborts
 * with a NullPointerException naming the first one missing in that order.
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

public final class ItemMineMyPostBinding implements ViewBinding {
  /**
   * Root of the row, cast from the view given to bind; getRoot returns it for adapters or parents
   * that need the whole item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLikePost;

  @NonNull
  public final LinearLayout llParentImg;

  /**
   * Only a reference is stored; nothing in this class sets an adapter or layout manager on it, so
   * the caller must configure it before it shows images.
   */
  @NonNull
  public final RecyclerView rcImg;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPostCommentCount;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostLikeCount;

  @NonNull
  public final TextView tvPostShareCount;

  @NonNull
  public final TextView tvUserFollowCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPostCount;

  @NonNull
  public final TextView tvUserPostTime;

  /**
   * Private so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ItemMineMyPostBinding(@NonNull LinearLayout rootView, @NonNull GlideImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull LinearLayout llFollow, @NonNull LinearLayout llLikePost,
      @NonNull LinearLayout llParentImg, @NonNull RecyclerView rcImg, @NonNull TextView tvFollow,
      @NonNull TextView tvPostCommentCount, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostLikeCount, @NonNull TextView tvPostShareCount,
      @NonNull TextView tvUserFollowCount, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPostCount, @NonNull TextView tvUserPostTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.llFollow = llFollow;
    this.llLikePost = llLikePost;
    this.llParentImg = llParentImg;
    this.rcImg = rcImg;
    this.tvFollow = tvFollow;
    this.tvPostCommentCount = tvPostCommentCount;
    this.tvPostContent = tvPostContent;
    this.tvPostLikeCount = tvPostLikeCount;
    this.tvPostShareCount = tvPostShareCount;
    this.tvUserFollowCount = tvUserFollowCount;
    this.tvUserName = tvUserName;
    this.tvUserPostCount = tvUserPostCount;
    this.tvUserPostTime = tvUserPostTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; the root is added only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemMineMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMyPostBinding bind(@NonNull View rootView) {
    // The id most recently tried, which is the one reported if the labeled block is left early.
    int id;
    missingId: {
      // Order matters for diagnostics: if both iv_avatar and tv_user_name are missing, only
      // iv_avatar is reported, because it is checked first.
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

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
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

      // The declared type must match the view in the layout; findChildViewById is generic, so a
      // different view type under rc_img would fail with a ClassCastException, not the
      // missing-view error.
      id = R.id.rc_img;
      RecyclerView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.tv_post_share_count;
      TextView tvPostShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShareCount == null) {
        break missingId;
      }

      id = R.id.tv_user_follow_count;
      TextView tvUserFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_post_count;
      TextView tvUserPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPostCount == null) {
        break missingId;
      }

      id = R.id.tv_user_post_time;
      TextView tvUserPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPostTime == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root still has to be a LinearLayout
      // for this cast.
      return new ItemMineMyPostBinding((LinearLayout) rootView, ivAvatar, ivLike, llFollow,
          llLikePost, llParentImg, rcImg, tvFollow, tvPostCommentCount, tvPostContent,
          tvPostLikeCount, tvPostShareCount, tvUserFollowCount, tvUserName, tvUserPostCount,
          tvUserPostTime);
    }
    // For example, a layout lacking tv_post_share_count but holding every earlier id produces a
    // message ending in package:id/tv_post_share_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
