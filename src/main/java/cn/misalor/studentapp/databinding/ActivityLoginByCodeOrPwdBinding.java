/*
 * Maps the activity_login_by_code_or_pwd layout onto fifteen typed, final fields: three EditText
 * inputs, one ImageView, four LinearLayout containers and seven TextView items. inflate creates
 * the layout and forwards its root to bind, while bind alone serves a root inflated elsewhere.
 * bind walks the ids in a fixed order and keeps the last attempted id in a local. On the first
 * miss it converts that id to its resource name for the exception text. Construction goes only
 * through bind, so every field is set and non-null.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityLoginByCodeOrPwdBinding implements ViewBinding {
  /**
   * Kept as the LinearLayout that bind cast the root to, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the view found in the root, not a copy, so changes made through
   * it, such as text typed into this EditText, show on screen.
   */
  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPwdPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivPwdSwitchShow;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llParentInputPassword;

  @NonNull
  public final LinearLayout llParentInputSmsCode;

  @NonNull
  public final LinearLayout llPwdSwitchShow;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvLoginSmsCode;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvToForgetPassword;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Arguments must follow the field order used in bind. The parameters are positional and several
   * share a type, so swapping two TextViews would still compile but bind the wrong views.
   */
  private ActivityLoginByCodeOrPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobileNumber, @NonNull EditText etPwdPassword,
      @NonNull EditText etSmsCode, @NonNull ImageView ivPwdSwitchShow,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llParentInputPassword,
      @NonNull LinearLayout llParentInputSmsCode, @NonNull LinearLayout llPwdSwitchShow,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginPassword,
      @NonNull TextView tvLoginSmsCode, @NonNull TextView tvLoginTip,
      @NonNull TextView tvToForgetPassword, @NonNull TextView tvToLogin,
      @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.etPwdPassword = etPwdPassword;
    this.etSmsCode = etSmsCode;
    this.ivPwdSwitchShow = ivPwdSwitchShow;
    this.llClose = llClose;
    this.llParentInputPassword = llParentInputPassword;
    this.llParentInputSmsCode = llParentInputSmsCode;
    this.llPwdSwitchShow = llPwdSwitchShow;
    this.tvGetCode = tvGetCode;
    this.tvLoginPassword = tvLoginPassword;
    this.tvLoginSmsCode = tvLoginSmsCode;
    this.tvLoginTip = tvLoginTip;
    this.tvToForgetPassword = tvToForgetPassword;
    this.tvToLogin = tvToLogin;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByCodeOrPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByCodeOrPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself.
    // With true, the inflater would return the parent instead, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_login_by_code_or_pwd, parent, false);
    if (attachToParent) {
      // Only this branch attaches, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByCodeOrPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the shared error
    // path below.
    missingId: {
      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_pwd_password;
      EditText etPwdPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPwdPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_pwd_switch_show;
      ImageView ivPwdSwitchShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSwitchShow == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_parent_input_password;
      LinearLayout llParentInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (llParentInputPassword == null) {
        break missingId;
      }

      id = R.id.ll_parent_input_sms_code;
      LinearLayout llParentInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llParentInputSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_pwd_switch_show;
      LinearLayout llPwdSwitchShow = ViewBindings.findChildViewById(rootView, id);
      if (llPwdSwitchShow == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      TextView tvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_sms_code;
      TextView tvLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_to_forget_password;
      TextView tvToForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvToForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegister == null) {
        break missingId;
      }

      // The constructor call lists the fifteen views in declaration order; a non-LinearLayout root
      // fails the cast here with ClassCastException.
      return new ActivityLoginByCodeOrPwdBinding((LinearLayout) rootView, etMobileNumber,
          etPwdPassword, etSmsCode, ivPwdSwitchShow, llClose, llParentInputPassword,
          llParentInputSmsCode, llPwdSwitchShow, tvGetCode, tvLoginPassword, tvLoginSmsCode,
          tvLoginTip, tvToForgetPassword, tvToLogin, tvToRegister);
    }
    // Only the first miss in lookup order is reported. If both et_sms_code and tv_get_code were
    // absent, the block breaks at et_sms_code, and the message ends with a name of the form
    // package:id/et_sms_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
