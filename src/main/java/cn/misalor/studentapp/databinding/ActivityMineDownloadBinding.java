/*
 * Gives typed access to the activity_mine_download layout: a nested title bar binding, a
 * RecyclerView and a MultipleStatusView. inflate creates the tree and passes it to bind, which
 * looks up the three views in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The root is cast to LinearLayout and returned unchanged by getRoot.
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

public final class ActivityMineDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcCacheCourse;

  @NonNull
  public final MultipleStatusView statusMineDownload;

  /**
   * Private so that instances are only made by bind with all three views resolved.
   */
  private ActivityMineDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcCacheCourse,
      @NonNull MultipleStatusView statusMineDownload) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcCacheCourse = rcCacheCourse;
    this.statusMineDownload = statusMineDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below so bind receives the layout
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block leads to the exception, with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is wrapped in its own binding before the list lookups, so its sub-views are
      // reached through llTitle.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_cache_course;
      RecyclerView rcCacheCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcCacheCourse == null) {
        break missingId;
      }

      id = R.id.status_mine_download;
      MultipleStatusView statusMineDownload = ViewBindings.findChildViewById(rootView, id);
      if (statusMineDownload == null) {
        break missingId;
      }

      return new ActivityMineDownloadBinding((LinearLayout) rootView, binding_llTitle,
          rcCacheCourse, statusMineDownload);
    }
    // Turns the id into its resource name, for example one ending in id/rc_cache_course, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
