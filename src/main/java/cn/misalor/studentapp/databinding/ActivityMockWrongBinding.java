/*
 * Binds the views of the activity_mock_wrong layout, including a RecyclerView, a
 * SmartRefreshLayout and a MultipleStatusView, to final fields of one object. Either inflate
 * overload inflates the layout and hands the root to bind, which looks up each required id in turn
 * and then calls the private constructor. A missing view stops bind at the first absent id and
 * raises a NullPointerException naming it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMockWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rcMockWrong;

  @NonNull
  public final SmartRefreshLayout smartMockWrong;

  @NonNull
  public final MultipleStatusView statusViewMockWrong;

  @NonNull
  public final TextView tvTitleContent;

  private ActivityMockWrongBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSort,
      @NonNull RecyclerView rcMockWrong, @NonNull SmartRefreshLayout smartMockWrong,
      @NonNull MultipleStatusView statusViewMockWrong, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llBack = llBack;
    this.llSort = llSort;
    this.rcMockWrong = rcMockWrong;
    this.smartMockWrong = smartMockWrong;
    this.statusViewMockWrong = statusViewMockWrong;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the parent, when present,
    // only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_mock_wrong, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockWrongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if iv_sort is present
      // but ll_back is absent, id still holds ll_back when the block is left and the later views
      // are never searched.
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rc_mock_wrong;
      RecyclerView rcMockWrong = ViewBindings.findChildViewById(rootView, id);
      if (rcMockWrong == null) {
        break missingId;
      }

      id = R.id.smart_mock_wrong;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this id of any other class raises ClassCastException instead of returning
      // null.
      SmartRefreshLayout smartMockWrong = ViewBindings.findChildViewById(rootView, id);
      if (smartMockWrong == null) {
        break missingId;
      }

      id = R.id.status_view_mock_wrong;
      MultipleStatusView statusViewMockWrong = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMockWrong == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityMockWrongBinding((LinearLayout) rootView, ivSort, llBack, llSort,
          rcMockWrong, smartMockWrong, statusViewMockWrong, tvTitleContent);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
