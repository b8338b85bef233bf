/*
 * Binds the address-management screen to typed fields for a title bar, the address RecyclerView, a
 * SmartRefreshLayout, a MultipleStatusView and the add-address label. Callers get an instance from
 * inflate, which loads activity_address_manage, or from bind on an existing view. inflate always
 * ends in bind, which checks the five children in order, wraps the title with CommonTitleBinding
 * and calls the private constructor.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAddressManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcAddressList;

  @NonNull
  public final SmartRefreshLayout smartOrderManage;

  @NonNull
  public final MultipleStatusView statusViewAddressManage;

  @NonNull
  public final TextView tvAddAddress;

  private ActivityAddressManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcAddressList,
      @NonNull SmartRefreshLayout smartOrderManage,
      @NonNull MultipleStatusView statusViewAddressManage, @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcAddressList = rcAddressList;
    this.smartOrderManage = smartOrderManage;
    this.statusViewAddressManage = statusViewAddressManage;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only shapes layout params; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // A missing child breaks out to the error code; only when all five are found does the return
    // run.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Called only after ll_title is confirmed present; the wrapper, not the raw view, is what
      // the constructor receives.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_address_list;
      RecyclerView rcAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rcAddressList == null) {
        break missingId;
      }

      id = R.id.smart_order_manage;
      SmartRefreshLayout smartOrderManage = ViewBindings.findChildViewById(rootView, id);
      if (smartOrderManage == null) {
        break missingId;
      }

      id = R.id.status_view_address_manage;
      MultipleStatusView statusViewAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (statusViewAddressManage == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddressManageBinding((LinearLayout) rootView, binding_llTitle,
          rcAddressList, smartOrderManage, statusViewAddressManage, tvAddAddress);
    }
    // Example: with rc_address_list missing, the message ends in a name of the form
    // package:id/rc_address_list, and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
