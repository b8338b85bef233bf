/*
 * Binds the item_add_post_sel_img layout, keeping its LinearLayout root, a GlideImageView, and two
 * layout children. The inflate overloads create the view tree and delegate to bind. bind searches
 * for each child id in turn and throws with the resource name of the first one it cannot find.
 * Unlike the root, rlParent is found by id, so it is a separate view below the root, not the root
 * itself.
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

public final class ItemAddPostSelImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as GlideImageView, so a view with this id of another class would fail with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final GlideImageView ivImg;

  @NonNull
  public final LinearLayout llDel;

  /**
   * Found by lookup under the root, so it is not the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  private ItemAddPostSelImgBinding(@NonNull LinearLayout rootView, @NonNull GlideImageView ivImg,
      @NonNull LinearLayout llDel, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llDel = llDel;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPostSelImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the layout root, not parent, reaches bind; attachToParent true
   * with a null parent makes addView throw.
   */
  @NonNull
  public static ItemAddPostSelImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_post_sel_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root and a LinearLayout, or the constructor call's cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemAddPostSelImgBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id holds the id being checked, so after a break it names the first missing view. If iv_img
    // and ll_del are found but rl_parent is not, the message reports rl_parent.
    missingId: {
      id = R.id.iv_img;
      // Returns null instead of throwing when no view under rootView has this id, which the null
      // test relies on.
      GlideImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // All three lookups succeeded, so every constructor argument is non-null.
      return new ItemAddPostSelImgBinding((LinearLayout) rootView, ivImg, llDel, rlParent);
    }
    // Reached only by a break; getResourceName expands the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
