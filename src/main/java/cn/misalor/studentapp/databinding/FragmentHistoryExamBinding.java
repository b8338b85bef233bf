/*
 * Gives typed access to the list, refresh container and status view of the fragment_history_exam
 * layout, whose root is cast to LinearLayout. Both inflate overloads funnel into bind, which looks
 * up the three views in a fixed order. bind returns a binding only when every lookup succeeds and
 * otherwise throws a NullPointerException naming the missing id, so no field is ever left null.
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

public final class FragmentHistoryExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcHistoryExam;

  @NonNull
  public final SmartRefreshLayout smartHistoryExam;

  @NonNull
  public final MultipleStatusView statusHistoryExam;

  private FragmentHistoryExamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcHistoryExam, @NonNull SmartRefreshLayout smartHistoryExam,
      @NonNull MultipleStatusView statusHistoryExam) {
    this.rootView = rootView;
    this.rcHistoryExam = rcHistoryExam;
    this.smartHistoryExam = smartHistoryExam;
    this.statusHistoryExam = statusHistoryExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so bind always receives the layout's own root view,
    // not the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryExamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rc_history_exam;
      RecyclerView rcHistoryExam = ViewBindings.findChildViewById(rootView, id);
      if (rcHistoryExam == null) {
        break missingId;
      }

      id = R.id.smart_history_exam;
      SmartRefreshLayout smartHistoryExam = ViewBindings.findChildViewById(rootView, id);
      if (smartHistoryExam == null) {
        break missingId;
      }

      // For example, if the refresh layout is found but the status view is not, the break leaves
      // id at R.id.status_history_exam and the message names that view.
      id = R.id.status_history_exam;
      MultipleStatusView statusHistoryExam = ViewBindings.findChildViewById(rootView, id);
      if (statusHistoryExam == null) {
        break missingId;
      }

      return new FragmentHistoryExamBinding((LinearLayout) rootView, rcHistoryExam,
          smartHistoryExam, statusHistoryExam);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
