/*
 * Gives typed, final access to eight named children of the activity_login layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind, and bind can also take a
 * root inflated elsewhere. bind checks the children in the order the fields are declared and
 * throws on the first one absent, so no field of a returned binding is null.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns that class rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginAgreeCheck;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llLoginAgreeCheck;

  @NonNull
  public final LinearLayout llVisitorLogin;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvOnePassLogin;

  @NonNull
  public final TextView tvToCodeOrPasswordLogin;

  /**
   * Private, so instances come only from bind, and only once all eight lookups have returned
   * non-null views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoginAgreeCheck, @NonNull ImageView ivWxLogin,
      @NonNull LinearLayout llLoginAgreeCheck, @NonNull LinearLayout llVisitorLogin,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvOnePassLogin, @NonNull TextView tvToCodeOrPasswordLogin) {
    this.rootView = rootView;
    this.ivLoginAgreeCheck = ivLoginAgreeCheck;
    this.ivWxLogin = ivWxLogin;
    this.llLoginAgreeCheck = llLoginAgreeCheck;
    this.llVisitorLogin = llVisitorLogin;
    this.pbLoading = pbLoading;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvOnePassLogin = tvOnePassLogin;
    this.tvToCodeOrPasswordLogin = tvToCodeOrPasswordLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflating with false and then calling addView gives
    // the same attachment, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null, addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is overwritten just before each lookup, so after any break it holds exactly the id of the
    // view not found, and the views found earlier are dropped.
    missingId: {
      id = R.id.iv_login_agree_check;
      ImageView ivLoginAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAgreeCheck == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_agree_check;
      LinearLayout llLoginAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAgreeCheck == null) {
        break missingId;
      }

      id = R.id.ll_visitor_login;
      LinearLayout llVisitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorLogin == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_one_pass_login;
      TextView tvOnePassLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePassLogin == null) {
        break missingId;
      }

      id = R.id.tv_to_code_or_password_login;
      TextView tvToCodeOrPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToCodeOrPasswordLogin == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails this cast with ClassCastException even
      // when all children were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, ivLoginAgreeCheck, ivWxLogin,
          llLoginAgreeCheck, llVisitorLogin, pbLoading, tvLoginAgreement, tvOnePassLogin,
          tvToCodeOrPasswordLogin);
    }
    // If, say, tv_one_pass_login is the first absent id, the exception text ends with its full
    // resource name of the form package:id/tv_one_pass_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
