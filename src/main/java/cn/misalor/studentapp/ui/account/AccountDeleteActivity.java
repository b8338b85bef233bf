/*
 * Lets the user choose a reason and ask for their account to be deleted. init fills a three-item
 * reason list shown through AccountDeleteReasonAdapter; tapping a row stores its text in strReason
 * and marks that row as selected. The delete button does nothing but show a toast until a reason
 * is chosen. Once one is, it opens a confirm dialog whose left button sends the reason to
 * WrittenOffSelfPresenter. On success the activity returns RESULT_OK and closes; on failure it
 * shows the error in a toast.
 */
package cn.misalor.studentapp.ui.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.AccountDeleteReasonAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityAccountDeleteBinding;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.WrittenOffSelfPresenter;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注销账户
 */

public class AccountDeleteActivity extends BaseActivity<ActivityAccountDeleteBinding> implements MVPContract.IWrittenOffSelfView {

    /**
     * The adapter holds this same list, so items added later appear only after
     * notifyDataSetChanged.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * The empty string means no reason has been chosen yet; the delete button checks for this.
     */
    private String strReason = "";                                          //注销原因
    private AccountDeleteReasonAdapter accountDeleteReasonAdapter;
    private WrittenOffSelfPresenter writtenOffSelfPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("注销账户");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        initListener();

        binding.rcDeleteReason.setLayoutManager(new LinearLayoutManager(mContext));
        accountDeleteReasonAdapter = new AccountDeleteReasonAdapter(stringList);
        binding.rcDeleteReason.setAdapter(accountDeleteReasonAdapter);
        accountDeleteReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Taps outside the list are ignored; for example, position 3 with three items
                // fails the check and leaves the selection unchanged.
                if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                    strReason = stringList.get(position);
                    // Records the new selected position, then refreshes every row so the old
                    // selection and the new one both redraw.
                    accountDeleteReasonAdapter.setSelPosition(position);
                    accountDeleteReasonAdapter.notifyDataSetChanged();
                }
            }
        });

        // The reasons are added after the adapter is attached, so the notifyDataSetChanged call
        // below is needed to display them.
        stringList.add("这是多余账户");
        stringList.add("课程已完成");
        stringList.add("安全/隐私顾虑");
        accountDeleteReasonAdapter.notifyDataSetChanged();
    }

    /**
     * 添加监听
     */
    private void initListener() {
        //返回
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //删除账户
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping delete before picking a row leaves strReason as "", so a
                // toast asks for a reason and no dialog opens.
                if (StringUtils.isEmpty(strReason)) {
                    ToastUtils.showCenterToast("请选择注销原因", false);
                    return;
                }

                DialogBuilder builder = new DialogBuilder(mContext);
                // The left button "确定" confirms and starts the request; the right button "再想想"
                // runs an empty handler.
                builder.title("提示")
                        .message("账户注销后，所有账户下的信息都会清空，确定注销么？").leftText("确定").setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestWrittenOffSelf();
                    }
                })
                        .rightText("再想想").rightTextColor(UiUtils.getColor(R.color.text_color_black)).setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).build().show();
            }
        });
    }

    /**
     * 请求注销账户
     */
    private void requestWrittenOffSelf() {
        // The presenter is created and attached once and reused if the user confirms again.
        if (writtenOffSelfPresenter == null) {
            writtenOffSelfPresenter = new WrittenOffSelfPresenter();
            writtenOffSelfPresenter.attachView(this);
        }

        Map<String, String> writtenOffSelfData = new HashMap<>();
        // The chosen reason text is sent under the key "reason".
        writtenOffSelfData.put("reason", strReason);
        writtenOffSelfPresenter.loadWrittenOffSelf(mContext, writtenOffSelfData, true);
    }

    @Override
    public void onWrittenOffSelfSuccess(String writtenOffSelfData) {
        // Reports success to the activity that started this one and then closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onWrittenOffSelfFailed(String error) {
        // Shows the error text from the presenter unchanged.
        ToastUtils.showCenterToast(error, false);
    }

    @Override
    public void showLoadingDialog(String strMessage, boolean cancelAble) {
        // Dismisses any dialog already open before displaying the new one, so each call starts
        // from no dialog.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(strMessage, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        // The null check makes this call do nothing when no dialog is showing.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
