/*
 * Binds the item_bbs_post_detail_img layout, whose root is a LinearLayout holding a single
 * GlideImageView found by the id iv_img. inflate builds the view tree and passes it to bind. bind
 * either returns a binding holding both references or throws when iv_img is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

public final class ItemBbsPostDetailImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivImg;

  private ItemBbsPostDetailImgBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsPostDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsPostDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent. The
    // root is added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bbs_post_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsPostDetailImgBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one required view, any failure reports the resource name of iv_img. rootView
      // must also be a LinearLayout for the cast in the return statement.
      id = R.id.iv_img;
      GlideImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemBbsPostDetailImgBinding((LinearLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
