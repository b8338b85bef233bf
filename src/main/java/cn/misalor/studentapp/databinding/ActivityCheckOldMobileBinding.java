/*
 * Holds typed references to the views of the activity_check_old_mobile layout: its LinearLayout
 * root, an EditText, three TextViews and a nested CommonTitleBinding. Both inflate overloads end
 * in bind, which resolves each child by id and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ActivityCheckOldMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Stores the nested binding built from the ll_title view, not the view itself, so the title's
   * children are reached through it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOldMobile;

  @NonNull
  public final TextView tvSure;

  private ActivityCheckOldMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSmsCode, @NonNull CommonTitleBinding llTitle,
      @NonNull TextView tvGetCode, @NonNull TextView tvOldMobile, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.llTitle = llTitle;
    this.tvGetCode = tvGetCode;
    this.tvOldMobile = tvOldMobile;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOldMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOldMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, which bind needs; a
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_check_old_mobile, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a true attachToParent with a null parent ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOldMobileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical order of id name, so with both tv_get_code and tv_sure absent
    // the message names tv_get_code.
    missingId: {
      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_old_mobile;
      TextView tvOldMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMobile == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityCheckOldMobileBinding((LinearLayout) rootView, etSmsCode, binding_llTitle,
          tvGetCode, tvOldMobile, tvSure);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
