/*
 * Binds the item_history_paper layout: a LinearLayout root with one ImageView, ivPractice, and two
 * TextViews, tvPagerTitle and tvPractice. bind checks them in that order and builds the binding
 * only when all three are found; otherwise it throws with the resource name of the first one
 * missing. Both inflate overloads end in bind.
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

/**
 * A view binding for the layout {@code R.layout.item_history_paper}. This class
 * provides access to the open widget references.
 */
public final class ItemHistoryPaperBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child. Its lookup runs first, so a tree missing it reports iv_practice even
   * if the TextViews are also missing.
   */
  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final TextView tvPagerTitle;

  @NonNull
  public final TextView tvPractice;

  private ItemHistoryPaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPractice,
      @NonNull TextView tvPagerTitle, @NonNull TextView tvPractice) {
    this.rootView = rootView;
    this.ivPractice = ivPractice;
    this.tvPagerTitle = tvPagerTitle;
    this.tvPractice = tvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPaperBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_practice;
      ImageView ivPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.tv_pager_title;
      TextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      // Reached only after iv_practice and tv_pager_title were both found.
      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      return new ItemHistoryPaperBinding((LinearLayout) rootView, ivPractice, tvPagerTitle,
          tvPractice);
    }
    // id still holds the last ID assigned before the break, so getResourceName names exactly the
    // view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
