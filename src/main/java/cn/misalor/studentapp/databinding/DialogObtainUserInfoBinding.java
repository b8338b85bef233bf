/*
 * Binds the dialog_obtain_user_info layout, exposing its LinearLayout root, four EditTexts and two
 * TextViews. The EditTexts are for address, area, city and province, the TextViews for commit and
 * exit. Both inflate overloads end in bind, which resolves the six children in order and builds
 * the binding only when every one is present.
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

public final class DialogObtainUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvExit;

  private DialogObtainUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etArea, @NonNull EditText etCity, @NonNull EditText etProvince,
      @NonNull TextView tvCommit, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etProvince = etProvince;
    this.tvCommit = tvCommit;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObtainUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObtainUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the bound view is the inflated root. When attachToParent is
    // true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.dialog_obtain_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObtainUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_province;
      EditText etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new DialogObtainUserInfoBinding((LinearLayout) rootView, etAddress, etArea, etCity,
          etProvince, tvCommit, tvExit);
    }
    // With the four EditTexts found but tv_commit missing, id is R.id.tv_commit and the exception
    // names it; tv_exit is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
