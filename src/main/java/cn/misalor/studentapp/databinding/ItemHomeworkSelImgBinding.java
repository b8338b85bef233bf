/*
 * Binds the item_homework_sel_img layout, a LinearLayout root with five children: the
 * GlideImageView ivImg, the LinearLayouts llDel and llSelTip, the RelativeLayout rlParent and the
 * TextView tvSelTip. bind resolves them in that order, assigning id before each lookup, and builds
 * the binding only after all five are found. The inflate overloads add only inflation and optional
 * attachment before delegating to bind.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

/**
 * A view binding for the layout {@code R.layout.item_homework_sel_img}. This
 * class provides access to the open widget references.
 */
public final class ItemHomeworkSelImgBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivImg;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llSelTip;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvSelTip;

  /**
   * Called only from bind once every lookup has succeeded, so all five fields are non-null.
   */
  private ItemHomeworkSelImgBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivImg, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llSelTip, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvSelTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llDel = llDel;
    this.llSelTip = llSelTip;
    this.rlParent = rlParent;
    this.tvSelTip = tvSelTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkSelImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkSelImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_sel_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkSelImgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      GlideImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      // Example: if ll_sel_tip and rl_parent are both absent, this lookup breaks with id equal to
      // R.id.ll_sel_tip. rl_parent and tv_sel_tip are then never looked up, and only ll_sel_tip is
      // reported.
      id = R.id.ll_sel_tip;
      LinearLayout llSelTip = ViewBindings.findChildViewById(rootView, id);
      if (llSelTip == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_sel_tip;
      TextView tvSelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelTip == null) {
        break missingId;
      }

      return new ItemHomeworkSelImgBinding((LinearLayout) rootView, ivImg, llDel,
          llSelTip, rlParent, tvSelTip);
    }
    // getResourceName turns the int ID back into a name such as package:id/ll_sel_tip for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
