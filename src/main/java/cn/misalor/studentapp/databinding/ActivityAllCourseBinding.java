/*
 * Binds the all-course screen to typed fields for its title bar, course RecyclerView,
 * SmartRefreshLayout and MultipleStatusView. inflate loads activity_all_course and passes the root
 * to bind, which finds the four children, wraps the title with CommonTitleBinding and builds the
 * instance. A missing child raises NullPointerException with its resource name.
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

public final class ActivityAllCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcAllCourse;

  @NonNull
  public final SmartRefreshLayout smartAllCourse;

  @NonNull
  public final MultipleStatusView statusViewAllCourse;

  private ActivityAllCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcAllCourse,
      @NonNull SmartRefreshLayout smartAllCourse,
      @NonNull MultipleStatusView statusViewAllCourse) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcAllCourse = rcAllCourse;
    this.smartAllCourse = smartAllCourse;
    this.statusViewAllCourse = statusViewAllCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // Any null lookup skips the return and falls through to the error; the return is reached only
    // when all four children exist.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_all_course;
      RecyclerView rcAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcAllCourse == null) {
        break missingId;
      }

      id = R.id.smart_all_course;
      SmartRefreshLayout smartAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (smartAllCourse == null) {
        break missingId;
      }

      id = R.id.status_view_all_course;
      MultipleStatusView statusViewAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (statusViewAllCourse == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityAllCourseBinding((LinearLayout) rootView, binding_llTitle, rcAllCourse,
          smartAllCourse, statusViewAllCourse);
    }
    // When several children are missing, only the first in lookup order is named; for example, a
    // missing smart_all_course and status_view_all_course reports package:id/smart_all_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
