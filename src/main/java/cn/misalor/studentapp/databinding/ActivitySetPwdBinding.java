/*
 * Binds the activity_set_pwd layout to final, typed references for two password fields, their
 * show/hide icons, an included title bar and a confirm text. inflate creates the tree and
 * delegates to bind. bind looks up six ids in a fixed order and wraps the title include in its own
 * binding. It returns a fully populated holder or throws naming the first absent id.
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

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * Layout root. bind requires a LinearLayout here and casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwdAgainPassword;

  @NonNull
  public final EditText etPwdPassword;

  @NonNull
  public final ImageView ivPwdAgainSwitchShow;

  @NonNull
  public final ImageView ivPwdSwitchShow;

  /**
   * A nested binding built from the included title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBinding llSetPwdTitle;

  @NonNull
  public final TextView tvSetPwdSure;

  /**
   * Private, so every instance is created by bind after all six views have been found.
   */
  private ActivitySetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPwdAgainPassword, @NonNull EditText etPwdPassword,
      @NonNull ImageView ivPwdAgainSwitchShow, @NonNull ImageView ivPwdSwitchShow,
      @NonNull CommonTitleBinding llSetPwdTitle, @NonNull TextView tvSetPwdSure) {
    this.rootView = rootView;
    this.etPwdAgainPassword = etPwdAgainPassword;
    this.etPwdPassword = etPwdPassword;
    this.ivPwdAgainSwitchShow = ivPwdAgainSwitchShow;
    this.ivPwdSwitchShow = ivPwdSwitchShow;
    this.llSetPwdTitle = llSetPwdTitle;
    this.tvSetPwdSure = tvSetPwdSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is this layout's own top view. The parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported. For example, if both password fields are absent, the error names
    // et_pwd_again_password.
    missingId: {
      id = R.id.et_pwd_again_password;
      EditText etPwdAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_pwd_password;
      EditText etPwdPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPwdPassword == null) {
        break missingId;
      }

      id = R.id.iv_pwd_again_switch_show;
      ImageView ivPwdAgainSwitchShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdAgainSwitchShow == null) {
        break missingId;
      }

      id = R.id.iv_pwd_switch_show;
      ImageView ivPwdSwitchShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSwitchShow == null) {
        break missingId;
      }

      id = R.id.ll_set_pwd_title;
      View llSetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSetPwdTitle == null) {
        break missingId;
      }
      // Wraps the included title view. Anything that call throws propagates as is.
      CommonTitleBinding binding_llSetPwdTitle = CommonTitleBinding.bind(llSetPwdTitle);

      id = R.id.tv_set_pwd_sure;
      TextView tvSetPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdSure == null) {
        break missingId;
      }

      // The root cast is reached only after every lookup succeeds. A different root type fails
      // with ClassCastException.
      return new ActivitySetPwdBinding((LinearLayout) rootView, etPwdAgainPassword, etPwdPassword,
          ivPwdAgainSwitchShow, ivPwdSwitchShow, binding_llSetPwdTitle, tvSetPwdSure);
    }
    // id holds the last id assigned before the break, so the message names exactly the view that
    // failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
