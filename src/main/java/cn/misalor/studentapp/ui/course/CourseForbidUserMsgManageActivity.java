/*
 * Shows the muted users of one course section and lets the user remove someone from that list. The
 * course id and section id come from the intent. They are sent with every list request and every
 * removal request. Two presenters are created on first use, and each reports back to this activity
 * through the view callbacks. The list callbacks refill one shared list in place and notify the
 * adapter. A successful removal triggers a full reload, so the screen shows what the server
 * returns rather than a local edit.
 */
package cn.misalor.studentapp.ui.course;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CourseForbidUserListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityCourseForbidUserMsgManageBinding;
import cn.misalor.studentapp.entity.CourseForbidUserEntity;
import cn.misalor.studentapp.presenter.ForbiddenUserListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.RemoveForbiddenUserPresenter;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：禁言管理界面
 */
public class CourseForbidUserMsgManageActivity extends BaseActivity<ActivityCourseForbidUserMsgManageBinding> implements MVPContract.IForbiddenUserListView, MVPContract.IRemoveForbiddenUserView {

    /**
     * The same instance is handed to the adapter at construction, and every callback clears and
     * refills it instead of assigning a new list.
     */
    private List<CourseForbidUserEntity> courseForbidUserEntityList = new ArrayList<>();
    private CourseForbidUserListAdapter courseForbidUserListAdapter;
    private ForbiddenUserListPresenter forbiddenUserListPresenter;
    private RemoveForbiddenUserPresenter removeForbiddenUserPresenter;
    private String mCsid;//课程的id
    private String mSesectionid;//课程的课时id

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("禁言管理");
        // If an extra is missing, the value is null and goes into the request maps as it is;
        // HashMap accepts null values.
        mCsid = getIntent().getStringExtra("csid");//课程的id
        mSesectionid = getIntent().getStringExtra("sesectionid");//课程的课时id
        initListener();
        binding.rcForbidManage.setLayoutManager(new LinearLayoutManager(mContext));
        courseForbidUserListAdapter = new CourseForbidUserListAdapter(courseForbidUserEntityList);
        binding.rcForbidManage.setAdapter(courseForbidUserListAdapter);
        courseForbidUserListAdapter.setOnChildClickListener(new CourseForbidUserListAdapter.OnChildClickListener() {
            @Override
            public void onRemove(int position) {
                // Rejects any position outside the current list, for example position 3 when there
                // are 3 entries, so the get call cannot throw.
                if(courseForbidUserEntityList.size()>0&&position<courseForbidUserEntityList.size()&&position>=0){
                    CourseForbidUserEntity courseForbidUserEntity = courseForbidUserEntityList.get(position);
                    if(courseForbidUserEntity!=null){
                        //确认要把用户从禁言列表中移除
                        new DialogBuilder(mContext)
                                .title("提示")
                                .message("您确定要将该用户移出禁言列表吗？")
                                .leftText("取消")
                                .setLeftOnClickListener(new View.OnClickListener() {
                                    // Cancel has no action of its own here.
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .rightText("确定")
                                .setRightOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The uid comes from the entity captured when the dialog
                                        // was built, so the request targets that user even if the
                                        // list is reloaded before confirmation.
                                        requestRemoveForbidUser(courseForbidUserEntity.getUid());
                                    }
                                })
                                .build()
                                .show();
                    }

                }
            }
        });
        // Only pull-down refresh is used, because the whole list arrives in a single request with
        // no paging.
        binding.smartForbidManage.setEnableLoadMore(false);
        binding.smartForbidManage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears any no-more-data flag left on the layout before reloading.
                layout.setNoMoreData(false);
                // A pull refresh passes false so no loading dialog is requested, while the first
                // load passes true.
                requestGetCourseForbidUserList(false);
            }
        });
        //拿到数据
        requestGetCourseForbidUserList(true);
    }


    /**
     * 监听
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @param isShowDialog
     * @Description：获取禁言用户列表
     */
    private void requestGetCourseForbidUserList(boolean isShowDialog) {
        // Created and attached once, then reused for every reload.
        if (forbiddenUserListPresenter == null) {
            forbiddenUserListPresenter = new ForbiddenUserListPresenter();
            forbiddenUserListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", mCsid);
        map.put("sesectionid", mSesectionid);
        forbiddenUserListPresenter.loadForbiddenUserList(mContext, map, isShowDialog);
    }

    /**
     * @Description：获取禁言用户列表成功
     */
    @Override
    public void onForbiddenUserListSuccess(List<CourseForbidUserEntity> list) {
        // Clears first so a reload replaces the entries, and a null list ends up as an empty list.
        courseForbidUserEntityList.clear();
        if (list != null) {
            courseForbidUserEntityList.addAll(list);
        }
        courseForbidUserListAdapter.notifyDataSetChanged();

        if (courseForbidUserEntityList.size() > 0) {
            binding.statusForbidManage.showContent();
        } else {
            binding.statusForbidManage.showEmpty();
        }

        // Closes whichever indicator is running; the initial dialog-driven load is not in the
        // Refreshing state, so it takes the else branch.
        if (binding.smartForbidManage.getState() == RefreshState.Refreshing) {
            binding.smartForbidManage.finishRefresh();
        } else {
            binding.smartForbidManage.finishLoadMore();
        }
    }

    /**
     * @Description：获取禁言用户列表失败
     */
    @Override
    public void onForbiddenUserListFailed(String errMsg) {
        // After the clear the size is always zero, so any failure shows the empty view, and the
        // false argument marks the refresh as failed.
        courseForbidUserEntityList.clear();
        courseForbidUserListAdapter.notifyDataSetChanged();
        if (courseForbidUserEntityList.size() > 0) {
            binding.statusForbidManage.showContent();
        } else {
            binding.statusForbidManage.showEmpty();
        }

        if (binding.smartForbidManage.getState() == RefreshState.Refreshing) {
            binding.smartForbidManage.finishRefresh(false);
        } else {
            binding.smartForbidManage.finishLoadMore(false);
        }
    }

    /**
     * @Description：移除禁言用户
     */
    private void requestRemoveForbidUser(String uid) {
        if (removeForbiddenUserPresenter == null) {
            removeForbiddenUserPresenter = new RemoveForbiddenUserPresenter();
            removeForbiddenUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", mCsid);
        map.put("sesectionid", mSesectionid);
        // The user to remove is sent under the puid key, alongside the same course and section ids
        // as the list request.
        map.put("puid", uid);
        removeForbiddenUserPresenter.loadRemoveForbiddenUser(mContext, map, true);
    }

    /**
     * Reloads the whole list with a dialog instead of deleting the row locally, so the list
     * matches the server.
     */
    @Override
    public void onRemoveForbiddenUserSuccess(String data) {
        //重置当前列表数据
        requestGetCourseForbidUserList(true);
    }

    @Override
    public void onRemoveForbiddenUserFailed(String errMsg) {
        // A failed removal only shows a toast, and the list stays as it was.
        ToastUtils.showCenterToast(errMsg, false);
    }

    /**
     * Dismisses any dialog already showing before displaying the new one.
     */
    @Override
    public void showLoadingDialog(String title, boolean isCancel) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(title, isCancel);
    }

    /**
     * Does nothing when no loading dialog exists.
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
