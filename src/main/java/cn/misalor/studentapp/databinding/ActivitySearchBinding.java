/*
 * Binds the activity_search layout to final, typed references for its search box, two tag flow
 * layouts, container rows, course result list and cancel text. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by id in a fixed order.
 * It then either builds the immutable holder or throws, naming the first id it could not find.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowSearchHistory;

  @NonNull
  public final TagFlowLayout flowSearchHot;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llParentCourse;

  @NonNull
  public final LinearLayout llParentHistorySearch;

  @NonNull
  public final LinearLayout llParentHotSearch;

  @NonNull
  public final RecyclerView rcCourseSearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowSearchHistory, @NonNull TagFlowLayout flowSearchHot,
      @NonNull LinearLayout llClearHistory, @NonNull LinearLayout llParentCourse,
      @NonNull LinearLayout llParentHistorySearch, @NonNull LinearLayout llParentHotSearch,
      @NonNull RecyclerView rcCourseSearch, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowSearchHistory = flowSearchHistory;
    this.flowSearchHot = flowSearchHot;
    this.llClearHistory = llClearHistory;
    this.llParentCourse = llParentCourse;
    this.llParentHistorySearch = llParentHistorySearch;
    this.llParentHotSearch = llParentHotSearch;
    this.rcCourseSearch = rcCourseSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params written on the root tag are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned View is the layout
    // root rather than the parent. The parent, when given, still supplies layout params, and bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup jumps out of this labeled block to the single error path below. Reaching
    // the return means all nine views were found.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_search_history;
      TagFlowLayout flowSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowSearchHistory == null) {
        break missingId;
      }

      id = R.id.flow_search_hot;
      TagFlowLayout flowSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (flowSearchHot == null) {
        break missingId;
      }

      id = R.id.ll_clear_history;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
        break missingId;
      }

      id = R.id.ll_parent_course;
      LinearLayout llParentCourse = ViewBindings.findChildViewById(rootView, id);
      if (llParentCourse == null) {
        break missingId;
      }

      id = R.id.ll_parent_history_search;
      LinearLayout llParentHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (llParentHistorySearch == null) {
        break missingId;
      }

      id = R.id.ll_parent_hot_search;
      LinearLayout llParentHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llParentHotSearch == null) {
        break missingId;
      }

      id = R.id.rc_course_search;
      RecyclerView rcCourseSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flowSearchHistory,
          flowSearchHot, llClearHistory, llParentCourse, llParentHistorySearch, llParentHotSearch,
          rcCourseSearch, tvSearchCancel);
    }
    // Example: if et_search is found but flow_search_history is not, id still equals
    // R.id.flow_search_history. getResourceName turns it into the package:type/entry form, such as
    // cn.misalor.studentapp:id/flow_search_history, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
