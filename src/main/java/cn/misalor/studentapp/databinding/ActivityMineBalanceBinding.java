/*
 * Binds the activity_mine_balance layout to six final fields: four LinearLayout views, the
 * TextView tv_balance, and a CommonTitleBinding built from the child with id ll_title. inflate
 * creates the layout and passes its root to bind. bind checks each id in turn and throws naming
 * the first absent one, so a returned binding has every field set.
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

public final class ActivityMineBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llRevenueRecord;

  /**
   * The only field not holding a view directly; callers reach the title through this nested
   * binding.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final LinearLayout llToWithdraw;

  @NonNull
  public final LinearLayout llWithdrawRecord;

  @NonNull
  public final TextView tvBalance;

  private ActivityMineBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBankCard, @NonNull LinearLayout llRevenueRecord,
      @NonNull CommonTitleBinding llTitle, @NonNull LinearLayout llToWithdraw,
      @NonNull LinearLayout llWithdrawRecord, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.llBankCard = llBankCard;
    this.llRevenueRecord = llRevenueRecord;
    this.llTitle = llTitle;
    this.llToWithdraw = llToWithdraw;
    this.llWithdrawRecord = llWithdrawRecord;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_balance, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, and needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBalanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_bank_card;
      LinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.ll_revenue_record;
      LinearLayout llRevenueRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRevenueRecord == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View, since only its presence is checked here before it is wrapped.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Wrapping happens between the ll_revenue_record and ll_to_withdraw checks, so
      // CommonTitleBinding.bind runs even if a later lookup then fails.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.ll_to_withdraw;
      LinearLayout llToWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llToWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_record;
      LinearLayout llWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // bind only succeeds for a root that is a LinearLayout, as this cast requires.
      return new ActivityMineBalanceBinding((LinearLayout) rootView, llBankCard, llRevenueRecord,
          binding_llTitle, llToWithdraw, llWithdrawRecord, tvBalance);
    }
    // A layout lacking tv_balance, for example, passes the five earlier checks and throws with a
    // message ending in a name of the form package:id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
