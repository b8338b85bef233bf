/*
 * Binds the points-order list item layout to six required children: a goods thumbnail, an
 * exchange-again container and four text fields. inflate builds the tree from
 * R.layout.item_integral_order and hands it to bind. bind resolves each id in a fixed order and
 * stops at the first miss with a NullPointerException. The resulting holder is immutable, so
 * callers reuse one instance per inflated row.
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

public final class ItemIntegralOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivGoodsThumb;

  @NonNull
  public final LinearLayout llExchangeAgain;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralNumTotal;

  private ItemIntegralOrderBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivGoodsThumb, @NonNull LinearLayout llExchangeAgain,
      @NonNull TextView tvAddTime, @NonNull TextView tvGoodsTitle, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralNumTotal) {
    this.rootView = rootView;
    this.ivGoodsThumb = ivGoodsThumb;
    this.llExchangeAgain = llExchangeAgain;
    this.tvAddTime = tvAddTime;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvIntegral = tvIntegral;
    this.tvIntegralNumTotal = tvIntegralNumTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the layout parameters because attachToRoot is false; the
   * manual addView then requires a non-null parent.
   */
  @NonNull
  public static ItemIntegralOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralOrderBinding bind(@NonNull View rootView) {
    // After a break, this still holds the failing id, which the code below turns into a readable
    // resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several children missing, only the first one
      // reached is reported.
      id = R.id.iv_goods_thumb;
      GlideImageView ivGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsThumb == null) {
        break missingId;
      }

      id = R.id.ll_exchange_again;
      LinearLayout llExchangeAgain = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeAgain == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_num_total;
      TextView tvIntegralNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNumTotal == null) {
        break missingId;
      }

      // All six references are non-null here; a non-LinearLayout root would still fail at the
      // cast.
      return new ItemIntegralOrderBinding((LinearLayout) rootView, ivGoodsThumb, llExchangeAgain,
          tvAddTime, tvGoodsTitle, tvIntegral, tvIntegralNumTotal);
    }
    // For example, a layout without tv_add_time but with the two earlier ids gives a message
    // ending in package:id/tv_add_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
