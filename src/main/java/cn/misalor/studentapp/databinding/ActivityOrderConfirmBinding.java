/*
 * Wraps the activity_order_confirm layout in a typed holder: inflate turns the layout into a view
 * tree, and bind finds twenty-two required descendants by id, wrapping ll_title in a nested
 * CommonTitleBinding. The holder keeps the LinearLayout root plus three ImageViews, six
 * LinearLayouts, the title binding and twelve TextViews in public final fields. Lookups run in
 * alphabetical id order and stop at the first id that is absent, which is named in a
 * NullPointerException, so a returned holder never carries a null field and never changes
 * afterwards.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final LinearLayout llAddressAdd;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llCouponParent;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWx;

  @NonNull
  public final LinearLayout llSelectCoupon;

  /**
   * Nested binding for the included title; its own views are reached through this object, not
   * directly from this holder.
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
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCourseDeadline;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTotalSection;

  @NonNull
  public final TextView tvNoCanUseCoupon;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  /**
   * Twenty-three parameters whose order must match the new call at the end of bind, since several
   * neighbours share a type and a swap would still compile.
   */
  private ActivityOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAliSelect, @NonNull ImageView ivCouponArrow,
      @NonNull ImageView ivWxSelect, @NonNull LinearLayout llAddressAdd,
      @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llCouponParent,
      @NonNull LinearLayout llPayAli, @NonNull LinearLayout llPayWx,
      @NonNull LinearLayout llSelectCoupon, @NonNull CommonTitleBinding llTitle,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvAddressMobile,
      @NonNull TextView tvAddressName, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCourseDeadline, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTotalSection, @NonNull TextView tvNoCanUseCoupon,
      @NonNull TextView tvPay, @NonNull TextView tvPayAmount) {
    this.rootView = rootView;
    this.ivAliSelect = ivAliSelect;
    this.ivCouponArrow = ivCouponArrow;
    this.ivWxSelect = ivWxSelect;
    this.llAddressAdd = llAddressAdd;
    this.llAddressInfo = llAddressInfo;
    this.llCouponParent = llCouponParent;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.llSelectCoupon = llSelectCoupon;
    this.llTitle = llTitle;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressMobile = tvAddressMobile;
    this.tvAddressName = tvAddressName;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCourseDeadline = tvCourseDeadline;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTotalSection = tvCourseTotalSection;
    this.tvNoCanUseCoupon = tvNoCanUseCoupon;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind; on the inflate paths that is the newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; with a null parent no layout params are derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root; passing parent only lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_ali_select;
      // findChildViewById searches rootView's descendants; the result is cast to ImageView on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      ImageView ivAliSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.iv_coupon_arrow;
      ImageView ivCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponArrow == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSelect == null) {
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

      id = R.id.ll_coupon_parent;
      LinearLayout llCouponParent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponParent == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wx;
      LinearLayout llPayWx = ViewBindings.findChildViewById(rootView, id);
      if (llPayWx == null) {
        break missingId;
      }

      id = R.id.ll_select_coupon;
      LinearLayout llSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoupon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Kept as a plain View because it goes straight into CommonTitleBinding.bind; that nested
      // bind runs as the tenth step, before any of the twelve TextViews are searched.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The local view is dropped after this; only the wrapping binding is stored in the holder.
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

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_deadline;
      TextView tvCourseDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDeadline == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_total_section;
      TextView tvCourseTotalSection = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTotalSection == null) {
        break missingId;
      }

      id = R.id.tv_no_can_use_coupon;
      TextView tvNoCanUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCanUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the LinearLayout cast of rootView is
      // the last check, so missing children are reported before a wrong root type.
      return new ActivityOrderConfirmBinding((LinearLayout) rootView, ivAliSelect, ivCouponArrow,
          ivWxSelect, llAddressAdd, llAddressInfo, llCouponParent, llPayAli, llPayWx, llSelectCoupon,
          binding_llTitle, tvAddressInfo, tvAddressMobile, tvAddressName, tvCouponAmount,
          tvCourseDeadline, tvCourseName, tvCoursePrice, tvCourseTime, tvCourseTotalSection,
          tvNoCanUseCoupon, tvPay, tvPayAmount);
    }
    // Example: if the first nine ids are found but ll_title is missing, id holds R.id.ll_title,
    // getResourceName gives its package:type/entry name, and tv_address_info through tv_pay_amount
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported per call; any later missing ids surface once the earlier ones
    // are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
