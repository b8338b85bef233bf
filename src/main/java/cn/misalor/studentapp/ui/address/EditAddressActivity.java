/*
 * Lets the user add a delivery address, or edit one when started with a UserAddressEntity extra,
 * whose values prefill the form and whose id is kept. Picking the area needs location permission
 * and a location fix, either from cached coordinates or a fresh AMap fix, and then opens
 * SelectPositionActivity for a result. Save validates the form and sends the values through
 * SetUserAddressPresenter. On success it returns a rebuilt UserAddressEntity as RESULT_OK and
 * closes. The m-prefixed fields and isDefault are shared state: init, checkInput and
 * onActivityResult write them, and requestSetUserAddress and onSetUserAddressSuccess read them.
 */
package cn.misalor.studentapp.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.databinding.ActivityEditAddressBinding;
import cn.misalor.studentapp.entity.SetUserAddressResEntity;
import cn.misalor.studentapp.entity.UserAddressEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SetUserAddressPresenter;
import cn.misalor.studentapp.utils.AMapLocationUtils;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.amap.api.location.AMapLocation;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddressActivity extends BaseActivity<ActivityEditAddressBinding> implements MVPContract.ISetUserAddressView {
    /**
     * Created lazily and attached to this view on the first save in requestSetUserAddress, then
     * reused for later saves.
     */
    private SetUserAddressPresenter setUserAddressPresenter;
    /**
     * Request code for SelectPositionActivity; onActivityResult only handles results carrying this
     * code.
     */
    private int REQUEST_SELECT_POSITION = 1001;
    /**
     * Toggled by the default-address row and sent as "1" or "0"; the radio icon is changed
     * together with it so the two stay in step.
     */
    boolean isDefault = false;

    //收货人名字
    private String mReceiverName = "";
    //收货人手机号码
    private String mPhoneNumber = "";
    //收货人地区
    private String mUserArea = "";
    //详细地址
    private String mAddressDetail = "";
    //收货地址id
    private String mAddressId = "";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        // Add-mode title; it is replaced with the edit title only when an address entity arrives
        // in the intent.
        binding.llTitle.tvTitleContent.setText("添加地址");
        Intent intent = getIntent();
        if (intent != null){
            // The key "UserAddressEntity" is the same one used for the result extra on success, so
            // callers read and write one key.
            UserAddressEntity userAddressEntity = (UserAddressEntity) intent.getSerializableExtra("UserAddressEntity");
            if (userAddressEntity != null){
                // Stays an empty string in add mode, and that empty id is what gets sent as
                // "addrid".
                mAddressId = userAddressEntity.getAddrid();
                //收货人名字
                if(!StringUtils.isEmpty(userAddressEntity.getReceivername())){
                    binding.etName.setText(userAddressEntity.getReceivername());
                    // Moves the cursor to the end of the prefilled text.
                    binding.etName.setSelection(userAddressEntity.getReceivername().length());
                }
                //收货人手机号码
                if (!StringUtils.isEmpty(userAddressEntity.getPhonenumber())){
                    binding.etMobile.setText(userAddressEntity.getPhonenumber());
                    binding.etMobile.setSelection(userAddressEntity.getPhonenumber().length());
                }
                //收货人地区
                if (!StringUtils.isEmpty(userAddressEntity.getUserarea())){
                    // The area is copied into a field because checkInput reads mUserArea, not
                    // tvPosition. Name, phone and detail are read back from their edit texts at
                    // save time, so they need no copy here.
                    mUserArea = userAddressEntity.getUserarea();
                    binding.tvPosition.setText(userAddressEntity.getUserarea());
                    binding.tvPosition.setTextColor(UiUtils.getColor(R.color.text_color_black));
                }
                //详细地址
                if (!StringUtils.isEmpty(userAddressEntity.getAddressdetail())){
                    binding.etAreaDetail.setText(userAddressEntity.getAddressdetail());
                    binding.etAreaDetail.setSelection(userAddressEntity.getAddressdetail().length());
                }

                // Any value other than 1 counts as not default.
                if (userAddressEntity.getIsdefault() == 1){
                    isDefault = true;
                    binding.ivSetDefault.setImageResource(R.mipmap.ic_radio_btn_sel);
                }else {
                    isDefault = false;
                    binding.ivSetDefault.setImageResource(R.mipmap.ic_radio_btn_nor);
                }
                binding.llTitle.tvTitleContent.setText("编辑地址");
            }
        }

        // Listeners are attached after the prefill, so the default toggle starts from the state
        // set above.
        initListener();
    }

    private void initListener(){
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择位置
        binding.llSelectPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });

        //设为默认地址
        binding.llSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDefault){
                    isDefault = false;
                    binding.ivSetDefault.setImageResource(R.mipmap.ic_radio_btn_nor);
                }else {
                    isDefault = true;
                    binding.ivSetDefault.setImageResource(R.mipmap.ic_radio_btn_sel);
                }
            }
        });

        //保存
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only proceeds when ClickUtils.isClick returns true. A logged-out user is sent to
                // login before any validation runs, and the request goes out only if every check
                // passes.
                if(ClickUtils.isClick()){
                    if (AppUtils.isLogin()){
                        if (checkInput()){
                            requestSetUserAddress();
                        }
                    }else {
                        AppUtils.jumpLogin(mContext);
                    }
                }
            }
        });
    }

    /**
     * 开启定位拿到当前的位置
     */
    private void startLocation(){
        // Asks at runtime for both coarse and fine location. The grant callback decides whether a
        // new fix is needed before opening the picker.
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Coordinates cached in SharedPreferences via SPUtils. If both are
                        // non-empty, the picker opens at once with no new location request.
                        String latitude = (String)SPUtils.getSP(BaseApp.getContext(), "latitude", "");
                        String longitude = (String)SPUtils.getSP(BaseApp.getContext(), "longitude", "");
                        LogUtils.e("latitude","--latitude="+latitude+",longitude="+longitude);
                        if(!StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)){
                            Intent intent = new Intent(mContext, SelectPositionActivity.class);
                            startActivityForResult(intent, REQUEST_SELECT_POSITION);
                        }else {
                            // The false flag makes the dialog not cancelable by an outside touch
                            // while the fix is pending.
                            showLoadingDialog("开启定位中...", false);
                            AMapLocationUtils.getInstance().setOnLocationListener(new AMapLocationUtils.LocationListener() {
                                @Override
                                public void onLocation(AMapLocation aMapLocation) {
                                    // The dialog is dismissed in both the location and failure
                                    // callbacks, so it cannot be left showing.
                                    dismissLoadingDialog();
                                    // A null location is handled the same as onLocationFail: a
                                    // toast and no picker.
                                    if (aMapLocation != null){
                                        Intent intent = new Intent(mContext, SelectPositionActivity.class);
                                        startActivityForResult(intent, REQUEST_SELECT_POSITION);
                                    }else {
                                        ToastUtils.ToastShort(mContext, "获取位置失败请重试");
                                    }

                                }

                                @Override
                                public void onLocationFail() {
                                    dismissLoadingDialog();
                                    ToastUtils.ToastShort(mContext, "获取位置失败请重试");
                                }
                            }).startLocation();

                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 这些权限被用户总是拒绝。
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
                            // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否去设置中授权。
                            RuntimeRationale.showSettingDialog(mContext, data);
                        }
                    }
                })

                .start();
    }

    /**
     * 验证输入的值  这里不验证精确定位
     */
    private boolean checkInput(){
        // The trimmed texts are stored in fields, because onSetUserAddressSuccess later builds the
        // returned entity from them.
        mReceiverName = binding.etName.getText().toString().trim();
        mPhoneNumber = binding.etMobile.getText().toString().trim();
        mAddressDetail = binding.etAreaDetail.getText().toString().trim();
        //验证收货人姓名
        if (StringUtils.isEmpty(mReceiverName)){
            ToastUtils.showCenterToast("请输入收货人姓名", false);
            return false;
        }

        //验证收货人手机号
        if (StringUtils.isEmpty(mPhoneNumber)){
            ToastUtils.showCenterToast("请输入收货人手机号", false);
            return false;
        }

        //验证手机格式
        boolean isPhone = StringUtils.isPhone(mPhoneNumber);
        if (!isPhone){
            ToastUtils.showCenterToast("请输入正确格式的手机号", false);
            return false;
        }

        //验证收货人地区
        if (StringUtils.isEmpty(mUserArea)){
            ToastUtils.showCenterToast("请选择位置", false);
            return false;
        }

        //详细地址
        if (StringUtils.isEmpty(mAddressDetail)){
            ToastUtils.showCenterToast("请输入详细地址", false);
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, null data or an empty area leaves the previous area and its display
        // unchanged.
        if (requestCode == REQUEST_SELECT_POSITION){
            if (resultCode == Activity.RESULT_OK){
                if (data != null){
                    String area = data.getStringExtra("area");
                    if (!StringUtils.isEmpty(area)){
                        mUserArea = area;
                        binding.tvPosition.setText(area);
                        binding.tvPosition.setTextColor(UiUtils.getColor(R.color.text_color_black));
                    }
                }
            }
        }
    }

    //请求添加收货地址
    private void requestSetUserAddress(){
        if(setUserAddressPresenter == null){
            setUserAddressPresenter = new SetUserAddressPresenter();
            setUserAddressPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // Empty in add mode and the existing id in edit mode; the key names match
        // UserAddressEntity's fields.
        params.put("addrid", mAddressId);
        params.put("receivername", mReceiverName);//收货人名字
        params.put("phonenumber", mPhoneNumber);//收货人手机号码
        params.put("userarea", mUserArea);//收货人地址
        params.put("addressdetail", mAddressDetail);//详情地址
        params.put("isdefault", isDefault ? "1":"0"); //是否是默认地址
        // The outcome comes back asynchronously through onSetUserAddressSuccess or
        // onSetUserAddressFailed.
        setUserAddressPresenter.loadSetUserAddress(mContext, params, true);
    }


    @Override
    public void onSetUserAddressSuccess(SetUserAddressResEntity setUserAddressResEntity) {
        // If the response is null or has an empty addrid, nothing happens: the screen stays open
        // and no message is shown.
        if (setUserAddressResEntity != null){
            if (!StringUtils.isEmpty(setUserAddressResEntity.getAddrid())){
                UserAddressEntity userAddressEntity = new UserAddressEntity();
                // The entity is rebuilt from the id the server returned plus the values validated
                // locally, so in add mode the caller gets the newly assigned id.
                userAddressEntity.setAddrid(setUserAddressResEntity.getAddrid());
                userAddressEntity.setReceivername(mReceiverName);
                userAddressEntity.setPhonenumber(mPhoneNumber);
                userAddressEntity.setUserarea(mUserArea);
                userAddressEntity.setAddressdetail(mAddressDetail);
                userAddressEntity.setIsdefault(isDefault ? 1 : 0);

                Intent intent = new Intent();
                intent.putExtra("UserAddressEntity", userAddressEntity);
                // The caller receives the entity under the same "UserAddressEntity" key that init
                // reads.
                setResult(Activity.RESULT_OK, intent );
                finish();
            }
        }
    }

    @Override
    public void onSetUserAddressFailed(String info) {
        // Shows the failure text passed in by the presenter; the form keeps its input so the user
        // can retry.
        ToastUtils.showCenterToast(info, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean ifCanceledTouchoutside) {
        // Any dialog already open is dismissed before a new one is displayed, so at most one
        // loading dialog shows at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, ifCanceledTouchoutside);
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses the loading dialog only when one exists; with none open it does nothing.
        if (loadingDialog != null){
            dismissLoadingDialog();
        }
    }
}
