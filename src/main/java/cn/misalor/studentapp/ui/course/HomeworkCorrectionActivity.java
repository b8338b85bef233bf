/*
 * Shows one submitted homework task and its teacher review. init reads the task and section ids
 * from the launching intent, sets up a three-column grid bound to stringList, then asks the
 * presenter for the detail; the success callback fills the submission time, text, review block and
 * grid. Tapping a grid item opens either the video player or the image zoom viewer. Both a missing
 * detail and a failed request show a dialog that can only be confirmed and that then finishes the
 * activity.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.adapter.HomeworkImagesAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityHomeworkCorrectionBinding;
import cn.misalor.studentapp.entity.CourseHomeworkEntity;
import cn.misalor.studentapp.entity.GetCourseTaskDetailResEntity;
import cn.misalor.studentapp.presenter.GetCourseTaskDetailPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkCorrectionActivity extends BaseActivity<ActivityHomeworkCorrectionBinding> implements MVPContract.IGetCourseTaskDetailView {
    /**
     * Filled from intent extras in init; getStringExtra gives null for an absent extra, which then
     * replaces these empty defaults and is sent as-is.
     */
    private String mCtId = "";
    private String mSectionId = "";
    /**
     * Resource strings behind the grid adapter; the success callback clears and refills this same
     * instance.
     */
    private List<String> stringList = new ArrayList<>();
    private HomeworkImagesAdapter homeworkImagesAdapter;

    private GetCourseTaskDetailPresenter getCourseTaskDetailPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("作业");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        mCtId = getIntent().getStringExtra("ctid");
        mSectionId = getIntent().getStringExtra("sesectionid");

        binding.rcImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        homeworkImagesAdapter = new HomeworkImagesAdapter(stringList);
        binding.rcImages.setAdapter(homeworkImagesAdapter);

        homeworkImagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                    // A single resource ending in .mp4 opens the player with that URL; with any
                    // other contents every tap goes to the image zoom viewer.
                    if (stringList.size() == 1 && stringList.get(0).endsWith(".mp4")) {
                        Intent intent = new Intent(mContext, HomeworkPlayerActivity.class);
                        intent.putExtra("url", stringList.get(0));
                        startActivity(intent);
                    } else {
                        List<String> tmpList = new ArrayList<>();
                        tmpList.addAll(stringList);
                        // The entries "-1" and "-2" are left out of the viewer list, and each one
                        // found before the tapped position lowers the index by one. For stringList
                        // [a, -1, b] and position 2, indexOf("-1") is 1, so index becomes 1 and
                        // tmpList [a, b] yields b. remove(Object) drops only the first occurrence
                        // of each marker.
                        int index = position;
                        if (tmpList.contains("-1")) {
                            if (stringList.indexOf("-1") < position) index--;
                            tmpList.remove("-1");
                        }
                        if (tmpList.contains("-2")) {
                            if (stringList.indexOf("-2") < position) index--;
                            tmpList.remove("-2");
                        }
                        // index is position shifted by the removed entries before it, so it indexes tmpList.
                        AppUtils.startImageZoom(mContext, tmpList, index);
                    }
                }
            }
        });

        initListener();

        // Sent after the adapter is set, because the success callback calls notifyDataSetChanged
        // on it.
        requestGetCourseTaskDetail();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取作业中心-课后练习详情
     */
    private void requestGetCourseTaskDetail() {
        if (getCourseTaskDetailPresenter == null) {
            getCourseTaskDetailPresenter = new GetCourseTaskDetailPresenter();
            getCourseTaskDetailPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("ctid", mCtId);
        params.put("sesectionid", mSectionId);
        getCourseTaskDetailPresenter.loadGetCourseTaskDetail(mContext, params, true);
    }

    /**
     * 获取作业中心-课后练习详情成功
     * @param entity
     */
    @Override
    public void onGetCourseTaskDetailSuccess(GetCourseTaskDetailResEntity entity) {
        // Cleared before the checks so that an incomplete response leaves an empty grid behind the
        // exit dialog.
        stringList.clear();
        if (entity == null) {
            showErrorExit("网络异常");
            homeworkImagesAdapter.notifyDataSetChanged();
            return;
        }
        CourseHomeworkEntity taskDetailEntity = entity.getTaskdetail();
        if (taskDetailEntity == null) {
            showErrorExit("网络异常");
            homeworkImagesAdapter.notifyDataSetChanged();
            return;
        }

        binding.tvStudentCommitTime.setText("提交时间：");
        // Appended after the label, so a null or empty time shows just the label.
        binding.tvStudentCommitTime.append(StringUtils.isEmpty(taskDetailEntity.getAddtime()) ? "" : taskDetailEntity.getAddtime());

        binding.tvStudentContent.setText(StringUtils.isEmpty(taskDetailEntity.getContent()) ? "" : taskDetailEntity.getContent());
        if (StringUtils.isEmpty(taskDetailEntity.getContent())) {
            binding.tvStudentContent.setVisibility(View.GONE);
        } else {
            binding.tvStudentContent.setVisibility(View.VISIBLE);
        }

        // Only ismake equal to "2" shows the review block; an empty value or any other value hides
        // it.
        if (StringUtils.isEmpty(taskDetailEntity.getIsmake())) {
            //这里为空，不显示点评
            binding.llParentReply.setVisibility(View.GONE);
        } else if (taskDetailEntity.getIsmake().equals("2")) {
            //已点评 显示点评内容区域
            binding.tvReplyTime.setText("评论时间：");
            binding.tvReplyTime.append(StringUtils.isEmpty(taskDetailEntity.getReplaytime()) ? "" : taskDetailEntity.getReplaytime());

            binding.tvReplyContent.setText(StringUtils.isEmpty(taskDetailEntity.getReplaycontent()) ? "" : taskDetailEntity.getReplaycontent());

            // The raw score string is shown even when it is not numeric.
            binding.tvScore.setText(StringUtils.isEmpty(taskDetailEntity.getReplaystar()) ? "" : taskDetailEntity.getReplaystar());
            // The star bar is updated only when the score passes the numeric check, which guards
            // Float.parseFloat; otherwise the bar keeps its earlier state.
            if (!StringUtils.isEmpty(taskDetailEntity.getReplaystar()) && StringUtils.isNumeric(taskDetailEntity.getReplaystar())) {
                binding.starBar.setIntegerMark(true);
                binding.starBar.setStarMark(Float.parseFloat(taskDetailEntity.getReplaystar()));
            }
            binding.llParentReply.setVisibility(View.VISIBLE);
        } else {
            //这里不显示评分
            binding.llParentReply.setVisibility(View.GONE);
        }


        List<String> resList = taskDetailEntity.getResources();
        // A null resource list leaves the grid empty.
        if (resList != null) {
            stringList.addAll(resList);
        }

        homeworkImagesAdapter.notifyDataSetChanged();
    }

    /**
     * 获取作业中心-课后练习详情失败
     * @param msg
     */
    @Override
    public void onGetCourseTaskDetailFailed(String msg) {
        // Unlike the success path, the grid is not cleared here; the dialog ends the screen once
        // confirmed.
        showErrorExit(msg);
    }


    private void showErrorExit(String msg) {
        // The dialog cannot be cancelled, so the only way out is the confirm button, which
        // finishes the activity.
        new DialogBuilder(mContext)
                .title("提示")
                .message(msg)
                .setCancelable(false)
                .rightText("确认")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build().show();
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any loading dialog already held is dismissed first, so at most one is open after this
        // call.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no loading dialog is held.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
