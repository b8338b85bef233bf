/*
 * Shows the homework list of the section playing in the host activity. loadDataStart and the
 * refresh event both go through requestGetCourseTaskList, which reads the course and section ids
 * from CoursePlay2Activity and asks the presenter. The presenter answers through
 * onGetCourseTaskListSuccess or onGetCourseTaskListFailed, which rewrite the shared list and
 * switch the status view. EventBus registration made in onCreateFragment is undone in onDestroy,
 * where the presenter is also detached. Tapping a row opens HomeworkDetailActivity with that row's
 * entity.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CourseHomeworkListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentHomeworkBinding;
import cn.misalor.studentapp.entity.CourseHomeworkEntity;
import cn.misalor.studentapp.entity.GetCourseTaskListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetCourseTaskListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课后作业 tab of CoursePlay2Activity: the homework list of the section playing there. Loaded on
 * the first lazy load and again on 10046 (a homework was submitted or changed).
 */
public class HomeworkFragment extends BaseLazyFragment<FragmentHomeworkBinding> implements MVPContract.IGetCourseTaskListView {

    /**
     * Created on the first request and reused for later ones; stays null if no request was ever
     * made.
     */
    private GetCourseTaskListPresenter getCourseTaskListPresenter;
    private CourseHomeworkListAdapter courseHomeworkListAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll) and each
     * change is followed by notifyDataSetChanged.
     */
    private List<CourseHomeworkEntity> courseHomeworkEntityList = new ArrayList<>();

    /**
     * Registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);
        binding.rcHomework.setLayoutManager(new LinearLayoutManager(mContext));
        courseHomeworkListAdapter = new CourseHomeworkListAdapter(courseHomeworkEntityList);
        binding.rcHomework.setAdapter(courseHomeworkListAdapter);
        courseHomeworkListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Checks the position against the current list, so a tap on a row that a refresh
                // has just removed is ignored.
                if (courseHomeworkEntityList.size() > 0
                        && position < courseHomeworkEntityList.size() && position >= 0) {
                    CourseHomeworkEntity courseHomeworkEntity = courseHomeworkEntityList.get(position);
                    if (courseHomeworkEntity != null) {
                        // "1": opened from the homework list, data taken from the entity.
                        Intent intent = new Intent(mContext, HomeworkDetailActivity.class);
                        intent.putExtra("Homework", "1");
                        intent.putExtra("CourseHomeworkEntity", courseHomeworkEntity);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void loadDataStart() {
        // The first load passes true, so the presenter may show a loading dialog; event refreshes
        // pass false.
        requestGetCourseTaskList(true);
    }

    private void requestGetCourseTaskList(boolean isShowDialog) {
        if (getCourseTaskListPresenter == null) {
            getCourseTaskListPresenter = new GetCourseTaskListPresenter();
            getCourseTaskListPresenter.attachView(this);
        }
        Map<String, String> requestMap = new HashMap<>();
        // The ids come from the hosting activity, so this fragment must only be attached to
        // CoursePlay2Activity.
        requestMap.put("csid", ((CoursePlay2Activity) getActivity()).mCsid);
        requestMap.put("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
        // isShowDialog is passed on to the presenter, which uses it to decide whether to call
        // showLoadingDialog and hideLoadingDialog on this view.
        getCourseTaskListPresenter.loadGetCourseTaskList(mContext, requestMap, isShowDialog);
    }

    @Override
    public void onGetCourseTaskListSuccess(GetCourseTaskListResEntity result) {
        // A repeat request replaces the list rather than appending to it.
        courseHomeworkEntityList.clear();
        // A null result or a null tasklist leaves the list empty, so the empty state is shown.
        if (result != null) {
            List<CourseHomeworkEntity> tasklist = result.getTasklist();
            if (tasklist != null) {
                courseHomeworkEntityList.addAll(tasklist);
            }
        }
        courseHomeworkListAdapter.notifyDataSetChanged();
        // For example, three tasks show the list, while zero tasks show the status view's empty
        // layout.
        if (courseHomeworkEntityList.size() > 0) {
            binding.statusViewHomework.showContent();
        } else {
            binding.statusViewHomework.showEmpty();
        }
    }

    @Override
    public void onGetCourseTaskListFailed(String message) {
        // A failed request empties the list and shows the empty state.
        courseHomeworkEntityList.clear();
        // Without this notify, the adapter would still draw rows from the entries that clear just
        // removed.
        courseHomeworkListAdapter.notifyDataSetChanged();
        binding.statusViewHomework.showEmpty();
    }

    //加载框
    @Override
    public void showLoadingDialog(String content, boolean cancelable) {
        // Only the newest dialog is shown.
        if (loadingDialog != null) {
            // Any dialog that is still open is dismissed before the new one is shown, so two
            // dialogs never stack.
            dismissLoadingDialog();
        }
        displayLoadingDialog(content, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no request was ever made, for example if the lazy load never reached
        // loadDataStart.
        if (getCourseTaskListPresenter != null) {
            getCourseTaskListPresenter.detachView();
        }
        //取消订阅者
        EventBus.getDefault().unregister(this);
    }

    //设置接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 10046: 刷新作业列表
        if (event.getType() == AppConstants.EVENT_REFRESH_HOMEWORK_LIST) {
            // A refresh without a dialog; the current rows stay on screen until the answer
            // replaces them.
            requestGetCourseTaskList(false);
        }
    }
}
