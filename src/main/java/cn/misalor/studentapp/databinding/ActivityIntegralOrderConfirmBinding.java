/*
 * Binds the points-order confirmation screen's layout to typed fields: goods thumbnail, two
 * address sections, the shared title row and seven text views. inflate builds the tree from
 * R.layout.activity_integral_order_confirm and hands it to bind. bind resolves eleven ids in a
 * fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first missing id. Both llAddressAdd and llAddressInfo must exist in the layout, even though a
 * caller may show only one at a time.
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

public final class ActivityIntegralOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivGoodsThumb;

  @NonNull
  public final LinearLayout llAddressAdd;

  @NonNull
  public final LinearLayout llAddressInfo;

  /**
   * Nested binding built from the ll_title view. Code reaches the title row's children through it,
   * not through fields here.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressMobile;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvIntegralNumTotal;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityIntegralOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivGoodsThumb, @NonNull LinearLayout llAddressAdd,
      @NonNull LinearLayout llAddressInfo, @NonNull CommonTitleBinding llTitle,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvAddressMobile,
      @NonNull TextView tvAddressName, @NonNull TextView tvCommit, @NonNull TextView tvGoodsName,
      @NonNull TextView tvIntegralNum, @NonNull TextView tvIntegralNumTotal) {
    this.rootView = rootView;
    this.ivGoodsThumb = ivGoodsThumb;
    this.llAddressAdd = llAddressAdd;
    this.llAddressInfo = llAddressInfo;
    this.llTitle = llTitle;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressMobile = tvAddressMobile;
    this.tvAddressName = tvAddressName;
    this.tvCommit = tvCommit;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntegralNumTotal = tvIntegralNumTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching. getRoot() then still has to be placed, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind then casts to
    // LinearLayout. With true, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_integral_order_confirm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralOrderConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is thumbnail, address add, address info, title, then the text views, ending
    // with tv_integral_num_total. The first absent id in that order is the one reported.
    missingId: {
      id = R.id.iv_goods_thumb;
      GlideImageView ivGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsThumb == null) {
        break missingId;
      }

      id = R.id.ll_address_add;
      LinearLayout llAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAddressAdd == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built before the text-view lookups. If one of them is missing, this nested binding is
      // discarded when bind throws.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_mobile;
      TextView tvAddressMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMobile == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_num_total;
      // Last lookup. Passing it means all eleven views exist with the declared types.
      TextView tvIntegralNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNumTotal == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only here. A root of another type throws
      // ClassCastException even though every child was found.
      return new ActivityIntegralOrderConfirmBinding((LinearLayout) rootView, ivGoodsThumb,
          llAddressAdd, llAddressInfo, binding_llTitle, tvAddressInfo, tvAddressMobile,
          tvAddressName, tvCommit, tvGoodsName, tvIntegralNum, tvIntegralNumTotal);
    }
    // If, say, tv_commit is absent, id was last set to R.id.tv_commit, so the message names that
    // resource and no later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
