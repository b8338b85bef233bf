/*
 * Holds typed references to the views of the activity_mock_result layout so callers reach them
 * without their own lookups. Both inflate overloads inflate that layout and pass its root to bind,
 * which looks up each required child id in turn and builds the instance through the private
 * constructor. All fields are final and set once, so a binding never changes which views it points
 * to. If any required child is absent, bind throws a NullPointerException naming that id instead
 * of returning a partial binding. The title area is exposed as a nested CommonTitleBinding rather
 * than a plain view.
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
import cn.misalor.studentapp.widget.CirclePercentView;

public final class ActivityMockResultBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers can read the layout root but not
   * reassign it; bind fills it with the view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePercentView circlePercentView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCourse;

  /**
   * Unlike the other fields this is a binding, not a view, so the children of the title area are
   * reached through the fields of llTitle.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcMockResultCase;

  @NonNull
  public final TextView tvAllParsing;

  @NonNull
  public final TextView tvBeatRate;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvPaperScore;

  @NonNull
  public final TextView tvRankAll;

  @NonNull
  public final TextView tvRankSelf;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvWholeResult;

  @NonNull
  public final TextView tvWrongParsing;

  @NonNull
  public final TextView tvWrongPractice;

  /**
   * Private, so bind is the only way to get an instance; the arguments are stored unchecked
   * because bind has already rejected every null lookup.
   */
  private ActivityMockResultBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePercentView circlePercentView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llCourse, @NonNull CommonTitleBinding llTitle,
      @NonNull RecyclerView rcMockResultCase, @NonNull TextView tvAllParsing,
      @NonNull TextView tvBeatRate, @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime,
      @NonNull TextView tvPaperScore, @NonNull TextView tvRankAll, @NonNull TextView tvRankSelf,
      @NonNull TextView tvUserScore, @NonNull TextView tvWholeResult,
      @NonNull TextView tvWrongParsing, @NonNull TextView tvWrongPractice) {
    this.rootView = rootView;
    this.circlePercentView = circlePercentView;
    this.ivTopBg = ivTopBg;
    this.llCourse = llCourse;
    this.llTitle = llTitle;
    this.rcMockResultCase = rcMockResultCase;
    this.tvAllParsing = tvAllParsing;
    this.tvBeatRate = tvBeatRate;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvPaperScore = tvPaperScore;
    this.tvRankAll = tvRankAll;
    this.tvRankSelf = tvRankSelf;
    this.tvUserScore = tvUserScore;
    this.tvWholeResult = tvWholeResult;
    this.tvWrongParsing = tvWrongParsing;
    this.tvWrongPractice = tvWrongPractice;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // and the inflater returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_mock_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a null result breaks out it still names that view;
      // for example, if circle_percent_view is found but iv_top_bg is not, the exception names
      // iv_top_bg and no later id is searched.
      id = R.id.circle_percent_view;
      CirclePercentView circlePercentView = ViewBindings.findChildViewById(rootView, id);
      if (circlePercentView == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding is never handed a null view.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_mock_result_case;
      RecyclerView rcMockResultCase = ViewBindings.findChildViewById(rootView, id);
      if (rcMockResultCase == null) {
        break missingId;
      }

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

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_paper_score;
      TextView tvPaperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperScore == null) {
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

      id = R.id.tv_user_score;
      TextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScore == null) {
        break missingId;
      }

      id = R.id.tv_whole_result;
      TextView tvWholeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeResult == null) {
        break missingId;
      }

      id = R.id.tv_wrong_parsing;
      TextView tvWrongParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongParsing == null) {
        break missingId;
      }

      id = R.id.tv_wrong_practice;
      TextView tvWrongPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPractice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityMockResultBinding((LinearLayout) rootView, circlePercentView, ivTopBg,
          llCourse, binding_llTitle, rcMockResultCase, tvAllParsing, tvBeatRate, tvCourseName,
          tvCourseTime, tvPaperScore, tvRankAll, tvRankSelf, tvUserScore, tvWholeResult,
          tvWrongParsing, tvWrongPractice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
