/*
 * Holds typed references to the views of the activity_exam_announcement layout: a filter view, the
 * included title, a RecyclerView, its SmartRefreshLayout and a MultipleStatusView. inflate builds
 * the tree from that layout and passes its root to bind, which finds the five required children by
 * id, in order, and wraps the title in a CommonTitleBinding. The private constructor runs only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first
 * missing id.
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
import cn.misalor.studentapp.widget.ExamAnnouncementFilterView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityExamAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExamAnnouncementFilterView filterView;

  /**
   * A nested binding, not a View; the title's inner views are reached through its fields.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcAnnouncement;

  @NonNull
  public final SmartRefreshLayout smartAnnouncement;

  @NonNull
  public final MultipleStatusView statusViewAnnouncement;

  /**
   * Called only from bind, with views that were all found.
   */
  private ActivityExamAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull ExamAnnouncementFilterView filterView, @NonNull CommonTitleBinding llTitle,
      @NonNull RecyclerView rcAnnouncement, @NonNull SmartRefreshLayout smartAnnouncement,
      @NonNull MultipleStatusView statusViewAnnouncement) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.llTitle = llTitle;
    this.rcAnnouncement = rcAnnouncement;
    this.smartAnnouncement = smartAnnouncement;
    this.statusViewAnnouncement = statusViewAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the root by hand, so the view passed to bind is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_exam_announcement, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityExamAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_view;
      ExamAnnouncementFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only once the title view is known to exist, so CommonTitleBinding.bind never receives
      // null.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_announcement;
      RecyclerView rcAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rcAnnouncement == null) {
        break missingId;
      }

      id = R.id.smart_announcement;
      SmartRefreshLayout smartAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (smartAnnouncement == null) {
        break missingId;
      }

      id = R.id.status_view_announcement;
      MultipleStatusView statusViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (statusViewAnnouncement == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityExamAnnouncementBinding((LinearLayout) rootView, filterView,
          binding_llTitle, rcAnnouncement, smartAnnouncement, statusViewAnnouncement);
    }
    // Names only the first missing id, in full, for example
    // "cn.misalor.studentapp:id/filter_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
