/*
 * Builds a typed holder for the activity_mine_course layout: a title bar binding, two header rows,
 * three RecyclerViews, a SmartRefreshLayout and two MultipleStatusView containers. inflate creates
 * the view tree and delegates to bind. bind looks each view up by id in alphabetical order of id
 * and constructs the object only when all are present. If any lookup fails, it throws a
 * NullPointerException that names the first missing id. The root must be a LinearLayout, because
 * bind casts it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMineCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same tree every other field was found in, so adding this view
   * to a screen shows all of them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLiveCourseMore;

  @NonNull
  public final LinearLayout llParentTab;

  /**
   * Holds a nested binding instead of the raw view, created by CommonTitleBinding.bind from the
   * view whose id is ll_title.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcCourseLive;

  @NonNull
  public final RecyclerView rcCourseTab;

  @NonNull
  public final RecyclerView rcMineCourse;

  /**
   * The refresh container is looked up as an ordinary child; bind does not check whether it wraps
   * any of the RecyclerViews.
   */
  @NonNull
  public final SmartRefreshLayout smartMineCourse;

  /**
   * Two separate status containers are kept, one per id, so each list area can switch its state
   * independently.
   */
  @NonNull
  public final MultipleStatusView statusViewLiveList;

  @NonNull
  public final MultipleStatusView statusViewMineCourse;

  /**
   * Private: only bind calls it, after every argument has been found non-null.
   */
  private ActivityMineCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiveCourseMore, @NonNull LinearLayout llParentTab,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcCourseLive,
      @NonNull RecyclerView rcCourseTab, @NonNull RecyclerView rcMineCourse,
      @NonNull SmartRefreshLayout smartMineCourse, @NonNull MultipleStatusView statusViewLiveList,
      @NonNull MultipleStatusView statusViewMineCourse) {
    this.rootView = rootView;
    this.llLiveCourseMore = llLiveCourseMore;
    this.llParentTab = llParentTab;
    this.llTitle = llTitle;
    this.rcCourseLive = rcCourseLive;
    this.rcCourseTab = rcCourseTab;
    this.rcMineCourse = rcMineCourse;
    this.smartMineCourse = smartMineCourse;
    this.statusViewLiveList = statusViewLiveList;
    this.statusViewMineCourse = statusViewMineCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed to the inflater, because an attaching
    // inflate returns the parent instead of the layout root that bind expects; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCourseBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so after a break it identifies the missing view.
    int id;
    // Breaking out of this block means a view was not found; only a full pass reaches the
    // constructor call.
    missingId: {
      id = R.id.ll_live_course_more;
      // The generic lookup casts to LinearLayout on assignment, so a view with this id but another
      // type fails with ClassCastException rather than being reported as missing.
      LinearLayout llLiveCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (llLiveCourseMore == null) {
        break missingId;
      }

      id = R.id.ll_parent_tab;
      LinearLayout llParentTab = ViewBindings.findChildViewById(rootView, id);
      if (llParentTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this nested binding is
      // dropped along with everything else.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_course_live;
      RecyclerView rcCourseLive = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseLive == null) {
        break missingId;
      }

      id = R.id.rc_course_tab;
      RecyclerView rcCourseTab = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseTab == null) {
        break missingId;
      }

      id = R.id.rc_mine_course;
      RecyclerView rcMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcMineCourse == null) {
        break missingId;
      }

      id = R.id.smart_mine_course;
      SmartRefreshLayout smartMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (smartMineCourse == null) {
        break missingId;
      }

      id = R.id.status_view_live_list;
      MultipleStatusView statusViewLiveList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewLiveList == null) {
        break missingId;
      }

      id = R.id.status_view_mine_course;
      MultipleStatusView statusViewMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMineCourse == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the three RecyclerViews and two
      // MultipleStatusViews share types, so swapping two of them would still compile.
      return new ActivityMineCourseBinding((LinearLayout) rootView, llLiveCourseMore, llParentTab,
          binding_llTitle, rcCourseLive, rcCourseTab, rcMineCourse, smartMineCourse,
          statusViewLiveList, statusViewMineCourse);
    }
    // Resolves the numeric id to a name such as one ending in id/rc_course_tab for the message;
    // only the first failing lookup is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
