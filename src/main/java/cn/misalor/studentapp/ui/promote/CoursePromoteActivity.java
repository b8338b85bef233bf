/*
 * Shows the course promotion center: a header with the user's avatar, promotion statistics and
 * balance, and a paged, searchable list of promotable courses. init sizes the header images from
 * the screen width, wires the scroll, list, refresh and search listeners, registers with EventBus
 * and asks for the first page. requestCoursePromoteCenter sends keywords and startflag through
 * CoursePromoteCenterPresenter, whose callbacks fill courseInfoEntityList, update the header and
 * close the pull-down or load-more state. The keywords and startflag fields are shared by every
 * search, clear, refresh and event path. Balance events reload only the balance, through
 * GetPromoteBalancePresenter.
 */
package cn.misalor.studentapp.ui.promote;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.PromoteCourseListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityCoursePromoteBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CoursePromoteCenterResEntity;
import cn.misalor.studentapp.entity.GetPromoteBalanceResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.CoursePromoteCenterPresenter;
import cn.misalor.studentapp.presenter.GetPromoteBalancePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.ObservableScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程推广 首页
 */
public class CoursePromoteActivity extends BaseActivity<ActivityCoursePromoteBinding> implements MVPContract.ICoursePromoteCenterView, MVPContract.IGetPromoteBalanceView {
    /**
     * Created lazily on the first list request and attached to this activity once, so later
     * requests reuse the same presenter.
     */
    private CoursePromoteCenterPresenter coursePromoteCenterPresenter;
    /**
     * Created lazily on the first balance request, the same way as the list presenter.
     */
    private GetPromoteBalancePresenter getPromoteBalancePresenter;
    private PromoteCourseListAdapter promoteCourseListAdapter;
    /**
     * The adapter is given this same list instance, so the list is only cleared and refilled,
     * never reassigned; each change is followed by notifyDataSetChanged to redraw.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    /**
     * Search text sent as "csname"; an empty value sends no filter. Both search boxes write here,
     * and so does typing alone. A later pull-down or load-more therefore filters by the typed text
     * even if search was never pressed.
     */
    private String keywords = "";
    /**
     * Paging cursor. Empty means "first page", and the success and failure callbacks then replace
     * the list instead of appending; otherwise it holds the startflag of the last loaded course.
     */
    private String startflag = "";
    /**
     * Filled from the list reply's distributor and from balance events, and passed to the balance
     * screen; it stays empty until one of these replies arrives.
     */
    private String strBalance = "";
    /**
     * Rules text from the list reply's distributor, handed unchanged to the rule screen.
     */
    private String strPromotionRules = "";

    @Override
    public void init() {
        //状态栏文字白色
        setStatusBarDarkTheme(true);
        //背景
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // Height is 3/5 of the screen width, in integer steps: a 1080 px wide screen gives 1080 /
        // 5 = 216, times 3 = 648 px.
        layoutParams.height = DensityUtil.getScreenWidth(mContext) / 5 * 3;
        binding.ivTopBg.setLayoutParams(layoutParams);

        //推广信息背景
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.ivPromoteInfoBg.getLayoutParams();
        // Integer division comes first, so the result is slightly below 11/25 of the width: 1080 /
        // 25 = 43, times 11 = 473 px rather than 475.2.
        layoutParams1.height = DensityUtil.getScreenWidth(mContext) / 25 * 11;
        binding.ivPromoteInfoBg.setLayoutParams(layoutParams1);

        //推广收益信息
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.llPromoteMoneyInfo.getLayoutParams();
        // Uses the same formula as the info background so the money info block lines up with it
        // exactly.
        layoutParams2.height = DensityUtil.getScreenWidth(mContext) / 25 * 11;
        binding.llPromoteMoneyInfo.setLayoutParams(layoutParams2);

        // 滑动的监听
        binding.scrollPromote.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Once the content has scrolled past the pixel value dip2px gives for 50, the
                // title bar turns opaque white with dark icons and text. Above that point it stays
                // transparent over the header image with white content. This runs on every scroll
                // callback, so the status bar flags are set again each time.
                if (y >= DensityUtil.dip2px(mContext, 50.0F)) {
                    binding.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.tvTitle.setTextColor(UiUtils.getColor(R.color.black));
                    //状态栏文字黑色
                    setStatusBarDarkTheme(false);
                } else {
                    binding.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_white);
                    binding.tvTitle.setTextColor(UiUtils.getColor(R.color.white));
                    //状态栏文字白色
                    setStatusBarDarkTheme(true);
                }
            }
        });

        // Vertical list; the adapter reads courseInfoEntityList directly.
        binding.rcPromoteCourse.setLayoutManager(new LinearLayoutManager(mContext));
        promoteCourseListAdapter = new PromoteCourseListAdapter(courseInfoEntityList);
        binding.rcPromoteCourse.setAdapter(promoteCourseListAdapter);
        promoteCourseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a position that no longer matches the list, for example a click
                // arriving just after a first-page reply cleared it.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size() && position >= 0) {
                    Intent i = new Intent(mContext, CourseDetail3Activity.class);
                    i.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(i);
                }
            }
        });
        promoteCourseListAdapter.setOnClickChildListener(new PromoteCourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                // The avatar tap inside a row opens the same course detail as a row tap;
                // childPosition is not used.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size() && position >= 0) {
                    Intent i = new Intent(mContext, CourseDetail3Activity.class);
                    i.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(i);
                }
            }

            @Override
            public void itemPromote(int position) {
                // Opens the poster screen with both the course id and the name, unlike the detail
                // screen, which needs only the id.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size() && position >= 0) {
                    // 推广海报
                    Intent i = new Intent(mContext, PromotePostersActivity.class);
                    i.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    i.putExtra("csname", courseInfoEntityList.get(position).getCsname());
                    startActivity(i);
                }
            }
        });

        // 下拉刷新与上拉加载
        binding.smartCoursePromote.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts from the first page with the current keywords. It also
                // clears the no-more-data flag that an earlier empty page may have set.
                startflag = "";
                binding.smartCoursePromote.setNoMoreData(false);
                requestCoursePromoteCenter(false);
            }
        });
        binding.smartCoursePromote.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues after the last loaded course. With an empty list, startflag keeps its
                // value; if that is empty, the request fetches the first page again and the reply
                // replaces the list.
                if (courseInfoEntityList.size() > 0)
                    startflag = courseInfoEntityList.get(courseInfoEntityList.size() - 1).getStartflag();
                requestCoursePromoteCenter(false);
            }
        });

        // 头像
        UserBean userBean = new UserBean(mContext);
        // Avatar and nickname come from the locally stored UserBean, not from the network replies.
        binding.ivAvatar.loadCircle(userBean.getAvatar());
        binding.tvName.setText(userBean.getNickname());

        // 注册事件
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Listeners are wired before the first request so search and clear work as soon as the
        // screen shows.
        initListener();

        // 请求网络
        requestCoursePromoteCenter(true);
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Click listener set on the search input container.
        binding.llParentSearchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Passes the last known balance text, which can be empty if no reply has arrived yet.
        binding.tvToBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, MineBalanceActivity.class);
                i.putExtra("balance", strBalance);
                startActivity(i);
            }
        });
        binding.tvHoverSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hover bar pair (etSearch with tvHoverSearch) and the content pair
                // (etSearchContent with tvSearch) feed the same keywords and request path. Only
                // the box being submitted is read.
                keywords = binding.etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    ToastUtils.showCenterToast("请输入搜索关键字", false);
                } else {
                    // A new search starts from the first page, so the reply replaces the list. The
                    // no-more-data flag is cleared first, because a previous search may have ended
                    // paging.
                    startflag = "";
                    binding.smartCoursePromote.setNoMoreData(false);
                    requestCoursePromoteCenter(true);
                }
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywords = binding.etSearchContent.getText().toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    ToastUtils.showCenterToast("请输入搜索关键字", false);
                } else {
                    startflag = "";
                    binding.smartCoursePromote.setNoMoreData(false);
                    requestCoursePromoteCenter(true);
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Besides toggling the clear button, this overwrites keywords on each keystroke;
                // trim means a box holding only spaces counts as empty.
                keywords = binding.etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    binding.llClearInputHover.setVisibility(View.GONE);
                } else {
                    binding.llClearInputHover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keywords = binding.etSearchContent.getText().toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    binding.llClearInput.setVisibility(View.GONE);
                } else {
                    binding.llClearInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handles the keyboard's search key the same way as the search button. Returning true
        // consumes only that action, and other editor actions fall through with false.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = binding.etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(keywords)) {
                        ToastUtils.showCenterToast("请输入搜索关键字", false);
                    } else {
                        startflag = "";
                        binding.smartCoursePromote.setNoMoreData(false);
                        requestCoursePromoteCenter(true);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = binding.etSearchContent.getText().toString().trim();
                    if (StringUtils.isEmpty(keywords)) {
                        ToastUtils.showCenterToast("请输入搜索关键字", false);
                    } else {
                        startflag = "";
                        binding.smartCoursePromote.setNoMoreData(false);
                        requestCoursePromoteCenter(true);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.llClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the filter and reloads the unfiltered first page without the
                // loading dialog. The other search box keeps its text, but keywords is now empty.
                keywords = "";
                // setText("") also fires the text watcher, which hides this clear button because
                // the text is now empty.
                binding.etSearchContent.setText("");
                startflag = "";
                binding.smartCoursePromote.setNoMoreData(false);
                requestCoursePromoteCenter(false);
            }
        });
        binding.llClearInputHover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywords = "";
                binding.etSearch.setText("");
                startflag = "";
                binding.smartCoursePromote.setNoMoreData(false);
                requestCoursePromoteCenter(false);
            }
        });
        binding.llRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推广规则
                Intent i = new Intent(mContext, PromoteRuleActivity.class);
                i.putExtra("title", "推广规则");
                // Hands over the rules text from the latest list reply; it is empty before the
                // first successful reply.
                i.putExtra("data", strPromotionRules);
                startActivity(i);
            }
        });
        binding.llPromoteRevenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推广收益记录
                Intent i = new Intent(mContext, PromoteRevenueRecordActivity.class);
                startActivity(i);
            }
        });
        binding.llTodayStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //今日推广
                Intent i = new Intent(mContext, TodayPromoteActivity.class);
                startActivity(i);
            }
        });
        binding.llStudentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //成交学员
                Intent i = new Intent(mContext, PromoteStudentListActivity.class);
                startActivity(i);
            }
        });
        binding.llPromoterNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推广人数
                Intent i = new Intent(mContext, PromoterListActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * 状态栏文字颜色
     */
    private void setStatusBarDarkTheme(boolean isBlack) {
        // isBlack true clears translucency, lets the window draw the bar background, lays content
        // under a transparent status bar and leaves light icons. False adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which switches the status bar icons to dark for the
        // white title bar.
        Window window = getWindow();

        if (isBlack) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces all system UI flags, so any light-status-bar flag set by the other
            // branch is dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);//设置状态栏文字颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 推广中心课程列表
     */
    private void requestCoursePromoteCenter(boolean showDialog) {
        // The presenter is created and attached only once, on the first call from init, and every
        // later call reuses it.
        if (coursePromoteCenterPresenter == null) {
            coursePromoteCenterPresenter = new CoursePromoteCenterPresenter();
            coursePromoteCenterPresenter.attachView(this);
        }
        // Only non-empty values are sent: a first unfiltered page sends an empty map, while a
        // filtered next page sends both "csname" and "startflag".
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(keywords))
            map.put("csname", keywords);
        if (!StringUtils.isEmpty(startflag))
            map.put("startflag", startflag);
        // showDialog is true for the first load and explicit searches, and false for pull-down,
        // load-more, clear and event reloads.
        coursePromoteCenterPresenter.loadCoursePromoteCenter(mContext, map, showDialog);
    }

    @Override
    public void onCoursePromoteCenterSuccess(CoursePromoteCenterResEntity entity) {
        // An empty startflag marks a first-page reply, so old rows (from another search or an
        // earlier refresh) are dropped before the new ones are added.
        if (StringUtils.isEmpty(startflag))
            courseInfoEntityList.clear();
        if (entity != null) {
            CoursePromoteCenterResEntity.DistributorBean distributor = entity.getDistributor();
            // Header figures are refreshed on every reply, including load-more pages; an empty
            // promoter count shows "0".
            if (distributor != null) {
                strPromotionRules = distributor.getPromotionrules();
                strBalance = distributor.getBalance();
                // 账户余额
                binding.tvBalance.setText(distributor.getBalance());
                // 成交学员
                binding.tvStudentNumber.setText(distributor.getStudentnumber());
                //今日推广
                binding.tvTodayPushNumber.setText(distributor.getTodaypushnumber());
                // 总收益
                binding.tvTotalProfit.setText(distributor.getTotalprofit());
                // 推广人数
                binding.tvPromoterNumber.setText(StringUtils.isEmpty(distributor.getPromoter()) ? "0" : distributor.getPromoter());
            }
            // The rows from a reply are appended after any rows kept from earlier pages.
            List<CourseInfoEntity> setlist = entity.getSetlist();
            if (setlist != null) {
                courseInfoEntityList.addAll(setlist);
                if (setlist.size() > 0) {
                    // The refresh layout's state tells a pull-down apart from other requests.
                    // Anything not Refreshing, including searches, clears and event reloads, is
                    // closed as a load-more.
                    if (binding.smartCoursePromote.getState() == RefreshState.Refreshing) {
                        binding.smartCoursePromote.finishRefresh();
                    } else {
                        binding.smartCoursePromote.finishLoadMore();
                    }
                } else {
                    if (binding.smartCoursePromote.getState() == RefreshState.Refreshing) {
                        binding.smartCoursePromote.finishRefresh();
                    } else {
                        // An empty page ends paging. The first-page paths call
                        // setNoMoreData(false) before requesting, so a new search or refresh can
                        // page again.
                        binding.smartCoursePromote.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (binding.smartCoursePromote.getState() == RefreshState.Refreshing) {
                    binding.smartCoursePromote.finishRefresh();
                } else {
                    binding.smartCoursePromote.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // 通过判断当前刷新状态 是下拉刷新 还是上拉加载
            if (binding.smartCoursePromote.getState() == RefreshState.Refreshing) {
                binding.smartCoursePromote.finishRefresh();
            } else {
                binding.smartCoursePromote.finishLoadMoreWithNoMoreData();
            }
        }
        // Redraws once after all list changes, whichever branch ran.
        promoteCourseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCoursePromoteCenterFailed(String msg) {
        // A failed first page clears the list so results from an earlier query do not stay on
        // screen under the new one.
        if (StringUtils.isEmpty(startflag))
            courseInfoEntityList.clear();
        promoteCourseListAdapter.notifyDataSetChanged();
        // 通过判断当前刷新状态 是下拉刷新 还是上拉加载
        if (binding.smartCoursePromote.getState() == RefreshState.Refreshing) {
            // finishRefresh(false) reports the pull-down as failed. A failed load more is reported
            // as failed too, which keeps paging open.
            binding.smartCoursePromote.finishRefresh(false);
        } else {
            binding.smartCoursePromote.finishLoadMore(false);
        }
    }

    /**
     * 获取用户的余额
     */
    private void requestGetPromoteBalance() {
        // Lazily created like the list presenter; the request carries no parameters.
        if (getPromoteBalancePresenter == null) {
            getPromoteBalancePresenter = new GetPromoteBalancePresenter();
            getPromoteBalancePresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getPromoteBalancePresenter.loadGetPromoteBalance(mContext, map, false);
    }

    @Override
    public void onGetPromoteBalanceSuccess(GetPromoteBalanceResEntity entity) {
        // A missing reply or empty balance leaves the previous strBalance and the shown text
        // unchanged.
        if (entity != null && !StringUtils.isEmpty(entity.getBalance())) {
            strBalance = entity.getBalance();
            binding.tvBalance.setText(strBalance);
        }
    }

    @Override
    public void onGetPromoteBalanceFailed(String msg) {

    }

    @Override
    public void showLoadingDialog(String msg, boolean isCancel) {
        // Any open dialog is dismissed first, so at most one loading dialog from this screen is
        // visible at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCancel);
    }

    @Override
    public void hideLoadingDialog() {
        // Checks for an open dialog before dismissing it.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in init so this destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 10033 only reloads the balance. Type 10035 reloads the list from the first page
        // with the current keywords, so its reply replaces the list.
        if (event.getType() == AppConstants.EVENT_REFRESH_BALANCE) {
            // 账户余额
            requestGetPromoteBalance();
        } else if (AppConstants.EVENT_REFRESH_PROMOTER_CENTER == event.getType()) {
            // 推广中心
            startflag = "";
            // Clears the no-more-data flag so the reloaded list can page again, and reloads
            // without the loading dialog.
            binding.smartCoursePromote.setNoMoreData(false);
            requestCoursePromoteCenter(false);
        }

    }

}
