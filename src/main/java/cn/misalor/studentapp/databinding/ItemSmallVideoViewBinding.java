/*
 * Wraps the item_small_video_view layout. inflate builds the tree from it and passes the root to
 * bind, which looks up a RelativeLayout, a TextView and a SurfaceView by ID. It returns them with
 * the root RelativeLayout in one holder whose fields never change. bind throws if any of the three
 * is absent, so the layout and this class must keep the same IDs.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemSmallVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SurfaceView videoView;

  private ItemSmallVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvName,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvName = tvName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent supply layout parameters even when
    // nothing is attached. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_small_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rl_parent, tv_name, video_view. The first null leaves its ID in id
    // and jumps to the throw below.
    missingId: {
      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemSmallVideoViewBinding((RelativeLayout) rootView, rlParent, tvName, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
