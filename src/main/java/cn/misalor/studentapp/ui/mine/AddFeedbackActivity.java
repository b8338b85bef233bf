/*
 * Collects a feedback type and a text description and submits them through AddSuggestionPresenter.
 * Tapping one of the three type rows sets feedbackType and repaints the selection. The commit
 * button first validates the text into strInputContent, then builds the request map from both
 * fields. The presenter reports back through the view interface. onAddSuggestionSuccess shows a
 * dialog whose dismissal returns RESULT_OK and closes the screen, and onAddSuggestionFailed shows
 * the message as a toast. showLoadingDialog and hideLoadingDialog are the loading callbacks of the
 * same interface.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.DialogInterface;
import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityAddFeedbackBinding;
import cn.misalor.studentapp.presenter.AddSuggestionPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.FeedbackCommitSuccessDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加意见反馈
 */
public class AddFeedbackActivity extends BaseActivity<ActivityAddFeedbackBinding> implements MVPContract.IAddSuggestionView {

    /**
     * 意见反馈
     */
    private AddSuggestionPresenter addSuggestionPresenter;
    /**
     * Holds the trimmed text captured by checkInput. requestAddSuggestion reads it, so it is only
     * current right after checkInput has returned true.
     */
    private String strInputContent = "";
    /**
     * 投诉建议类型
     * 1、投诉
     * 2、异常
     * 3、功能
     */
    private int feedbackType = 3;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("意见反馈");

        // Example: on a 2000px-high screen where dip2px turns 300dp into 900px, the text box may
        // grow to at most 1100px before it scrolls.
        int screenPxHeight = DensityUtil.getScreenPxHeight(mContext);
        // 限制输入框的最大高度
        binding.etFeedbackContent.setMaxHeight(screenPxHeight - DensityUtil.dip2px(mContext, 300));

        initListener();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = 1;
                switchTypeUi();
            }
        });

        binding.llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = 2;
                switchTypeUi();
            }
        });

        binding.llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackType = 3;
                switchTypeUi();
            }
        });

        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first so that strInputContent is refreshed. The request is sent
                // only when the text is non-empty and ClickUtils.isClick() also returns true.
                if(checkInput()){
                    if (ClickUtils.isClick()) {
                        requestAddSuggestion();
                    }
                }
            }
        });
    }

    /**
     * 切换类型Ui的切换
     */
    private void switchTypeUi(){
        // Every icon and label is reset to its unselected look before the chosen one is
        // highlighted. For values 1 to 3 exactly one row appears selected, and any other value
        // leaves all three unselected.
        binding.ivType1.setImageResource(R.mipmap.ic_feedback_type_complaint_nor);
        binding.ivType2.setImageResource(R.mipmap.ic_feedback_type_exception_nor);
        binding.ivType3.setImageResource(R.mipmap.ic_feedback_type_function_nor);
        binding.tvType1.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvType2.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvType3.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        switch (feedbackType) {
            case 1:
                binding.ivType1.setImageResource(R.mipmap.ic_feedback_type_complaint_sel);
                binding.tvType1.setTextColor(UiUtils.getColor(R.color.purple_primary));
                break;
            case 2:
                binding.ivType2.setImageResource(R.mipmap.ic_feedback_type_exception_sel);
                binding.tvType2.setTextColor(UiUtils.getColor(R.color.purple_primary));
                break;
            case 3:
                binding.ivType3.setImageResource(R.mipmap.ic_feedback_type_function_sel);
                binding.tvType3.setTextColor(UiUtils.getColor(R.color.purple_primary));
                break;
            default:
                break;
        }
    }

    /**
     * 检查用户的输入
     */
    private boolean checkInput() {
        // Because the text is trimmed, input made only of spaces or newlines counts as empty and
        // is rejected with a toast.
        strInputContent = binding.etFeedbackContent.getText().toString().trim();
        if (StringUtils.isEmpty(strInputContent)) {
            ToastUtils.showCenterToast("请详细描述您的问题", false);
            return false;
        }
        return true;
    }

    /*============================================意见反馈===================================================*/
    /**
     * 意见反馈
     */
    private void requestAddSuggestion() {
        // The presenter is created and attached to this view on the first submit only; later
        // submits reuse it.
        if (addSuggestionPresenter == null) {
            addSuggestionPresenter = new AddSuggestionPresenter();
            addSuggestionPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // typeid carries 1, 2 or 3 as text, for example "3" when no type row was ever tapped.
        map.put("typeid", String.valueOf(feedbackType));
        map.put("content",strInputContent);
        map.put("datafrom","usercenter");
        addSuggestionPresenter.loadAddSuggestion(mContext, map, true);
    }

    /**
     * 意见反馈的成功回调接口
     */
    @Override
    public void onAddSuggestionSuccess(String message) {
        showCommitSuccessDialog();
    }

    /**
     * 显示提交成功后的框
     */
    private void showCommitSuccessDialog(){
        FeedbackCommitSuccessDialog commitSuccessDialog = new FeedbackCommitSuccessDialog(mContext);
        // Because the dialog is cancelable, closing it with back or an outside tap also fires the
        // dismiss listener. Every way of closing it therefore ends this screen with RESULT_OK.
        commitSuccessDialog.setCancelable(true);
        commitSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setResult(RESULT_OK);
                finish();
            }
        });
        commitSuccessDialog.show();
    }

    @Override
    public void onAddSuggestionFailed(String message) {
        ToastUtils.showCenterToast(message, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCanBack) {
        // A loading dialog that is already held is dismissed before the new one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCanBack);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no loading dialog is held.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
