/*
 * Gives typed access to the inputs and controls of the activity_register layout: four EditTexts,
 * an ImageView, three LinearLayouts and four TextViews. inflate builds the view tree without
 * attaching it through the inflater, optionally adds it to a parent by hand, and passes it to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null view reference.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts it to LinearLayout, so changing the root element type
   * in the layout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivLoginAgreeCheck;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llLoginAgreeCheck;

  @NonNull
  public final LinearLayout llParentInputSmsCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Only bind calls this constructor, after each view was found; it does no validation itself.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull EditText etSmsCode,
      @NonNull ImageView ivLoginAgreeCheck, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llLoginAgreeCheck, @NonNull LinearLayout llParentInputSmsCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginAgreement, @NonNull TextView tvToLogin,
      @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etSmsCode = etSmsCode;
    this.ivLoginAgreeCheck = ivLoginAgreeCheck;
    this.llClose = llClose;
    this.llLoginAgreeCheck = llLoginAgreeCheck;
    this.llParentInputSmsCode = llParentInputSmsCode;
    this.tvGetCode = tvGetCode;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvToLogin = tvToLogin;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root even when a parent is
    // given; the parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each search lets the code after this block name exactly the lookup that
    // failed.
    missingId: {
      id = R.id.et_mobile_number;
      // Lookups run against the children of rootView only, so each id must sit inside this
      // inflated tree.
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_login_agree_check;
      // A view found under this id but not an ImageView makes this assignment throw
      // ClassCastException instead of reaching the null check.
      ImageView ivLoginAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAgreeCheck == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_login_agree_check;
      LinearLayout llLoginAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAgreeCheck == null) {
        break missingId;
      }

      id = R.id.ll_parent_input_sms_code;
      LinearLayout llParentInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llParentInputSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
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

      // Reached only when all lookups above returned views.
      return new ActivityRegisterBinding((LinearLayout) rootView, etMobileNumber, etPassword,
          etPasswordAgain, etSmsCode, ivLoginAgreeCheck, llClose, llLoginAgreeCheck,
          llParentInputSmsCode, tvGetCode, tvLoginAgreement, tvToLogin, tvToRegister);
    }
    // getResourceName yields the package:type/entry form of the missing id, for example one ending
    // in id/tv_get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
