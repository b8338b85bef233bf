/*
 * Binds the activity_homework_player layout, a RelativeLayout root holding a close container and a
 * SurfaceView, into an object with non-null fields. inflate creates the root and calls bind. bind
 * looks up both children by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityHomeworkPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final SurfaceView surfaceVideoPlay;

  private ActivityHomeworkPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llClose, @NonNull SurfaceView surfaceVideoPlay) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.surfaceVideoPlay = surfaceVideoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout itself is returned. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_homework_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkPlayerBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the message names ll_close.
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.surface_video_play;
      // Cast to SurfaceView on assignment; a view of a different type under this id throws
      // ClassCastException.
      SurfaceView surfaceVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoPlay == null) {
        break missingId;
      }

      // Built only after both finds succeed; the root cast requires a RelativeLayout.
      return new ActivityHomeworkPlayerBinding((RelativeLayout) rootView, llClose,
          surfaceVideoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
