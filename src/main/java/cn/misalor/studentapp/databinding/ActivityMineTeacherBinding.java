/*
 * Gives typed access to the views of the activity_mine_teacher layout: an empty-state LinearLayout
 * and ImageView, a title include, a RecyclerView and a SmartRefreshLayout. The inflate overloads
 * create the tree and hand it to bind. bind checks each ID in a fixed order and constructs the
 * object only once all five are present; otherwise it throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMineTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseNoData;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final ImageView nodata;

  @NonNull
  public final RecyclerView relaTeacher;

  @NonNull
  public final SmartRefreshLayout smartlayout;

  /**
   * Every argument comes from a successful lookup in bind, so the public fields are never null
   * once an instance exists.
   */
  private ActivityMineTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseNoData, @NonNull CommonTitleBinding llTitle,
      @NonNull ImageView nodata, @NonNull RecyclerView relaTeacher,
      @NonNull SmartRefreshLayout smartlayout) {
    this.rootView = rootView;
    this.courseNoData = courseNoData;
    this.llTitle = llTitle;
    this.nodata = nodata;
    this.relaTeacher = relaTeacher;
    this.smartlayout = smartlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The addView call then does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping construction.
    // Control never falls off the end of the block, because the block ends in a return.
    missingId: {
      id = R.id.course_no_data;
      LinearLayout courseNoData = ViewBindings.findChildViewById(rootView, id);
      if (courseNoData == null) {
        break missingId;
      }

      View ll_title;
      id = R.id.ll_title;
      ll_title = ViewBindings.findChildViewById(rootView, id);
      if (ll_title == null) {
        break missingId;
      }
      // The include's root view is handed to CommonTitleBinding.bind, and the nested binding it
      // returns is what llTitle exposes.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(ll_title);

      id = R.id.nodata;
      ImageView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.rela_teacher;
      RecyclerView relaTeacher = ViewBindings.findChildViewById(rootView, id);
      if (relaTeacher == null) {
        break missingId;
      }

      id = R.id.smartlayout;
      SmartRefreshLayout smartlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartlayout == null) {
        break missingId;
      }

      return new ActivityMineTeacherBinding((LinearLayout) rootView, courseNoData, binding_llTitle,
          nodata, relaTeacher, smartlayout);
    }
    // Example: if rela_teacher is absent but the three earlier lookups worked, id still equals
    // R.id.rela_teacher here. The message then carries its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
