/*
 * Binds the views of the activity_answer_details layout to typed fields, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind, and both routes end in bind. bind looks up
 * every required id in a fixed order and wraps the ll_title view in a nested CommonTitleBinding.
 * Only then does it call the private constructor. The object keeps no state beyond its final
 * references, and a layout lacking any required id makes bind throw instead of returning a partial
 * binding.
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

/**
 * Instances are built only by bind after it has found every view, which is why each public field
 * can be final and marked non-null.
 */
public final class ActivityAnswerDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivPostLike;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPostLike;

  @NonNull
  public final LinearLayout llSharePost;

  /**
   * Holds a nested binding for the title bar, not the bare view, so the title bar's own children
   * are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcPostDetailImg;

  @NonNull
  public final RecyclerView rcReplyPostList;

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
   * Only stores references; all lookup and checking happens in bind, which is why the constructor
   * stays private.
   */
  private ActivityAnswerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ImageView ivPostLike, @NonNull ImageView ivVoice,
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
    this.ivVoice = ivVoice;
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

  /**
   * Returns the same root that bind received, typed as LinearLayout, for callers that need the top
   * view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here: with true, LayoutInflater returns the parent instead
    // of the inflated view, and bind would search from the wrong root. Passing parent still lets
    // the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_answer_details, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the order below. No lookup depends on another, so
   * the order only decides which id is reported when several are missing. For example, if both
   * iv_voice and tv_follow are absent, the exception names iv_voice because it is checked first.
   */
  @NonNull
  public static ActivityAnswerDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_post_like;
      ImageView ivPostLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPostLike == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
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
      // Typed as View because the match is handed straight to CommonTitleBinding.bind, which binds
      // the title bar's children from it.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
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

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityAnswerDetailsBinding((LinearLayout) rootView, ivAvatar, ivPostLike, ivVoice,
          llFollow, llPostLike, llSharePost, binding_llTitle, rcPostDetailImg, rcReplyPostList,
          scrollPostDetail, smartPostDetail, tabSort, tvAddReply, tvAddTime, tvCommentCount,
          tvFollow, tvNoMoreData, tvOnlyShowOwner, tvPostContent, tvPostLikeCount, tvReplyListTitle,
          tvShareCount, tvUserFollowCount, tvUserName, tvUserPostCount);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message ends
    // with something like id/tv_user_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking a required view fails here rather than at a later
    // use of a field that was supposed to be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
