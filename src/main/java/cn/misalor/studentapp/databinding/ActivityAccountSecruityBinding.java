/*
 * Binds the activity_account_secruity layout to typed fields: a LinearLayout root, three row
 * containers, a nested CommonTitleBinding title bar and two text views. Both inflate overloads end
 * in bind. bind resolves the six children in a fixed order, and the first one that is absent stops
 * the lookup and raises a NullPointerException carrying its resource name. So no partly filled
 * binding is ever returned.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityAccountSecruityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llChangeLoginPwd;

  @NonNull
  public final LinearLayout llChangeMobile;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvExitLogin;

  private ActivityAccountSecruityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llChangeLoginPwd,
      @NonNull LinearLayout llChangeMobile, @NonNull CommonTitleBinding llTitle,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvExitLogin) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llChangeLoginPwd = llChangeLoginPwd;
    this.llChangeMobile = llChangeMobile;
    this.llTitle = llTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvExitLogin = tvExitLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecruityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the returned root is detached and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecruityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's own root rather than parent.
    // The parent is still passed so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.activity_account_secruity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecruityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the view that was not found, for the single error path after the
    // block.
    missingId: {
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_change_login_pwd;
      LinearLayout llChangeLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.ll_change_mobile;
      LinearLayout llChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMobile == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and wrapped in its own binding, so the title's children
      // are reached through this nested object.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_exit_login;
      TextView tvExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvExitLogin == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAccountSecruityBinding((LinearLayout) rootView, llAboutUs,
          llChangeLoginPwd, llChangeMobile, binding_llTitle, tvDeleteAccount, tvExitLogin);
    }
    // id holds the first id whose lookup returned null. getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
