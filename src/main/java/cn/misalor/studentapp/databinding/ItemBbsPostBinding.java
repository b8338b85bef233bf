/*
 * Wraps one inflated item_bbs_post tree and keeps final references to fourteen of its child views,
 * so callers can reach them without repeated id lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up every child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. A caller may also skip inflate and pass an already inflated view straight to bind. Each
 * reference is set once, so an instance stays tied to the tree it was bound against.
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

public final class ItemBbsPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view callers place into their own
   * hierarchy.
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

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ItemBbsPostBinding(@NonNull LinearLayout rootView, @NonNull GlideImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull LinearLayout llFollow, @NonNull LinearLayout llLikePost,
      @NonNull LinearLayout llParentImg, @NonNull RecyclerView rcImg, @NonNull TextView tvFollow,
      @NonNull TextView tvPostCommentCount, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostLikeCount, @NonNull TextView tvPostShareCount,
      @NonNull TextView tvUserFollowCount, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPostCount) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent, so the root is neither attached nor given layout params from a container;
   * this is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ItemBbsPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving attachment to the next step. bind therefore always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_bbs_post, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an item_bbs_post tree and must be a LinearLayout, because the
   * cast that builds the binding would otherwise throw ClassCastException.
   */
  @NonNull
  public static ItemBbsPostBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a null result breaks out, id still holds
    // the view that failed. Checks run in the listed order and stop at the first miss: if both
    // iv_like and tv_user_name were absent, only iv_like is reported.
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

      // Reached only when all fourteen lookups returned views.
      return new ItemBbsPostBinding((LinearLayout) rootView, ivAvatar, ivLike, llFollow, llLikePost,
          llParentImg, rcImg, tvFollow, tvPostCommentCount, tvPostContent, tvPostLikeCount,
          tvPostShareCount, tvUserFollowCount, tvUserName, tvUserPostCount);
    }
    // Converts the numeric id into its resource name, for example package:id/tv_follow when the
    // tv_follow lookup failed, so the error text names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
