/*
 * Binds a RecyclerView and a MultipleStatusView of the fragment_homework layout, which has a
 * LinearLayout root, to typed final fields. Both inflate overloads end in bind, which looks up the
 * two views by id, list first. bind returns a binding only if both are found; otherwise it throws
 * a NullPointerException carrying the missing view's resource name.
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

public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcHomework;

  @NonNull
  public final MultipleStatusView statusViewHomework;

  private FragmentHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcHomework, @NonNull MultipleStatusView statusViewHomework) {
    this.rootView = rootView;
    this.rcHomework = rcHomework;
    this.statusViewHomework = statusViewHomework;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. addView attaches the root
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rc_homework;
      RecyclerView rcHomework = ViewBindings.findChildViewById(rootView, id);
      if (rcHomework == null) {
        break missingId;
      }

      // Reached only when the list was found, so a failure here reports R.id.status_view_homework.
      id = R.id.status_view_homework;
      MultipleStatusView statusViewHomework = ViewBindings.findChildViewById(rootView, id);
      if (statusViewHomework == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentHomeworkBinding((LinearLayout) rootView, rcHomework, statusViewHomework);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
