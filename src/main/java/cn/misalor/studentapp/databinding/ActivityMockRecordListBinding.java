/*
 * Keeps typed references to the views of the activity_mock_record_list layout: back and sort
 * containers, a sort icon, a title TextView, a RecyclerView, a SmartRefreshLayout and a
 * MultipleStatusView. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the seven children in a fixed order and returns a filled binding, or throws naming the
 * first missing ID. getRoot gives back the LinearLayout that bind received.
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

public final class ActivityMockRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rcMockRecord;

  @NonNull
  public final SmartRefreshLayout smartMockRecord;

  @NonNull
  public final MultipleStatusView statusViewMockRecord;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private ActivityMockRecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSort, @NonNull RecyclerView rcMockRecord,
      @NonNull SmartRefreshLayout smartMockRecord,
      @NonNull MultipleStatusView statusViewMockRecord, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llBack = llBack;
    this.llSort = llSort;
    this.rcMockRecord = rcMockRecord;
    this.smartMockRecord = smartMockRecord;
    this.statusViewMockRecord = statusViewMockRecord;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent contributes layout params, and the optional attach
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mock_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockRecordListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it still names the failing view when a break leaves the
    // block.
    int id;
    missingId: {
      // Each lookup searches only the root's descendants, and the generic result is cast to the
      // declared type, so the layout must use a matching class for each ID.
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

      id = R.id.rc_mock_record;
      RecyclerView rcMockRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcMockRecord == null) {
        break missingId;
      }

      id = R.id.smart_mock_record;
      SmartRefreshLayout smartMockRecord = ViewBindings.findChildViewById(rootView, id);
      if (smartMockRecord == null) {
        break missingId;
      }

      id = R.id.status_view_mock_record;
      MultipleStatusView statusViewMockRecord = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMockRecord == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMockRecordListBinding((LinearLayout) rootView, ivSort, llBack, llSort,
          rcMockRecord, smartMockRecord, statusViewMockRecord, tvTitleContent);
    }
    // Example: if the layout lacks smart_mock_record, the four earlier views are found and the
    // break fires at the fifth lookup. The message then names smart_mock_record via
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
