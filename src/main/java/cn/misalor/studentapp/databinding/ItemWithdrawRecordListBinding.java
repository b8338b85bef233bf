/*
 * Binds the item_withdraw_record_list layout: a LinearLayout root, five TextViews and a View. The
 * inflate overloads build the tree and call bind, which resolves the children by ID and returns
 * them in a holder with final fields. Unlike the children, llParent is not looked up: it is the
 * root itself, so llParent and getRoot return the same object. A child ID absent from the tree
 * makes bind throw with that ID's resource name.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemWithdrawRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  private ItemWithdrawRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvAmount, @NonNull TextView tvApplyTime,
      @NonNull TextView tvBankInfo, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvAmount = tvAmount;
    this.tvApplyTime = tvApplyTime;
    this.tvBankInfo = tvBankInfo;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_withdraw_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llParent = (LinearLayout) rootView;

    int id;
    // llParent was taken from the root before this block and needs no ID check, so only the six
    // children below can trigger the throw. They are searched in the order tv_amount,
    // tv_apply_time, tv_bank_info, tv_remark, tv_status, view_line, stopping at the first miss. If
    // tv_remark is missing, for example, id stays R.id.tv_remark.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The same root object fills both rootView and llParent, each through a LinearLayout cast,
      // so a root of another type throws ClassCastException.
      return new ItemWithdrawRecordListBinding((LinearLayout) rootView, llParent, tvAmount,
          tvApplyTime, tvBankInfo, tvRemark, tvStatus, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
