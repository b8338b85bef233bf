/*
 * Wraps the inflated fragment_mine_new view tree and gives typed references to its 19 child views
 * plus the LinearLayout root. Both inflate overloads build the tree from the layout resource and
 * pass it to bind. bind can also be called directly on a tree inflated elsewhere. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent. The resulting
 * object keeps no other state, so callers read the public fields or getRoot for as long as the
 * views are in use.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

/**
 * Holds the views of fragment_mine_new, the Mine tab whose entries come from rcMineEnter. Every
 * field is set once in bind and is never null afterwards.
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out only through getRoot, which is what the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarPendent;

  /**
   * Looked up through a generic lookup and assigned as GlideImageView, so the element with id
   * iv_mine_avatar must be that class or a subclass, or bind throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final GlideImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineSign;

  /**
   * A LinearLayout with id lin_mypost; its prefix differs from the ll_ fields, but it is found and
   * checked exactly like them.
   */
  @NonNull
  public final LinearLayout linMypost;

  @NonNull
  public final LinearLayout llMineAwardScore;

  @NonNull
  public final LinearLayout llMineCoupon;

  @NonNull
  public final LinearLayout llMineCourse;

  @NonNull
  public final LinearLayout llMinePromote;

  @NonNull
  public final LinearLayout llMineStudyStatistics;

  @NonNull
  public final LinearLayout llParentCenterContent;

  @NonNull
  public final LinearLayout llSignGetScore;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Only held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcMineEnter;

  /**
   * Found below the root like every other child, so the root view itself can never be what is
   * bound to this field.
   */
  @NonNull
  public final SmartRefreshLayout smartMine;

  @NonNull
  public final TextView tvAwardScore;

  @NonNull
  public final TextView tvMineCoupon;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvTotalBbs;

  @NonNull
  public final TextView tvUid;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * has passed its null check.
   */
  private FragmentMineNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarPendent,
      @NonNull GlideImageView ivMineAvatar, @NonNull ImageView ivMineSign,
      @NonNull LinearLayout linMypost, @NonNull LinearLayout llMineAwardScore,
      @NonNull LinearLayout llMineCoupon, @NonNull LinearLayout llMineCourse,
      @NonNull LinearLayout llMinePromote, @NonNull LinearLayout llMineStudyStatistics,
      @NonNull LinearLayout llParentCenterContent, @NonNull LinearLayout llSignGetScore,
      @NonNull LinearLayout llUserInfo, @NonNull RecyclerView rcMineEnter,
      @NonNull SmartRefreshLayout smartMine, @NonNull TextView tvAwardScore,
      @NonNull TextView tvMineCoupon, @NonNull TextView tvNikeName, @NonNull TextView tvTotalBbs,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivAvatarPendent = ivAvatarPendent;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineSign = ivMineSign;
    this.linMypost = linMypost;
    this.llMineAwardScore = llMineAwardScore;
    this.llMineCoupon = llMineCoupon;
    this.llMineCourse = llMineCourse;
    this.llMinePromote = llMinePromote;
    this.llMineStudyStatistics = llMineStudyStatistics;
    this.llParentCenterContent = llParentCenterContent;
    this.llSignGetScore = llSignGetScore;
    this.llUserInfo = llUserInfo;
    this.rcMineEnter = rcMineEnter;
    this.smartMine = smartMine;
    this.tvAwardScore = tvAwardScore;
    this.tvMineCoupon = tvMineCoupon;
    this.tvNikeName = tvNikeName;
    this.tvTotalBbs = tvTotalBbs;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact object bind cast from its argument, so it is whatever was inflated or
    // handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind must receive; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the throw
    // below, with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that after a break it names the failing view.
      // Lookups run top to bottom, so if both ll_mine_coupon and tv_uid are absent, the error
      // names ll_mine_coupon.
      id = R.id.iv_avatar_pendent;
      // findChildViewById searches the descendants of rootView and returns null when rootView is
      // not a ViewGroup, so a bare View fails at this first lookup.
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

      id = R.id.lin_mypost;
      LinearLayout linMypost = ViewBindings.findChildViewById(rootView, id);
      if (linMypost == null) {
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

      id = R.id.ll_mine_promote;
      LinearLayout llMinePromote = ViewBindings.findChildViewById(rootView, id);
      if (llMinePromote == null) {
        break missingId;
      }

      id = R.id.ll_mine_study_statistics;
      LinearLayout llMineStudyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llMineStudyStatistics == null) {
        break missingId;
      }

      id = R.id.ll_parent_center_content;
      LinearLayout llParentCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (llParentCenterContent == null) {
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

      id = R.id.rc_mine_enter;
      RecyclerView rcMineEnter = ViewBindings.findChildViewById(rootView, id);
      if (rcMineEnter == null) {
        break missingId;
      }

      id = R.id.smart_mine;
      SmartRefreshLayout smartMine = ViewBindings.findChildViewById(rootView, id);
      if (smartMine == null) {
        break missingId;
      }

      id = R.id.tv_award_score;
      TextView tvAwardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardScore == null) {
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

      id = R.id.tv_total_bbs;
      TextView tvTotalBbs = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBbs == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new FragmentMineNewBinding((LinearLayout) rootView, ivAvatarPendent, ivMineAvatar,
          ivMineSign, linMypost, llMineAwardScore, llMineCoupon, llMineCourse, llMinePromote,
          llMineStudyStatistics, llParentCenterContent, llSignGetScore, llUserInfo, rcMineEnter,
          smartMine, tvAwardScore, tvMineCoupon, tvNikeName, tvTotalBbs, tvUid);
    }
    // Converts the numeric id into its full resource name in package:type/entry form; for example,
    // a missing tv_uid yields a name ending in id/tv_uid.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that guards against layout mismatches must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
