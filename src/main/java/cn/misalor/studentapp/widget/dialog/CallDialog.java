/*
 * Offers a customer-service call: the constructor builds the buttons, sets the content and at once
 * asks an AboutUsPresenter for the about-us data, whose reply comes back through onAboutUsSuccess
 * or onAboutUsFailed. A reply with a number stores it in phone400 and shows it on the right
 * button. Tapping that button before a number has arrived starts another load instead of dialing,
 * and dismissing the dialog detaches and drops the presenter.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.databinding.DialogCallBinding;
import cn.misalor.studentapp.entity.AboutUsResEntity;
import cn.misalor.studentapp.presenter.AboutUsPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.util.HashMap;

/**
 * 联系客服: offers to phone customer service. The number is the service hotline from the about-us
 * data (phone400), fetched when the dialog is built; 取消 (btnLeft) closes, the right button opens
 * the dialer with the number filled in.
 */
public class CallDialog extends Dialog implements MVPContract.IAboutUsView {

    private DialogCallBinding binding;
    private AboutUsPresenter aboutUsPresenter;
    /**
     * Kept for the reload and the dialer launch, which run in click handlers long after the
     * constructor.
     */
    private Context mContext;
    /**
     * Empty until the about-us data arrives.
     */
    private String phone400 = "";

    public CallDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public CallDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        binding = DialogCallBinding.inflate(getLayoutInflater());
        binding.btnLeft.setText("取消");
        binding.btnRight.setText("呼叫客服");

        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(phone400)) {
                    // The dismiss listener nulls the presenter, so a tap after the dialog was
                    // shown again needs a new one attached before loading.
                    if (aboutUsPresenter == null) {
                        aboutUsPresenter = new AboutUsPresenter();
                        aboutUsPresenter.attachView(CallDialog.this);
                    }
                    // The request goes out again with empty parameters and the same false flag as
                    // the first load; the reply arrives later, so the user is asked to tap again.
                    aboutUsPresenter.loadAboutUs(mContext, new HashMap<String, String>(), false);
                    ToastUtils.showCenterToast("正在获取客服电话，请稍后再试", false);
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number; the user places the call.
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone400));
                    // Lets startActivity work when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    // Dismissed only once the dialer has started; if no app handles the intent the
                    // dialog stays open under the toast.
                    dismiss();
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showCenterToast("无法打开拨号界面", false);
                }
            }
        });
        // The presenter is let go with the dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (aboutUsPresenter != null) {
                    aboutUsPresenter.detachView();
                    aboutUsPresenter = null;
                }
            }
        });

        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());

        // Loading starts before show, so the number is often ready by the time the user taps.
        aboutUsPresenter = new AboutUsPresenter();
        aboutUsPresenter.attachView(this);
        aboutUsPresenter.loadAboutUs(context, new HashMap<String, String>(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full screen width, vertically centered.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onAboutUsSuccess(AboutUsResEntity result) {
        // A null result or an empty number leaves phone400 and the button text unchanged, so a tap
        // still triggers a reload.
        if (result != null && !StringUtils.isEmpty(result.getPhone400())) {
            phone400 = result.getPhone400();
            binding.btnRight.setText("呼叫客服 " + phone400);
        }
    }

    @Override
    public void onAboutUsFailed(String message) {
        // Only the message is shown; phone400 keeps whatever value it had.
        ToastUtils.showCenterToast(message, false);
    }

    /**
     * The number loads quietly behind the dialog, so no loading dialog is shown.
     */
    @Override
    public void showLoadingDialog(String message, boolean cancelable) {
    }

    /**
     * Nothing to hide, since showLoadingDialog shows nothing.
     */
    @Override
    public void hideLoadingDialog() {
    }
}
