/*
 * Gives typed access to the course-detail chapter layout: a RelativeLayout root and one
 * RecyclerView. inflate builds the tree and calls bind, which finds the list by ID and throws an
 * exception naming rc_course_chapter if it is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class FragmentCourseDetailChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcCourseChapter;

  private FragmentCourseDetailChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcCourseChapter) {
    this.rootView = rootView;
    this.rcCourseChapter = rcCourseChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false so the layout's own root comes back. The parent, if given, only supplies
    // LayoutParams, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_course_detail_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailChapterBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, the break can only leave id as R.id.rc_course_chapter.
    missingId: {
      id = R.id.rc_course_chapter;
      RecyclerView rcCourseChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseChapter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentCourseDetailChapterBinding((RelativeLayout) rootView, rcCourseChapter);
    }
    // getResourceName expands the ID to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
