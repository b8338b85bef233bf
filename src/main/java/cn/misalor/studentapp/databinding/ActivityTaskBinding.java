/*
 * Binds R.layout.activity_task into fields for four child views plus a title sub-binding, under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind checks
 * course_no_data, iv_task_bg, ll_title, nodata and recycle_task in that order. The title view is
 * wrapped with CommonTitleBinding.bind as soon as it is found, and the first missing id ends bind
 * with a NullPointerException naming it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseNoData;

  @NonNull
  public final ImageView ivTaskBg;

  /**
   * A nested binding built from the ll_title view; the title view itself is not kept as a separate
   * field.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final ImageView nodata;

  @NonNull
  public final RecyclerView recycleTask;

  private ActivityTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseNoData, @NonNull ImageView ivTaskBg,
      @NonNull CommonTitleBinding llTitle, @NonNull ImageView nodata,
      @NonNull RecyclerView recycleTask) {
    this.rootView = rootView;
    this.courseNoData = courseNoData;
    this.ivTaskBg = ivTaskBg;
    this.llTitle = llTitle;
    this.nodata = nodata;
    this.recycleTask = recycleTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.course_no_data;
      LinearLayout courseNoData = ViewBindings.findChildViewById(rootView, id);
      if (courseNoData == null) {
        break missingId;
      }

      id = R.id.iv_task_bg;
      ImageView ivTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskBg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Found as a plain View, because only CommonTitleBinding.bind needs its concrete type.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is bound mid-sequence, so an error inside CommonTitleBinding.bind surfaces after
      // the first two lookups have passed but before nodata and recycle_task are checked.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.nodata;
      ImageView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.recycle_task;
      RecyclerView recycleTask = ViewBindings.findChildViewById(rootView, id);
      if (recycleTask == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityTaskBinding((LinearLayout) rootView, courseNoData, ivTaskBg,
          binding_llTitle, nodata, recycleTask);
    }
    // For example, if only recycle_task is absent, the message ends with "id/recycle_task".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
