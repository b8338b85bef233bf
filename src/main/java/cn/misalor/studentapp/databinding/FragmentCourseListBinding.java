/*
 * Holds typed references to the views of the fragment_course_list layout: an ImageView, two
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout and a MultipleStatusView under a
 * LinearLayout root. The inflate methods create the layout and pass it to bind, which looks each
 * view up in a fixed order and returns a holder only when all six are found; otherwise it throws
 * at the first gap.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCourseListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivBanner;

  @androidx.annotation.NonNull
  public final LinearLayout llAll;

  @androidx.annotation.NonNull
  public final LinearLayout llBanner;

  @androidx.annotation.NonNull
  public final RecyclerView rcCourseList;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartCourseList;

  @androidx.annotation.NonNull
  public final MultipleStatusView statusCourseList;

  private FragmentCourseListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivBanner, @androidx.annotation.NonNull LinearLayout llAll,
      @androidx.annotation.NonNull LinearLayout llBanner,
      @androidx.annotation.NonNull RecyclerView rcCourseList,
      @androidx.annotation.NonNull SmartRefreshLayout smartCourseList,
      @androidx.annotation.NonNull MultipleStatusView statusCourseList) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llAll = llAll;
    this.llBanner = llBanner;
    this.rcCourseList = rcCourseList;
    this.smartCourseList = smartCourseList;
    this.statusCourseList = statusCourseList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseListBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each of the six lookups stores its id first, and a break keeps that id for the message
    // below. For example, if iv_banner and ll_all are found but ll_banner is not, the exception
    // names ll_banner and no later view is searched for.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rc_course_list;
      RecyclerView rcCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseList == null) {
        break missingId;
      }

      id = R.id.smart_course_list;
      SmartRefreshLayout smartCourseList = ViewBindings.findChildViewById(rootView, id);
      if (smartCourseList == null) {
        break missingId;
      }

      id = R.id.status_course_list;
      MultipleStatusView statusCourseList = ViewBindings.findChildViewById(rootView, id);
      if (statusCourseList == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so every NonNull field is set; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCourseListBinding((LinearLayout) rootView, ivBanner, llAll, llBanner,
          rcCourseList, smartCourseList, statusCourseList);
    }
    // Turns the numeric id into its resource name, so the message reads like package:id/ll_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
