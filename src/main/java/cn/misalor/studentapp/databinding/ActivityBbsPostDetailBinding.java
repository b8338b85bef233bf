/*
 * Binds the activity_bbs_post_detail layout, whose root must be a LinearLayout, to typed final
 * fields: image views, linear containers, two RecyclerViews, a custom ObservableScrollView, a
 * SmartRefreshLayout, a SegmentTabLayout, many TextViews and the included title. inflate builds
 * the view tree without attaching it, can add it to a parent, and then hands it to bind. bind
 * resolves each id in alphabetical order and either constructs the holder or throws a
 * NullPointerException naming the first id it could not find, so a constructed holder never has a
 * null field.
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
import cn.misalor.studentapp.widget.ObservableScrollView;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

public final class ActivityBbsPostDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; every lookup searched beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivPostLike;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPostLike;

  @NonNull
  public final LinearLayout llSharePost;

  /**
   * Wraps the included title layout; that layout's own child views are resolved by
   * CommonTitleBinding.bind, not by this class.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcPostDetailImg;

  @NonNull
  public final RecyclerView rcReplyPostList;

  /**
   * Typed as the app's own ObservableScrollView, so the layout must declare that class, or a
   * subclass, at scroll_post_detail, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ObservableScrollView scrollPostDetail;

  @NonNull
  public final SmartRefreshLayout smartPostDetail;

  @NonNull
  public final SegmentTabLayout tabSort;

  @NonNull
  public final TextView tvAddReply;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNoMoreData;

  @NonNull
  public final TextView tvOnlyShowOwner;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostLikeCount;

  @NonNull
  public final TextView tvReplyListTitle;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvUserFollowCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPostCount;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is why each argument can be
   * marked non-null.
   */
  private ActivityBbsPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ImageView ivPostLike,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llPostLike,
      @NonNull LinearLayout llSharePost, @NonNull CommonTitleBinding llTitle,
      @NonNull RecyclerView rcPostDetailImg, @NonNull RecyclerView rcReplyPostList,
      @NonNull ObservableScrollView scrollPostDetail, @NonNull SmartRefreshLayout smartPostDetail,
      @NonNull SegmentTabLayout tabSort, @NonNull TextView tvAddReply, @NonNull TextView tvAddTime,
      @NonNull TextView tvCommentCount, @NonNull TextView tvFollow, @NonNull TextView tvNoMoreData,
      @NonNull TextView tvOnlyShowOwner, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostLikeCount, @NonNull TextView tvReplyListTitle,
      @NonNull TextView tvShareCount, @NonNull TextView tvUserFollowCount,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPostCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPostLike = ivPostLike;
    this.llFollow = llFollow;
    this.llPostLike = llPostLike;
    this.llSharePost = llSharePost;
    this.llTitle = llTitle;
    this.rcPostDetailImg = rcPostDetailImg;
    this.rcReplyPostList = rcReplyPostList;
    this.scrollPostDetail = scrollPostDetail;
    this.smartPostDetail = smartPostDetail;
    this.tabSort = tabSort;
    this.tvAddReply = tvAddReply;
    this.tvAddTime = tvAddTime;
    this.tvCommentCount = tvCommentCount;
    this.tvFollow = tvFollow;
    this.tvNoMoreData = tvNoMoreData;
    this.tvOnlyShowOwner = tvOnlyShowOwner;
    this.tvPostContent = tvPostContent;
    this.tvPostLikeCount = tvPostLikeCount;
    this.tvReplyListTitle = tvReplyListTitle;
    this.tvShareCount = tvShareCount;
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
   * Inflates with no parent and no attachment, so the root has no parent-derived layout params
   * until the caller places it somewhere.
   */
  @NonNull
  public static ActivityBbsPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_bbs_post_detail, parent, false);
    // Attaching by hand keeps the returned root the layout's own view; a null parent with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, for example by setContentView with the same layout, as
   * long as it carries the same ids.
   */
  @NonNull
  public static ActivityBbsPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the declared type of the variable fixes the cast; a view
      // of another class under iv_avatar raises ClassCastException instead of taking the
      // missing-view path.
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_post_like;
      ImageView ivPostLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPostLike == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_post_like;
      LinearLayout llPostLike = ViewBindings.findChildViewById(rootView, id);
      if (llPostLike == null) {
        break missingId;
      }

      id = R.id.ll_share_post;
      LinearLayout llSharePost = ViewBindings.findChildViewById(rootView, id);
      if (llSharePost == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because only its binding object is kept; the include's root must
      // still carry the ll_title id.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Converted right after its lookup; the raw View itself is not stored.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_post_detail_img;
      RecyclerView rcPostDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (rcPostDetailImg == null) {
        break missingId;
      }

      id = R.id.rc_reply_post_list;
      RecyclerView rcReplyPostList = ViewBindings.findChildViewById(rootView, id);
      if (rcReplyPostList == null) {
        break missingId;
      }

      id = R.id.scroll_post_detail;
      ObservableScrollView scrollPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollPostDetail == null) {
        break missingId;
      }

      id = R.id.smart_post_detail;
      SmartRefreshLayout smartPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (smartPostDetail == null) {
        break missingId;
      }

      id = R.id.tab_sort;
      SegmentTabLayout tabSort = ViewBindings.findChildViewById(rootView, id);
      if (tabSort == null) {
        break missingId;
      }

      id = R.id.tv_add_reply;
      TextView tvAddReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReply == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      id = R.id.tv_only_show_owner;
      TextView tvOnlyShowOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyShowOwner == null) {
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

      id = R.id.tv_reply_list_title;
      TextView tvReplyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyListTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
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

      // Argument order must match the constructor's parameter order; neighbours such as the two
      // RecyclerViews and the run of TextViews share a type, so a swap would still compile but
      // bind the wrong views.
      return new ActivityBbsPostDetailBinding((LinearLayout) rootView, ivAvatar, ivPostLike,
          llFollow, llPostLike, llSharePost, binding_llTitle, rcPostDetailImg, rcReplyPostList,
          scrollPostDetail, smartPostDetail, tabSort, tvAddReply, tvAddTime, tvCommentCount,
          tvFollow, tvNoMoreData, tvOnlyShowOwner, tvPostContent, tvPostLikeCount, tvReplyListTitle,
          tvShareCount, tvUserFollowCount, tvUserName, tvUserPostCount);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null; if tv_share_count is absent, the message names tv_share_count even when later ids are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // <package>:id/tv_share_count".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
