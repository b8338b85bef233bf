/*
 * Binds the withdrawal-record layout: a shared title bar wrapped as a CommonTitleBinding, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. The inflate overloads build the
 * view tree from the layout and pass it to bind. bind finds the four children in order and either
 * builds the binding with all of them or throws naming the first one missing.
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

/**
 * 提现记录
 */
public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcWithdrawRecord;

  @NonNull
  public final SmartRefreshLayout smartWithdrawRecord;

  @NonNull
  public final MultipleStatusView statusViewWithdrawRecord;

  private ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcWithdrawRecord,
      @NonNull SmartRefreshLayout smartWithdrawRecord,
      @NonNull MultipleStatusView statusViewWithdrawRecord) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcWithdrawRecord = rcWithdrawRecord;
    this.smartWithdrawRecord = smartWithdrawRecord;
    this.statusViewWithdrawRecord = statusViewWithdrawRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if ll_title and rc_withdraw_record are present but smart_withdraw_record is
    // absent, the first two lookups pass, the third breaks out, and id still holds
    // R.id.smart_withdraw_record for the message below.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_withdraw_record;
      RecyclerView rcWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.smart_withdraw_record;
      SmartRefreshLayout smartWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (smartWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.status_view_withdraw_record;
      MultipleStatusView statusViewWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (statusViewWithdrawRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWithdrawRecordBinding((LinearLayout) rootView, binding_llTitle,
          rcWithdrawRecord, smartWithdrawRecord, statusViewWithdrawRecord);
    }
    // Converts the failing id into its package:type/name resource name so the error names the view
    // by resource rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
