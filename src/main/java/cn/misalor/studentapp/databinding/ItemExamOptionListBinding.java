/*
 * Binds the item_exam_option_list layout, rooted at a LinearLayout, to an ImageView for the option
 * result and text views for the option key and title. Callers either inflate through inflate,
 * which ends in bind, or pass an existing view to bind directly. All three children must exist, or
 * bind throws an exception naming the first missing ID.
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

public final class ItemExamOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionResult;

  @NonNull
  public final TextView tvOptionKey;

  @NonNull
  public final TextView tvOptionTitle;

  private ItemExamOptionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOptionResult, @NonNull TextView tvOptionKey,
      @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.ivOptionResult = ivOptionResult;
    this.tvOptionKey = tvOptionKey;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_option_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamOptionListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it identifies the absent view. For example,
    // a missing tv_option_key leaves id equal to R.id.tv_option_key, and tv_option_title is never
    // searched.
    missingId: {
      id = R.id.iv_option_result;
      ImageView ivOptionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionResult == null) {
        break missingId;
      }

      id = R.id.tv_option_key;
      TextView tvOptionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionKey == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new ItemExamOptionListBinding((LinearLayout) rootView, ivOptionResult, tvOptionKey,
          tvOptionTitle);
    }
    // Reached only through a break, which is why id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
