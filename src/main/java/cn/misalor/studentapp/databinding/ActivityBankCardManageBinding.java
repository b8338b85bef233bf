/*
 * Inflates or wraps the activity_bank_card_manage layout and exposes its required child views as
 * typed final fields, with the included title held as its own CommonTitleBinding. Both inflate
 * overloads end in bind, which looks up each view in a fixed order and either builds the holder
 * through the private constructor or throws, naming the first id it could not find.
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

public final class ActivityBankCardManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included title layout rather than its root view, so callers reach the
   * title's children through this object.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcBankCard;

  @NonNull
  public final SmartRefreshLayout smartBankCardManage;

  @NonNull
  public final MultipleStatusView statusViewBankCard;

  private ActivityBankCardManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcBankCard,
      @NonNull SmartRefreshLayout smartBankCardManage,
      @NonNull MultipleStatusView statusViewBankCard) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcBankCard = rcBankCard;
    this.smartBankCardManage = smartBankCardManage;
    this.statusViewBankCard = statusViewBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root gets layout params from it; attaching is
   * done here by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityBankCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_card_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the return inside is
    // reached only when all four views exist.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_bank_card;
      RecyclerView rcBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rcBankCard == null) {
        break missingId;
      }

      id = R.id.smart_bank_card_manage;
      SmartRefreshLayout smartBankCardManage = ViewBindings.findChildViewById(rootView, id);
      if (smartBankCardManage == null) {
        break missingId;
      }

      id = R.id.status_view_bank_card;
      MultipleStatusView statusViewBankCard = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBankCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other root type
      // fails here with ClassCastException.
      return new ActivityBankCardManageBinding((LinearLayout) rootView, binding_llTitle, rcBankCard,
          smartBankCardManage, statusViewBankCard);
    }
    // Lookups run in alphabetical id order, so if rc_bank_card and status_view_bank_card are both
    // absent, the message names only rc_bank_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
