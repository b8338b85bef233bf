/*
 * Holds a ranking row from the item_mock_sort_list layout: the root, an inner LinearLayout and
 * three text views. inflate builds the tree and calls bind, which finds all four children by id in
 * a fixed order. The private constructor stores them in final fields only when every lookup
 * succeeds. The first missing child ends bind with a NullPointerException naming its resource.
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

public final class ItemMockSortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id inside the root, not the root itself, so it is a separate view from
   * getRoot.
   */
  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSort;

  private ItemMockSortListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentContent, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.llParentContent = llParentContent;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mock_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockSortListBinding bind(@NonNull View rootView) {
    int id;
    // The inner LinearLayout is checked first, so a layout missing it and a text view reports
    // ll_parent_content.
    missingId: {
      id = R.id.ll_parent_content;
      LinearLayout llParentContent = ViewBindings.findChildViewById(rootView, id);
      if (llParentContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new ItemMockSortListBinding((LinearLayout) rootView, llParentContent, tvName, tvScore,
          tvSort);
    }
    // Reached only through a break, with id set to the first child in lookup order that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
