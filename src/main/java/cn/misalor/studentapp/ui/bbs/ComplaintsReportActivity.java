/*
 * Lets the user report a post by picking one category from a tag flow layout and writing a reason,
 * then submits both through BBSPostReportPresenter. The post id comes from the starting intent. A
 * tag click stores the chosen label in strType, and a text watcher keeps strContent and the
 * character counter current. The commit button checks both values, then requestBBSPostReport
 * builds the request map. The presenter is created and attached on the first submit and calls back
 * into this view for the loading dialog and for the success or failure result.
 */
package cn.misalor.studentapp.ui.bbs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.misalor.studentapp.adapter.ComplaintReportTagAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityComplaintReportBinding;
import cn.misalor.studentapp.presenter.BBSPostReportPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintsReportActivity extends BaseActivity<ActivityComplaintReportBinding> implements MVPContract.IBBSPostReportView {

    /**
     * Category labels, filled in init; a tag's position in the flow layout is its index here.
     */
    private List<String> stringList = new ArrayList<>();

    ComplaintReportTagAdapter complaintReportTagAdapter;
    /**
     * Both strings start empty, so commit is refused until a category is tapped and a reason is
     * typed.
     */
    private String strContent = "";
    private String strType = "";
    private BBSPostReportPresenter bbsPostReportPresenter;
    private String mPostId = "";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("举报");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        // This is null when the starting intent carries no "postid" extra, and the request map
        // then gets null for that key.
        mPostId = getIntent().getStringExtra("postid");

        // Eight fixed report categories, added in display order before the adapter is built from
        // this list.
        stringList.add("涉嫌违法犯罪");
        stringList.add("垃圾广告");
        stringList.add("有辱骂攻击行为");
        stringList.add("色情低俗，或涉有关未成年的不良信息");
        stringList.add("抄袭别人内容");
        stringList.add("暴露别人隐私");
        stringList.add("其他违规信息");
        stringList.add("内容里边有关别人的不实描述");
        complaintReportTagAdapter = new ComplaintReportTagAdapter(mContext, stringList);
        binding.flowComplaintReport.setAdapter(complaintReportTagAdapter);
        binding.flowComplaintReport.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Out-of-range positions and empty labels are ignored, and strType keeps its
                // earlier value. Each click overwrites strType, so tapping a selected tag again
                // does not clear it.
                if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                    String s = stringList.get(position);
                    if (!StringUtils.isEmpty(s)) {
                        strType = s;
                    }
                }
                return false;
            }
        });
        initListener();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length out of 200; for example, 37 characters show
                // "37/200". Nothing here enforces the 200 limit.
                strContent = binding.etContent.getText().toString();
                if (StringUtils.isEmpty(strContent)) {
                    binding.tvInputCount.setText("0/200");
                } else {
                    binding.tvInputCount.setText(strContent.length() + "/" + "200");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read again on tap so the submitted reason matches what is in the
                // box. The category is checked first, so only the first missing item is reported.
                strContent = binding.etContent.getText().toString();
                if (StringUtils.isEmpty(strType)) {
                    ToastUtils.showCenterToast("请选择举报类型", false);
                    return;
                }
                if (StringUtils.isEmpty(strContent)) {
                    ToastUtils.showCenterToast("请填写举报理由", false);
                    return;
                }
                requestBBSPostReport();
            }
        });
    }

    private void requestBBSPostReport() {
        // The presenter is built and attached once, then reused for every later submit on this
        // screen.
        if (bbsPostReportPresenter == null) {
            bbsPostReportPresenter = new BBSPostReportPresenter();
            bbsPostReportPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("postid", mPostId);
        // The category label and the reason are joined by an underscore; label L with reason
        // "spam" gives "L_spam".
        map.put("msg", strType + "_" + strContent);
        bbsPostReportPresenter.loadBBSPostReport(mContext, map,true);
    }

    /**
     * Any open loading dialog is dismissed first, so at most one is on screen.
     */
    @Override
    public void showLoadingDialog(String loadWords, boolean cancelable) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(loadWords, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * The success dialog cannot be cancelled, so only its button closes this screen.
     */
    @Override
    public void onBBSPostReportSuccess(String strResponse) {
        new DialogBuilder(mContext).title("提示").message("提交成功").setCancelable(false)
                .rightText("好的").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build().show();
    }

    @Override
    public void onBBSPostReportFailed(String strMsg) {
        // On failure the screen stays open with the user's input intact, so the user can submit
        // again.
        ToastUtils.showCenterToast(strMsg, false);
    }
}
