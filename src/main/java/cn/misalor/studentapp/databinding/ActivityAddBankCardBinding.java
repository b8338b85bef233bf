/*
 * Wraps the add-bank-card layout so callers get typed references to its four text inputs, camera
 * row, title bar, card-type label and save button, instead of looking each one up by id. Both
 * inflate methods load activity_add_bank_card and pass the root to bind, which can also take a
 * view inflated elsewhere. bind finds all eight children, wraps the title view with
 * CommonTitleBinding and builds the object through the private constructor. Every reference is
 * final and set once, so an instance stays tied to the view tree it was bound from.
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

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankCardNum;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * Holds what CommonTitleBinding.bind returned for the ll_title child, not the raw view, so title
   * widgets are reached through it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvBankCardType;

  @NonNull
  public final TextView tvSave;

  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBankCardNum, @NonNull EditText etIdCard, @NonNull EditText etMobile,
      @NonNull EditText etUserName, @NonNull LinearLayout llCamera,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvBankCardType,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etBankCardNum = etBankCardNum;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etUserName = etUserName;
    this.llCamera = llCamera;
    this.llTitle = llTitle;
    this.tvBankCardType = tvBankCardType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, while attaching is left to
    // the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // Each failed lookup breaks out of this block to the error below, so reaching the return means
    // all eight views were found.
    missingId: {
      id = R.id.et_bank_card_num;
      EditText etBankCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNum == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_bank_card_type;
      TextView tvBankCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityAddBankCardBinding((LinearLayout) rootView, etBankCardNum, etIdCard,
          etMobile, etUserName, llCamera, binding_llTitle, tvBankCardType, tvSave);
    }
    // If et_id_card and tv_save are both absent, the search stops at et_id_card, so only that
    // name, in the form package:id/et_id_card, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
