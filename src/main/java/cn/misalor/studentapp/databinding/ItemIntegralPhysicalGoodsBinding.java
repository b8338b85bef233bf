/*
 * Binds the physical-goods list item layout to five required children: a GlideImageView, two
 * LinearLayout containers and two TextViews. inflate builds the tree from
 * R.layout.item_integral_physical_goods and passes it to bind. bind looks up the children one by
 * one and returns the holder only when every lookup succeeds; the first miss throws with that id's
 * resource name.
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

import com.sunfusheng.GlideImageView;

public final class ItemIntegralPhysicalGoodsBinding implements ViewBinding {
  /**
   * The LinearLayout root also exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivGoodsThumb;

  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final LinearLayout llParentThumb;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvIntegralNum;

  private ItemIntegralPhysicalGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivGoodsThumb, @NonNull LinearLayout llParentContent,
      @NonNull LinearLayout llParentThumb, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvIntegralNum) {
    this.rootView = rootView;
    this.ivGoodsThumb = ivGoodsThumb;
    this.llParentContent = llParentContent;
    this.llParentThumb = llParentThumb;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvIntegralNum = tvIntegralNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralPhysicalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards only on request; a null parent with
   * attachToParent true throws on addView.
   */
  @NonNull
  public static ItemIntegralPhysicalGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_physical_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralPhysicalGoodsBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, kept so the error below can name the missing child.
    int id;
    missingId: {
      // R.id values are shared across layouts, so the same id may appear in another item layout;
      // findChildViewById searches only below this root, so each binding sees its own view.
      id = R.id.iv_goods_thumb;
      GlideImageView ivGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsThumb == null) {
        break missingId;
      }

      id = R.id.ll_parent_content;
      LinearLayout llParentContent = ViewBindings.findChildViewById(rootView, id);
      if (llParentContent == null) {
        break missingId;
      }

      id = R.id.ll_parent_thumb;
      LinearLayout llParentThumb = ViewBindings.findChildViewById(rootView, id);
      if (llParentThumb == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      // Runs only if all five lookups found a view; the root must also be a LinearLayout or the
      // cast throws.
      return new ItemIntegralPhysicalGoodsBinding((LinearLayout) rootView, ivGoodsThumb,
          llParentContent, llParentThumb, tvGoodsTitle, tvIntegralNum);
    }
    // Example: if ll_parent_thumb is missing, id still holds R.id.ll_parent_thumb, and the
    // exception text ends with package:id/ll_parent_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
