/*
 * Binds the fragment_course_main_list layout to typed fields: a RelativeLayout root holding
 * eighteen required views, among them a GlideImageView, four LinearLayouts, two ProgressBars, two
 * RecyclerViews, a NestedScrollView, a SmartRefreshLayout, two MultipleStatusViews and five
 * TextViews. The inflate methods create the layout and pass it to bind; bind looks the views up in
 * a fixed order, stops at the first one absent and throws with its resource name, so a holder
 * exists only when every view was found.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

public final class FragmentCourseMainListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final GlideImageView ivAvatar;

  @androidx.annotation.NonNull
  public final LinearLayout llEnterParent;

  @androidx.annotation.NonNull
  public final LinearLayout llParentLiveCourse;

  @androidx.annotation.NonNull
  public final LinearLayout llParentRecommendCourse;

  @androidx.annotation.NonNull
  public final LinearLayout llRecommendCourseMore;

  @androidx.annotation.NonNull
  public final ProgressBar progress;

  @androidx.annotation.NonNull
  public final ProgressBar progressCourseMainList;

  /**
   * rcCourseList and rcCourseLiveList are both RecyclerViews, as are the two MultipleStatusView
   * fields, so only their ids tell them apart in bind.
   */
  @androidx.annotation.NonNull
  public final RecyclerView rcCourseList;

  @androidx.annotation.NonNull
  public final RecyclerView rcCourseLiveList;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollCourseMain;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartCourseMainList;

  @androidx.annotation.NonNull
  public final MultipleStatusView statusViewCourseMain;

  @androidx.annotation.NonNull
  public final MultipleStatusView statusViewLiveList;

  @androidx.annotation.NonNull
  public final TextView tvCourseTotalInfo;

  @androidx.annotation.NonNull
  public final TextView tvLiveAfterTomorrow;

  @androidx.annotation.NonNull
  public final TextView tvLiveToday;

  @androidx.annotation.NonNull
  public final TextView tvLiveTomorrow;

  @androidx.annotation.NonNull
  public final TextView tvStudyNumber;

  /**
   * Parameters run in the same order as the fields, and many neighbours share a type: four
   * LinearLayouts, two ProgressBars, two RecyclerViews, two MultipleStatusViews and five
   * TextViews. Reordering them here or in the call in bind would still compile but attach fields
   * to the wrong views.
   */
  private FragmentCourseMainListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull GlideImageView ivAvatar,
      @androidx.annotation.NonNull LinearLayout llEnterParent,
      @androidx.annotation.NonNull LinearLayout llParentLiveCourse,
      @androidx.annotation.NonNull LinearLayout llParentRecommendCourse,
      @androidx.annotation.NonNull LinearLayout llRecommendCourseMore,
      @androidx.annotation.NonNull ProgressBar progress,
      @androidx.annotation.NonNull ProgressBar progressCourseMainList,
      @androidx.annotation.NonNull RecyclerView rcCourseList,
      @androidx.annotation.NonNull RecyclerView rcCourseLiveList,
      @androidx.annotation.NonNull NestedScrollView scrollCourseMain,
      @androidx.annotation.NonNull SmartRefreshLayout smartCourseMainList,
      @androidx.annotation.NonNull MultipleStatusView statusViewCourseMain,
      @androidx.annotation.NonNull MultipleStatusView statusViewLiveList,
      @androidx.annotation.NonNull TextView tvCourseTotalInfo,
      @androidx.annotation.NonNull TextView tvLiveAfterTomorrow,
      @androidx.annotation.NonNull TextView tvLiveToday,
      @androidx.annotation.NonNull TextView tvLiveTomorrow,
      @androidx.annotation.NonNull TextView tvStudyNumber) {
    // Each reference is stored once in a final field, so the holder keeps pointing at the same
    // views for its whole life.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llEnterParent = llEnterParent;
    this.llParentLiveCourse = llParentLiveCourse;
    this.llParentRecommendCourse = llParentRecommendCourse;
    this.llRecommendCourseMore = llRecommendCourseMore;
    this.progress = progress;
    this.progressCourseMainList = progressCourseMainList;
    this.rcCourseList = rcCourseList;
    this.rcCourseLiveList = rcCourseLiveList;
    this.scrollCourseMain = scrollCourseMain;
    this.smartCourseMainList = smartCourseMainList;
    this.statusViewCourseMain = statusViewCourseMain;
    this.statusViewLiveList = statusViewLiveList;
    this.tvCourseTotalInfo = tvCourseTotalInfo;
    this.tvLiveAfterTomorrow = tvLiveAfterTomorrow;
    this.tvLiveToday = tvLiveToday;
    this.tvLiveTomorrow = tvLiveTomorrow;
    this.tvStudyNumber = tvStudyNumber;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseMainListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-generated layout params and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseMainListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is left to addView below; a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_course_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseMainListBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup returns null the break leaves the
    // failing id in place for the message; for example, if iv_avatar through rc_course_list are
    // found but rc_course_live_list is not, the ninth lookup breaks and the remaining nine ids are
    // never searched.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches below the root and skips the root view itself, so an id on the
      // root would not match.
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_enter_parent;
      LinearLayout llEnterParent = ViewBindings.findChildViewById(rootView, id);
      if (llEnterParent == null) {
        break missingId;
      }

      id = R.id.ll_parent_live_course;
      LinearLayout llParentLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (llParentLiveCourse == null) {
        break missingId;
      }

      id = R.id.ll_parent_recommend_course;
      LinearLayout llParentRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (llParentRecommendCourse == null) {
        break missingId;
      }

      id = R.id.ll_recommend_course_more;
      LinearLayout llRecommendCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCourseMore == null) {
        break missingId;
      }

      // This lookup uses the id named progress, distinct from progress_course_main_list looked up
      // next.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_course_main_list;
      ProgressBar progressCourseMainList = ViewBindings.findChildViewById(rootView, id);
      if (progressCourseMainList == null) {
        break missingId;
      }

      id = R.id.rc_course_list;
      RecyclerView rcCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseList == null) {
        break missingId;
      }

      id = R.id.rc_course_live_list;
      RecyclerView rcCourseLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseLiveList == null) {
        break missingId;
      }

      id = R.id.scroll_course_main;
      NestedScrollView scrollCourseMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollCourseMain == null) {
        break missingId;
      }

      id = R.id.smart_course_main_list;
      SmartRefreshLayout smartCourseMainList = ViewBindings.findChildViewById(rootView, id);
      if (smartCourseMainList == null) {
        break missingId;
      }

      // The two MultipleStatusView lookups run back to back; a missing status_view_course_main
      // stops bind before status_view_live_list is checked.
      id = R.id.status_view_course_main;
      MultipleStatusView statusViewCourseMain = ViewBindings.findChildViewById(rootView, id);
      if (statusViewCourseMain == null) {
        break missingId;
      }

      id = R.id.status_view_live_list;
      MultipleStatusView statusViewLiveList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewLiveList == null) {
        break missingId;
      }

      // The last five lookups are TextViews; tv_study_number is checked last, so the error names
      // it only when all seventeen views before it were found.
      id = R.id.tv_course_total_info;
      TextView tvCourseTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_live_after_tomorrow;
      TextView tvLiveAfterTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAfterTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_live_today;
      TextView tvLiveToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveToday == null) {
        break missingId;
      }

      id = R.id.tv_live_tomorrow;
      TextView tvLiveTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_study_number;
      TextView tvStudyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so every NonNull field gets a real
      // view; the cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentCourseMainListBinding((RelativeLayout) rootView, ivAvatar, llEnterParent,
          llParentLiveCourse, llParentRecommendCourse, llRecommendCourseMore, progress,
          progressCourseMainList, rcCourseList, rcCourseLiveList, scrollCourseMain,
          smartCourseMainList, statusViewCourseMain, statusViewLiveList, tvCourseTotalInfo,
          tvLiveAfterTomorrow, tvLiveToday, tvLiveTomorrow, tvStudyNumber);
    }
    // getResourceName turns the stored id into a full name such as package:id/rc_course_live_list,
    // so the message points to the layout entry at fault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
