/*
 * Binds the item_expand_order_sub layout, rooted at a LinearLayout, to a state image and four text
 * views: company name, repair flag, repair user and time. inflate creates the view, attaches it to
 * a parent if asked, and then calls bind. bind searches for the five children by ID in a fixed
 * order. It constructs the binding only once all five are found; otherwise it throws with the name
 * of the first absent ID.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemExpandOrderSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textRepairFlag;

  @NonNull
  public final TextView textRepairUser;

  /**
   * Uses the ID text_time, which ItemExpandOrderTitleBinding also uses; each binding resolves it
   * only within the root it was given.
   */
  @NonNull
  public final TextView textTime;

  private ItemExpandOrderSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageState, @NonNull TextView textCompanyName,
      @NonNull TextView textRepairFlag, @NonNull TextView textRepairUser,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageState = imageState;
    this.textCompanyName = textCompanyName;
    this.textRepairFlag = textRepairFlag;
    this.textRepairUser = textRepairUser;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot is false, and the
    // attachToParent check below decides whether to attach.
    View root = inflater.inflate(R.layout.item_expand_order_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandOrderSubBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so a break leaves id naming the first view that
    // was not found. For example, if text_repair_flag is missing, text_repair_user and text_time
    // are never searched.
    missingId: {
      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_repair_flag;
      TextView textRepairFlag = ViewBindings.findChildViewById(rootView, id);
      if (textRepairFlag == null) {
        break missingId;
      }

      id = R.id.text_repair_user;
      TextView textRepairUser = ViewBindings.findChildViewById(rootView, id);
      if (textRepairUser == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind is not a
      // LinearLayout.
      return new ItemExpandOrderSubBinding((LinearLayout) rootView, imageState, textCompanyName,
          textRepairFlag, textRepairUser, textTime);
    }
    // Reached only after a break. getResourceName makes the failing ID readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
