/*
 * Binds the SMS-code input screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_input_sms_code and passes it to bind, which looks up each required child by
 * id. bind either returns a binding holding all of them or throws, naming the first id it could
 * not find. The title row is found as a plain View and wrapped by CommonTitleBinding.bind, so its
 * children are reached through llTitle.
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
import cn.misalor.studentapp.widget.SafeCodeView;

public final class ActivityInputSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final SafeCodeView safeCodeView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSmsCodeSendTip;

  private ActivityInputSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull SafeCodeView safeCodeView,
      @NonNull TextView tvGetCode, @NonNull TextView tvSmsCodeSendTip) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.safeCodeView = safeCodeView;
    this.tvGetCode = tvGetCode;
    this.tvSmsCodeSendTip = tvSmsCodeSendTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately
    // below, so a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_input_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSmsCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.safe_code_view;
      SafeCodeView safeCodeView = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeView == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_send_tip;
      TextView tvSmsCodeSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeSendTip == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityInputSmsCodeBinding((LinearLayout) rootView, binding_llTitle,
          safeCodeView, tvGetCode, tvSmsCodeSendTip);
    }
    // id still holds the lookup that failed. If tv_get_code and tv_sms_code_send_tip are both
    // absent, the break at tv_get_code leaves id = R.id.tv_get_code, and only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
