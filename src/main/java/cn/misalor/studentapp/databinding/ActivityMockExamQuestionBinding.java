/*
 * Collects the eight views of the activity_mock_exam_question layout into final fields, among them
 * a GlideImageView, two TextViews, a list, a refresh layout and a status view. inflate produces
 * the view tree and delegates to bind. bind searches the root's descendants by ID, in the same
 * order as the constructor's parameters, and returns a new instance only when every lookup
 * succeeds. A single missing view ends binding with a NullPointerException that names it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

public final class ActivityMockExamQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is cast to GlideImageView on assignment, so the layout entry with
   * this ID must be that class or a subclass.
   */
  @NonNull
  public final GlideImageView ivBanner;

  @NonNull
  public final LinearLayout llParentReportEnter;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcMockExam;

  @NonNull
  public final SmartRefreshLayout smartMockExamList;

  @NonNull
  public final MultipleStatusView statusViewMockExamList;

  @NonNull
  public final TextView tvEndNot;

  @NonNull
  public final TextView tvEndYes;

  /**
   * Only bind calls this, and only after all eight lookups have returned non-null views.
   */
  private ActivityMockExamQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivBanner, @NonNull LinearLayout llParentReportEnter,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcMockExam,
      @NonNull SmartRefreshLayout smartMockExamList,
      @NonNull MultipleStatusView statusViewMockExamList, @NonNull TextView tvEndNot,
      @NonNull TextView tvEndYes) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llParentReportEnter = llParentReportEnter;
    this.llTitle = llTitle;
    this.rcMockExam = rcMockExam;
    this.smartMockExamList = smartMockExamList;
    this.statusViewMockExamList = statusViewMockExamList;
    this.tvEndNot = tvEndNot;
    this.tvEndYes = tvEndYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_mock_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamQuestionBinding bind(@NonNull View rootView) {
    // Tracks the lookup under way; its value after a break is what the error message reports.
    int id;
    missingId: {
      id = R.id.iv_banner;
      GlideImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_parent_report_enter;
      LinearLayout llParentReportEnter = ViewBindings.findChildViewById(rootView, id);
      if (llParentReportEnter == null) {
        break missingId;
      }

      // The include is first found as a plain View and only then wrapped, because the field holds
      // a binding, not the view.
      View ll_title;
      id = R.id.ll_title;
      ll_title = ViewBindings.findChildViewById(rootView, id);
      if (ll_title == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(ll_title);

      id = R.id.rc_mock_exam;
      RecyclerView rcMockExam = ViewBindings.findChildViewById(rootView, id);
      if (rcMockExam == null) {
        break missingId;
      }

      id = R.id.smart_mock_exam_list;
      SmartRefreshLayout smartMockExamList = ViewBindings.findChildViewById(rootView, id);
      if (smartMockExamList == null) {
        break missingId;
      }

      id = R.id.status_view_mock_exam_list;
      MultipleStatusView statusViewMockExamList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMockExamList == null) {
        break missingId;
      }

      id = R.id.tv_end_not;
      TextView tvEndNot = ViewBindings.findChildViewById(rootView, id);
      if (tvEndNot == null) {
        break missingId;
      }

      id = R.id.tv_end_yes;
      TextView tvEndYes = ViewBindings.findChildViewById(rootView, id);
      if (tvEndYes == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityMockExamQuestionBinding((LinearLayout) rootView, ivBanner,
          llParentReportEnter, binding_llTitle, rcMockExam, smartMockExamList,
          statusViewMockExamList, tvEndNot, tvEndYes);
    }
    // Example: with tv_end_not absent, six lookups succeed and id equals R.id.tv_end_not when the
    // break fires. tv_end_yes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
