/*
 * Runs a course list screen made of a horizontal tab strip over a ViewPager, with one
 * CourseListFragment per tab. The tabs come from the course group request at startup and again
 * after each exam-type-change event. Every successful load refills the shared tab list, rebuilds
 * all fragments and picks a starting tab. A tab click and a page swipe both go through
 * scrollCenterPosition. That method keeps the selected flags, the strip highlight, lastLabelIndex
 * and the pager in step. When the from extra is 2, module ids read from the intent go into every
 * fragment; otherwise a fixed module id is used.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseTabAdapter;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityCourseListBinding;
import cn.misalor.studentapp.entity.CourseTabEntity;
import cn.misalor.studentapp.entity.GetCourseGroupResEntity;
import cn.misalor.studentapp.entity.GetExamDirectionsResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.GetCourseGroupPresenter;
import cn.misalor.studentapp.presenter.GetExamDirectionsPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.SearchActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：课程列表页面
 */
public class CourseListActivity extends BaseActivity<ActivityCourseListBinding> implements MVPContract.IGetExamDirectionsView, MVPContract.IGetCourseGroupView {

    /**
     * Each index holds both a tab and the fragment at the same page index, and selected equal to 1
     * marks the highlighted tab.
     */
    private List<CourseTabEntity> courseTabEntityList = new ArrayList<>();
    private CourseTabAdapter courseTabAdapter;
    private CenterLayoutManager centerLayoutManager;
    private int lastLabelIndex;//标志上一次点击的位置
    private MyFragmentStateAdapter fragmentStateAdapter;//Fragment状态适配器
    private int from;//1公开课，2模块
    private String strModuleId = "";//模块id
    private String strExamTypeId = "";//考试类型id
    private String strModuleName = "";//模块title
    private GetExamDirectionsPresenter getExamDirectionsPresenter;
    private GetCourseGroupPresenter getCourseGroupPresenter;

    @Override
    public void init() {
        // Defaults to 1; only the value 2 reads the module extras, and otherwise the three module
        // fields stay as empty strings.
        from = getIntent().getIntExtra("from", 1);
        if (from == 2) {
            strModuleId = getIntent().getStringExtra("moduleid");
            strExamTypeId = getIntent().getStringExtra("examtypeid");
            strModuleName = getIntent().getStringExtra("modulename");
        }
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        // When from is 1 the title is always the fixed public-course text; otherwise the module
        // name is used, with a fixed fallback when the name is empty.
        if (StringUtils.isEmpty(strModuleName)) {
            binding.llTitle.tvTitleContent.setText(from == 1 ? "公开课" : "师拿九稳");
        } else {
            binding.llTitle.tvTitleContent.setText(from == 1 ? "公开课" : strModuleName);
        }
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);

        initListener();

        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setText(" ");
        Drawable drawableSearch = UiUtils.getDrawable(R.mipmap.ic_home_search);
        if (drawableSearch != null) {
            // setCompoundDrawables draws a drawable with its existing bounds, so the bounds are
            // set to the icon's own size first; without this the icon would not appear.
            drawableSearch.setBounds(0, 0, drawableSearch.getMinimumWidth(), drawableSearch.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawableSearch, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4.0F));
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });

        // A tab click only calls scrollCenterPosition, which also moves the pager to the matching
        // page.
        courseTabAdapter = new CourseTabAdapter(courseTabEntityList, this);
        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rcCourseTab.setLayoutManager(centerLayoutManager);
        binding.rcCourseTab.setAdapter(courseTabAdapter);
        courseTabAdapter.setOnLabelClickListener(new CourseTabAdapter.OnLabelClickListener() {
            @Override
            public void onClick(CourseTabEntity courseTabEntity, int position) {
                scrollCenterPosition(position);
            }
        });
        //获取考试类型列表
        requestGetCourseGroup();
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
     * 初始化Fragment
     */
    private void initFragment() {
        // Builds one fragment per tab with that tab's examtypeid, the module id ("1" unless from
        // is 2) and from; for example, 4 tabs give 4 fragments.
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < courseTabEntityList.size(); i++) {
            Bundle bundle = new Bundle();
            //考试类型id
            bundle.putString("examtypeid", courseTabEntityList.get(i).getExamtypeid());
            //模块id
            if (from == 2) {
                bundle.putString("moduleid", strModuleId);
            } else {
                bundle.putString("moduleid", "1");
            }
            //从哪里进页面
            bundle.putInt("from", from);
            CourseListFragment fragment = new CourseListFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        //实例化Fragment的状态适配器
        fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragmentList);
        //限制可以缓存的Fragment的个数
        binding.vpOpenCourse.setOffscreenPageLimit(fragmentList.size());
        //给ViewPager设置Adapter
        binding.vpOpenCourse.setAdapter(fragmentStateAdapter);
        fragmentStateAdapter.notifyDataSetChanged();
        // Page selections feed back into scrollCenterPosition, so a swipe moves the tab highlight.
        binding.vpOpenCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        });
        // With no exam type stored for the user, the first tab is chosen; otherwise the tab
        // flagged as selected by the response is chosen.
        UserBean userBean = new UserBean(mContext);
        if (StringUtils.isEmpty(userBean.getExamtypeid())) {
            //未设置考试类型时选中第一个
            if (fragmentList.size() > 0) {
                binding.vpOpenCourse.setCurrentItem(0);
                scrollCenterPosition(0);
            }
        } else {
            // -1 means no tab is flagged; the loop does not break, so the last flagged entry wins;
            // for flags [0,1,1] the index is 2.
            int index = -1;
            for (int i = 0; i < courseTabEntityList.size(); i++) {
                if (courseTabEntityList.get(i).getSelected() == 1) {
                    index = i;
                }
            }
            // If no tab is flagged, no page is explicitly selected here.
            if (index >= 0 && fragmentList.size() > 0) {
                if (index < fragmentList.size()) {
                    binding.vpOpenCourse.setCurrentItem(index);
                    scrollCenterPosition(index);
                }
            }
        }
    }

    /**
     * @param position
     * @Description：中间选中某个位置
     */
    private void scrollCenterPosition(int position) {
        // position must be a valid index into the current list. lastLabelIndex starts at 0 and is
        // not reset when the list is reloaded, so it is only unmarked while still in range.
        if (lastLabelIndex < courseTabEntityList.size()) {
            // Clears the old highlight in both the data and its row; the payload asks the adapter
            // for a partial rebind of just that row.
            courseTabEntityList.get(lastLabelIndex).setSelected(0);
            courseTabAdapter.notifyItemChanged(lastLabelIndex, CourseTabAdapter.UPDATE_STATE);
        }
        centerLayoutManager.smoothScrollToPosition(binding.rcCourseTab, new RecyclerView.State(), position);
        // position is not range-checked here, so callers pass an index from the current list.
        courseTabEntityList.get(position).setSelected(1);
        courseTabAdapter.notifyItemChanged(position, CourseTabAdapter.UPDATE_STATE);
        // The pager switch that follows triggers onPageSelected, which calls this method again
        // with the same position. On that second pass the tab is unmarked and marked again.
        // ViewPager then skips onPageSelected because the item is unchanged, so the loop stops
        // there.
        lastLabelIndex = position;
        //切换
        binding.vpOpenCourse.setCurrentItem(position);
    }

    /**
     * @Description：获取模块列表
     */
    private void requestGetExamDirections() {
        // Follows the same lazy pattern as the other presenters; it sends an empty parameter map
        // and asks for no dialog.
        if (getExamDirectionsPresenter == null) {
            getExamDirectionsPresenter = new GetExamDirectionsPresenter();
            getExamDirectionsPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        getExamDirectionsPresenter.loadGetExamDirections(mContext, map, false);
    }

    /**
     * Reads the tabs from getList and, like the course group path, replaces the list and rebuilds
     * the fragments.
     */
    @Override
    public void onGetExamDirectionsSuccess(GetExamDirectionsResEntity resEntity) {
        courseTabEntityList.clear();
        if (resEntity != null) {
            List<CourseTabEntity> list = resEntity.getList();
            if (list != null) {
                courseTabEntityList.addAll(list);
            }
        }
        courseTabAdapter.notifyDataSetChanged();

        //初始化Fragment
        initFragment();
    }

    /**
     * A failure is ignored, so the tabs keep whatever they last showed.
     */
    @Override
    public void onGetExamDirectionsFailed(String errMsg) {

    }

    /**
     * @Description：获取考试类型（也就是module、examType）
     */
    private void requestGetCourseGroup() {
        if (getCourseGroupPresenter == null) {
            getCourseGroupPresenter = new GetCourseGroupPresenter();
            getCourseGroupPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // Sends an empty parameter map and asks for a loading dialog.
        getCourseGroupPresenter.loadGetCourseGroup(mContext, map, true);
    }

    /**
     * Reads the tabs from getCoursesetgroup, then rebuilds every fragment and picks the starting
     * tab.
     */
    @Override
    public void onGetCourseGroupSuccess(GetCourseGroupResEntity resEntity) {
        courseTabEntityList.clear();
        if (resEntity != null) {
            List<CourseTabEntity> list = resEntity.getCoursesetgroup();
            if (list != null) {
                courseTabEntityList.addAll(list);
            }
        }
        courseTabAdapter.notifyDataSetChanged();

        //初始化Fragment
        initFragment();
    }

    /**
     * A failure leaves the current tabs and fragments unchanged.
     */
    @Override
    public void onGetCourseGroupFailed(String errMsg) {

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

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * Unregisters after the base teardown, so the event subscription is removed when the screen
     * goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can change views and start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
        // An exam-type change updates the right title text and reloads the tabs, which rebuilds
        // the fragments through onGetCourseGroupSuccess.
        if (msgEvent.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
            /**切换考试*/
            binding.llTitle.tvTitleRight.setText(AppUtils.getHeadExamTitle());
            // Writes a separator line to the log only.
            LogUtils.e("--------------------", "--------------------");
            //先重置下当前的模块tab
            requestGetCourseGroup();
        } else if (msgEvent.getType() == AppConstants.EVENT_HEAD_EXAM_NAME_UPDATE) {
            //切换默认考试
            new UserBean(mContext);
            // A head-exam name update refreshes only the right title text; the tabs and fragments
            // stay as they are.
            binding.llTitle.tvTitleRight.setText(AppUtils.getHeadExamTitle());
        }
    }
}
