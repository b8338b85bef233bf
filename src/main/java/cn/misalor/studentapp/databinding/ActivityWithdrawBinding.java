/*
 * Binds the withdrawal layout, exposing its amount EditText, clear-input and bank-card rows, a
 * nested title binding and eight text views for balance, bank details, commit, error tip and rule.
 * inflate creates the view tree and passes it to bind. bind looks up all twelve required children
 * in a fixed order; the first absent id stops the search and is reported by resource name in a
 * NullPointerException. The fields are final and assigned only in the private constructor, so code
 * holding a binding can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

/**
 * 提现
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id et_amount; the binding only exposes the view and neither reads nor checks its
   * text.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llClearInput;

  /**
   * A nested binding rather than a View: bind wraps the view found under ll_title with
   * CommonTitleBinding.bind before storing it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final LinearLayout llToBankCard;

  @NonNull
  public final TextView tvAllWithdraw;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTextBalance;

  @NonNull
  public final TextView tvWithdrawRule;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull LinearLayout llClearInput, @NonNull CommonTitleBinding llTitle,
      @NonNull LinearLayout llToBankCard, @NonNull TextView tvAllWithdraw,
      @NonNull TextView tvBalance, @NonNull TextView tvBankName, @NonNull TextView tvCardNum,
      @NonNull TextView tvCommit, @NonNull TextView tvErrorTip, @NonNull TextView tvTextBalance,
      @NonNull TextView tvWithdrawRule) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.llClearInput = llClearInput;
    this.llTitle = llTitle;
    this.llToBankCard = llToBankCard;
    this.tvAllWithdraw = tvAllWithdraw;
    this.tvBalance = tvBalance;
    this.tvBankName = tvBankName;
    this.tvCardNum = tvCardNum;
    this.tvCommit = tvCommit;
    this.tvErrorTip = tvErrorTip;
    this.tvTextBalance = tvTextBalance;
    this.tvWithdrawRule = tvWithdrawRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout parameters, while false keeps it
    // detached; it is added below only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a break leaves this block id names exactly the missing
    // view, and no later lookups run.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_clear_input;
      LinearLayout llClearInput = ViewBindings.findChildViewById(rootView, id);
      if (llClearInput == null) {
        break missingId;
      }

      // ll_title is third in the lookup order, so a layout lacking both et_amount and ll_title
      // reports et_amount, the first failure reached.
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.ll_to_bank_card;
      LinearLayout llToBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llToBankCard == null) {
        break missingId;
      }

      id = R.id.tv_all_withdraw;
      TextView tvAllWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_text_balance;
      TextView tvTextBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule;
      TextView tvWithdrawRule = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the twelve arguments must
      // match the constructor's parameter order, since several share the TextView type and a swap
      // would still compile.
      return new ActivityWithdrawBinding((LinearLayout) rootView, etAmount, llClearInput,
          binding_llTitle, llToBankCard, tvAllWithdraw, tvBalance, tvBankName, tvCardNum, tvCommit,
          tvErrorTip, tvTextBalance, tvWithdrawRule);
    }
    // Turns the failing numeric id into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
