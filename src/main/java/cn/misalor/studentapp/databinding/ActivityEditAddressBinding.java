/*
 * Binds nine required children of a LinearLayout root to typed fields: three EditText inputs, two
 * clickable containers, an image, two text views and a nested title binding. inflate creates the
 * tree and calls bind, which checks the IDs in the order listed, wraps ll_title in a
 * CommonTitleBinding, and only then calls the private constructor. The first ID not found stops
 * binding with a NullPointerException that names it.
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

/**
 * Holds the views of activity_edit_address, the add/edit delivery address form; llTitle is the
 * nested common_title bar. Every field is set once in bind and is never null afterwards.
 */
public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields refer to the live widgets, so text read through them is whatever is in the
   * widget at read time, not a value captured when bind ran.
   */
  @NonNull
  public final EditText etAreaDetail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSetDefault;

  @NonNull
  public final LinearLayout llSelectPosition;

  @NonNull
  public final LinearLayout llSetDefault;

  /**
   * A nested binding object; the ll_title view itself is not kept as a field.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so instances come only from bind; parameter order must match the argument order at the
   * single call site.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAreaDetail,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull ImageView ivSetDefault,
      @NonNull LinearLayout llSelectPosition, @NonNull LinearLayout llSetDefault,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvPosition, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAreaDetail = etAreaDetail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivSetDefault = ivSetDefault;
    this.llSelectPosition = llSelectPosition;
    this.llSetDefault = llSetDefault;
    this.llTitle = llTitle;
    this.tvPosition = tvPosition;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, which bind requires;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_area_detail;
      EditText etAreaDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAreaDetail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_set_default;
      ImageView ivSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSetDefault == null) {
        break missingId;
      }

      id = R.id.ll_select_position;
      LinearLayout llSelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPosition == null) {
        break missingId;
      }

      id = R.id.ll_set_default;
      LinearLayout llSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetDefault == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because only CommonTitleBinding.bind consumes it.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before tv_position and tv_save are checked, so any failure from it is
      // raised ahead of a missing view later in this list.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ActivityEditAddressBinding((LinearLayout) rootView, etAreaDetail, etMobile, etName,
          ivSetDefault, llSelectPosition, llSetDefault, binding_llTitle, tvPosition, tvSave);
    }
    // For example, if et_area_detail is found but et_mobile is not, id still holds R.id.et_mobile
    // here and the message ends in :id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
