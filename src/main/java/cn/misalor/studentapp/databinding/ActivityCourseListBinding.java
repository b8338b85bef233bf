/*
 * Wraps the course-list screen layout and holds typed references to its title bar, tab
 * RecyclerView and ViewPager. Either inflate overload inflates the layout and hands the root to
 * bind, which finds each required child by id and then calls the private constructor. If any child
 * is missing, bind throws a NullPointerException naming that view's resource instead of returning
 * a partial binding.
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
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcCourseTab;

  @NonNull
  public final ViewPager vpOpenCourse;

  private ActivityCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcCourseTab,
      @NonNull ViewPager vpOpenCourse) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcCourseTab = rcCourseTab;
    this.vpOpenCourse = vpOpenCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters and any
    // attaching happens on the next line; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view, and control falls to the throw below the block.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is an included layout, so the found view is passed to CommonTitleBinding.bind to
      // get its own binding.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_course_tab;
      RecyclerView rcCourseTab = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseTab == null) {
        break missingId;
      }

      id = R.id.vp_open_course;
      ViewPager vpOpenCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpOpenCourse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCourseListBinding((LinearLayout) rootView, binding_llTitle, rcCourseTab,
          vpOpenCourse);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
