/*
 * Binds the item_bbs_reply_post_list layout and keeps final references to fourteen of its child
 * views. These include two RecyclerViews, one for reply comments and one for reply images, along
 * with the like and comment containers and the text fields. inflate builds the tree and delegates
 * to bind, which looks up every child by id in a fixed order. bind returns a binding only when all
 * are present; otherwise it throws, naming the first missing id.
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

public final class ItemBbsReplyPostListBinding implements ViewBinding {
  /**
   * Root LinearLayout of the reply item, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLikeReplyPost;

  @NonNull
  public final LinearLayout llParentImg;

  @NonNull
  public final LinearLayout llParentPostComment;

  @NonNull
  public final LinearLayout llReplyPostComment;

  @NonNull
  public final RecyclerView rcReplyPostComment;

  @NonNull
  public final RecyclerView rcReplyPostImgList;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Private, so instances are created only by bind after every lookup has returned a view.
   */
  private ItemBbsReplyPostListBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull LinearLayout llLikeReplyPost, @NonNull LinearLayout llParentImg,
      @NonNull LinearLayout llParentPostComment, @NonNull LinearLayout llReplyPostComment,
      @NonNull RecyclerView rcReplyPostComment, @NonNull RecyclerView rcReplyPostImgList,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMoreComment, @NonNull TextView tvNickName,
      @NonNull TextView tvPublishTime, @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.llLikeReplyPost = llLikeReplyPost;
    this.llParentImg = llParentImg;
    this.llParentPostComment = llParentPostComment;
    this.llReplyPostComment = llReplyPostComment;
    this.rcReplyPostComment = rcReplyPostComment;
    this.rcReplyPostImgList = rcReplyPostImgList;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreComment = tvMoreComment;
    this.tvNickName = tvNickName;
    this.tvPublishTime = tvPublishTime;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsReplyPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsReplyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's top view even when parent is given; parent
    // only determines the layout params.
    View root = inflater.inflate(R.layout.item_bbs_reply_post_list, parent, false);
    // When attachToParent is true, parent must be non-null; root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an item_bbs_reply_post_list tree and a LinearLayout, otherwise
   * the cast when constructing throws ClassCastException.
   */
  @NonNull
  public static ItemBbsReplyPostListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves id naming the failure. The order matters
    // for reporting: if ll_parent_img and tv_publish_time were both missing, only ll_parent_img
    // would appear in the message.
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

      id = R.id.ll_like_reply_post;
      LinearLayout llLikeReplyPost = ViewBindings.findChildViewById(rootView, id);
      if (llLikeReplyPost == null) {
        break missingId;
      }

      id = R.id.ll_parent_img;
      LinearLayout llParentImg = ViewBindings.findChildViewById(rootView, id);
      if (llParentImg == null) {
        break missingId;
      }

      id = R.id.ll_parent_post_comment;
      LinearLayout llParentPostComment = ViewBindings.findChildViewById(rootView, id);
      if (llParentPostComment == null) {
        break missingId;
      }

      id = R.id.ll_reply_post_comment;
      LinearLayout llReplyPostComment = ViewBindings.findChildViewById(rootView, id);
      if (llReplyPostComment == null) {
        break missingId;
      }

      // rc_reply_post_comment and rc_reply_post_img_list are separate ids, so the two
      // RecyclerViews are told apart by id and not by type.
      id = R.id.rc_reply_post_comment;
      RecyclerView rcReplyPostComment = ViewBindings.findChildViewById(rootView, id);
      if (rcReplyPostComment == null) {
        break missingId;
      }

      id = R.id.rc_reply_post_img_list;
      RecyclerView rcReplyPostImgList = ViewBindings.findChildViewById(rootView, id);
      if (rcReplyPostImgList == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemBbsReplyPostListBinding((LinearLayout) rootView, ivAvatar, ivLike,
          llLikeReplyPost, llParentImg, llParentPostComment, llReplyPostComment, rcReplyPostComment,
          rcReplyPostImgList, tvCommentCount, tvLikeCount, tvMoreComment, tvNickName, tvPublishTime,
          tvReplyContent);
    }
    // Maps the failing id to its resource name, such as package:id/tv_more_comment, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
