/*
 * Shows the course screen: a header with the current exam title over a horizontal strip of
 * course-group tabs fetched from the server, each tab paired with a course-list page in a
 * swipeable pager. onResume requests the groups; onGetCourseGroupSuccess replaces the tab list and
 * calls initFragment to rebuild the pager and pick the starting tab. Failures and the retry action
 * drive the status view's empty, error and no-network states. Tab clicks, swipes and an event-bus
 * switch request all go through scrollCenterPosition, which moves the single selected flag tracked
 * by lastLabelIndex. requestSectionId and requestUserId record what the last request was made for,
 * so a resume refetches only when the user's selection or account changed.
 */
package cn.misalor.studentapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.adapter.CourseTabAdapter;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseBinding;
import cn.misalor.studentapp.entity.CourseTabEntity;
import cn.misalor.studentapp.entity.GetCourseGroupResEntity;
import cn.misalor.studentapp.entity.GetExamDirectionsResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.GetCourseGroupPresenter;
import cn.misalor.studentapp.presenter.GetExamDirectionsPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.SearchActivity;
import cn.misalor.studentapp.ui.course.CourseMainListFragment;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseLazyFragment<FragmentCourseBinding> implements MVPContract.IGetExamDirectionsView, MVPContract.IGetCourseGroupView {

    /**
     * Shared with the tab adapter and replaced in place on each load; position i here is page i in
     * the pager.
     */
    public List<CourseTabEntity> courseTabEntityList = new ArrayList<>();
    private CourseTabAdapter courseTabAdapter;

    private CenterLayoutManager centerLayoutManager;
    private MyFragmentStateAdapter fragmentStateAdapter;
    /**
     * Kept so that initFragment can remove the previous listener before adding a new one;
     * otherwise each reload would stack another listener and every swipe would run
     * scrollCenterPosition once per reload.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Index of the tab last flagged as selected; after a reload with fewer tabs it may point past
     * the end, which scrollCenterPosition checks.
     */
    private int lastLabelIndex;

    private GetExamDirectionsPresenter getExamDirectionsPresenter;
    private GetCourseGroupPresenter getCourseGroupPresenter;

    /**
     * Request code for the study-type editor; a RESULT_OK coming back with it forces a reload.
     */
    private int REQUEST_EDIT_EXAM_TYPE = 1001;

    /**
     * The concatenated exam direction, type, section and subject ids, plus the user id, captured
     * when the course groups were last requested; onResume compares the current values against
     * these.
     */
    String requestSectionId = "";
    String requestUserId = "";
    /**
     * Set when a switch event arrives before any tabs exist, so the next initFragment starts at
     * tab 0 and clears the saved selections; initFragment resets it afterwards.
     */
    boolean isFromMineSwitch = false;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        binding.vpCourseMain.setScroll(true); //设置可以左右滑动

        initListener();
        // Registered here and unregistered in onDestroy, so header updates and switch events
        // arrive for the fragment's whole life.
        EventBus.getDefault().register(this);

        courseTabAdapter = new CourseTabAdapter(courseTabEntityList, getActivity());

        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rcCourseTab.setLayoutManager(centerLayoutManager);
        binding.rcCourseTab.setAdapter(courseTabAdapter);

        courseTabAdapter.setOnLabelClickListener(new CourseTabAdapter.OnLabelClickListener() {
            @Override
            public void onClick(CourseTabEntity courseTabEntity, int position) {
                scrollCenterPosition(position);

            }
        });

        binding.statusViewMainCourse.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("setOnRetryClickListener","------setOnRetryClickListener------");
                // Retry refetches only when the status view is not in state 0; it shows loading
                // first, then requests with notify set to false.
                if (binding.statusViewMainCourse.getViewStatus() != 0) {
                    binding.statusViewMainCourse.showLoading();
                    requestGetCourseGroup(false);
                }
            }
        });
    }

    private void initListener() {
        //学习类型编辑
        binding.llExamType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, EditStudyTypeActivity.class);
                // Launched for a result so that onActivityResult can reload the groups after the
                // study type changes.
                startActivityForResult(mIntent,REQUEST_EDIT_EXAM_TYPE);
            }
        });

        //课程搜索2
        binding.llCourseSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(mContext, SearchActivity.class);
                startActivity(mainIntent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT_EXAM_TYPE && resultCode == Activity.RESULT_OK) {
            // A changed study type changes which groups apply, so the list is refetched with the
            // presenter's notify flag set to true.
            requestGetCourseGroup(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //Fragments: 添加对应的fragment
    private void initFragment() {
        // With no tabs, nothing is rebuilt and the previous pager adapter stays in place.
        if (courseTabEntityList.size() > 0) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < courseTabEntityList.size(); i++) {
                CourseMainListFragment courseListFragment = new CourseMainListFragment();

                Bundle bundle = new Bundle();
                // Each page receives its tab's exam type id under the key ecid.
                bundle.putString("ecid", courseTabEntityList.get(i).getExamtypeid());
                courseListFragment.setArguments(bundle);
                fragments.add(courseListFragment);
                // After a switch request, every saved selection is cleared so that only tab 0 ends
                // up selected.
                if (isFromMineSwitch){
                    courseTabEntityList.get(i).setSelected(0);
                }
            }
            fragmentStateAdapter = new MyFragmentStateAdapter(getChildFragmentManager(), fragments);
            // Keeps every page alive; with 5 tabs the limit is 5, so no list is destroyed while
            // swiping.
            binding.vpCourseMain.setOffscreenPageLimit(fragments.size());
            binding.vpCourseMain.setAdapter(fragmentStateAdapter);

            if (pageChangeListener != null) {
                binding.vpCourseMain.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    scrollCenterPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            binding.vpCourseMain.addOnPageChangeListener(pageChangeListener);

            UserBean userBean = new UserBean(mContext);
            // Start at tab 0 when the user has no saved exam type or a switch was requested;
            // otherwise restore the tab that the loaded data marks as selected.
            if (StringUtils.isEmpty(userBean.getExamtypeid()) || isFromMineSwitch) {
                if (fragments.size() > 0) {
                    scrollCenterPosition(0);
                }
                isFromMineSwitch = false;
                LogUtils.e("StringUtils","------StringUtils------11111111111111");
            } else {
                // Scans every tab and keeps the last one whose flag is 1; if none is, pos stays -1
                // and no tab is selected here. Example: flags 0,1,0,1 give pos 3.
                int pos = -1;
                for (int i = 0; i <courseTabEntityList.size() ; i++) {
                    if (courseTabEntityList.get(i).getSelected() == 1){
                        pos = i;
                    }
                }

                if (pos >= 0 && fragments.size() > 0 && pos < fragments.size()) {
                    binding.vpCourseMain.setCurrentItem(pos);
                    scrollCenterPosition(pos);

                }
                LogUtils.e("StringUtils","------StringUtils------222222222222222");

            }
        }
    }

    /**
     * Clears the previous tab's flag, centres and flags the new tab, refreshing only those two
     * rows with the UPDATE_STATE payload, then moves the pager. Example: after a reload from 6
     * tabs to 3 with lastLabelIndex at 5, the clear step is skipped, a call with 0 selects tab 0,
     * and lastLabelIndex becomes 0. The position must be within courseTabEntityList.
     */
    private void scrollCenterPosition(int position) {
        // the tab list may have been reloaded with fewer entries
        if (lastLabelIndex < courseTabEntityList.size()) {
            courseTabEntityList.get(lastLabelIndex).setSelected(0);
            courseTabAdapter.notifyItemChanged(lastLabelIndex, CourseTabAdapter.UPDATE_STATE);
        }
        centerLayoutManager.smoothScrollToPosition(binding.rcCourseTab, new RecyclerView.State(), position);
        courseTabEntityList.get(position).setSelected(1);
        courseTabAdapter.notifyItemChanged(position, CourseTabAdapter.UPDATE_STATE);
        lastLabelIndex = position;
        binding.vpCourseMain.setCurrentItem(position);
    }

    /**
     * Creates and attaches the presenter on first use, then requests with an empty parameter map.
     */
    private void requestGetExamDirections() {
        if (getExamDirectionsPresenter == null) {
            getExamDirectionsPresenter = new GetExamDirectionsPresenter();
            getExamDirectionsPresenter.attachView(this);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        getExamDirectionsPresenter.loadGetExamDirections(mContext, paramsMap, false);
    }


    @Override
    public void loadDataStart() {
    }

    /**
     * Replaces the tabs with the directions list, treating a null response or a null list as
     * empty, then rebuilds the pager.
     */
    @Override
    public void onGetExamDirectionsSuccess(GetExamDirectionsResEntity getExamDirectionsResEntity) {
        courseTabEntityList.clear();
        if (getExamDirectionsResEntity != null){
            List<CourseTabEntity> list = getExamDirectionsResEntity.getList();
            if (list != null) {
                courseTabEntityList.addAll(list);
            }
        }
        courseTabAdapter.notifyDataSetChanged();

        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only while this is the visible page. If the combined ids and the uid match the
        // last request, it reloads only when the tab list is empty, and shows loading first; a
        // change in either value triggers a request without the loading state.
        if (getUserVisibleHint()) {
            UserBean userBean = new UserBean(mContext);
            if ((userBean.getExamdirectionid() + userBean.getExamtypeid() + userBean.getExamsectionid() + userBean.getExamsubjectid()).equals(requestSectionId)
                && userBean.getUid().equals(requestUserId)) {
                if (courseTabEntityList.size() <= 0) {
                    binding.statusViewMainCourse.showLoading();
                    requestGetCourseGroup(false);
                }
            } else {
                requestGetCourseGroup(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility changes to onResume and onPause, so this pager-hosted fragment
        // refetches when it becomes the shown page, but only once it is resumed.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    private void requestGetCourseGroup(boolean notify) {
        UserBean userBean = new UserBean(mContext);
        if (getCourseGroupPresenter == null) {
            getCourseGroupPresenter = new GetCourseGroupPresenter();
            getCourseGroupPresenter.attachView(this);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The identity is recorded before the request goes out, so an onResume during the request
        // treats it as current and requests again only if the list is still empty.
        requestSectionId = userBean.getExamdirectionid() + userBean.getExamtypeid() + userBean.getExamsectionid() + userBean.getExamsubjectid();
        requestUserId = userBean.getUid();
        getCourseGroupPresenter.loadGetCourseGroup(mContext, paramsMap, notify);
    }

    @Override
    public void onGetCourseGroupSuccess(GetCourseGroupResEntity getCourseGroupResEntity) {
        try {
            // Replaces the tabs with the returned course groups, counting a null response or list
            // as empty; initFragment runs before the status view switches to content or empty.
            courseTabEntityList.clear();
            if (getCourseGroupResEntity != null){
                List<CourseTabEntity> list = getCourseGroupResEntity.getCoursesetgroup();
                if (list != null) {
                    courseTabEntityList.addAll(list);
                }
            }
            courseTabAdapter.notifyDataSetChanged();

            initFragment();

            if (courseTabEntityList.size() > 0) {
                binding.statusViewMainCourse.showContent();
            } else {
                binding.statusViewMainCourse.showEmpty();
            }
        }catch (Exception err){

        }
    }

    @Override
    public void onGetExamDirectionsFailed(String message) {

    }

    @Override
    public void onGetCourseGroupFailed(String message) {
        try {
            // A failure keeps any existing tabs on screen; only with no tabs is an error shown,
            // chosen by whether the device currently has a network connection.
            if (courseTabEntityList.size() > 0) {
                binding.statusViewMainCourse.showContent();
            } else {
                if (AppUtils.isConnectNet(mContext)) {
                    binding.statusViewMainCourse.showError();
                } else {
                    binding.statusViewMainCourse.showNoNetwork();
                }
            }
        }catch (Exception err){

        }
    }

    @Override
    public void showLoadingDialog(String tip, boolean cancelAble) {
        // Any dialog already showing is dismissed first, so the new tip replaces it instead of
        // stacking on top.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(tip, cancelAble);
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. Both header events re-read the exam title.
     * A switch request selects tab 0 at once, or, if no tabs are loaded yet, sets isFromMineSwitch
     * so that initFragment does it after the next load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent mEvent) {
        if (mEvent.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
            binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        } else if (mEvent.getType() == AppConstants.EVENT_HEAD_EXAM_NAME_UPDATE) {
            binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        } else if (mEvent.getType() == AppConstants.EVENT_COURSE_MAIN_SWITCH_BUY){
            try {
                if (courseTabEntityList.size() > 0){
                    scrollCenterPosition(0);
                }else {
                    isFromMineSwitch = true;
                }
            }catch (Exception err){

            }
            LogUtils.e("onMessageEvent","------onMessageEvent-----EVENT_COURSE_MAIN_SWITCH_BUY");
        }
    }
}
