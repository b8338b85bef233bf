/*
 * Runs the order confirmation screen for buying one course, paid through WeChat or Alipay. The
 * course comes in as the intent extra "CourseInfoEntity". The screen then loads the default
 * address and the course's coupons, picks the first usable coupon and shows the amount due. The
 * pay button asks a presenter for a server-prepared charge and hands it to the chosen payment SDK.
 * Alipay results come back through mHandler and WeChat results through an EventBus event. Both
 * success paths post EVENT_COURSE_PAY_SUCCESS and then fetch gift-coupon info, which ends by
 * finishing the activity. The course, address and coupon fields are shared by every request, and
 * the EventBus registration in init is paired with the unregister in onDestroy.
 */
package cn.misalor.studentapp.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityOrderConfirmBinding;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetCourseCouponResEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.GetOrderGiveCouponInfoResEntity;
import cn.misalor.studentapp.entity.GetUserDefaultAddressResEntity;
import cn.misalor.studentapp.entity.GetWxReadyChargeResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserAddressEntity;
import cn.misalor.studentapp.presenter.GetAliReadyChargePresenter;
import cn.misalor.studentapp.presenter.GetCourseCouponPresenter;
import cn.misalor.studentapp.presenter.GetCourseInfoPresenter;
import cn.misalor.studentapp.presenter.GetOrderGiveCouponInfoPresenter;
import cn.misalor.studentapp.presenter.GetUserDefaultAddressPresenter;
import cn.misalor.studentapp.presenter.GetWxReadyChargePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.address.AddressManageActivity;
import cn.misalor.studentapp.ui.address.EditAddressActivity;
import cn.misalor.studentapp.ui.mine.MineCouponActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.PayResult;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.OrderGiveCouponDialog;
import cn.misalor.studentapp.widget.dialog.SelectCouponDialog;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements six presenter view contracts. Each presenter is created and attached to this activity
 * lazily, the first time its request method runs, and is reused for later requests.
 */
public class OrderConfirmActivity extends BaseActivity<ActivityOrderConfirmBinding> implements MVPContract.IGetAliReadyChargeView, MVPContract.IGetWxReadyChargeView, MVPContract.IGetUserDefaultAddressView, MVPContract.IGetCourseCouponView, MVPContract.IGetCourseInfoView, MVPContract.IGetOrderGiveCouponInfoView {
    /**
     * Comes only from the intent extra. When it is null, the course, coupon and gift-coupon
     * requests return early, and the charge requests are sent without csid.
     */
    private CourseInfoEntity mCourseInfoEntity;
    private GetAliReadyChargePresenter getAliReadyChargePresenter;
    private GetWxReadyChargePresenter getWxReadyChargePresenter;
    private GetUserDefaultAddressPresenter getUserDefaultAddressPresenter;
    private GetCourseCouponPresenter getCourseCouponPresenter;
    private GetCourseInfoPresenter getCourseInfoPresenter;
    private GetOrderGiveCouponInfoPresenter getOrderGiveCouponInfoPresenter;

    /**
     * Null means no delivery address, and the pay button then refuses to proceed. It is set from
     * the default-address response or from the add/select results, and cleared by a matching
     * address-deletion event.
     */
    private UserAddressEntity mUserAddressEntity = null;
    /**
     * 1 selects WeChat; any other value, which is 2 when set by the Alipay row, selects Alipay. It
     * defaults to 1, so the WeChat radio starts selected.
     */
    private int payType = 1;

    /**
     * These three codes pick the branch in onActivityResult, so they must stay distinct from each
     * other.
     */
    private int REQUEST_ADD_ADDRESS = 20001;
    private int REQUEST_SELECT_ADDRESS = 20002;
    private int REQUEST_LOGIN = 20003;


    /**
     * Refilled by the coupon response and handed as-is to SelectCouponDialog. Both lists are
     * emptied when the coupon request fails.
     */
    private List<CouponEntity> couponCanEntityList = new ArrayList<>();
    private List<CouponEntity> couponNotCanEntityList = new ArrayList<>();
    /**
     * Its mycouponid is sent with either charge request, and null means the full price is due. It
     * is replaced by the first usable coupon whenever the coupon response has at least one.
     */
    private CouponEntity mCouponEntity = null;


    /**
     * 支付宝相关
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e("---", "------ali_pay------mHandler=" + msg.toString());
            // msg.obj is the result map returned by PayTask.payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only the status string "9000" counts as success. The success path then requests
            // gift-coupon info, whose callbacks finish this activity.
            if (payResult.getResultStatus().equals("9000")) {
                ToastUtils.showCenterToast("支付成功", false);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_PAY_SUCCESS, ""));
                requestGetOrderGiveCouponInfo();

            } else {
                // The failure toast shows the SDK memo, or a default text when the memo is empty,
                // with the raw status appended. For example, an empty memo and status s give the
                // default text followed by s.
                String msgStr = TextUtils.isEmpty(payResult.getMemo()) ? "支付失败" : payResult.getMemo();
                ToastUtils.showCenterToast(msgStr + payResult.getResultStatus(), false);
            }
            return false;
        }
    });


    /**
     * 微信相关
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.showCenterToast("请先安装微信客户端", false);
            }
            return false;
        }
    });


    @Override
    public void init() {
        // If the extra is missing, the course views keep their layout contents and no coupon
        // request is made; the address request below still runs.
        mCourseInfoEntity = (CourseInfoEntity) getIntent().getSerializableExtra("CourseInfoEntity");
        if (mCourseInfoEntity != null) {
            binding.tvCourseName.setText(mCourseInfoEntity.getCsname());
            binding.tvCourseTime.setText(String.format(UiUtils.getString(R.string.string_format_course_time), mCourseInfoEntity.getCoursestartday(), mCourseInfoEntity.getCourseendday()));
            binding.tvCourseDeadline.setText(String.format(UiUtils.getString(R.string.string_format_course_deadline), mCourseInfoEntity.getExpireday()));
            binding.tvCourseTotalSection.setText(String.format(UiUtils.getString(R.string.string_format_course_total_section), String.valueOf(mCourseInfoEntity.getTotalsesection())));

            // A free course shows a free label instead of a price. Any coupon callback later
            // overwrites tvPay through countPayAmount.
            if (checkIsFree()) {
                binding.tvCoursePrice.setText("免费");
                binding.tvPay.setText("免费");
            } else {
                AppUtils.fillPriceTextView(binding.tvCoursePrice, mCourseInfoEntity.getPrice());
                binding.tvPay.setText(String.format(UiUtils.getString(R.string.string_format_pay_price_unit), mCourseInfoEntity.getPrice()));
            }

            // Shows the loading dialog, unlike the silent reload that follows a login.
            requestGetCourseCoupon(true);
        }


        // Registration is needed to receive the address-deletion and WeChat-result events, and it
        // must stay balanced with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText(UiUtils.getString(R.string.sure_order));
        initListener();
        // Syncs the radio icons with the starting payType.
        if (payType == 1) {
            binding.ivWxSelect.setImageResource(R.mipmap.ic_radio_btn_sel);
            binding.ivAliSelect.setImageResource(R.mipmap.ic_radio_btn_nor);
        } else {
            binding.ivWxSelect.setImageResource(R.mipmap.ic_radio_btn_nor);
            binding.ivAliSelect.setImageResource(R.mipmap.ic_radio_btn_sel);
        }

        // Requested whether or not the user is logged in; a failure only redraws the current
        // address state.
        requestGetUserDefaultAddress(true);

    }


    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        // Each guarded click sends a logged-out user to login with REQUEST_LOGIN. That result
        // reloads course info, coupons and the address.
        binding.llAddressAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    // The new address comes back as the UserAddressEntity extra under
                    // REQUEST_ADD_ADDRESS.
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    startActivityForResult(intent, REQUEST_ADD_ADDRESS);
                } else {
                    jumpLoginOnResult(REQUEST_LOGIN);
                }
            }
        });
        binding.llAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    // Opens the address list with isFromBuy set to true and expects the chosen
                    // UserAddressEntity back under REQUEST_SELECT_ADDRESS.
                    Intent intent = new Intent(mContext, AddressManageActivity.class);
                    intent.putExtra("isFromBuy", true);
                    startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
                } else {
                    jumpLoginOnResult(REQUEST_LOGIN);
                }
            }
        });

        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: login, then address present, then ClickUtils.isClick(),
                // and only then the charge request for the selected payType.
                if (AppUtils.isLogin()) {
                    if (mUserAddressEntity == null) {
                        ToastUtils.showCenterToast("请添加地址", false);
                        return;
                    }

                    if (ClickUtils.isClick()) {
                        if (payType == 1) {
                            requestWxReadyCharge();
                        } else {
                            requestAliReadyCharge();
                        }
                    }
                } else {
                    jumpLoginOnResult(REQUEST_LOGIN);
                }
            }
        });


        binding.llSelectCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    // Passes the current coupon's id to the dialog, or an empty string when no
                    // coupon is chosen.
                    String myCouponId = "";
                    if (mCouponEntity != null) {
                        myCouponId = mCouponEntity.getMycouponid();
                    }
                    SelectCouponDialog selectCouponDialog = new SelectCouponDialog(mContext, couponCanEntityList, couponNotCanEntityList, myCouponId);
                    selectCouponDialog.setOnSelectCouponListener(new SelectCouponDialog.OnSelectCouponListener() {
                        @Override
                        public void onCoupon(CouponEntity couponEntity) {
                            // The picked coupon replaces the current one, and the amount due is
                            // recalculated from it straight away.
                            mCouponEntity = couponEntity;
                            countPayAmount();
                        }
                    });
                    selectCouponDialog.show();
                } else {
                    jumpLoginOnResult(REQUEST_LOGIN);

                }
            }
        });

        binding.llPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payType and the two radio icons are always changed together, so the icons show
                // which SDK the pay button will use.
                payType = 1;
                binding.ivWxSelect.setImageResource(R.mipmap.ic_radio_btn_sel);
                binding.ivAliSelect.setImageResource(R.mipmap.ic_radio_btn_nor);
            }
        });

        binding.llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                binding.ivWxSelect.setImageResource(R.mipmap.ic_radio_btn_nor);
                binding.ivAliSelect.setImageResource(R.mipmap.ic_radio_btn_sel);
            }
        });
    }

    /**
     * Back is routed through the same confirmation dialog as the title back button instead of
     * closing at once.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {

        // Only the left button finishes the activity. The right button's listener is empty, so
        // choosing to continue leaves the screen as it is.
        new DialogBuilder(mContext).title("提示").message("您确定要放弃付款吗？")
                .leftText("放弃付款").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .rightText("继续支付").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and select branches do the same thing: a non-null returned address replaces the
        // current one and the card is redrawn. A cancelled result or a missing extra keeps the old
        // address.
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                UserAddressEntity addressEntity = (UserAddressEntity) data.getSerializableExtra("UserAddressEntity");
                if (addressEntity != null) {
                    mUserAddressEntity = addressEntity;
                    refreshAddressUi();
                }
            }
        } else if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                UserAddressEntity addressEntity = (UserAddressEntity) data.getSerializableExtra("UserAddressEntity");
                if (addressEntity != null) {
                    mUserAddressEntity = addressEntity;
                    refreshAddressUi();
                }
            }
        } else if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            // After login this re-checks whether the course is already bought, then reloads
            // coupons and the default address without loading dialogs.
            requestGetCourseInfo();
            requestGetCourseCoupon(false);
            requestGetUserDefaultAddress(false);
        }
    }

    /**
     * 判断课程是否免费
     */
    private boolean checkIsFree() {
        if (mCourseInfoEntity == null) {
            return false;
        }

        if (StringUtils.isEmpty(mCourseInfoEntity.getPrice())) {
            return false;
        }

        if (Float.parseFloat(mCourseInfoEntity.getPrice()) > 0) {
            return false;
        }

        return true;
    }

    /**
     * PayTask.payV2 runs on a new thread, and its result map is sent to mHandler so the UI work
     * happens on the main thread.
     */
    private void payToAli(final String info) {
        Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
            @Override
            public void run() {
                Log.e("ali", "--ali-1111111--");

                // The activity is passed in so the SDK can show its payment UI.
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.e("ali", "--ali-result--" + result);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the same parameter map as the WeChat request. Each of csid, addrid and mycouponid is
     * added only when its source object is non-null.
     */
    private void requestAliReadyCharge() {
        if (getAliReadyChargePresenter == null) {
            getAliReadyChargePresenter = new GetAliReadyChargePresenter();
            getAliReadyChargePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        if (mCourseInfoEntity != null) {
            map.put("csid", mCourseInfoEntity.getCsid());
        }
        if (mUserAddressEntity != null) {
            map.put("addrid", mUserAddressEntity.getAddrid());
        }
        if (mCouponEntity != null) {
            map.put("mycouponid", mCouponEntity.getMycouponid());
        }

        getAliReadyChargePresenter.loadGetAliReadyCharge(mContext, map, true);

    }

    @Override
    public void onGetAliReadyChargeSuccess(String orderinfo) {
        // An empty order string is dropped silently, with no toast.
        if (StringUtils.isEmpty(orderinfo)) {
            return;
        }
        payToAli(orderinfo);
    }

    @Override
    public void onGetAliReadyChargeFailed(String message) {
        ToastUtils.showCenterToast(message, false);
    }


    private void requestWxReadyCharge() {
        if (getWxReadyChargePresenter == null) {
            getWxReadyChargePresenter = new GetWxReadyChargePresenter();
            getWxReadyChargePresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        if (mCourseInfoEntity != null) {
            map.put("csid", mCourseInfoEntity.getCsid());
        }
        if (mUserAddressEntity != null) {
            map.put("addrid", mUserAddressEntity.getAddrid());
        }
        if (mCouponEntity != null) {
            map.put("mycouponid", mCouponEntity.getMycouponid());
        }

        getWxReadyChargePresenter.loadGetWxReadyCharge(mContext, map, true);
    }

    @Override
    public void onGetWxReadyChargeSuccess(final GetWxReadyChargeResEntity responseEntity) {
        if (responseEntity == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 将该app注册到微信
                IWXAPI api = WXAPIFactory.createWXAPI(OrderConfirmActivity.this, null);
                if (!api.isWXAppInstalled()) {
                    handler.sendEmptyMessage(1);

                    return;
                }
                // The app is registered with the same appid that goes into the request.
                api.registerApp(responseEntity.getAppid());

                PayReq request = new PayReq();
                request.appId = responseEntity.getAppid();
                request.partnerId = responseEntity.getPartnerid();
                request.prepayId = responseEntity.getPrepayid();
                request.packageValue = responseEntity.getPackageX();
                request.nonceStr = responseEntity.getNoncestr();
                request.timeStamp = responseEntity.getTimestamp();
                request.sign = responseEntity.getSign();
                request.extData = "app data";

                api.sendReq(request);
            }
        }).start();
    }

    @Override
    public void onGetWxReadyChargeFailed(String message) {
        ToastUtils.showCenterToast(message, false);
    }


    /**
     * Sends an empty parameter map; isShowLoading is false only for the reload that follows a
     * login.
     */
    private void requestGetUserDefaultAddress(boolean isShowLoading) {
        if (getUserDefaultAddressPresenter == null) {
            getUserDefaultAddressPresenter = new GetUserDefaultAddressPresenter();
            getUserDefaultAddressPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getUserDefaultAddressPresenter.loadGetUserDefaultAddress(mContext, map, isShowLoading);
    }

    @Override
    public void onGetUserDefaultAddressSuccess(GetUserDefaultAddressResEntity responseEntity) {
        // A null response or a null default address keeps any address already held instead of
        // clearing it, and the UI is redrawn either way.
        if (responseEntity != null) {
            UserAddressEntity addressEntity = responseEntity.getDefaultaddr();
            if (addressEntity != null) {
                mUserAddressEntity = addressEntity;
            }
        }
        refreshAddressUi();
    }

    /**
     * Switches between the add-address prompt and the address card. The card shows the area and
     * the detail joined with no separator.
     */
    private void refreshAddressUi() {
        if (mUserAddressEntity != null) {
            binding.llAddressAdd.setVisibility(View.GONE);
            binding.llAddressInfo.setVisibility(View.VISIBLE);
            binding.tvAddressName.setText(mUserAddressEntity.getReceivername());
            binding.tvAddressMobile.setText(mUserAddressEntity.getPhonenumber());
            binding.tvAddressInfo.setText(mUserAddressEntity.getUserarea() + mUserAddressEntity.getAddressdetail());
            LogUtils.e("UserAddressEntity", "UserAddressEntity" + mUserAddressEntity.getUserarea() + mUserAddressEntity.getAddressdetail() + ",getAddrid=" + mUserAddressEntity.getAddrid());
        } else {
            binding.llAddressAdd.setVisibility(View.VISIBLE);
            binding.llAddressInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetUserDefaultAddressFailed(String message) {
        refreshAddressUi();
    }


    /**
     * Needs the course, because csid is the only parameter sent.
     */
    private void requestGetCourseCoupon(boolean isShowLoading) {
        if (mCourseInfoEntity == null) {
            return;
        }
        if (getCourseCouponPresenter == null) {
            getCourseCouponPresenter = new GetCourseCouponPresenter();
            getCourseCouponPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", mCourseInfoEntity.getCsid());
        getCourseCouponPresenter.loadGetCourseCoupon(mContext, map, isShowLoading);
    }


    @Override
    public void onGetCourseCouponSuccess(GetCourseCouponResEntity responseEntity) {
        // Both lists are cleared first, so repeated responses, such as the one after login, do not
        // pile up entries.
        couponCanEntityList.clear();
        couponNotCanEntityList.clear();

        if (responseEntity != null) {
            List<CouponEntity> usablelist = responseEntity.getUsablelist();
            List<CouponEntity> unusablelist = responseEntity.getUnusablelist();
            if (usablelist != null) {
                couponCanEntityList.addAll(usablelist);
            }
            if (unusablelist != null) {
                couponNotCanEntityList.addAll(unusablelist);
            }
        }
        // Preselects the first usable coupon. A null first entry leaves the current selection
        // unchanged.
        if (couponCanEntityList.size() > 0) {
            CouponEntity item = couponCanEntityList.get(0);
            if (item != null) {
                mCouponEntity = item;
            }
        }
        if (mCouponEntity != null) {
            binding.llCouponParent.setVisibility(View.VISIBLE);
            binding.tvNoCanUseCoupon.setVisibility(View.GONE);
            // The amount is shown with a leading minus sign.
            binding.tvCouponAmount.setText("-" + mCouponEntity.getAmount());
            binding.tvCouponAmount.setVisibility(View.VISIBLE);
        } else {
            binding.llCouponParent.setVisibility(View.GONE);
            binding.tvNoCanUseCoupon.setVisibility(View.VISIBLE);
            binding.tvCouponAmount.setText("");
            binding.tvCouponAmount.setVisibility(View.INVISIBLE);

        }

        countPayAmount();
    }

    /**
     * Without a coupon, the course price is shown unchanged. With one, the discount is subtracted
     * and never goes below 0. For example, price "100" with coupon "20" gives 80, price "99.5"
     * with "20" gives 79.5, and coupon "120" on "100" gives 0.
     */
    private void countPayAmount() {
        if (mCouponEntity == null) {
            if (mCourseInfoEntity != null) {
                AppUtils.fillPriceTextView(binding.tvPayAmount, mCourseInfoEntity.getPrice());
                binding.tvPay.setText(String.format(UiUtils.getString(R.string.string_format_pay_price_unit), mCourseInfoEntity.getPrice()));

            }
        } else {
            binding.tvCouponAmount.setText("-" + mCouponEntity.getAmount());

            // Any exception here, such as a non-numeric amount, is swallowed, and both price
            // labels keep their previous text.
            try {
                String coursePrice = mCourseInfoEntity.getPrice();
                String couponPrice = mCouponEntity.getAmount();
                // If either amount is empty, both labels are cleared.
                if (StringUtils.isEmpty(coursePrice) || StringUtils.isEmpty(couponPrice)) {
                    binding.tvPayAmount.setText("");
                    binding.tvPay.setText("");
                    return;
                }
                double price = Double.parseDouble(coursePrice);
                double coupon = Double.parseDouble(couponPrice);

                if (coupon >= price) {
                    AppUtils.fillPriceTextView(binding.tvPayAmount, "0");
                    binding.tvPay.setText(String.format(UiUtils.getString(R.string.string_format_pay_price_unit), "0"));

                } else {
                    // BigDecimal.valueOf works from each double's shortest decimal form, which
                    // avoids binary rounding residue. For example, 0.3 minus 0.1 gives 0.2 here,
                    // where plain doubles give 0.19999999999999998.
                    double countValue = BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(coupon)).doubleValue();
                    // A whole result such as 80.0 is shown as "80"; 79.5 keeps its fraction.
                    if (countValue % 1 == 0) {
                        // 整数金额不显示小数部分
                        int intValue = (int) countValue;
                        AppUtils.fillPriceTextView(binding.tvPayAmount, intValue + "");
                        binding.tvPay.setText(String.format(UiUtils.getString(R.string.string_format_pay_price_unit), intValue + ""));
                    } else {
                        AppUtils.fillPriceTextView(binding.tvPayAmount, countValue + "");

                        binding.tvPay.setText(String.format(UiUtils.getString(R.string.string_format_pay_price_unit), countValue + ""));
                    }

                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onGetCourseCouponFailed(String message) {
        // Failure drops any chosen coupon, so the full price is shown and no mycouponid is sent.
        couponCanEntityList.clear();
        couponNotCanEntityList.clear();
        mCouponEntity = null;
        countPayAmount();

        binding.llCouponParent.setVisibility(View.GONE);
    }

    /**
     * Used only after login, to find out whether the course was already bought; the presenter gets
     * a loading message.
     */
    private void requestGetCourseInfo() {
        if (mCourseInfoEntity == null) {
            return;
        }

        if (getCourseInfoPresenter == null) {
            getCourseInfoPresenter = new GetCourseInfoPresenter();
            getCourseInfoPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", mCourseInfoEntity.getCsid());
        getCourseInfoPresenter.loadGetCourseInfo(mContext, map, true, "加载课程信息...");
    }

    @Override
    public void onGetCourseInfoSuccess(GetCourseInfoResEntity responseEntity) {

        if (responseEntity != null) {
            CourseInfoEntity coursesetinfo = responseEntity.getCoursesetinfo();
            if (coursesetinfo != null) {
                // isbuy == 1 posts a refresh event for the course detail page, then shows a dialog
                // that cannot be cancelled and whose only button finishes this screen.
                if (coursesetinfo.getIsbuy() == 1) {
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_PAGE_REFRESH, ""));

                    new DialogBuilder(mContext).title("提示").message("您已经购买过，请返回直接学习")
                            .setCancelable(false)
                            .rightText("好的").setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).build().show();
                }
            }

        }
    }


    @Override
    public void onGetCourseInfoFailed(String message) {

    }

    /**
     * Runs only after a payment succeeds. If the course is null, nothing is requested and the
     * activity stays open. If building the request throws, the activity closes with RESULT_OK.
     */
    private void requestGetOrderGiveCouponInfo() {
        try {
            if (mCourseInfoEntity == null) {
                return;
            }
            if (getOrderGiveCouponInfoPresenter == null) {
                getOrderGiveCouponInfoPresenter = new GetOrderGiveCouponInfoPresenter();
                getOrderGiveCouponInfoPresenter.attachView(this);
            }
            Map<String, String> map = new HashMap<>();
            map.put("csid", mCourseInfoEntity.getCsid());
            getOrderGiveCouponInfoPresenter.loadGetOrderGiveCouponInfo(mContext, map, true);
        } catch (Exception e) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Holds the gift coupons from the latest post-payment response, refilled on each call.
     */
    List<CouponEntity> couponEntityList = new ArrayList<>();


    @Override
    public void onGetOrderGiveCouponInfoSuccess(GetOrderGiveCouponInfoResEntity responseEntity) {
        try {
            couponEntityList.clear();
            // A null response or a null list leaves the list empty, and the activity then finishes
            // with RESULT_OK.
            if (responseEntity != null) {
                List<CouponEntity> showcouponlist = responseEntity.getShowcouponlist();
                if (showcouponlist != null) {
                    couponEntityList.addAll(showcouponlist);
                }
            }
            if (couponEntityList.size() > 0) {
                // The dialog's go action opens the coupon list and finishes without calling
                // setResult, unlike the other exits.
                OrderGiveCouponDialog orderGiveCouponDialog = new OrderGiveCouponDialog(mContext, couponEntityList, "");
                orderGiveCouponDialog.setOnChildClickListener(new OrderGiveCouponDialog.OnChildClickListener() {
                    @Override
                    public void onGo() {
                        Intent intent = new Intent(mContext, MineCouponActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                orderGiveCouponDialog.show();
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * A failure here still ends with RESULT_OK because the payment itself already succeeded.
     */
    @Override
    public void onGetOrderGiveCouponInfoFailed(String message) {
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Any open loading dialog is dismissed before a new one is shown, so at most one is displayed.
     */
    @Override
    public void showLoadingDialog(String content, boolean isCancelable) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(content, isCancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }


    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only a deletion whose extra equals the current addrid clears the address and shows the
        // add prompt again; other deletions are ignored.
        if (event.getType() == AppConstants.EVENT_DEL_USER_ADDRESS) {

            if (mUserAddressEntity != null) {
                if (mUserAddressEntity.getAddrid().equals(event.getExtra())) {
                    mUserAddressEntity = null;
                    binding.llAddressInfo.setVisibility(View.GONE);
                    binding.llAddressAdd.setVisibility(View.VISIBLE);
                }
            }
        }
        if (event.getType() == AppConstants.EVENT_WX_PAY_RESULT) {
            String payRes = event.getExtra();
            // Only the extra "0" is handled, and it follows the same success path as Alipay. Any
            // other WeChat result gets no handling here.
            if (payRes.equals("0")) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_PAY_SUCCESS, ""));
                requestGetOrderGiveCouponInfo();
            }
        }

    }

}
