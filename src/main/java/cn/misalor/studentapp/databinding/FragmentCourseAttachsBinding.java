/*
 * Gives typed access to the course-attachment layout: a LinearLayout root holding a RecyclerView
 * and a MultipleStatusView. The inflate overloads build that tree and pass it to bind. bind looks
 * up both children by ID and, before any binding exists, throws an exception naming the first
 * absent one.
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

public final class FragmentCourseAttachsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcAttachs;

  @NonNull
  public final MultipleStatusView statusViewAttach;

  private FragmentCourseAttachsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcAttachs, @NonNull MultipleStatusView statusViewAttach) {
    this.rootView = rootView;
    this.rcAttachs = rcAttachs;
    this.statusViewAttach = statusViewAttach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAttachsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAttachsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachRoot stays false so the returned view is
    // the layout root. Attaching is done explicitly next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_attachs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAttachsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // If rc_attachs is absent, id stays R.id.rc_attachs and the second lookup never runs; the
    // status view is checked only after the list is found.
    missingId: {
      id = R.id.rc_attachs;
      RecyclerView rcAttachs = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachs == null) {
        break missingId;
      }

      id = R.id.status_view_attach;
      MultipleStatusView statusViewAttach = ViewBindings.findChildViewById(rootView, id);
      if (statusViewAttach == null) {
        break missingId;
      }

      return new FragmentCourseAttachsBinding((LinearLayout) rootView, rcAttachs, statusViewAttach);
    }
    // getResourceName expands the int ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
