/*
 * Wraps the second live-course layout, whose only required child is a SurfaceView. Inflating leads
 * to bind, which looks up that view by id and builds the binding. If the view is absent, bind
 * throws a NullPointerException that names the missing resource.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityCourseLive2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surfaceVideoLive;

  private ActivityCourseLive2Binding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceVideoLive) {
    this.rootView = rootView;
    this.surfaceVideoLive = surfaceVideoLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_course_live2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLive2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one lookup, so a break can only leave the surface view's id in id.
    missingId: {
      id = R.id.surface_video_live;
      SurfaceView surfaceVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoLive == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCourseLive2Binding((LinearLayout) rootView, surfaceVideoLive);
    }
    // The numeric id is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
