/*
 * Binds three views of the fragment_history_course layout, which sit under a LinearLayout root: a
 * RecyclerView, a SmartRefreshLayout from the SmartRefresh library and a MultipleStatusView.
 * inflate creates the layout and hands its root to bind. bind resolves the three views by id in
 * that order and constructs the binding only if all three exist; otherwise it throws with the
 * resource name of the first missing id.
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

public final class FragmentHistoryCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcHistoryCourse;

  @NonNull
  public final SmartRefreshLayout smartHistoryCourse;

  @NonNull
  public final MultipleStatusView statusHistoryCourse;

  private FragmentHistoryCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcHistoryCourse, @NonNull SmartRefreshLayout smartHistoryCourse,
      @NonNull MultipleStatusView statusHistoryCourse) {
    this.rootView = rootView;
    this.rcHistoryCourse = rcHistoryCourse;
    this.smartHistoryCourse = smartHistoryCourse;
    this.statusHistoryCourse = statusHistoryCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the root itself; when attachToParent is true,
    // addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_history_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If this list is absent, id still holds R.id.rc_history_course at the break, so the error
      // names that view and the other two lookups are skipped.
      id = R.id.rc_history_course;
      RecyclerView rcHistoryCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcHistoryCourse == null) {
        break missingId;
      }

      id = R.id.smart_history_course;
      SmartRefreshLayout smartHistoryCourse = ViewBindings.findChildViewById(rootView, id);
      if (smartHistoryCourse == null) {
        break missingId;
      }

      id = R.id.status_history_course;
      MultipleStatusView statusHistoryCourse = ViewBindings.findChildViewById(rootView, id);
      if (statusHistoryCourse == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new FragmentHistoryCourseBinding((LinearLayout) rootView, rcHistoryCourse,
          smartHistoryCourse, statusHistoryCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
