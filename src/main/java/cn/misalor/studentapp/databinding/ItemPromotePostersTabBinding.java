/*
 * Binds the item_promote_posters_tab layout, a LinearLayout root wrapping a content LinearLayout
 * and a TextView. inflate builds the tree and hands it to bind, which resolves ll_parent_content
 * then tv_model_name and builds the holder only if both exist.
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

public final class ItemPromotePostersTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, this is a child found by the ll_parent_content id, so it is a different view
   * from getRoot().
   */
  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final TextView tvModelName;

  private ItemPromotePostersTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentContent, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.llParentContent = llParentContent;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotePostersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for the later addView; false leaves the returned
   * root detached.
   */
  @NonNull
  public static ItemPromotePostersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promote_posters_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotePostersTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both ids are absent the error names ll_parent_content; after a
    // break, id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.ll_parent_content;
      LinearLayout llParentContent = ViewBindings.findChildViewById(rootView, id);
      if (llParentContent == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      return new ItemPromotePostersTabBinding((LinearLayout) rootView, llParentContent, tvModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
