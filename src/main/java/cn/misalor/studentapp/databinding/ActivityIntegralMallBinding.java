/*
 * Binds the points-mall screen's layout to typed fields. The screen has a RelativeLayout root, a
 * scroll view, image views, three RecyclerViews, text views and several LinearLayout sections.
 * inflate builds the tree from R.layout.activity_integral_mall and passes it to bind, which
 * resolves twenty ids in a fixed order. bind returns a binding only when every id is found;
 * otherwise it throws naming the first absent one. Unlike the other bindings here, the ll_title
 * row is kept as a plain LinearLayout, and no nested binding is built for it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.ObservableScrollView;

import com.sunfusheng.GlideImageView;

public final class ActivityIntegralMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as GlideImageView, so the lookup's generic result is cast to that class. A view of
   * another class under iv_integral_active_thumb throws ClassCastException in bind.
   */
  @NonNull
  public final GlideImageView ivIntegralActiveThumb;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llGetIntegral;

  @NonNull
  public final LinearLayout llIntegralOrder;

  @NonNull
  public final LinearLayout llIntegralRecord;

  @NonNull
  public final LinearLayout llParentCoupon;

  @NonNull
  public final LinearLayout llParentHot;

  @NonNull
  public final LinearLayout llParentIntegral;

  @NonNull
  public final LinearLayout llParentTitlePhysicalGoods;

  @NonNull
  public final LinearLayout llRule;

  /**
   * Held directly as a LinearLayout. The title row's children are not exposed as fields of this
   * binding.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcCouponExchange;

  @NonNull
  public final RecyclerView rcHotExchange;

  @NonNull
  public final RecyclerView rcIntegralPhysicalGoods;

  /**
   * The lookup is assigned to ObservableScrollView. A plain ScrollView with id scrollview would
   * throw ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final ObservableScrollView scrollview;

  @NonNull
  public final TextView tvMineIntegral;

  @NonNull
  public final TextView tvTextMineIntegral;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, and any instance reaching callers has all
   * twenty views set.
   */
  private ActivityIntegralMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull GlideImageView ivIntegralActiveThumb, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llGetIntegral,
      @NonNull LinearLayout llIntegralOrder, @NonNull LinearLayout llIntegralRecord,
      @NonNull LinearLayout llParentCoupon, @NonNull LinearLayout llParentHot,
      @NonNull LinearLayout llParentIntegral, @NonNull LinearLayout llParentTitlePhysicalGoods,
      @NonNull LinearLayout llRule, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rcCouponExchange, @NonNull RecyclerView rcHotExchange,
      @NonNull RecyclerView rcIntegralPhysicalGoods, @NonNull ObservableScrollView scrollview,
      @NonNull TextView tvMineIntegral, @NonNull TextView tvTextMineIntegral,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIntegralActiveThumb = ivIntegralActiveThumb;
    this.ivTopBg = ivTopBg;
    this.llBack = llBack;
    this.llGetIntegral = llGetIntegral;
    this.llIntegralOrder = llIntegralOrder;
    this.llIntegralRecord = llIntegralRecord;
    this.llParentCoupon = llParentCoupon;
    this.llParentHot = llParentHot;
    this.llParentIntegral = llParentIntegral;
    this.llParentTitlePhysicalGoods = llParentTitlePhysicalGoods;
    this.llRule = llRule;
    this.llTitle = llTitle;
    this.rcCouponExchange = rcCouponExchange;
    this.rcHotExchange = rcHotExchange;
    this.rcIntegralPhysicalGoods = rcIntegralPhysicalGoods;
    this.scrollview = scrollview;
    this.tvMineIntegral = tvMineIntegral;
    this.tvTextMineIntegral = tvTextMineIntegral;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind working on the layout's own root; with true, inflate would return the
    // parent, and the RelativeLayout cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_integral_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent only adds the already-inflated root; it does not change what bind receives.
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralMallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id set to that view's id. The twenty checks run in the
    // order below, so with 20 required views, the first absent one in this list is the one
    // reported.
    missingId: {
      // First lookup. If iv_back is absent, no other id is tried, even when later ones are also
      // missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_integral_active_thumb;
      GlideImageView ivIntegralActiveThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralActiveThumb == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_get_integral;
      LinearLayout llGetIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llGetIntegral == null) {
        break missingId;
      }

      id = R.id.ll_integral_order;
      LinearLayout llIntegralOrder = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralOrder == null) {
        break missingId;
      }

      id = R.id.ll_integral_record;
      LinearLayout llIntegralRecord = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralRecord == null) {
        break missingId;
      }

      id = R.id.ll_parent_coupon;
      LinearLayout llParentCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llParentCoupon == null) {
        break missingId;
      }

      id = R.id.ll_parent_hot;
      LinearLayout llParentHot = ViewBindings.findChildViewById(rootView, id);
      if (llParentHot == null) {
        break missingId;
      }

      id = R.id.ll_parent_integral;
      LinearLayout llParentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llParentIntegral == null) {
        break missingId;
      }

      id = R.id.ll_parent_title_physical_goods;
      LinearLayout llParentTitlePhysicalGoods = ViewBindings.findChildViewById(rootView, id);
      if (llParentTitlePhysicalGoods == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      // Plain view lookup, unlike the files that pass ll_title to CommonTitleBinding.bind.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The three RecyclerViews are only located here; no adapter or layout manager is set in this
      // class, so callers do that before items can show.
      id = R.id.rc_coupon_exchange;
      RecyclerView rcCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (rcCouponExchange == null) {
        break missingId;
      }

      id = R.id.rc_hot_exchange;
      RecyclerView rcHotExchange = ViewBindings.findChildViewById(rootView, id);
      if (rcHotExchange == null) {
        break missingId;
      }

      id = R.id.rc_integral_physical_goods;
      RecyclerView rcIntegralPhysicalGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcIntegralPhysicalGoods == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ObservableScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_mine_integral;
      TextView tvMineIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIntegral == null) {
        break missingId;
      }

      id = R.id.tv_text_mine_integral;
      TextView tvTextMineIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMineIntegral == null) {
        break missingId;
      }

      // Final check. Reaching the return means all twenty lookups returned non-null views of the
      // declared types.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a root of another type
      // surfaces as ClassCastException at this point.
      return new ActivityIntegralMallBinding((RelativeLayout) rootView, ivBack,
          ivIntegralActiveThumb, ivTopBg, llBack, llGetIntegral, llIntegralOrder, llIntegralRecord,
          llParentCoupon, llParentHot, llParentIntegral, llParentTitlePhysicalGoods, llRule, llTitle,
          rcCouponExchange, rcHotExchange, rcIntegralPhysicalGoods, scrollview, tvMineIntegral,
          tvTextMineIntegral, tvTitle);
    }
    // id holds the failed lookup. For example, if ll_rule is missing, the break leaves id =
    // R.id.ll_rule, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
