/*
 * Binds the points-goods detail screen's layout to typed fields: a banner, a thumbnail container,
 * the shared title row, four text views and a WebView. inflate builds the tree from
 * R.layout.activity_integral_goods_detail and hands it to bind. bind resolves the eight ids in a
 * fixed order and returns a binding only when every one is present; otherwise it throws with the
 * first missing id. The private constructor is reachable only from bind, so any instance a caller
 * holds has all fields set.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.zhouwei.mzbanner.MZBannerView;

public final class ActivityIntegralGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MZBannerView bannerIntegralGoodsDetail;

  @NonNull
  public final LinearLayout llParentThumb;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final WebView webGoodsDetail;

  private ActivityIntegralGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MZBannerView bannerIntegralGoodsDetail, @NonNull LinearLayout llParentThumb,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvExchange,
      @NonNull TextView tvGoodsName, @NonNull TextView tvIntegralNum, @NonNull TextView tvSaleNum,
      @NonNull WebView webGoodsDetail) {
    this.rootView = rootView;
    this.bannerIntegralGoodsDetail = bannerIntegralGoodsDetail;
    this.llParentThumb = llParentThumb;
    this.llTitle = llTitle;
    this.tvExchange = tvExchange;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegralNum = tvIntegralNum;
    this.tvSaleNum = tvSaleNum;
    this.webGoodsDetail = webGoodsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root, not the parent.
    // Attaching, when asked for, is done by addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_integral_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order banner, thumbnail container, title, exchange, name, points, sales,
    // WebView, and that order decides which id is reported when several are absent.
    missingId: {
      id = R.id.banner_integral_goods_detail;
      MZBannerView bannerIntegralGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (bannerIntegralGoodsDetail == null) {
        break missingId;
      }

      id = R.id.ll_parent_thumb;
      LinearLayout llParentThumb = ViewBindings.findChildViewById(rootView, id);
      if (llParentThumb == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later view is missing, this nested binding is
      // built and then dropped when the exception is thrown.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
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

      id = R.id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.web_goods_detail;
      // Last check. If only web_goods_detail is missing, the seven earlier views were all found,
      // and the message names web_goods_detail.
      WebView webGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (webGoodsDetail == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup passes, so a layout whose root
      // has another type fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityIntegralGoodsDetailBinding((LinearLayout) rootView,
          bannerIntegralGoodsDetail, llParentThumb, binding_llTitle, tvExchange, tvGoodsName,
          tvIntegralNum, tvSaleNum, webGoodsDetail);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
