/*
 * Shows a read-only diagnostics page: user id, phone number, app and Android versions, network
 * state and type, device model, a running clock and, when the Umeng SDK is initialized, its device
 * id. Every value is read once in init; only the clock updates on its own.
 */
package cn.misalor.studentapp.ui.mine;

import android.os.Build;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityCheckProblemBinding;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.utils.AppUtils;

import com.umeng.commonsdk.UMConfigure;

/**
 * @Description 问题诊断
 */
public class CheckProblemActivity extends BaseActivity<ActivityCheckProblemBinding> {
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("问题诊断");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        UserBean userBean = new UserBean(mContext);
        binding.tvUserId.setText(AppUtils.getUID());
        binding.tvUserMobile.setText(userBean.getPhonenumber());
        binding.tvAppVersion.setText(AppUtils.getVersionName(mContext));
        binding.tvAndroidVersion.setText(Build.VERSION.RELEASE);
        // Connectivity and connection type are checked separately, so the two rows can disagree,
        // for example when the type check matches but the connectivity check does not.
        if (AppUtils.isConnectNet(mContext)) {
            binding.tvNetStatus.setText("正常");
        } else {
            binding.tvNetStatus.setText("网络未连接");
        }
        // Wi-Fi is tested first, so a device with both Wi-Fi and mobile data shows "wifi".
        if (AppUtils.isWifiConnect(mContext)) {
            binding.tvNetType.setText("wifi");
        } else if (AppUtils.is4GConnected(mContext)) {
            binding.tvNetType.setText("手机流量");
        } else {
            binding.tvNetType.setText("网络未连接");
        }
        binding.tvDeviceInfo.setText(Build.MODEL);//手机型号
        // The pattern applies when the device uses 24-hour time; "EEEE" appends the full weekday
        // name.
        binding.tvCurrentTime.setFormat24Hour("yyyy-MM-dd HH:mm:ss, EEEE");
        // The Umeng id row is hidden when the SDK has not been initialized.
        if (UMConfigure.getInitStatus()) {
            binding.tvUmId.setText(UMConfigure.getUMIDString(mContext));
            binding.tvUmId.setVisibility(View.VISIBLE);
        } else {
            binding.tvUmId.setVisibility(View.GONE);
        }
    }

    /**
     * Description: 通用监听
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
