/*
 * Binds the small_class_video_view layout, a RelativeLayout root holding one SurfaceView with the
 * ID playView. inflate builds the tree and passes its root to bind. bind returns a holder with
 * that SurfaceView in playView, or throws naming the ID if it is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class SmallClassVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView playView;

  private SmallClassVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView playView) {
    this.rootView = rootView;
    this.playView = playView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallClassVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallClassVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only lends layout parameters. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.small_class_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallClassVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The layout must declare the ID exactly as playView. If no child carries it, this lookup
    // returns null and bind throws.
    missingId: {
      id = R.id.playView;
      SurfaceView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout.
      return new SmallClassVideoViewBinding((RelativeLayout) rootView, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
