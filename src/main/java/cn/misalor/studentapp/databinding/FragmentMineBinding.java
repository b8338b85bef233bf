/*
 * Binds twenty-six required views of a LinearLayout-rooted layout, including a GlideImageView and
 * a SmartRefreshLayout from third-party libraries, to typed fields. inflate builds the tree and
 * passes it to bind, which looks up each ID in the order listed and calls the private constructor
 * only when all are present. A missing ID ends binding with a NullPointerException naming the
 * first one not found. The binding only stores references; listeners and data are left to the
 * caller.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

/**
 * Holds the views of fragment_mine, the older Mine tab with fixed menu rows. Every field is set
 * once in bind and is never null afterwards.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed LinearLayout because bind casts the received root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarPendent;

  /**
   * Typed as the library's GlideImageView, so a plain ImageView under iv_mine_avatar would fail
   * bind with ClassCastException at its lookup.
   */
  @NonNull
  public final GlideImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineSign;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Adding another required view means extending the field list, the constructor and bind
   * together, with the constructor arguments in the same order as its parameters.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHistoryRecord;

  @NonNull
  public final LinearLayout llMineAddressManage;

  @NonNull
  public final LinearLayout llMineAwardScore;

  @NonNull
  public final LinearLayout llMineCoupon;

  @NonNull
  public final LinearLayout llMineCourse;

  @NonNull
  public final LinearLayout llMineCustomer;

  @NonNull
  public final LinearLayout llMineDownloadCourse;

  @NonNull
  public final LinearLayout llMineFeedback;

  @NonNull
  public final LinearLayout llMineOrder;

  @NonNull
  public final LinearLayout llMinePromote;

  @NonNull
  public final LinearLayout llMineSetting;

  @NonNull
  public final LinearLayout llMineStudyStatistics;

  @NonNull
  public final LinearLayout llSignGetScore;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlParentMineTop;

  /**
   * No refresh listener or header is set here; the field only exposes the SmartRefreshLayout found
   * under smart_mine.
   */
  @NonNull
  public final SmartRefreshLayout smartMine;

  @NonNull
  public final TextView tvAwardScore;

  @NonNull
  public final TextView tvHistoryRecord;

  @NonNull
  public final TextView tvMineCoupon;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvUid;

  /**
   * Private so instances come only from bind; it takes twenty-seven arguments, the root followed
   * by the twenty-six looked-up views, and stores them unchecked.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarPendent,
      @NonNull GlideImageView ivMineAvatar, @NonNull ImageView ivMineSign,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHistoryRecord, @NonNull LinearLayout llMineAddressManage,
      @NonNull LinearLayout llMineAwardScore, @NonNull LinearLayout llMineCoupon,
      @NonNull LinearLayout llMineCourse, @NonNull LinearLayout llMineCustomer,
      @NonNull LinearLayout llMineDownloadCourse, @NonNull LinearLayout llMineFeedback,
      @NonNull LinearLayout llMineOrder, @NonNull LinearLayout llMinePromote,
      @NonNull LinearLayout llMineSetting, @NonNull LinearLayout llMineStudyStatistics,
      @NonNull LinearLayout llSignGetScore, @NonNull LinearLayout llUserInfo,
      @NonNull RelativeLayout rlParentMineTop, @NonNull SmartRefreshLayout smartMine,
      @NonNull TextView tvAwardScore, @NonNull TextView tvHistoryRecord,
      @NonNull TextView tvMineCoupon, @NonNull TextView tvNikeName, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivAvatarPendent = ivAvatarPendent;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineSign = ivMineSign;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.llHistoryRecord = llHistoryRecord;
    this.llMineAddressManage = llMineAddressManage;
    this.llMineAwardScore = llMineAwardScore;
    this.llMineCoupon = llMineCoupon;
    this.llMineCourse = llMineCourse;
    this.llMineCustomer = llMineCustomer;
    this.llMineDownloadCourse = llMineDownloadCourse;
    this.llMineFeedback = llMineFeedback;
    this.llMineOrder = llMineOrder;
    this.llMinePromote = llMinePromote;
    this.llMineSetting = llMineSetting;
    this.llMineStudyStatistics = llMineStudyStatistics;
    this.llSignGetScore = llSignGetScore;
    this.llUserInfo = llUserInfo;
    this.rlParentMineTop = rlParentMineTop;
    this.smartMine = smartMine;
    this.tvAwardScore = tvAwardScore;
    this.tvHistoryRecord = tvHistoryRecord;
    this.tvMineCoupon = tvMineCoupon;
    this.tvNikeName = tvNikeName;
    this.tvUid = tvUid;
  }

  /**
   * Returns the same view bind received, never a parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, since parent is used without a check.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Adds the finished tree to parent before binding, so getRoot() is already a child of parent
      // when this returns.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with the expected IDs; each lookup searches under rootView, and the root is
   * cast only after every lookup succeeds.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup that fails breaks out of this block; only a full pass reaches the return inside
    // it.
    missingId: {
      // The order of checks decides the reported ID: with iv_top_bg and tv_uid both absent, the
      // message names iv_top_bg because it is checked first.
      id = R.id.iv_avatar_pendent;
      ImageView ivAvatarPendent = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPendent == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      GlideImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_sign;
      ImageView ivMineSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSign == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_history_record;
      LinearLayout llHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRecord == null) {
        break missingId;
      }

      id = R.id.ll_mine_address_manage;
      LinearLayout llMineAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (llMineAddressManage == null) {
        break missingId;
      }

      id = R.id.ll_mine_award_score;
      LinearLayout llMineAwardScore = ViewBindings.findChildViewById(rootView, id);
      if (llMineAwardScore == null) {
        break missingId;
      }

      id = R.id.ll_mine_coupon;
      LinearLayout llMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMineCoupon == null) {
        break missingId;
      }

      id = R.id.ll_mine_course;
      LinearLayout llMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMineCourse == null) {
        break missingId;
      }

      id = R.id.ll_mine_customer;
      LinearLayout llMineCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llMineCustomer == null) {
        break missingId;
      }

      id = R.id.ll_mine_download_course;
      LinearLayout llMineDownloadCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMineDownloadCourse == null) {
        break missingId;
      }

      id = R.id.ll_mine_feedback;
      LinearLayout llMineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llMineFeedback == null) {
        break missingId;
      }

      id = R.id.ll_mine_order;
      LinearLayout llMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMineOrder == null) {
        break missingId;
      }

      id = R.id.ll_mine_promote;
      LinearLayout llMinePromote = ViewBindings.findChildViewById(rootView, id);
      if (llMinePromote == null) {
        break missingId;
      }

      id = R.id.ll_mine_setting;
      LinearLayout llMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMineSetting == null) {
        break missingId;
      }

      id = R.id.ll_mine_study_statistics;
      LinearLayout llMineStudyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llMineStudyStatistics == null) {
        break missingId;
      }

      id = R.id.ll_sign_get_score;
      LinearLayout llSignGetScore = ViewBindings.findChildViewById(rootView, id);
      if (llSignGetScore == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_parent_mine_top;
      RelativeLayout rlParentMineTop = ViewBindings.findChildViewById(rootView, id);
      if (rlParentMineTop == null) {
        break missingId;
      }

      id = R.id.smart_mine;
      // A view of another class under smart_mine would throw ClassCastException here, before any
      // later IDs are checked.
      SmartRefreshLayout smartMine = ViewBindings.findChildViewById(rootView, id);
      if (smartMine == null) {
        break missingId;
      }

      id = R.id.tv_award_score;
      TextView tvAwardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardScore == null) {
        break missingId;
      }

      id = R.id.tv_history_record;
      TextView tvHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRecord == null) {
        break missingId;
      }

      id = R.id.tv_mine_coupon;
      TextView tvMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoupon == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      // Last lookup; passing it means all twenty-six views exist.
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvatarPendent, ivMineAvatar,
          ivMineSign, ivTopBg, llContent, llHistoryRecord, llMineAddressManage, llMineAwardScore,
          llMineCoupon, llMineCourse, llMineCustomer, llMineDownloadCourse, llMineFeedback,
          llMineOrder, llMinePromote, llMineSetting, llMineStudyStatistics, llSignGetScore,
          llUserInfo, rlParentMineTop, smartMine, tvAwardScore, tvHistoryRecord, tvMineCoupon,
          tvNikeName, tvUid);
    }
    // Reached only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught in this class, so the exception reaches the caller of bind or inflate with the
    // resource name as its only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
