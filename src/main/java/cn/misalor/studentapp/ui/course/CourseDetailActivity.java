/*
 * Shows one course's details, fetched by the id passed in the intent, inside a scroll view that
 * holds a header and a three-page ViewPager. When the header scrolls out of view, the tab bar
 * moves into a top container so it stays pinned. init wires the title bar, listeners and tabs,
 * then requests course info. The success callback fills the header, posts an event and measures
 * the header height that the scroll and page logic compare against. Separately, the live list is
 * requested on every resume and retried through the handler while it fails.
 */
package cn.misalor.studentapp.ui.course;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityCourseDetailBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetAllLiveListResEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetAllLiveListPresenter;
import cn.misalor.studentapp.presenter.GetCourseInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.InterceptScrollView;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding> implements MVPContract.IGetCourseInfoView,
        MVPContract.IGetAllLiveListView {
    /**
     * Null until course info arrives; the buy button and checkIsFree both check for null before
     * using it.
     */
    public CourseInfoEntity mCourseInfoEntity;
    private GetCourseInfoPresenter getCourseInfoPresenter;

    /**
     * Sent to the server under the same "csid" key it is read from in init; if the extra is
     * absent, getStringExtra returns null and replaces this default.
     */
    private String mCsId = "";

    /**
     * Pixel height of topInfo, set once in onPreDraw after course info loads. Until then it is 0,
     * so any scroll position satisfies y >= height and pins the tab bar.
     */
    private int height;

    /**
     * True exactly while llTabParent sits in containerTop.
     */
    private boolean isTabLayoutSuspend;
    /**
     * Page index to saved scroll Y. initTab seeds every index with 0 because onPageSelected
     * unboxes the value it gets, so each page needs an entry.
     */
    private ArrayMap<Integer, Integer> scrollMap = new ArrayMap<>();
    /**
     * The page that was current when a drag started; compared with the pager's item once the swipe
     * settles.
     */
    private int currentTab = 0;
    /**
     * Last Y reported by the scroll view, used to save and restore page positions.
     */
    private int currentScrollY = 0;

    private GetAllLiveListPresenter getAllLiveListPresenter;

    // Message 1 retries the live list request
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                requestAllLiveList();
            }
            // Returning false also hands the message to the Handler's own handleMessage, which
            // this plain Handler leaves empty.
            return false;
        }
    });

    @Override
    public void init() {
        mCsId = getIntent().getStringExtra("csid");

        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("\u8bfe\u7a0b\u8be6\u60c5");

        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        // The text is only spaces; the share icon attached below as a right compound drawable is
        // what shows.
        binding.llTitle.tvTitleRight.setText("  ");

        Drawable drawable = UiUtils.getDrawable(R.mipmap.ic_share);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's current bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawable, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4));

        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showCenterToast("\u5f00\u53d1\u4e2d...", false);
            }
        });
        // Strike-through is added to the existing paint flags rather than replacing them.
        binding.tvCostPrice.setPaintFlags(binding.tvCostPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        initListener();

        // Pin the tab bar to the top container once the header is scrolled past
        binding.interceptScrollView.setScrollChangedListener(new InterceptScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                currentScrollY = y;
                // Checking the current parent makes each move happen once per crossing. With
                // height 600, a scroll from 590 to 610 moves the bar up; 610 to 620 changes
                // nothing; 620 to 580 moves it back.
                if (y >= height && binding.llTabParent.getParent() == binding.containerNormal) {
                    binding.containerNormal.removeView(binding.llTabParent);
                    binding.containerTop.addView(binding.llTabParent);
                    // INVISIBLE keeps viewPlace's layout space while the bar is pinned, and GONE
                    // drops that space again once the bar returns.
                    binding.viewPlace.setVisibility(View.INVISIBLE);
                    isTabLayoutSuspend = true;
                } else if (y < height && binding.llTabParent.getParent() == binding.containerTop) {
                    binding.containerTop.removeView(binding.llTabParent);
                    // Reinserted as the second child of containerNormal.
                    binding.containerNormal.addView(binding.llTabParent, 1);
                    binding.viewPlace.setVisibility(View.GONE);
                    isTabLayoutSuspend = false;
                }
            }
        });

        // Restore each page's scroll position when switching pages
        binding.vpCourseDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                currentTab = position;
                // The pager is resized for the selected page before scrolling, so the scroll range
                // matches the new page's content.
                binding.vpCourseDetail.resetHeight(position);
                if (isTabLayoutSuspend) {
                    // While pinned, a saved position at or past the header is restored; anything
                    // else scrolls to exactly height so the bar stays pinned. With height 600, a
                    // saved 900 scrolls to 900, and a saved 300 or 0 scrolls to 600. When not
                    // pinned, the current Y is kept.
                    if (scrollMap.get(position) != 0 && scrollMap.get(position) >= height) {
                        binding.interceptScrollView.scrollTo(0, scrollMap.get(position));
                    } else {
                        binding.interceptScrollView.scrollTo(0, height);
                    }
                } else {
                    binding.interceptScrollView.scrollTo(0, currentScrollY);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state and 2 its settling state. The page is
                // noted when a drag begins, and the outgoing page's scroll Y is saved only if the
                // swipe settles on a different page.
                if (state == 1) {
                    currentTab = binding.vpCourseDetail.getCurrentItem();
                } else if (state == 2) {
                    if (currentTab != binding.vpCourseDetail.getCurrentItem()) {
                        scrollMap.put(currentTab, currentScrollY);
                    }
                }
            }
        });
        // Pull-to-refresh and load-more are both switched off, with no-more-data set.
        binding.smartCourseDetail.setNoMoreData(true);

        initTab();

        binding.smartCourseDetail.setEnableLoadMore(false);
        binding.smartCourseDetail.setEnableRefresh(false);


        requestGetCourseInfo();
    }

    private void initTab() {
        // The page order fixes the indices 0, 1 and 2 that switchTab and the three tab click
        // listeners rely on.
        List<Fragment> tabList = new ArrayList<>();
        tabList.add(new CourseDetailChapterFragment());
        tabList.add(new CourseDetailInfoFragment());
        tabList.add(new CourseDetailTeacherFragment());
        for (int i = 0; i < tabList.size(); i++) {
            scrollMap.put(i, 0);
        }
        List<String> listDate = new ArrayList<>();
        listDate.add("\u76ee\u5f55");
        listDate.add("\u8bfe\u7a0b\u4ecb\u7ecd");
        listDate.add("\u8001\u5e08\u4ecb\u7ecd");
        MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(getSupportFragmentManager(), tabList);
        // The limit is 4, above the three pages, so the pager keeps every page alive instead of
        // recreating it when switching.
        binding.vpCourseDetail.setOffscreenPageLimit(tabList.size() + 1);
        binding.vpCourseDetail.setAdapter(adapter);
        binding.vpCourseDetail.setCurrentItem(0);
        // Called directly so the first tab is styled without relying on a page-change callback.
        switchTab(0);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvDealBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing until course info has loaded; after that the toast depends
                // on checkIsFree.
                if (mCourseInfoEntity != null) {
                    if (checkIsFree()) {
                        ToastUtils.showCenterToast("\u514d\u8d39\u8bfe\u7a0b\uff0c\u76f4\u63a5\u5f00\u59cb\u5b66\u4e60", false);
                    } else {
                        ToastUtils.showCenterToast("\u6d4b\u8bd5\u9636\u6bb5\uff0c\u53ef\u76f4\u63a5\u5b66\u4e60", false);
                    }
                }
            }
        });

        binding.rlTabChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is styled at once here; onPageSelected styles it again when the page
                // actually changes.
                binding.vpCourseDetail.setCurrentItem(0);
                switchTab(0);
            }
        });
        binding.rlTabCourseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vpCourseDetail.setCurrentItem(1);
                switchTab(1);
            }
        });
        binding.rlTabTeacherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vpCourseDetail.setCurrentItem(2);
                switchTab(2);
            }
        });
    }

    /**
     * Every tab is first reset to gray, normal weight and a hidden indicator, then only the chosen
     * one is highlighted. Any id outside 0 to 2 leaves all three unselected.
     */
    private void switchTab(int checkedId) {
        binding.tvTabChapter.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvTabChapter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvTabCourseInfo.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvTabCourseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvTabTeacherInfo.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvTabTeacherInfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.ivTabChapter.setVisibility(View.INVISIBLE);
        binding.ivTabCourseInfo.setVisibility(View.INVISIBLE);
        binding.ivTabTeacherInfo.setVisibility(View.INVISIBLE);
        switch (checkedId) {
            case 0:
                binding.tvTabChapter.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabChapter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabChapter.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvTabCourseInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabCourseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabCourseInfo.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvTabTeacherInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabTeacherInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabTeacherInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * @return true if the course price is not greater than zero
     */
    private boolean checkIsFree() {
        // A missing entity or an empty price counts as not free. Otherwise "0" and "0.00" give
        // free, "19.9" gives not free, and a non-numeric price makes parseFloat throw
        // NumberFormatException.
        if (mCourseInfoEntity == null) {
            return false;
        }
        if (StringUtils.isEmpty(mCourseInfoEntity.getPrice())) {
            return false;
        }
        return !(Float.parseFloat(mCourseInfoEntity.getPrice()) > 0);
    }

    private void requestGetCourseInfo() {
        // Created and attached once, then reused by later calls.
        if (getCourseInfoPresenter == null) {
            getCourseInfoPresenter = new GetCourseInfoPresenter();
            getCourseInfoPresenter.attachView(this);
        }
        Map<String, String> mCourseInfoParams = new HashMap<>();
        mCourseInfoParams.put("csid", mCsId);

        getCourseInfoPresenter.loadGetCourseInfo(mContext, mCourseInfoParams, true, "\u52a0\u8f7d\u8bfe\u7a0b\u4fe1\u606f...");
    }

    @Override
    public void onGetCourseInfoSuccess(GetCourseInfoResEntity entity) {
        if (entity != null) {
            mCourseInfoEntity = entity.getCoursesetinfo();
            binding.tvCourseName.setText(mCourseInfoEntity.getCsname());
            binding.tvCourseTime.setText(String.format(UiUtils.getString(R.string.string_format_course_time),
                    mCourseInfoEntity.getCoursestartday(), mCourseInfoEntity.getCourseendday()));

            binding.tvCourseDeadline.setText(String.format(UiUtils.getString(R.string.string_format_course_deadline),
                    mCourseInfoEntity.getExpireday()));
            binding.tvCourseTotalSection.setText(String.format(UiUtils.getString(R.string.string_format_course_total_section),
                    String.valueOf(mCourseInfoEntity.getTotalsesection())));

            // A free course shows the same fixed label on both the price view and the button;
            // otherwise both show the formatted price.
            if (checkIsFree()) {
                binding.tvCoursePrice.setText("\u514d\u8d39");
                binding.tvDealBtnRight.setText("\u514d\u8d39\u5b66\u4e60");
            } else {
                binding.tvCoursePrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit),
                        mCourseInfoEntity.getPrice()));
                binding.tvDealBtnRight.setText(String.format(UiUtils.getString(R.string.string_format_price_unit),
                        mCourseInfoEntity.getPrice()));
            }

            // The struck-through original price is shown only when it is not "0" and differs from
            // the price. The comparison is on strings: price "99" with cost "199" shows it, "99"
            // with "99" hides it, and "99" with "99.00" shows it.
            if ("0".equals(mCourseInfoEntity.getCostprice())) {
                binding.tvCostPrice.setText("");
            } else {
                if (mCourseInfoEntity.getCostprice().equals(mCourseInfoEntity.getPrice())) {
                    binding.tvCostPrice.setText("");
                } else {
                    binding.tvCostPrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit),
                            mCourseInfoEntity.getCostprice()));
                }
            }
            // Posted only after mCourseInfoEntity and the header views are filled, so subscribers
            // can read the public field.
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_DATA_INIT, ""));
        }
        // Record the header height once it has been laid out
        binding.topInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                binding.topInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.topInfo.getWidth();
                CourseDetailActivity.this.height = binding.topInfo.getHeight();
                return true;
            }
        });
    }

    @Override
    public void onGetCourseInfoFailed(String description) {
        // The dialog cannot be cancelled, so its single button, which finishes the activity, is
        // the only way out.
        new DialogBuilder(mContext)
                .title("\u63d0\u793a")
                .message(description)
                .rightText("\u9000\u51fa")
                .setCancelable(false)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build().show();
    }

    @Override
    public void onGetAllLiveListSuccess(GetAllLiveListResEntity entity) {

    }

    private void requestAllLiveList() {
        if (getAllLiveListPresenter == null) {
            getAllLiveListPresenter = new GetAllLiveListPresenter();
            getAllLiveListPresenter.attachView(this);
        }
        HashMap<String, String> liveParams = new HashMap<>();
        // The request carries an empty parameter map, and false is passed for the presenter's
        // flag.
        getAllLiveListPresenter.loadGetAllLiveList(mContext, liveParams, false);
    }

    @Override
    public void onGetAllLiveListFailed(String description) {
        // A failed request retries after 2000 ms and keeps retrying while it fails, only while
        // resumed: onPause and onDestroy remove the pending retry, a failure that arrives after
        // them schedules none, and a second failure replaces the pending retry rather than adding
        // a chain.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a fresh request, which restarts the retry cycle after onPause removed
        // any pending retry.
        requestAllLiveList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(1);
    }

    @Override
    public void showLoadingDialog(String loadingMessage, boolean isCancelTouch) {
        // Any open dialog is dismissed before a new one is shown, so at most one stays on screen.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(loadingMessage, isCancelTouch);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog exists.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }
}
