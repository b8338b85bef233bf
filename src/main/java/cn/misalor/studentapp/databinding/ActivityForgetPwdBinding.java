/*
 * Binds the activity_forget_pwd layout to an object whose public final fields give typed access to
 * its mobile number, SMS code and two password inputs, two container layouts and two text views.
 * The inflate methods create the root and hand it to bind, and bind can also take a root inflated
 * elsewhere. bind resolves all eight children by id before the private constructor runs, so an
 * instance never holds a null field. An absent id instead raises a NullPointerException that names
 * it.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, which is the type bind casts the
   * root to.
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
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llParentInputSmsCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvResetPassword;

  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobileNumber,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull EditText etSmsCode, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llParentInputSmsCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvResetPassword) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etSmsCode = etSmsCode;
    this.llClose = llClose;
    this.llParentInputSmsCode = llParentInputSmsCode;
    this.tvGetCode = tvGetCode;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned and parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the message names the first absent id in this
      // order. With et_password and tv_get_code both absent, et_password is reported because it is
      // checked second.
      id = R.id.et_mobile_number;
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

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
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

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, etMobileNumber, etPassword,
          etPasswordAgain, etSmsCode, llClose, llParentInputSmsCode, tvGetCode, tvResetPassword);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
