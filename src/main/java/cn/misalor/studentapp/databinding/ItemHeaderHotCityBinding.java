/*
 * Binds the item_header_hot_city layout, whose LinearLayout root must contain a RecyclerView with
 * ID rc_hot_city. The binding only finds and stores that RecyclerView and sets no adapter or
 * layout manager on it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

/**
 * A view binding for the layout {@code R.layout.item_header_hot_city}. This class
 * provides access to the open widget references.
 */
public final class ItemHeaderHotCityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, and the same RecyclerView instance for the life of the binding because
   * the field is final.
   */
  @NonNull
  public final RecyclerView rcHotCity;

  private ItemHeaderHotCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcHotCity) {
    this.rootView = rootView;
    this.rcHotCity = rcHotCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root use the parent's layout parameters.
    // attachToParent then decides whether the root is added.
    View root = inflater.inflate(R.layout.item_header_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderHotCityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This is the only required view, so any failure reports rc_hot_city.
      id = R.id.rc_hot_city;
      RecyclerView rcHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rcHotCity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemHeaderHotCityBinding((LinearLayout) rootView, rcHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
