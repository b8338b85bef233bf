/*
 * Binds the fragment_course_exercises layout to typed fields: a LinearLayout root holding a
 * RecyclerView and a MultipleStatusView. Both inflate methods end in bind, which finds each
 * required child and either builds the holder or throws naming the absent id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;

public final class FragmentCourseExercisesBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rcCoursePractice;

  @androidx.annotation.NonNull
  public final MultipleStatusView statusViewExercises;

  private FragmentCourseExercisesBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView rcCoursePractice,
      @androidx.annotation.NonNull MultipleStatusView statusViewExercises) {
    this.rootView = rootView;
    this.rcCoursePractice = rcCoursePractice;
    this.statusViewExercises = statusViewExercises;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseExercisesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseExercisesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated by it; attaching happens
    // in addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_course_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseExercisesBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; if the
    // RecyclerView is missing, the status view is never searched for.
    missingId: {
      id = R.id.rc_course_practice;
      RecyclerView rcCoursePractice = ViewBindings.findChildViewById(rootView, id);
      if (rcCoursePractice == null) {
        break missingId;
      }

      id = R.id.status_view_exercises;
      MultipleStatusView statusViewExercises = ViewBindings.findChildViewById(rootView, id);
      if (statusViewExercises == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentCourseExercisesBinding((LinearLayout) rootView, rcCoursePractice,
          statusViewExercises);
    }
    // Resolves the number to a full name such as package:id/status_view_exercises for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
