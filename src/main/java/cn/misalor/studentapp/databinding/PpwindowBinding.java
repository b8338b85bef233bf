/*
 * Binds the ppwindow layout, a LinearLayout root containing one RecyclerView found by ID. The
 * inflate overloads build the tree and call bind. bind returns a holder exposing that
 * RecyclerView, or throws naming its ID if the tree lacks it.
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

public final class PpwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclePop;

  private PpwindowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclePop) {
    this.rootView = rootView;
    this.recyclePop = recyclePop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Adding the root to it happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ppwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only ID the throw can report is recycle_pop.
    missingId: {
      id = R.id.recycle_pop;
      RecyclerView recyclePop = ViewBindings.findChildViewById(rootView, id);
      if (recyclePop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PpwindowBinding((LinearLayout) rootView, recyclePop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
