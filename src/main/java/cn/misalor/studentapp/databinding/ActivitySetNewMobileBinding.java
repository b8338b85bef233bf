/*
 * Binds the activity_set_new_mobile layout to final, typed references for the new number field,
 * the SMS code field, an included title bar and two text views. inflate builds the tree and hands
 * its root to bind. bind resolves five ids in order, wrapping the title include in its own
 * binding, and throws on the first id it cannot find.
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

public final class ActivitySetNewMobileBinding implements ViewBinding {
  /**
   * Layout root. It must be a LinearLayout, because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  /**
   * A nested binding for the included title layout, created in bind from the found view.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance comes from bind with all five views verified.
   */
  private ActivitySetNewMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNewMobile, @NonNull EditText etSmsCode, @NonNull CommonTitleBinding llTitle,
      @NonNull TextView tvGetCode, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
    this.llTitle = llTitle;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's top view for bind. Attachment is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_set_new_mobile, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewMobileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Failed lookups break to the single throw after this block. The return is reached only on
    // full success.
    missingId: {
      id = R.id.et_new_mobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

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
      // Wraps the included view. This method does not catch anything this call throws.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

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

      // The LinearLayout cast is checked only once all views are found. A wrong root type raises
      // ClassCastException.
      return new ActivitySetNewMobileBinding((LinearLayout) rootView, etNewMobile, etSmsCode,
          binding_llTitle, tvGetCode, tvSure);
    }
    // Example: if tv_get_code is the first absent view, id equals R.id.tv_get_code. The message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
