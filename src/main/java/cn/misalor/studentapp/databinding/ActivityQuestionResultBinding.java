/*
 * Wraps the activity_question_result layout so callers reach its result icon, rate row, title bar
 * and text views through typed final fields instead of repeated id lookups. Both inflate methods
 * build the view tree and end in bind, and bind can also be called directly on a tree that already
 * exists. bind resolves every required child in a fixed order and throws one exception naming the
 * first id it cannot find, so each looked-up view handed to the constructor is non-null. The title
 * bar is held as a nested CommonTitleBinding rather than as a plain view.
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

public final class ActivityQuestionResultBinding implements ViewBinding {
  /**
   * Root that getRoot returns; bind casts the incoming view to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final LinearLayout llRate;

  /**
   * Nested binding for the title bar; its inner views are reached through this object, not through
   * direct fields of this class.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvAllParsing;

  @NonNull
  public final TextView tvBeatRate;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvExamCountInfo;

  @NonNull
  public final TextView tvRankAll;

  @NonNull
  public final TextView tvRankSelf;

  @NonNull
  public final TextView tvResetPractice;

  @NonNull
  public final TextView tvSingleCountInfo;

  @NonNull
  public final TextView tvTextScoreDesc;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvWrongParsing;

  /**
   * Private so that instances come only from bind, which has already checked each view; the
   * constructor itself only stores references.
   */
  private ActivityQuestionResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResultIcon, @NonNull LinearLayout llRate,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvAllParsing,
      @NonNull TextView tvBeatRate, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvExamCountInfo, @NonNull TextView tvRankAll, @NonNull TextView tvRankSelf,
      @NonNull TextView tvResetPractice, @NonNull TextView tvSingleCountInfo,
      @NonNull TextView tvTextScoreDesc, @NonNull TextView tvUnit, @NonNull TextView tvUseTime,
      @NonNull TextView tvWrongParsing) {
    this.rootView = rootView;
    this.ivResultIcon = ivResultIcon;
    this.llRate = llRate;
    this.llTitle = llTitle;
    this.tvAllParsing = tvAllParsing;
    this.tvBeatRate = tvBeatRate;
    this.tvCorrectRate = tvCorrectRate;
    this.tvExamCountInfo = tvExamCountInfo;
    this.tvRankAll = tvRankAll;
    this.tvRankSelf = tvRankSelf;
    this.tvResetPractice = tvResetPractice;
    this.tvSingleCountInfo = tvSingleCountInfo;
    this.tvTextScoreDesc = tvTextScoreDesc;
    this.tvUnit = tvUnit;
    this.tvUseTime = tvUseTime;
    this.tvWrongParsing = tvWrongParsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached, and with no parent the
   * root's layout_ attributes have nothing to generate LayoutParams from.
   */
  @NonNull
  public static ActivityQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; parent only supplies LayoutParams at this point.
    View root = inflater.inflate(R.layout.activity_question_result, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break fires id still holds the id just
    // missed; the lookup order therefore decides which id is reported when several views are
    // absent.
    missingId: {
      id = R.id.iv_result_icon;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title binding is created only after its view was found, so CommonTitleBinding.bind is
      // never given null; it runs before the remaining lookups in this method.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_all_parsing;
      TextView tvAllParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvAllParsing == null) {
        break missingId;
      }

      id = R.id.tv_beat_rate;
      TextView tvBeatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatRate == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_exam_count_info;
      TextView tvExamCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCountInfo == null) {
        break missingId;
      }

      id = R.id.tv_rank_all;
      TextView tvRankAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRankAll == null) {
        break missingId;
      }

      id = R.id.tv_rank_self;
      TextView tvRankSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSelf == null) {
        break missingId;
      }

      id = R.id.tv_reset_practice;
      TextView tvResetPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPractice == null) {
        break missingId;
      }

      id = R.id.tv_single_count_info;
      TextView tvSingleCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCountInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_score_desc;
      TextView tvTextScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong_parsing;
      TextView tvWrongParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongParsing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityQuestionResultBinding((LinearLayout) rootView, ivResultIcon, llRate,
          binding_llTitle, tvAllParsing, tvBeatRate, tvCorrectRate, tvExamCountInfo, tvRankAll,
          tvRankSelf, tvResetPractice, tvSingleCountInfo, tvTextScoreDesc, tvUnit, tvUseTime,
          tvWrongParsing);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_unit
    // is reported by a name ending in id/tv_unit rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no catch at the call site and also propagates out
    // of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
