/*
 * Gives typed access to the views of the activity_award_score layout, whose root is a
 * RelativeLayout. Both inflate overloads produce a root view and pass it to bind, which looks up
 * each required id in turn and hands the results to the private constructor. Calling bind directly
 * on an already inflated tree takes the same path. Here ll_title is bound as a plain LinearLayout,
 * so no nested binding is created. A missing id stops bind with an exception that names it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.ObservableScrollView;

import com.sunfusheng.GlideImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances exist only through bind, so each public field refers to a view that was found in the
 * tree, and none of them is ever reassigned.
 */
public final class ActivityAwardScoreBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the received view to RelativeLayout, so a tree with another
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout flowSignDay;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyTaskEarn;

  @NonNull
  public final ImageView ivEmptyTaskStop;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llParentTaskEarn;

  @NonNull
  public final LinearLayout llParentTaskStop;

  @NonNull
  public final LinearLayout llScoreRecord;

  /**
   * Bound as a plain LinearLayout, so this field gives no direct access to the title bar's
   * children.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcEarnMode;

  @NonNull
  public final RecyclerView rcStopTask;

  @NonNull
  public final RelativeLayout rlTopParent;

  @NonNull
  public final ObservableScrollView scrollview;

  @NonNull
  public final Switch switchSignNotify;

  @NonNull
  public final TextView tvContinueDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTomorrowSignScore;

  @NonNull
  public final TextView tvTotalAwardScore;

  private ActivityAwardScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flowSignDay, @NonNull GlideImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmptyTaskEarn,
      @NonNull ImageView ivEmptyTaskStop, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llParentTaskEarn, @NonNull LinearLayout llParentTaskStop,
      @NonNull LinearLayout llScoreRecord, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rcEarnMode, @NonNull RecyclerView rcStopTask,
      @NonNull RelativeLayout rlTopParent, @NonNull ObservableScrollView scrollview,
      @NonNull Switch switchSignNotify, @NonNull TextView tvContinueDays,
      @NonNull TextView tvTitle, @NonNull TextView tvTomorrowSignScore,
      @NonNull TextView tvTotalAwardScore) {
    this.rootView = rootView;
    this.flowSignDay = flowSignDay;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEmptyTaskEarn = ivEmptyTaskEarn;
    this.ivEmptyTaskStop = ivEmptyTaskStop;
    this.llBack = llBack;
    this.llParentTaskEarn = llParentTaskEarn;
    this.llParentTaskStop = llParentTaskStop;
    this.llScoreRecord = llScoreRecord;
    this.llTitle = llTitle;
    this.rcEarnMode = rcEarnMode;
    this.rcStopTask = rcStopTask;
    this.rlTopParent = rlTopParent;
    this.scrollview = scrollview;
    this.switchSignNotify = switchSignNotify;
    this.tvContinueDays = tvContinueDays;
    this.tvTitle = tvTitle;
    this.tvTomorrowSignScore = tvTomorrowSignScore;
    this.tvTotalAwardScore = tvTotalAwardScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityAwardScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false because inflating with attach true returns the parent, not
    // the layout root that bind needs. parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.activity_award_score, parent, false);
    // Manual attach; a null parent with attachToParent true fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order below and stops at the first one that is absent, so with
   * several missing only the earliest is reported. For example, if ll_back and tv_title are both
   * gone, the message names ll_back.
   */
  @NonNull
  public static ActivityAwardScoreBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.flow_sign_day;
      TagFlowLayout flowSignDay = ViewBindings.findChildViewById(rootView, id);
      if (flowSignDay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_task_earn;
      ImageView ivEmptyTaskEarn = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTaskEarn == null) {
        break missingId;
      }

      id = R.id.iv_empty_task_stop;
      ImageView ivEmptyTaskStop = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTaskStop == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_parent_task_earn;
      LinearLayout llParentTaskEarn = ViewBindings.findChildViewById(rootView, id);
      if (llParentTaskEarn == null) {
        break missingId;
      }

      id = R.id.ll_parent_task_stop;
      LinearLayout llParentTaskStop = ViewBindings.findChildViewById(rootView, id);
      if (llParentTaskStop == null) {
        break missingId;
      }

      id = R.id.ll_score_record;
      LinearLayout llScoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (llScoreRecord == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rc_earn_mode;
      RecyclerView rcEarnMode = ViewBindings.findChildViewById(rootView, id);
      if (rcEarnMode == null) {
        break missingId;
      }

      id = R.id.rc_stop_task;
      RecyclerView rcStopTask = ViewBindings.findChildViewById(rootView, id);
      if (rcStopTask == null) {
        break missingId;
      }

      id = R.id.rl_top_parent;
      RelativeLayout rlTopParent = ViewBindings.findChildViewById(rootView, id);
      if (rlTopParent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ObservableScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.switch_sign_notify;
      Switch switchSignNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchSignNotify == null) {
        break missingId;
      }

      id = R.id.tv_continue_days;
      TextView tvContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_sign_score;
      TextView tvTomorrowSignScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowSignScore == null) {
        break missingId;
      }

      id = R.id.tv_total_award_score;
      TextView tvTotalAwardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAwardScore == null) {
        break missingId;
      }

      // All 19 lookups succeeded; the found views go to the constructor in the same order as its
      // parameters, with the root cast to RelativeLayout.
      return new ActivityAwardScoreBinding((RelativeLayout) rootView, flowSignDay, ivAvatar,
          ivBack, ivEmptyTaskEarn, ivEmptyTaskStop, llBack, llParentTaskEarn, llParentTaskStop,
          llScoreRecord, llTitle, rcEarnMode, rcStopTask, rlTopParent, scrollview, switchSignNotify,
          tvContinueDays, tvTitle, tvTomorrowSignScore, tvTotalAwardScore);
    }
    // Converts the failed id into its resource name, such as one ending in id/tv_title, so the
    // message is readable rather than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time rather than letting a null reach a field marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
