/*
 * Binds the fragment_course_teacher_recyclerview layout, whose LinearLayout root must contain a
 * view with id recyclerView. inflate builds the layout and passes it to bind, which returns the
 * holder or throws if that one view is absent.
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

public final class FragmentCourseTeacherRecyclerviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private FragmentCourseTeacherRecyclerviewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseTeacherRecyclerviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseTeacherRecyclerviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that addView below does the attaching; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_course_teacher_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseTeacherRecyclerviewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // With a single lookup, the only id the exception can name is recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentCourseTeacherRecyclerviewBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
