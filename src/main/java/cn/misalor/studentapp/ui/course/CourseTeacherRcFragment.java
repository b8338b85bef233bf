/*
 * Lists the teachers of the course held by the hosting CourseDetail3Activity in a vertical
 * RecyclerView and opens TeacherInfoActivity for a tapped teacher. Loading goes through the
 * handler: onCreateView posts one message at once, and the first visible hint posts another after
 * 200 ms. Each message runs initData, which needs both the inflated RecyclerView and the
 * activity's mCourseInfoEntity. initData binds an adapter to the shared courseTeacherEntityList
 * and asks the presenter for the list by the course csid. The presenter's success and failure
 * callbacks rewrite that list in place and refresh the adapter.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseTeacherListAdapter;
import cn.misalor.studentapp.entity.CourseTeacherEntity;
import cn.misalor.studentapp.presenter.GetCourseTeacherListPresenter;
import cn.misalor.studentapp.presenter.GetCourseTeacherListResEntity;
import cn.misalor.studentapp.presenter.MVPContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseTeacherRcFragment extends HeaderViewPagerFragment implements MVPContract.IGetCourseTeacherListView {
    private RecyclerView mRecyclerView;
    /**
     * Set on the first visible hint, so setUserVisibleHint schedules the delayed load only once.
     */
    public boolean mHaveLoadData;

    /**
     * Backing list handed to the adapter; the callbacks change it in place and then notify, so
     * this instance must never be replaced.
     */
    private List<CourseTeacherEntity> courseTeacherEntityList = new ArrayList<>();
    private CourseTeacherListAdapter courseTeacherListAdapter;
    private GetCourseTeacherListPresenter getCourseTeacherListPresenter;

    public CourseTeacherRcFragment() {
    }

    public static CourseTeacherRcFragment newInstance() {
        return new CourseTeacherRcFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_course_teacher_recyclerview, container, false);
        mRecyclerView = inflate.findViewById(R.id.recyclerView);
        // Runs initData through the handler rather than directly, so any exception it throws is
        // swallowed there instead of failing view creation.
        handler.sendEmptyMessage(1);
        return inflate;
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    public void initData() {
        // The cast assumes the host is CourseDetail3Activity; without course info nothing is wired
        // and no request is sent, leaving a later handler message to try again.
        if (((CourseDetail3Activity) getActivity()).mCourseInfoEntity == null) {
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every run of initData builds a new adapter over the same list and sets it on the
        // RecyclerView, replacing any earlier one.
        courseTeacherListAdapter = new CourseTeacherListAdapter(courseTeacherEntityList);
        // Shown while the list is empty, which covers the time before the response and every
        // failure.
        courseTeacherListAdapter.setEmptyView(R.layout.custom_common_empty_view);

        mRecyclerView.setAdapter(courseTeacherListAdapter);

        courseTeacherListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against taps arriving after the list was cleared or shrunk by a callback.
                if (courseTeacherEntityList.size() > 0 && position < courseTeacherEntityList.size() && position >= 0) {
                    CourseTeacherEntity courseTeacherEntity = courseTeacherEntityList.get(position);
                    if (courseTeacherEntity != null) {
                        Intent intent = new Intent(getContext(), TeacherInfoActivity.class);
                        intent.putExtra("CourseTeacherEntity", courseTeacherEntity);
                        startActivity(intent);
                    }
                }
            }
        });
        requestCourseTeacherList(((CourseDetail3Activity) getActivity()).mCourseInfoEntity.getCsid());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("setUserVisibleHint", "setUserVisibleHint, isVisibleToUser = " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first true hint loads; later visibility changes leave the data as it is.
        if (!mHaveLoadData && isVisibleToUser) {
            loadDataStart();
            mHaveLoadData = true;
        }
    }

    private void loadDataStart() {
        handler.sendEmptyMessageDelayed(1, 200);
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Exceptions from initData, such as a null RecyclerView or a host of another type, are
            // dropped; returning false lets Handler.handleMessage run as well, which this plain
            // Handler leaves empty.
            try {
                initData();
            } catch (Exception e) {
            }
            return false;
        }
    });

    /**
     * 获取课程教师列表
     */
    private void requestCourseTeacherList(String csid) {
        // The presenter is created and attached once, then reused by later requests.
        if (getCourseTeacherListPresenter == null) {
            getCourseTeacherListPresenter = new GetCourseTeacherListPresenter();
            getCourseTeacherListPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("csid", csid);
        getCourseTeacherListPresenter.loadGetCourseTeacherList(getContext(), params, true);
    }


    @Override
    public void onGetCourseTeacherListSuccess(GetCourseTeacherListResEntity entity) {
        // Cleared first so a response with null csteacherdata leaves an empty list and shows the
        // empty view.
        courseTeacherEntityList.clear();
        List<CourseTeacherEntity> csteacherdata = entity.getCsteacherdata();
        if (csteacherdata != null) {
            courseTeacherEntityList.addAll(csteacherdata);
        }

        courseTeacherListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCourseTeacherListFailed(String msg) {
        // The failure message is not shown; the list is just emptied so the empty view appears.
        courseTeacherEntityList.clear();

        courseTeacherListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoadingDialog() {

    }
}
