/*
 * Binds the activity_search_announcement layout, exposing a search EditText, a TagFlowLayout, a
 * RecyclerView, three LinearLayouts and a cancel TextView as final fields. Inflating builds the
 * tree detached, adds it to a parent only on request, and passes it to bind. bind searches for
 * each required child in a fixed order and throws a NullPointerException naming the first absent
 * id; otherwise it passes the views to the private constructor with the root cast to LinearLayout.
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

public final class ActivitySearchAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as TagFlowLayout, so the view under flow_search_history must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowSearchHistory;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llParentAnnouncement;

  @NonNull
  public final LinearLayout llParentHistorySearch;

  /**
   * Only the view reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcAnnouncementSearch;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private ActivitySearchAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull TagFlowLayout flowSearchHistory,
      @NonNull LinearLayout llClearHistory, @NonNull LinearLayout llParentAnnouncement,
      @NonNull LinearLayout llParentHistorySearch, @NonNull RecyclerView rcAnnouncementSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowSearchHistory = flowSearchHistory;
    this.llClearHistory = llClearHistory;
    this.llParentAnnouncement = llParentAnnouncement;
    this.llParentHistorySearch = llParentHistorySearch;
    this.rcAnnouncementSearch = rcAnnouncementSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the return value; parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_search_announcement, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order sets which id is reported when several are missing: with both et_search and
    // tv_search_cancel absent, et_search is named.
    missingId: {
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

      id = R.id.ll_clear_history;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
        break missingId;
      }

      id = R.id.ll_parent_announcement;
      LinearLayout llParentAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llParentAnnouncement == null) {
        break missingId;
      }

      id = R.id.ll_parent_history_search;
      LinearLayout llParentHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (llParentHistorySearch == null) {
        break missingId;
      }

      id = R.id.rc_announcement_search;
      RecyclerView rcAnnouncementSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcAnnouncementSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only after all required views were found.
      return new ActivitySearchAnnouncementBinding((LinearLayout) rootView, etSearch,
          flowSearchHistory, llClearHistory, llParentAnnouncement, llParentHistorySearch,
          rcAnnouncementSearch, tvSearchCancel);
    }
    // The resource name of the failed id, in package:type/entry form, is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
