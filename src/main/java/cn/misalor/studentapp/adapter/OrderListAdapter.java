/*
 * Binds purchase orders into item_order_list rows. Each row shows the paid amount, an optional
 * coupon line, the purchase time, and the course's name, lesson count, date range, price and an
 * express-delivery entry. Amounts and times go through format strings from resources. A missing
 * course blanks its fields, so a recycled row keeps nothing from the order it showed before. Taps
 * on the express entry go to OnChildListener with the row position read at tap time.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.OrderEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    /**
     * Receiver for express taps; when it is null, those taps are ignored.
     */
    private OnChildListener onChildListener;

    public OrderListAdapter(List<OrderEntity> data) {
        super(R.layout.item_order_list, data);
    }

    /**
     * 检验折扣金额
     *
     * @param couponAmount
     */
    private boolean checkIsCoupon(String couponAmount) {
        // Decides whether the coupon line is shown. Null or empty text gives false, and so do
        // values at or below zero, so "0.00" hides the line and "5" shows it. Text that is not a
        // number makes Float.parseFloat throw NumberFormatException.
        if (StringUtils.isEmpty(couponAmount)) {
            return false;
        }
        float amount = Float.parseFloat(couponAmount);
        if (amount <= 0) {
            return false;
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderEntity orderEntity) {

        LinearLayout llParent = baseViewHolder.getView(R.id.ll_parent);
        // Only the first row gets 15dp of top padding. Later rows use 0 on top, so the 15dp bottom
        // padding of the row above sets the gap between cards.
        if (baseViewHolder.getAdapterPosition() == 0) {
            llParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15)
            );
        } else {
            llParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    0,
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15)
            );
        }


        //支付金额
        baseViewHolder.setText(R.id.tv_pay_money,
                String.format(UiUtils.getString(R.string.string_format_price_unit), orderEntity.getPayprice()));

        if (checkIsCoupon(orderEntity.getCouponamount())) {
            baseViewHolder.setGone(R.id.ll_coupon_amount, false);
            //优惠金额
            baseViewHolder.setText(R.id.tv_coupon_amount, orderEntity.getCouponamount());
        } else {
            baseViewHolder.setGone(R.id.ll_coupon_amount, true);
        }


        //购买时间
        baseViewHolder.setText(R.id.tv_order_buy_time,
                String.format(UiUtils.getString(R.string.string_format_order_buy_time), orderEntity.getPaytime()));

        //开课信息
        CourseInfoEntity coursesetinfo = orderEntity.getCoursesetinfo();

        // With no course info, every course field is reset. The lesson total is formatted with 0,
        // the date range with single spaces, and the express entry is hidden.
        if (coursesetinfo == null) {
            //课程名称
            baseViewHolder.setText(R.id.tv_course_name, "");
            //课程课时
            baseViewHolder.setText(R.id.tv_total_section,
                    String.format(UiUtils.getString(R.string.string_format_total_course_num),
                            0));
            String courseTime = String.format(UiUtils.getString(R.string.string_format_item_course_time),
                    " ",
                    " ");

            baseViewHolder.setText(R.id.tv_course_time, courseTime);
            //快递
            baseViewHolder.setGone(R.id.ll_see_express, true);

            baseViewHolder.setText(R.id.tv_price, "");

        } else {
            //课程名称
            baseViewHolder.setText(R.id.tv_course_name, coursesetinfo.getCsname());
            //课程课时
            baseViewHolder.setText(R.id.tv_total_section,
                    String.format(UiUtils.getString(R.string.string_format_total_course_num),
                            coursesetinfo.getTotalsesection()));


            // Empty or null dates become "", because String.format prints a null argument as the
            // text "null".
            String startDay = StringUtils.isEmpty(coursesetinfo.getCoursestartday()) ? "" : coursesetinfo.getCoursestartday();
            String endDay = StringUtils.isEmpty(coursesetinfo.getCourseendday()) ? "" : coursesetinfo.getCourseendday();
            String courseTime = String.format(UiUtils.getString(R.string.string_format_item_course_time), startDay, endDay);
            baseViewHolder.setText(R.id.tv_course_time, courseTime);

            //快递
            if (coursesetinfo.getIsexpress() == 1) {
                baseViewHolder.setGone(R.id.ll_see_express, false);
            } else {
                baseViewHolder.setGone(R.id.ll_see_express, true);
            }

            // An empty course price gives empty text rather than a formatted empty amount.
            baseViewHolder.setText(R.id.tv_price, StringUtils.isEmpty(coursesetinfo.getPrice()) ? "" : String.format(UiUtils.getString(R.string.string_format_price_unit), coursesetinfo.getPrice()));

        }

        // The listener is attached even when the entry is hidden, but a gone view receives no
        // taps. The reported position can be -1 if the row has left the adapter.
        baseViewHolder.getView(R.id.ll_see_express).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildListener != null) {
                    onChildListener.seeExpress(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public interface OnChildListener {
        void seeExpress(int position);
    }
}
