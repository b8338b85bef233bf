/*
 * Binds the activity_change_login_pwd layout to three EditTexts, three ImageViews, four
 * LinearLayouts, a TextView, a View declared with the base type, and the included title. The
 * inflate overloads produce the root and delegate to bind, which checks ids one at a time in
 * alphabetical order and throws on the first absent one. The private constructor only stores
 * references that have already been checked.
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

public final class ActivityChangeLoginPwdBinding implements ViewBinding {
  /**
   * Set once from the view bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final EditText etPwdOld;

  @NonNull
  public final ImageView ivEyeAgainPwd;

  @NonNull
  public final ImageView ivEyeNewPwd;

  @NonNull
  public final ImageView ivEyeOldPwd;

  @NonNull
  public final LinearLayout llEyeAgainPwd;

  @NonNull
  public final LinearLayout llEyeNewPwd;

  @NonNull
  public final LinearLayout llEyeOldPwd;

  @NonNull
  public final LinearLayout llParentOldPwd;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvCommit;

  /**
   * Declared as plain View, so any widget class under view_line_old_pwd is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLineOldPwd;

  /**
   * Private, so an instance can only come from inflate or bind, and both guarantee that every
   * field is non-null.
   */
  private ActivityChangeLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPwdAgain, @NonNull EditText etPwdNew, @NonNull EditText etPwdOld,
      @NonNull ImageView ivEyeAgainPwd, @NonNull ImageView ivEyeNewPwd,
      @NonNull ImageView ivEyeOldPwd, @NonNull LinearLayout llEyeAgainPwd,
      @NonNull LinearLayout llEyeNewPwd, @NonNull LinearLayout llEyeOldPwd,
      @NonNull LinearLayout llParentOldPwd, @NonNull CommonTitleBinding llTitle,
      @NonNull TextView tvCommit, @NonNull View viewLineOldPwd) {
    this.rootView = rootView;
    this.etPwdAgain = etPwdAgain;
    this.etPwdNew = etPwdNew;
    this.etPwdOld = etPwdOld;
    this.ivEyeAgainPwd = ivEyeAgainPwd;
    this.ivEyeNewPwd = ivEyeNewPwd;
    this.ivEyeOldPwd = ivEyeOldPwd;
    this.llEyeAgainPwd = llEyeAgainPwd;
    this.llEyeNewPwd = llEyeNewPwd;
    this.llEyeOldPwd = llEyeOldPwd;
    this.llParentOldPwd = llParentOldPwd;
    this.llTitle = llTitle;
    this.tvCommit = tvCommit;
    this.viewLineOldPwd = viewLineOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the inflated root its layout params even when attachToParent is false; with
   * attachToParent true, parent must not be null or addView throws.
   */
  @NonNull
  public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this labeled block skips the return and leaves id set to the lookup that failed, for
    // the message below.
    missingId: {
      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      EditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_old;
      EditText etPwdOld = ViewBindings.findChildViewById(rootView, id);
      if (etPwdOld == null) {
        break missingId;
      }

      // The three iv_eye lookups follow the three et_pwd lookups because of the alphabetical
      // ordering; with et_pwd_old and iv_eye_new_pwd both missing, the error names et_pwd_old.
      id = R.id.iv_eye_again_pwd;
      ImageView ivEyeAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeAgainPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye_new_pwd;
      ImageView ivEyeNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye_old_pwd;
      ImageView ivEyeOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeOldPwd == null) {
        break missingId;
      }

      id = R.id.ll_eye_again_pwd;
      LinearLayout llEyeAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (llEyeAgainPwd == null) {
        break missingId;
      }

      id = R.id.ll_eye_new_pwd;
      LinearLayout llEyeNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (llEyeNewPwd == null) {
        break missingId;
      }

      id = R.id.ll_eye_old_pwd;
      LinearLayout llEyeOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (llEyeOldPwd == null) {
        break missingId;
      }

      id = R.id.ll_parent_old_pwd;
      LinearLayout llParentOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (llParentOldPwd == null) {
        break missingId;
      }

      // The title include is found as a plain View and wrapped at once; CommonTitleBinding.bind
      // receives the include's root, not this activity's root.
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Last lookup, so a missing view_line_old_pwd is reported only if all twelve lookups before
      // it succeeded.
      id = R.id.view_line_old_pwd;
      View viewLineOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOldPwd == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the EditTexts, ImageViews and LinearLayouts
      // each share a type, so a transposition compiles yet points fields at the wrong views.
      return new ActivityChangeLoginPwdBinding((LinearLayout) rootView, etPwdAgain, etPwdNew,
          etPwdOld, ivEyeAgainPwd, ivEyeNewPwd, ivEyeOldPwd, llEyeAgainPwd, llEyeNewPwd, llEyeOldPwd,
          llParentOldPwd, binding_llTitle, tvCommit, viewLineOldPwd);
    }
    // getResourceName turns the numeric id into package:id/name form, so a missing tv_commit
    // yields a message ending in id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
