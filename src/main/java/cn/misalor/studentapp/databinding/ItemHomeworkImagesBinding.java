/*
 * Binds the item_homework_images layout: a LinearLayout root containing a GlideImageView, ivImg,
 * and a RelativeLayout, rlParent. bind finds ivImg first and rlParent second, and only a tree with
 * both yields a binding. Any other tree ends in an exception naming the first missing ID.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

/**
 * A view binding for the layout {@code R.layout.item_homework_images}. This
 * class provides access to the open widget references.
 */
public final class ItemHomeworkImagesBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivImg;

  /**
   * A child RelativeLayout looked up under the root; getRoot returns the outer LinearLayout, not
   * this view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private ItemHomeworkImagesBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivImg, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The parent, if given, only supplies layout parameters unless
    // attachToParent triggers addView.
    View root = inflater.inflate(R.layout.item_homework_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      GlideImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Checked second, so if ivImg is also missing the error names iv_img instead.
      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other type.
      return new ItemHomeworkImagesBinding((LinearLayout) rootView, ivImg, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
