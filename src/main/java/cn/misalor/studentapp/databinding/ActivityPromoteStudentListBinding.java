/*
 * Binds the activity_promote_student_list layout: a LinearLayout root with a title section, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. Both inflate overloads hand the
 * inflated root to bind. bind looks up each child by id in a fixed order and returns a binding
 * only when all of them exist; otherwise it throws an exception naming the first one missing.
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

public final class ActivityPromoteStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the title section, built from the view at ll_title instead of that view
   * itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcStudentList;

  /**
   * Looked up by its own id, independently of rcStudentList. The binding does not check how the
   * two views are nested.
   */
  @NonNull
  public final SmartRefreshLayout smartStudentList;

  @NonNull
  public final MultipleStatusView statusViewStudentList;

  private ActivityPromoteStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcStudentList,
      @NonNull SmartRefreshLayout smartStudentList,
      @NonNull MultipleStatusView statusViewStudentList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcStudentList = rcStudentList;
    this.smartStudentList = smartStudentList;
    this.statusViewStudentList = statusViewStudentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root, not the parent, reaches bind. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_promote_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The four lookups stop at the first null, leaving id set to it. For example, if ll_title and
    // rc_student_list are found but smart_student_list is not, status_view_student_list is never
    // searched.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_student_list;
      RecyclerView rcStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rcStudentList == null) {
        break missingId;
      }

      id = R.id.smart_student_list;
      SmartRefreshLayout smartStudentList = ViewBindings.findChildViewById(rootView, id);
      if (smartStudentList == null) {
        break missingId;
      }

      id = R.id.status_view_student_list;
      MultipleStatusView statusViewStudentList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewStudentList == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityPromoteStudentListBinding((LinearLayout) rootView, binding_llTitle,
          rcStudentList, smartStudentList, statusViewStudentList);
    }
    // The saved id becomes a resource name such as package:id/smart_student_list, so the error
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
