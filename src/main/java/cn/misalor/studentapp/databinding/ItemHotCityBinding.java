/*
 * Binds the item_hot_city layout, whose LinearLayout root must contain a TextView with ID
 * tv_hot_city_name, stored as tvHotCityName. Construction goes only through bind, reached from
 * either inflate overload or called directly with an existing root.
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
 * A view binding for the layout {@code R.layout.item_hot_city}. This class
 * provides access to the open widget references.
 */
public final class ItemHotCityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the private constructor and never null afterwards.
   */
  @NonNull
  public final TextView tvHotCityName;

  private ItemHotCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotCityName) {
    this.rootView = rootView;
    this.tvHotCityName = tvHotCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is then added to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_hot_city_name;
      TextView tvHotCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCityName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemHotCityBinding((LinearLayout) rootView, tvHotCityName);
    }
    // Reached only when the single lookup returned null, so the message always names
    // tv_hot_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
