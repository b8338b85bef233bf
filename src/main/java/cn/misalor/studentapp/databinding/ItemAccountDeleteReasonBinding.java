/*
 * Binds the item_account_delete_reason layout: a LinearLayout root with an ImageView and a
 * TextView child. An inflate overload builds the tree and calls bind. bind finds both children by
 * id, checking iv_sel before tv_content, and throws naming the first one that is absent. The
 * binding keeps no other state, so every call to inflate or bind yields a new instance tied to one
 * view tree.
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

public final class ItemAccountDeleteReasonBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvContent;

  private ItemAccountDeleteReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemAccountDeleteReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDeleteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout root; when attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.item_account_delete_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout root containing both ids; a root of another class
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemAccountDeleteReasonBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id tracks the current lookup, so a break leaves the missing view's id for the error; if
    // iv_sel is absent, tv_content is never searched.
    missingId: {
      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only once both lookups have returned non-null views.
      return new ItemAccountDeleteReasonBinding((LinearLayout) rootView, ivSel, tvContent);
    }
    // Runs only after a break; getResourceName turns the id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
