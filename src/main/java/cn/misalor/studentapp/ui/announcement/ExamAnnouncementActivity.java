/*
 * Shows a paged, filterable list of exam announcements and opens a tapped one in a web page. init
 * sets up the title bar, the list and the pull-to-refresh layout, then asks for the first page and
 * for the area filter data. Each filter tab opens its own popup and closes the others; picking a
 * value stores it, resets the paging cursor and reloads. requestGetAnnouncementList turns the
 * cursor and the chosen filters into request parameters. The presenter answers through the success
 * and failure callbacks, which replace the rows when the cursor is empty and append to them
 * otherwise.
 */
package cn.misalor.studentapp.ui.announcement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamAnnouncementListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityExamAnnouncementBinding;
import cn.misalor.studentapp.entity.ExamAnnouncementEntity;
import cn.misalor.studentapp.entity.FilterAreaEntity;
import cn.misalor.studentapp.entity.GetAnnouncementListResEntity;
import cn.misalor.studentapp.entity.GetFilterAreaResEntity;
import cn.misalor.studentapp.presenter.GetAnnouncementListPresenter;
import cn.misalor.studentapp.presenter.GetFilterAreaPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.SearchAnnouncementActivity;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.ExamAnnouncementFilterView;
import cn.misalor.studentapp.widget.pop.PopExamAnnouncementFilterArea;
import cn.misalor.studentapp.widget.pop.PopExamAnnouncementFilterStatus;
import cn.misalor.studentapp.widget.pop.PopExamAnnouncementFilterYear;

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

/**
 * Serves as the view for two presenters, one for the announcement list and one for the area filter
 * data; each presenter is created and attached on its first request.
 */
public class ExamAnnouncementActivity extends BaseActivity<ActivityExamAnnouncementBinding> implements MVPContract.IGetAnnouncementListView, MVPContract.IGetFilterAreaView {
    private ExamAnnouncementListAdapter examAnnouncementListAdapter;
    /**
     * The same list object is handed to the adapter in init. The callbacks change it in place and
     * then call notifyDataSetChanged.
     */
    private List<ExamAnnouncementEntity> examAnnouncementEntityList = new ArrayList<>();
    private GetAnnouncementListPresenter getAnnouncementListPresenter;
    /**
     * Paging cursor. When empty, the next response counts as a first page and replaces the rows.
     * Otherwise it holds the listflag of the last row loaded, and the next page is appended.
     */
    private String startflag = "";
    /**
     * Selected filter values; an empty string means no filter, and requestGetAnnouncementList
     * leaves that parameter out. The parent area id is only handed back to the area popup.
     */
    private String selPAreaId = "";
    private String selAreaId = "";
    private String selYear = "";
    private String selStatus = "";
    /**
     * Each popup stays null until its tab is first opened and is rebuilt on every open, so these
     * fields point at the most recent instance.
     */
    PopExamAnnouncementFilterArea popExamAnnouncementFilterArea;
    PopExamAnnouncementFilterYear popExamAnnouncementFilterYear;
    PopExamAnnouncementFilterStatus popExamAnnouncementFilterStatus;
    /**
     * Filled only by onGetFilterAreaSuccess. While it is empty, the area tab refuses to open its
     * popup.
     */
    private List<FilterAreaEntity> filterAreaEntityList = new ArrayList<>();
    private GetFilterAreaPresenter getFilterAreaPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("最新公告");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        // dip2px turns 6 dp into pixels for the gap between the search icon and the text.
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 6));
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_home_search);
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so the
        // icon is given its own minimum size here.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, rightDrawable, null);
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        // The right-hand title view carries only the search icon; its text is a single space.
        binding.llTitle.tvTitleRight.setText(" ");
        initListener();
        binding.rcAnnouncement.setLayoutManager(new LinearLayoutManager(mContext));
        examAnnouncementListAdapter = new ExamAnnouncementListAdapter(examAnnouncementEntityList);
        binding.rcAnnouncement.setAdapter(examAnnouncementListAdapter);
        examAnnouncementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a position that falls outside the current rows, for example an
                // empty list.
                if (examAnnouncementEntityList.size() > 0 && position < examAnnouncementEntityList.size() && position >= 0) {
                    ExamAnnouncementEntity examAnnouncementEntity = examAnnouncementEntityList.get(position);
                    if (examAnnouncementEntity != null) {
                        ExamAnnouncementEntity.ItemInfoBean iteminfo = examAnnouncementEntity.getIteminfo();
                        if (iteminfo != null) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            // The detail page address is built from the announcement's id and
                            // opened in WebActivity.
                            intent.putExtra("webUrl", "http://hd.example/notice/detail?noticeid=" + iteminfo.getGgid());
                            intent.putExtra("title", "详情");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        binding.smartAnnouncement.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the no-more-data flag and empties the cursor, so the
                // reply replaces the list. No loading dialog is requested because the refresh
                // header shows progress.
                binding.smartAnnouncement.setNoMoreData(false);
                startflag = "";
                requestGetAnnouncementList(false);
            }
        });
        binding.smartAnnouncement.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues from the last row's listflag. With no rows loaded, the
                // cursor keeps its current value.
                if (examAnnouncementEntityList.size() > 0) {
                    startflag = examAnnouncementEntityList.get(examAnnouncementEntityList.size() - 1).getListflag();
                }
                requestGetAnnouncementList(false);
            }
        });
        // The first load shows a loading dialog. The area data is fetched at the same time so the
        // area popup can open later.
        startflag = "";
        requestGetAnnouncementList(true);
        requestGetFilterArea();
    }

    private void requestGetFilterArea() {
        if (getFilterAreaPresenter == null) {
            getFilterAreaPresenter = new GetFilterAreaPresenter();
            getFilterAreaPresenter.attachView(this);
        }
        // The area request takes no parameters.
        HashMap<String, String> map = new HashMap<>();
        getFilterAreaPresenter.loadGetFilterArea(mContext, map, false);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchAnnouncementActivity.class));
            }
        });
        binding.filterView.setOnFilterClickListener(new ExamAnnouncementFilterView.OnFilterClickListener() {
            @Override
            public void onArea() {
                // Each tab first closes the other two popups and then toggles its own, so at most
                // one popup shows and tapping an open tab closes it.
                if (popExamAnnouncementFilterYear != null && popExamAnnouncementFilterYear.isShowing()) {
                    popExamAnnouncementFilterYear.dismiss();
                }
                if (popExamAnnouncementFilterStatus != null && popExamAnnouncementFilterStatus.isShowing()) {
                    popExamAnnouncementFilterStatus.dismiss();
                }
                if (popExamAnnouncementFilterArea != null && popExamAnnouncementFilterArea.isShowing()) {
                    popExamAnnouncementFilterArea.dismiss();
                } else {
                    // The area popup needs the area list from requestGetFilterArea. Until that
                    // arrives, the tab asks for the list again, shows a toast and opens nothing.
                    if (filterAreaEntityList.size() <= 0) {
                        requestGetFilterArea();
                        ToastUtils.showCenterToast("地区筛选数据准备中，请稍后重试", false);
                        return;
                    }
                    // Tabs are numbered 1 for area, 2 for year and 3 for status, as the three
                    // clickTab calls in this listener show.
                    binding.filterView.clickTab(1);
                    // The popup is built with the current selection so it opens with the chosen
                    // area marked.
                    popExamAnnouncementFilterArea = new PopExamAnnouncementFilterArea(mContext, filterAreaEntityList, selPAreaId, selAreaId);
                    popExamAnnouncementFilterArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // However the popup is dismissed, the filter bar's tabs are reset.
                            binding.filterView.resetAllView();
                        }
                    });
                    popExamAnnouncementFilterArea.setOnClickAreaListener(new PopExamAnnouncementFilterArea.OnClickAreaListener() {
                        @Override
                        public void onArea(String pAreaId, String areaId, String areaText) {
                            // A new area choice resets paging and the no-more-data flag before
                            // reloading. Because startflag is empty, the success callback replaces
                            // the rows instead of appending.
                            selPAreaId = pAreaId;
                            selAreaId = areaId;
                            binding.filterView.setAreaText(areaText);
                            binding.smartAnnouncement.setNoMoreData(false);
                            startflag = "";
                            requestGetAnnouncementList(true);
                        }
                    });
                    popExamAnnouncementFilterArea.showAsDropDown(binding.filterView);
                }
            }

            @Override
            public void onYear() {
                if (popExamAnnouncementFilterArea != null && popExamAnnouncementFilterArea.isShowing()) {
                    popExamAnnouncementFilterArea.dismiss();
                }
                if (popExamAnnouncementFilterStatus != null && popExamAnnouncementFilterStatus.isShowing()) {
                    popExamAnnouncementFilterStatus.dismiss();
                }
                if (popExamAnnouncementFilterYear != null && popExamAnnouncementFilterYear.isShowing()) {
                    popExamAnnouncementFilterYear.dismiss();
                } else {
                    binding.filterView.clickTab(2);
                    // Built with the current year so the popup marks the chosen one.
                    popExamAnnouncementFilterYear = new PopExamAnnouncementFilterYear(mContext, selYear);
                    popExamAnnouncementFilterYear.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.filterView.resetAllView();
                        }
                    });
                    popExamAnnouncementFilterYear.setOnClickAreaListener(new PopExamAnnouncementFilterYear.OnClickYearListener() {
                        @Override
                        public void onYear(String year) {
                            // The chosen year is also shown as the tab text; reloading follows the
                            // same reset-then-request order as the area choice.
                            selYear = year;
                            binding.filterView.setYearText(selYear);
                            binding.smartAnnouncement.setNoMoreData(false);
                            startflag = "";
                            requestGetAnnouncementList(true);
                        }
                    });
                    popExamAnnouncementFilterYear.showAsDropDown(binding.filterView);
                }
            }

            @Override
            public void onStatus() {
                if (popExamAnnouncementFilterArea != null && popExamAnnouncementFilterArea.isShowing()) {
                    popExamAnnouncementFilterArea.dismiss();
                }
                if (popExamAnnouncementFilterYear != null && popExamAnnouncementFilterYear.isShowing()) {
                    popExamAnnouncementFilterYear.dismiss();
                }
                if (popExamAnnouncementFilterStatus != null && popExamAnnouncementFilterStatus.isShowing()) {
                    popExamAnnouncementFilterStatus.dismiss();
                } else {
                    binding.filterView.clickTab(3);
                    // Built with the current status so the popup marks the chosen one.
                    popExamAnnouncementFilterStatus = new PopExamAnnouncementFilterStatus(mContext, selStatus);
                    popExamAnnouncementFilterStatus.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.filterView.resetAllView();
                        }
                    });
                    popExamAnnouncementFilterStatus.setOnClickStatusListenerListener(new PopExamAnnouncementFilterStatus.OnClickStatusListener() {
                        @Override
                        public void onStatus(String status) {
                            // The chosen status becomes the signupstatus parameter on the reload
                            // that follows.
                            selStatus = status;
                            binding.filterView.setStatusText(selStatus);
                            binding.smartAnnouncement.setNoMoreData(false);
                            startflag = "";
                            requestGetAnnouncementList(true);
                        }
                    });
                    popExamAnnouncementFilterStatus.showAsDropDown(binding.filterView);
                }
            }
        });
    }

    /**
     * Back closes the first open popup it finds, checking year, then status, then area, and stops
     * there. The activity finishes only when no popup is showing.
     */
    private void exitPage() {
        if (popExamAnnouncementFilterYear != null && popExamAnnouncementFilterYear.isShowing()) {
            popExamAnnouncementFilterYear.dismiss();
            return;
        }
        if (popExamAnnouncementFilterStatus != null && popExamAnnouncementFilterStatus.isShowing()) {
            popExamAnnouncementFilterStatus.dismiss();
            return;
        }
        if (popExamAnnouncementFilterArea != null && popExamAnnouncementFilterArea.isShowing()) {
            popExamAnnouncementFilterArea.dismiss();
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * Only non-empty values go into the map. For example, with an empty cursor and only a year
     * chosen, the request carries just the "year" key.
     */
    private void requestGetAnnouncementList(boolean needShowLoading) {
        if (getAnnouncementListPresenter == null) {
            getAnnouncementListPresenter = new GetAnnouncementListPresenter();
            getAnnouncementListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(startflag)) {
            map.put("startflag", startflag);
        }
        if (!StringUtils.isEmpty(selAreaId)) {
            map.put("areaid", selAreaId);
        }
        if (!StringUtils.isEmpty(selYear)) {
            map.put("year", selYear);
        }
        if (!StringUtils.isEmpty(selStatus)) {
            map.put("signupstatus", selStatus);
        }
        // needShowLoading is true for the first load and for filter changes, and false for
        // pull-to-refresh and load-more.
        getAnnouncementListPresenter.loadGetAnnouncementList(mContext, map, needShowLoading);
    }


    @Override
    public void onGetAnnouncementListSuccess(GetAnnouncementListResEntity getAnnouncementListResEntity) {
        // An empty cursor means this reply is a first page, so the old rows are dropped before the
        // new ones are added.
        if (StringUtils.isEmpty(startflag)) {
            examAnnouncementEntityList.clear();
        }
        if (getAnnouncementListResEntity != null) {
            List<ExamAnnouncementEntity> gglist = getAnnouncementListResEntity.getGglist();
            if (gglist != null) {
                if (gglist.size() > 0) {
                    examAnnouncementEntityList.addAll(gglist);
                    // The layout's state tells refresh from load-more. A non-empty page simply
                    // ends whichever is running. An empty page, a null list or a null body ends a
                    // load-more with no more data, which stops further paging until a refresh or
                    // filter change clears the flag. On refresh it ends the refresh normally.
                    if (binding.smartAnnouncement.getState() == RefreshState.Refreshing) {
                        binding.smartAnnouncement.finishRefresh();
                    } else {
                        binding.smartAnnouncement.finishLoadMore();
                    }
                } else {
                    if (binding.smartAnnouncement.getState() == RefreshState.Refreshing) {
                        binding.smartAnnouncement.finishRefresh();
                    } else {
                        binding.smartAnnouncement.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (binding.smartAnnouncement.getState() == RefreshState.Refreshing) {
                    binding.smartAnnouncement.finishRefresh();
                } else {
                    binding.smartAnnouncement.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (binding.smartAnnouncement.getState() == RefreshState.Refreshing) {
                binding.smartAnnouncement.finishRefresh();
            } else {
                binding.smartAnnouncement.finishLoadMoreWithNoMoreData();
            }
        }
        // The adapter is notified once after every change to the list. The status view then shows
        // content when there is at least one row and the empty view when there are none.
        examAnnouncementListAdapter.notifyDataSetChanged();
        if (examAnnouncementEntityList.size() > 0) {
            binding.statusViewAnnouncement.showContent();
        } else {
            binding.statusViewAnnouncement.showEmpty();
        }
    }

    /**
     * On a first-page failure the old rows are dropped and the empty view is shown. A failed
     * load-more keeps its rows and is marked failed, leaving paging open.
     */
    @Override
    public void onGetAnnouncementListFailed(String msg) {
        if (StringUtils.isEmpty(startflag)) {
            examAnnouncementEntityList.clear();
        }
        examAnnouncementListAdapter.notifyDataSetChanged();
        // The false argument marks the refresh or load-more as failed rather than complete.
        if (binding.smartAnnouncement.getState() == RefreshState.Refreshing) {
            binding.smartAnnouncement.finishRefresh(false);
        } else {
            binding.smartAnnouncement.finishLoadMore(false);
        }
        if (examAnnouncementEntityList.size() > 0) {
            binding.statusViewAnnouncement.showContent();
        } else {
            binding.statusViewAnnouncement.showEmpty();
        }
    }

    @Override
    public void showLoadingDialog(String tips, boolean cancelable) {
        // Any dialog already showing is closed first, so a second request never stacks a second
        // dialog; loadingDialog is held by the base activity.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(tips, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onGetFilterAreaSuccess(GetFilterAreaResEntity getFilterAreaResEntity) {
        // The area list is replaced only when the reply carries a non-null areadata list.
        // Otherwise the earlier contents stay, and the area tab retries if they are still empty.
        if (getFilterAreaResEntity != null) {
            List<FilterAreaEntity> areadata = getFilterAreaResEntity.getAreadata();
            if (areadata != null) {
                filterAreaEntityList.clear();
                filterAreaEntityList.addAll(areadata);
            }
        }
    }

    @Override
    public void onGetFilterAreaFailed(String msg) {

    }
}
