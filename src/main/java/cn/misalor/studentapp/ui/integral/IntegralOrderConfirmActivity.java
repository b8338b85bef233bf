/*
 * Shows the confirmation screen for exchanging points for one goods item, then places the order.
 * The goods arrive as a serializable extra; the delivery address comes from the default-address
 * presenter or from the add and select address screens via onActivityResult. Every address source
 * writes mUserAddressEntity and then calls refreshAddressUi, which switches between the
 * add-address panel and the address details. Commit needs both goods and address. After the user
 * confirms the dialog, the order presenter is called, and success moves to the exchange-success
 * screen.
 */
package cn.misalor.studentapp.ui.integral;

import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityIntegralOrderConfirmBinding;
import cn.misalor.studentapp.entity.GetUserDefaultAddressResEntity;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.entity.UserAddressEntity;
import cn.misalor.studentapp.presenter.AddIntegralOrderPresenter;
import cn.misalor.studentapp.presenter.GetUserDefaultAddressPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.address.AddressManageActivity;
import cn.misalor.studentapp.ui.address.EditAddressActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class IntegralOrderConfirmActivity extends BaseActivity<ActivityIntegralOrderConfirmBinding> implements MVPContract.IGetUserDefaultAddressView, MVPContract.IAddIntegralOrderView {

    private GetUserDefaultAddressPresenter getUserDefaultAddressPresenter;
    private AddIntegralOrderPresenter addIntegralOrderPresenter;
    /**
     * Stays null until a default address arrives or one is returned from another screen. While
     * null, the confirm button only shows a toast, and requestAddIntegralOrder is never reached.
     */
    private UserAddressEntity mUserAddressEntity = null;
    private IntegralGoodsEntity mIntegralGoodsEntity = null;
    /**
     * The two request codes let onActivityResult tell a newly added address from one picked from
     * the address list.
     */
    private int REQUEST_ADD_ADDRESS = 20001;
    private int REQUEST_SELECT_ADDRESS = 20002;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("确认订单");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();


        Intent intent = getIntent();
        // This can be null if the extra is missing. The UI fill below and the commit click both
        // check it before use.
        mIntegralGoodsEntity = (IntegralGoodsEntity) intent.getSerializableExtra("IntegralGoodsEntity");

        // Rounds the thumbnail corners with a 16 px radius. Without setClipToOutline(true) below,
        // the outline would not clip the image.
        binding.ivGoodsThumb.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        binding.ivGoodsThumb.setClipToOutline(true);
        if (mIntegralGoodsEntity != null) {
            binding.tvGoodsName.setText(mIntegralGoodsEntity.getTitle());
            binding.tvIntegralNum.setText(mIntegralGoodsEntity.getIntegral());
            binding.tvIntegralNumTotal.setText(mIntegralGoodsEntity.getIntegral());

            binding.ivGoodsThumb.load(mIntegralGoodsEntity.getLogo());
        }
        // Runs after the listeners are set. Both the success and failure callbacks end in
        // refreshAddressUi, so one of the two address panels is always made visible.
        requestGetUserDefaultAddress(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llAddressAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When AppUtils.isLogin() is false, this handler does nothing more. The same holds
                // for the address-list click below.
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    startActivityForResult(intent, REQUEST_ADD_ADDRESS);
                }
            }
        });

        binding.llAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, AddressManageActivity.class);
                    // The picked address comes back under the extra key "UserAddressEntity" and is
                    // handled in onActivityResult.
                    intent.putExtra("isFromBuy", true);
                    startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
                }
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the dialog opens, because the dialog message reads the points
                // value from this entity.
                if (mIntegralGoodsEntity == null) {
                    ToastUtils.showCenterToast("商品信息为空", false);
                    return;
                }


                DialogBuilder dialogBuilder = new DialogBuilder(mContext);
                dialogBuilder.title("提示")
                        .message("确定消耗" + mIntegralGoodsEntity.getIntegral() + "积分兑换该商品么？")
                        .leftText("取消")
                        .setLeftOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .rightText("确定")
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The address is checked only when the user confirms, so the
                                // dialog can still open with no address.
                                if (mUserAddressEntity == null) {
                                    ToastUtils.showCenterToast("请添加地址", false);
                                    return;
                                }
                                // The order request is sent only when ClickUtils.isClick() returns
                                // true.
                                if (ClickUtils.isClick()) {

                                    requestAddIntegralOrder();
                                }


                            }
                        }).build().show();


            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read the same extra and treat it the same way. A cancelled result, null
        // data or a missing extra leaves the current address unchanged.
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {

                UserAddressEntity userAddressEntity = (UserAddressEntity) data.getSerializableExtra("UserAddressEntity");
                if (userAddressEntity != null) {
                    mUserAddressEntity = userAddressEntity;
                    refreshAddressUi();
                }
            }
        } else if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {

            if (data != null) {

                UserAddressEntity userAddressEntity = (UserAddressEntity) data.getSerializableExtra("UserAddressEntity");
                if (userAddressEntity != null) {
                    mUserAddressEntity = userAddressEntity;
                    refreshAddressUi();
                }


            }
        }

    }

    /**
     * Shows the address details when an address is held, and otherwise shows only the add-address
     * panel.
     */
    private void refreshAddressUi() {


        if (mUserAddressEntity != null) {
            //不为空
            binding.llAddressAdd.setVisibility(View.GONE);
            binding.llAddressInfo.setVisibility(View.VISIBLE);

            binding.tvAddressName.setText(mUserAddressEntity.getReceivername());
            binding.tvAddressMobile.setText(mUserAddressEntity.getPhonenumber());
            // Area and detail are joined with no separator. For example, area "A" and detail "B"
            // display as "AB".
            binding.tvAddressInfo.setText(mUserAddressEntity.getUserarea() + mUserAddressEntity.getAddressdetail());


        } else {
            binding.llAddressAdd.setVisibility(View.VISIBLE);
            binding.llAddressInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the presenter and attaches this view on the first call only, then reuses it. The
     * request sends an empty parameter map.
     */
    private void requestGetUserDefaultAddress(boolean showLoading) {
        if (getUserDefaultAddressPresenter == null) {
            getUserDefaultAddressPresenter = new GetUserDefaultAddressPresenter();
            getUserDefaultAddressPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();

        getUserDefaultAddressPresenter.loadGetUserDefaultAddress(mContext, map, showLoading);
    }

    @Override
    public void onGetUserDefaultAddressSuccess(GetUserDefaultAddressResEntity getUserDefaultAddressResEntity) {
        // A null response or a null default address keeps whatever address is already held, for
        // example one picked meanwhile. The UI is still refreshed.
        if (getUserDefaultAddressResEntity != null) {
            UserAddressEntity defaultaddr = getUserDefaultAddressResEntity.getDefaultaddr();
            if (defaultaddr != null) {
                mUserAddressEntity = defaultaddr;
            }
        }

        refreshAddressUi();
    }

    @Override
    public void onGetUserDefaultAddressFailed(String message) {

        refreshAddressUi();
    }

    /**
     * Relies on both mUserAddressEntity and mIntegralGoodsEntity being non-null, which the checks
     * in the commit handler and the dialog handler ensure. The quantity is always sent as "1".
     */
    private void requestAddIntegralOrder() {
        if (addIntegralOrderPresenter == null) {
            addIntegralOrderPresenter = new AddIntegralOrderPresenter();
            addIntegralOrderPresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        map.put("addrid", mUserAddressEntity.getAddrid());
        map.put("igid", mIntegralGoodsEntity.getIgid());
        map.put("number", "1");

        addIntegralOrderPresenter.loadAddIntegralOrder(mContext, map, true);

    }

    /**
     * Finishing here means pressing back from the success screen does not return to this
     * confirmation page.
     */
    @Override
    public void onAddIntegralOrderSuccess(String message) {
        Intent intent = new Intent(mContext, ExchangeSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The failure text is shown as a toast, and the page stays open so the user can try again.
     */
    @Override
    public void onAddIntegralOrderFailed(String json) {
        ToastUtils.showCenterToast(json, false);
    }

    /**
     * Dismisses any dialog already showing before displaying a new one, so only one loading dialog
     * is ever shown.
     */
    @Override
    public void showLoadingDialog(String title, boolean isFillet) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(title, isFillet);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
