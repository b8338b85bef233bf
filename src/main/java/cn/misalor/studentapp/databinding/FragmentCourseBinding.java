/*
 * Gives typed access to the main course layout: a LinearLayout root with two LinearLayouts, a tab
 * RecyclerView, a MultipleStatusView, a TextView and a NoScrollViewPager, all found by ID. inflate
 * builds the tree and delegates to bind, which checks the six children in declaration order and
 * stops at the first absent one. As a result, a binding object exists only when every field is
 * non-null.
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
import cn.misalor.studentapp.widget.NoScrollViewPager;

import com.classic.common.MultipleStatusView;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCourseSearch2;

  @NonNull
  public final LinearLayout llExamType;

  @NonNull
  public final RecyclerView rcCourseTab;

  @NonNull
  public final MultipleStatusView statusViewMainCourse;

  @NonNull
  public final TextView tvExamSection;

  @NonNull
  public final NoScrollViewPager vpCourseMain;

  private FragmentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseSearch2, @NonNull LinearLayout llExamType,
      @NonNull RecyclerView rcCourseTab, @NonNull MultipleStatusView statusViewMainCourse,
      @NonNull TextView tvExamSection, @NonNull NoScrollViewPager vpCourseMain) {
    this.rootView = rootView;
    this.llCourseSearch2 = llCourseSearch2;
    this.llExamType = llExamType;
    this.rcCourseTab = rcCourseTab;
    this.statusViewMainCourse = statusViewMainCourse;
    this.tvExamSection = tvExamSection;
    this.vpCourseMain = vpCourseMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachRoot false yields the layout's own root with
    // LayoutParams derived from the parent. Attaching separately keeps bind working on that root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The six lookups share one id variable, and a null result breaks out with id still set to
    // that child. For example, if only the text view is absent, id is R.id.tv_exam_section and the
    // code after the block turns it into the message.
    missingId: {
      id = R.id.ll_course_search2;
      LinearLayout llCourseSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_exam_type;
      LinearLayout llExamType = ViewBindings.findChildViewById(rootView, id);
      if (llExamType == null) {
        break missingId;
      }

      id = R.id.rc_course_tab;
      RecyclerView rcCourseTab = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseTab == null) {
        break missingId;
      }

      id = R.id.status_view_main_course;
      MultipleStatusView statusViewMainCourse = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMainCourse == null) {
        break missingId;
      }

      id = R.id.tv_exam_section;
      TextView tvExamSection = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSection == null) {
        break missingId;
      }

      id = R.id.vp_course_main;
      NoScrollViewPager vpCourseMain = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseMain == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCourseBinding((LinearLayout) rootView, llCourseSearch2, llExamType,
          rcCourseTab, statusViewMainCourse, tvExamSection, vpCourseMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
