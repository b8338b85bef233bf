package cn.misalor.studentapp.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.service.AppUploadService;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityMainBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.SPUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页容器：底部选项卡 + 不可滑动的ViewPager。
 * Tabs are Home, Question bank, Courses, Forum (only when sp_is_show_bbs is true) and Mine, so the
 * index of a page depends on that flag; tab switches from events look the page up by its class.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private final List<Fragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private MyFragmentStateAdapter fragmentStateAdapter;

    @Override
    public void init() {
        // Registration is balanced in onDestroy; it receives the tab switch events 10013/10014.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTabs();
        // Uploads the lesson watch time that CoursePlay2Activity reports (event 10012).
        startService(new Intent(this, AppUploadService.class));
    }

    private void initTabs() {
        // The flag is written by the splash screen from index/initsysinfo.
        boolean isShowBbs = (boolean) SPUtils.getSP(BaseApp.getContext(), AppConstants.SP_IS_SHOW_BBS, false);

        fragments.add(new HomeFragment());
        tabEntities.add(new TabEntity("首页", R.mipmap.ic_main_tab_home_sel, R.mipmap.ic_main_tab_home_nor));

        fragments.add(new QuestionBankFragment());
        tabEntities.add(new TabEntity("题库", R.mipmap.ic_main_tab_question_sel, R.mipmap.ic_main_tab_question_nor));

        fragments.add(new CourseFragment());
        tabEntities.add(new TabEntity("课程", R.mipmap.ic_main_tab_course_sel, R.mipmap.ic_main_tab_course_nor));

        if (isShowBbs) {
            fragments.add(new BBSFragment());
            tabEntities.add(new TabEntity("论坛", R.mipmap.ic_main_tab_bbs_sel, R.mipmap.ic_main_tab_bbs_nor));
        }

        fragments.add(new MineNewFragment());
        tabEntities.add(new TabEntity("我的", R.mipmap.ic_main_tab_mine_sel, R.mipmap.ic_main_tab_mine_nor));

        fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // Pages change only through the bottom tabs.
        binding.vpMain.setScroll(false);
        // Keeps every tab page alive, so switching tabs does not rebuild them.
        binding.vpMain.setOffscreenPageLimit(fragments.size());
        binding.vpMain.setAdapter(fragmentStateAdapter);

        binding.tabMain.setTabData(tabEntities);
        binding.tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vpMain.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        switchTab(0);
    }

    /**
     * Selects the page and the tab together. An index outside the pages is ignored.
     */
    private void switchTab(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        binding.vpMain.setCurrentItem(index, false);
        binding.tabMain.setCurrentTab(index);
    }

    /**
     * Position of the first page of the given class, or -1 when that page is not shown.
     */
    private int indexOfPage(Class<? extends Fragment> pageClass) {
        for (int i = 0; i < fragments.size(); i++) {
            if (pageClass.isInstance(fragments.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == AppConstants.EVENT_MAIN_SWITCH_COURSE) {
            // 切换到精品课页面
            switchTab(indexOfPage(CourseFragment.class));
        } else if (event.getType() == AppConstants.EVENT_MAIN_SWITCH_QUESTION) {
            // 切换到题库页面
            switchTab(indexOfPage(QuestionBankFragment.class));
        }
    }

    /**
     * One bottom tab: title plus selected and unselected icons.
     */
    private static class TabEntity implements CustomTabEntity {
        private final String title;
        private final int selectedIcon;
        private final int unSelectedIcon;

        TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }
}
