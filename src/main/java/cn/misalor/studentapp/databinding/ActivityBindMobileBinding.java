/*
 * Binds the activity_bind_mobile layout to its two EditTexts, one LinearLayout and two TextViews.
 * inflate creates the tree and passes it to bind, which returns the holder only if every id
 * resolves and otherwise throws, naming the missing id.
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

public final class ActivityBindMobileBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSure;

  private ActivityBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobileNumber, @NonNull EditText etSmsCode, @NonNull LinearLayout llClose,
      @NonNull TextView tvGetCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.etSmsCode = etSmsCode;
    this.llClose = llClose;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the returned root has no parent and the
   * caller must place it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order et_mobile_number, et_sms_code, ll_close, tv_get_code, tv_sure, and
    // the block is left on the first null, so only the earliest absent id is reported.
    missingId: {
      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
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

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only with all five views found; the root cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new ActivityBindMobileBinding((LinearLayout) rootView, etMobileNumber, etSmsCode,
          llClose, tvGetCode, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
