/*
 * Shows the user's course invite reward records in a list and opens a course's detail screen when
 * an entry is clicked. init builds the list and adapter, then asks a lazily created presenter for
 * the records. The presenter answers through the success or failure callback, which refill the
 * list, notify the adapter and switch the status view between content and empty. The list field is
 * never reassigned, so the instance given to the adapter is the one refilled.
 */
package cn.misalor.studentapp.ui.promote;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.RevenueRecordListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityPromoteRevenueRecordBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetCourseInviteRewardsListResEntity;
import cn.misalor.studentapp.presenter.GetCourseInviteRewardsListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PromoteRevenueRecordActivity extends BaseActivity<ActivityPromoteRevenueRecordBinding> implements MVPContract.IGetCourseInviteRewardsListView {
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private RevenueRecordListAdapter revenueRecordListAdapter;
    private GetCourseInviteRewardsListPresenter getCourseInviteRewardsListPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("收益记录");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        binding.rcRevenueRecord.setLayoutManager(new LinearLayoutManager(mContext));
        revenueRecordListAdapter = new RevenueRecordListAdapter(courseInfoEntityList);
        binding.rcRevenueRecord.setAdapter(revenueRecordListAdapter);
        revenueRecordListAdapter.setOnClickChildListener(new RevenueRecordListAdapter.OnClickChildListener() {
            @Override
            public void onClickCourse(int position) {
                // Ignores positions outside 0..size-1 and null entries; e.g. with 3 records,
                // position 3 or -1 does nothing.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size() && position >= 0) {
                    CourseInfoEntity courseInfoEntity = courseInfoEntityList.get(position);

                    if (courseInfoEntity == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                    // The detail screen receives only the course id, under the "csid" key.
                    intent.putExtra("csid", courseInfoEntity.getCsid());
                    startActivity(intent);
                }
            }
        });
        initListener();
        requestRevenueRecordList();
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
     * 请求收益记录列表
     */
    private void requestRevenueRecordList() {
        // The presenter is created and attached to this view once, then reused for later requests.
        if (getCourseInviteRewardsListPresenter == null) {
            getCourseInviteRewardsListPresenter = new GetCourseInviteRewardsListPresenter();
            getCourseInviteRewardsListPresenter.attachView(this);
        }
        // No request parameters are sent.
        HashMap<String, String> params = new HashMap<>();
        getCourseInviteRewardsListPresenter.loadGetCourseInviteRewardsList(mContext, params, true);
    }

    @Override
    public void onGetCourseInviteRewardsListSuccess(GetCourseInviteRewardsListResEntity getCourseInviteRewardsListResEntity) {
        // Clearing first means a null response or null record list ends at the empty view rather
        // than keeping old rows; the local variable below shadows the field, hence
        // this.courseInfoEntityList.
        courseInfoEntityList.clear();
        if (getCourseInviteRewardsListResEntity != null) {
            List<CourseInfoEntity> courseInfoEntityList = getCourseInviteRewardsListResEntity.getInviterrewards();
            if (courseInfoEntityList != null) {
                this.courseInfoEntityList.addAll(courseInfoEntityList);
            }
        }
        revenueRecordListAdapter.notifyDataSetChanged();

        if (courseInfoEntityList.size() > 0) {
            binding.statusViewRevenueRecord.showContent();
        } else {
            binding.statusViewRevenueRecord.showEmpty();
        }
    }

    @Override
    public void onGetCourseInviteRewardsListFailed(String msg) {
        // A failure also discards any shown records, so this always ends at the empty view.
        courseInfoEntityList.clear();
        revenueRecordListAdapter.notifyDataSetChanged();

        if (courseInfoEntityList.size() > 0) {
            binding.statusViewRevenueRecord.showContent();
        } else {
            binding.statusViewRevenueRecord.showEmpty();
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelAble) {
        // Dismisses any open loading dialog first, so only one is showing at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
