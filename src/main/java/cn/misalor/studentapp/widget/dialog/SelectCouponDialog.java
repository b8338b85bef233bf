/*
 * Bottom sheet that lets the user pick a coupon from two lists, usable and unusable, shown one at
 * a time in a single RecyclerView. The constructor copies both lists into the dialog, puts each
 * list's size in its tab label, builds the view and opens on the usable tab. Tapping a tab header
 * calls switchTab, which restyles the headers and installs a fresh adapter for that list.
 * selMyCouponId is passed to every adapter, so the current choice carries across tab switches. A
 * tap on a usable coupon records its id, reports it through OnSelectCouponListener and closes the
 * dialog; taps on unusable coupons do nothing.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CouponListAdapter;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponDialog extends Dialog {
    private Context mContext;
    private View convertView;
    private LinearLayout ll_parent_list,ll_can_use,ll_can_not_use,ll_close;
    private TextView tv_can_use,tv_can_not_use;
    private View view_can_use,view_can_not_use;
    private RecyclerView rc_coupon;

    private CouponListAdapter couponListAdapter;
    private OnSelectCouponListener onSelectCouponListener;
    /**
     * Id of the chosen coupon. It is set from the constructor argument and overwritten when a
     * usable coupon is tapped.
     */
    private String selMyCouponId="";

    /**
     * Dialog-owned copies of the caller's lists, filled once in the constructor; switchTab builds
     * each adapter over these copies, not over the caller's lists.
     */
    private List<CouponEntity> couponCanEntityList= new ArrayList<>();
    private List<CouponEntity> couponNotCanEntityList= new ArrayList<>();

    /**
     * Both lists must be non-null, because addAll and size are called on them. All view lookups
     * and the first tab setup happen here, before setContentView, so switchTab(0) can already
     * style the headers and fill the list.
     */
    public SelectCouponDialog(@NonNull Context context, int themeResId, List<CouponEntity> lsCouponEntity,List<CouponEntity> notCouponEntity,String selMyCouponId) {
        super(context, themeResId);
        mContext = context;
        convertView = getLayoutInflater().inflate(R.layout.dialog_select_coupon, null);
        ll_parent_list = convertView.findViewById(R.id.ll_parent_list);
        ll_can_use = convertView.findViewById(R.id.ll_can_use);
        tv_can_use = convertView.findViewById(R.id.tv_can_use);
        view_can_use = convertView.findViewById(R.id.view_can_use);
        ll_can_not_use = convertView.findViewById(R.id.ll_can_not_use);
        tv_can_not_use = convertView.findViewById(R.id.tv_can_not_use);
        view_can_not_use = convertView.findViewById(R.id.view_can_not_use);

        rc_coupon = convertView.findViewById(R.id.rc_coupon);
        ll_close = convertView.findViewById(R.id.ll_close);

        couponCanEntityList.clear();
        couponCanEntityList.addAll(lsCouponEntity);
        couponNotCanEntityList.clear();
        couponNotCanEntityList.addAll(notCouponEntity);
        
        // Labels show the counts taken at construction; for example, three usable coupons give a
        // label ending in (3). Nothing here updates them later.
        tv_can_use.setText("可用优惠券("+lsCouponEntity.size()+")");
        tv_can_not_use.setText("不可用优惠券("+notCouponEntity.size()+")");
        
        this.selMyCouponId = selMyCouponId;
        // selMyCouponId is assigned just before this call so the first adapter already receives
        // the chosen id.
        switchTab(0);

        ll_can_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
            }
        });

        ll_can_not_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Fixes the list area at half the screen height in pixels. The cast requires the layout
        // params of ll_parent_list to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_parent_list.getLayoutParams();
        layoutParams.height = DensityUtil.getScreenPxHeight(context) / 2 ;
        ll_parent_list.setLayoutParams(layoutParams);

        // requestWindowFeature must run before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    public SelectCouponDialog( @NonNull Context context, List<CouponEntity> canUseList,List<CouponEntity> canNotUseList, String selMyCouponId) {
        this(context, R.style.quick_option_dialog,canUseList,canNotUseList,selMyCouponId);
        mContext = context;
    }

    /**
     * 0 shows usable coupons and 1 shows unusable ones. Any other value only greys both headers
     * and hides both underlines, leaving the previous adapter in place. Both headers are reset
     * first so that only the chosen one ends up black and underlined. Every call builds a new
     * layout manager and adapter.
     */
    private void switchTab(int i) {
        tv_can_use.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
        tv_can_not_use.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
        view_can_use.setVisibility(View.INVISIBLE);
        view_can_not_use.setVisibility(View.INVISIBLE);
        switch (i){
            case 0:
                tv_can_use.setTextColor(UiUtils.getColor(R.color.text_color_black));
                view_can_use.setVisibility(View.VISIBLE);
                rc_coupon.setLayoutManager(new LinearLayoutManager(mContext));

                couponListAdapter = new CouponListAdapter(couponCanEntityList);
                couponListAdapter.setSelCouponId(selMyCouponId);
                couponListAdapter.setShowBtn(false);
                // 可用列表事件
                couponListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Ignores taps whose position is outside the list; for example, position 2
                        // in a two-item list returns here.
                        if(couponCanEntityList==null || couponCanEntityList.size()<=0 || position>=couponCanEntityList.size() || position<0)
                            return;

                        CouponEntity item = couponCanEntityList.get(position);

                        // With no listener set, nothing is recorded and the dialog stays open.
                        if(onSelectCouponListener!=null && item!=null){
                            // 设置已选
                            selMyCouponId = item.getMycouponid();
                            couponListAdapter.setSelCouponId(selMyCouponId);

                            onSelectCouponListener.onCoupon(item);
                            dismiss();
                        }
                    }
                });
                rc_coupon.setAdapter(couponListAdapter);
                break;
            case 1:
                //不可用列表
                tv_can_not_use.setTextColor(UiUtils.getColor(R.color.text_color_black));
                view_can_not_use.setVisibility(View.VISIBLE);

                rc_coupon.setLayoutManager(new LinearLayoutManager(mContext));

                couponListAdapter = new CouponListAdapter(couponNotCanEntityList);
                couponListAdapter.setSelCouponId(selMyCouponId);
                couponListAdapter.setShowBtn(false);
                // 不可用列表事件：不可用优惠券不能被选择
                couponListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    }
                });
                rc_coupon.setAdapter(couponListAdapter);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs at first show, after the constructor has set the content. It anchors the window to
        // the bottom edge and stretches it to the display's full pixel width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogStyle);
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mDisplay.getWidth();
        getWindow().setAttributes(lp);
    }

    /**
     * 设置监听接口
     * @param onSelectCouponListener
     */
    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        // The click handler reads this field when the tap happens, so the listener can be set any
        // time before that.
        this.onSelectCouponListener = onSelectCouponListener;
    }

    public interface OnSelectCouponListener{
        public void onCoupon(CouponEntity entity);
    }
}
