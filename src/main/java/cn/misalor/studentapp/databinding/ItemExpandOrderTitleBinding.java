/*
 * Binds the item_expand_order_title layout, rooted at a LinearLayout, to an expand-flag image and
 * a time text view. Both inflate methods end in bind. bind resolves the two children by ID and
 * throws, naming the missing one, if either is absent.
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

public final class ItemExpandOrderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageExpandFlag;

  @NonNull
  public final TextView textTime;

  private ItemExpandOrderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageExpandFlag, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageExpandFlag = imageExpandFlag;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_order_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandOrderTitleBinding bind(@NonNull View rootView) {
    int id;
    // image_expand_flag is searched first, so if both children are missing, the exception names
    // image_expand_flag.
    missingId: {
      id = R.id.image_expand_flag;
      ImageView imageExpandFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandFlag == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind received another type
      // of view.
      return new ItemExpandOrderTitleBinding((LinearLayout) rootView, imageExpandFlag, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
