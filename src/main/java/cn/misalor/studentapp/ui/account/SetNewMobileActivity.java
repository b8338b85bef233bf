/*
 * Drives the step that sets a new phone number for the account: the user types a new number,
 * requests an SMS code for it, then confirms. Confirming first has the typed code checked against
 * the new number. Only when that check succeeds does it send the change request, which carries the
 * old number from UserBean, the new number, the code received through the intent extra "code" and
 * the new code. Each presenter is created and attached on first use and then reused. The fields
 * strMobile and strSmsCode carry the input from the click handlers to the request builders that
 * run after the async callbacks.
 */
package cn.misalor.studentapp.ui.account;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivitySetNewMobileBinding;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.ChangePhoneNumberPresenter;
import cn.misalor.studentapp.presenter.CheckSmsCodeIsCorrectPresenter;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class SetNewMobileActivity extends BaseActivity<ActivitySetNewMobileBinding> implements MVPContract.IGetSmsCodeView, MVPContract.ICheckSmsCodeIsCorrectView, MVPContract.IChangePhoneNumberView {

    private GetSmsCodePresenter getSmsCodePresenter;
    private CheckSmsCodeIsCorrectPresenter checkSmsCodeIsCorrectPresenter;
    private ChangePhoneNumberPresenter changePhoneNumberPresenter;

    /**
     * Overwritten from the input field on every Get Code or Sure click; the check and change
     * requests read whatever value it holds when they are built.
     */
    private String strMobile = "";
    private String strSmsCode= "";
    /**
     * Read from the launching intent extra "code" in init and sent as smscodes1 in the change
     * request; getStringExtra gives null when the extra is absent.
     */
    private String strOldCode = "";

    /**
     * A new timer is created on each successful SMS send and is cancelled in onDestroy.
     */
    private GetCodeTimerUtils mCountDownTimerUtils = null;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("变更手机号");
        strOldCode = getIntent().getStringExtra("code");
        initListener();
        // Focuses the new-number field and opens the keyboard so the user can type at once.
        showSoftInput(binding.etNewMobile,mContext);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same number checks as checkInput but without the SMS code check, because no code
                // has been sent yet at this point.
                strMobile = binding.etNewMobile.getText().toString().trim();
                if(StringUtils.isEmpty(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!StringUtils.isPhone(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request goes out only when ClickUtils.isClick returns true; the validation
                // toasts above are shown regardless.
                if(ClickUtils.isClick())
                    requestGetSmsCode();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of short-circuiting, checkInput runs and shows its toasts first, and
                // ClickUtils.isClick is consulted only when the input is valid.
                if(checkInput() && ClickUtils.isClick()){
                    requestCheckSmsCodeIsCorrect();
                }
            }
        });
    }
    /**
     * Copies both fields into strMobile and strSmsCode and stops at the first failure, in this
     * order: empty number, bad phone format, empty SMS code.
     */
    private boolean checkInput() {
        strMobile = binding.etNewMobile.getText().toString().trim();
        strSmsCode = binding.etSmsCode.getText().toString().trim();

        if(StringUtils.isEmpty(strMobile)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!StringUtils.isPhone(strMobile)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(StringUtils.isEmpty(strSmsCode)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.sms_code_input_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    public void showSoftInput(final EditText editText, final Context context) {
        final InputMethodManager mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        // Showing the keyboard is posted to the view's queue rather than done directly, so it runs
        // after the current init pass has finished.
        editText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(editText, 0);
            }
        });
    }

    private void requestGetSmsCode() {
        if(getSmsCodePresenter == null){
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phonenumber",strMobile);
        stringMap.put("action","changephones2");
        getSmsCodePresenter.loadGetSmsCode(mContext, stringMap);
    }

    @Override
    public void onGetSmsCodeSuccess(String message){
        // 60000 ms total with 1000 ms ticks gives a 60-step, one-second countdown on tvGetCode.
        mCountDownTimerUtils = new GetCodeTimerUtils(binding.tvGetCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }
    @Override
    public void onGetSmsCodeFailed(int code,String message){
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    private void requestCheckSmsCodeIsCorrect() {
        if(checkSmsCodeIsCorrectPresenter == null){
            checkSmsCodeIsCorrectPresenter = new CheckSmsCodeIsCorrectPresenter();
            checkSmsCodeIsCorrectPresenter.attachView(this);
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phonenumber",strMobile);
        stringMap.put("smscode",strSmsCode);
        checkSmsCodeIsCorrectPresenter.loadCheckSmsCodeIsCorrect(mContext,stringMap);
    }

    @Override
    public void onCheckSmsCodeIsCorrectSuccess(String message){
        // The change request is chained here, so it is sent only after the new code has been
        // accepted.
        requestChangePhoneNumber();
    }
    @Override
    public void onCheckSmsCodeIsCorrectFailed(String message){
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    private void requestChangePhoneNumber() {
        // A fresh UserBean supplies the number currently stored for the user, which is sent as the
        // old number.
        UserBean userBean = new UserBean(mContext);
        if(changePhoneNumberPresenter == null){
            changePhoneNumberPresenter = new ChangePhoneNumberPresenter();
            changePhoneNumberPresenter.attachView(this);
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phonenumberold",userBean.getPhonenumber());
        stringMap.put("phonenumbernew",strMobile);
        stringMap.put("smscodes1",strOldCode);
        stringMap.put("smscodes2",strSmsCode);
        changePhoneNumberPresenter.loadChangePhoneNumber(mContext,stringMap,true);
    }

    @Override
    public void onChangePhoneNumberSuccess(String message){
        // Records the new number through UserBean before handing RESULT_OK back to the caller and
        // closing.
        UserBean userBean = new UserBean(mContext);
        userBean.setPhonenumber(strMobile);
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onChangePhoneNumberFailed(String message){
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showLoadingDialog(String message, boolean cancel) {
        // Any dialog that is already open is dismissed first, so a second request replaces the
        // first dialog instead of stacking on it.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message,cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvGetCode after the screen is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

}
