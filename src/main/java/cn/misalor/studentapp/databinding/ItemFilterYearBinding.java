/*
 * Holds the root LinearLayout of the item_filter_year layout together with its tvYear TextView.
 * Callers either inflate the layout through one of the inflate methods or pass an existing root to
 * bind, and both paths perform the same single ID lookup.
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

/**
 * A view binding for the layout {@code R.layout.item_filter_year}. This class
 * provides access to the open widget references.
 */
public final class ItemFilterYearBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.tv_year; bind rejects a tree without it.
   */
  @NonNull
  public final TextView tvYear;

  private ItemFilterYearBinding(@NonNull LinearLayout rootView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemFilterYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if the child is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFilterYearBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ItemFilterYearBinding((LinearLayout) rootView, tvYear);
    }
    // Reached only through the break, with id left at R.id.tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
