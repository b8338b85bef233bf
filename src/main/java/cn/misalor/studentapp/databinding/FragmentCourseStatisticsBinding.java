/*
 * Binds the fragment_course_statistics layout to typed fields: under a RelativeLayout root, a
 * LinearLayout, a ProgressBar, a RecyclerView and six TextViews. Either inflate method builds the
 * layout and hands it to bind; bind checks the nine views in a fixed order and builds the holder
 * only when all are present, otherwise it throws naming the first missing one.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class FragmentCourseStatisticsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llCourseTitle;

  @androidx.annotation.NonNull
  public final ProgressBar progressCourseStatistics;

  @androidx.annotation.NonNull
  public final RecyclerView rcCourse;

  @androidx.annotation.NonNull
  public final TextView tvDay30Total;

  @androidx.annotation.NonNull
  public final TextView tvLiveVideo;

  @androidx.annotation.NonNull
  public final TextView tvRecordVideo;

  @androidx.annotation.NonNull
  public final TextView tvTodayTotal;

  @androidx.annotation.NonNull
  public final TextView tvTotalDays;

  @androidx.annotation.NonNull
  public final TextView tvTotalVideoStudy;

  /**
   * The six TextView parameters share one type, so their order must match the call in bind; a swap
   * would still compile but tie each field to the wrong view.
   */
  private FragmentCourseStatisticsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout llCourseTitle,
      @androidx.annotation.NonNull ProgressBar progressCourseStatistics,
      @androidx.annotation.NonNull RecyclerView rcCourse,
      @androidx.annotation.NonNull TextView tvDay30Total,
      @androidx.annotation.NonNull TextView tvLiveVideo,
      @androidx.annotation.NonNull TextView tvRecordVideo,
      @androidx.annotation.NonNull TextView tvTodayTotal,
      @androidx.annotation.NonNull TextView tvTotalDays,
      @androidx.annotation.NonNull TextView tvTotalVideoStudy) {
    // Each field is assigned once here and is final, so a holder never changes which views it
    // refers to.
    this.rootView = rootView;
    this.llCourseTitle = llCourseTitle;
    this.progressCourseStatistics = progressCourseStatistics;
    this.rcCourse = rcCourse;
    this.tvDay30Total = tvDay30Total;
    this.tvLiveVideo = tvLiveVideo;
    this.tvRecordVideo = tvRecordVideo;
    this.tvTodayTotal = tvTodayTotal;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalVideoStudy = tvTotalVideoStudy;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseStatisticsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseStatisticsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_course_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseStatisticsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the failing view; for
    // example, with tv_day30_total absent the first three lookups succeed, the fourth breaks, and
    // tv_live_video onward are never searched.
    missingId: {
      id = R.id.ll_course_title;
      LinearLayout llCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTitle == null) {
        break missingId;
      }

      id = R.id.progress_course_statistics;
      ProgressBar progressCourseStatistics = ViewBindings.findChildViewById(rootView, id);
      if (progressCourseStatistics == null) {
        break missingId;
      }

      id = R.id.rc_course;
      RecyclerView rcCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcCourse == null) {
        break missingId;
      }

      id = R.id.tv_day30_total;
      TextView tvDay30Total = ViewBindings.findChildViewById(rootView, id);
      if (tvDay30Total == null) {
        break missingId;
      }

      id = R.id.tv_live_video;
      TextView tvLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveVideo == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      TextView tvRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_today_total;
      TextView tvTodayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_video_study;
      TextView tvTotalVideoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVideoStudy == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentCourseStatisticsBinding((RelativeLayout) rootView, llCourseTitle,
          progressCourseStatistics, rcCourse, tvDay30Total, tvLiveVideo, tvRecordVideo,
          tvTodayTotal, tvTotalDays, tvTotalVideoStudy);
    }
    // Resolves the id to its full name, such as package:id/tv_day30_total, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
