/*
 * Holds typed references to the views of the activity_question_summary layout, including a
 * CirclePercentView, a LinearLayout, the title bar as a nested CommonTitleBinding and a set of
 * TextViews. Either inflate method creates the view tree and hands it to bind, while bind alone
 * can wrap a tree created elsewhere. bind looks up each child in a fixed order and throws on the
 * first one that is absent, so the private constructor only receives views that were found.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.CirclePercentView;

public final class ActivityQuestionSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CirclePercentView, so the view registered under circle_percent_view must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final CirclePercentView circlePercentView;

  @NonNull
  public final LinearLayout llMany;

  /**
   * Nested binding built from the title view; callers go through it to reach the title's own
   * children.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvAllParsing;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvCorrectRateCircle;

  @NonNull
  public final TextView tvResetPractice;

  @NonNull
  public final TextView tvSingleCountInfo;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvWrongParsing;

  /**
   * Takes the views bind has already resolved and performs no checks of its own.
   */
  private ActivityQuestionSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePercentView circlePercentView, @NonNull LinearLayout llMany,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvAllParsing,
      @NonNull TextView tvCorrectNum, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvCorrectRateCircle, @NonNull TextView tvResetPractice,
      @NonNull TextView tvSingleCountInfo, @NonNull TextView tvTotalNum,
      @NonNull TextView tvUseTime, @NonNull TextView tvWrongParsing) {
    this.rootView = rootView;
    this.circlePercentView = circlePercentView;
    this.llMany = llMany;
    this.llTitle = llTitle;
    this.tvAllParsing = tvAllParsing;
    this.tvCorrectNum = tvCorrectNum;
    this.tvCorrectRate = tvCorrectRate;
    this.tvCorrectRateCircle = tvCorrectRateCircle;
    this.tvResetPractice = tvResetPractice;
    this.tvSingleCountInfo = tvSingleCountInfo;
    this.tvTotalNum = tvTotalNum;
    this.tvUseTime = tvUseTime;
    this.tvWrongParsing = tvWrongParsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root itself; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_question_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful run returns from inside this block, so the code after it executes only when a
    // lookup came back null.
    missingId: {
      id = R.id.circle_percent_view;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException on this assignment rather than returning null.
      CirclePercentView circlePercentView = ViewBindings.findChildViewById(rootView, id);
      if (circlePercentView == null) {
        break missingId;
      }

      id = R.id.ll_many;
      LinearLayout llMany = ViewBindings.findChildViewById(rootView, id);
      if (llMany == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built only after the null check above, so CommonTitleBinding.bind never receives null.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_all_parsing;
      TextView tvAllParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvAllParsing == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate_circle;
      TextView tvCorrectRateCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRateCircle == null) {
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

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQuestionSummaryBinding((LinearLayout) rootView, circlePercentView, llMany,
          binding_llTitle, tvAllParsing, tvCorrectNum, tvCorrectRate, tvCorrectRateCircle,
          tvResetPractice, tvSingleCountInfo, tvTotalNum, tvUseTime, tvWrongParsing);
    }
    // With id still holding the failed lookup, for example R.id.tv_total_num if only that view
    // were absent, its full resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
