/*
 * Binds the item_popup_side layout: a LinearLayout root with one TextView found under
 * tvside_title. inflate inflates the layout and passes its root to bind, which either wraps both
 * views or throws when the TextView is absent.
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

public final class ItemPopupSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvsideTitle;

  private ItemPopupSideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvsideTitle) {
    this.rootView = rootView;
    this.tvsideTitle = tvsideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent receives the root through addView only when attachToParent
   * is true, and a null parent then throws.
   */
  @NonNull
  public static ItemPopupSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit, so id still holds tvside_title when
    // the error below runs.
    missingId: {
      id = R.id.tvside_title;
      TextView tvsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvsideTitle == null) {
        break missingId;
      }

      return new ItemPopupSideBinding((LinearLayout) rootView, tvsideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
