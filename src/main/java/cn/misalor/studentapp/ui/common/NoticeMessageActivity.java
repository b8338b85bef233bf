/*
 * Shows a list of notice messages with an optional image banner above it, both filled from one
 * presenter request. The request is sent on every resume and on pull-to-refresh. The presenter is
 * created lazily, attached to this activity, and answers through onGetNoticeMessageListSuccess or
 * onGetNoticeMessageListFailed. Those callbacks refill the shared message and banner lists in
 * place, end the refresh gesture, and switch the status view and banner visibility; initBanner
 * turns the banner entries into pages and starts autoplay. Tapping a message opens its detail
 * screen by msgid, and tapping a type "1" banner with a csid opens a course detail screen.
 */
package cn.misalor.studentapp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.NoticeMessageListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityNoticeMessageBinding;
import cn.misalor.studentapp.entity.GetNoticeMessageListResEntity;
import cn.misalor.studentapp.entity.NoticeBannerEntity;
import cn.misalor.studentapp.entity.NoticeMessageEntity;
import cn.misalor.studentapp.presenter.GetNoticeMessageListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 消息列表
 */
public class NoticeMessageActivity extends BaseActivity<ActivityNoticeMessageBinding> implements MVPContract.IGetNoticeMessageListView {

    /**
     * Created on the first request and attached to this view, then reused for every later refresh.
     */
    private GetNoticeMessageListPresenter getNoticeMessageListPresenter;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned; the adapter only sees changes after notifyDataSetChanged.
     */
    private List<NoticeMessageEntity> noticeMessageEntityList = new ArrayList<>();
    private NoticeMessageListAdapter noticeMessageListAdapter;
    /**
     * Banner entries from the last response; the banner click handler indexes this list, so its
     * order must match bannerList.
     */
    private List<NoticeBannerEntity> noticeBannerEntityList = new ArrayList<>();
    /**
     * Page URLs copied from noticeBannerEntityList in initBanner, in the same order, and handed to
     * the banner view.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Count of banner entries at the last initBanner call.
     */
    private int bannerCount;

    @Override
    public void init() {
        //标题控件
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("消息");
        //监听
        initListener();

        //轮播图Banner高度为等比例
        LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) binding.bannerNotice.getLayoutParams();
        // The height is one third of the screen width minus 30dp; for example a 1080px screen at
        // density 3 gives (1080 - 90) / 3 = 330px.
        bannerLayoutParams.height = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 3;//Banner高度是宽度的1/3
        binding.bannerNotice.setLayoutParams(bannerLayoutParams);

        //消息通知列表
        binding.rcNoticeMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // Wraps noticeMessageEntityList by reference, which is why the callbacks mutate that list
        // rather than replace it.
        noticeMessageListAdapter = new NoticeMessageListAdapter(noticeMessageEntityList);
        binding.rcNoticeMessage.setAdapter(noticeMessageListAdapter);
        noticeMessageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {//进入消息详情界面
                // Guards against a tap position that no longer exists after a refresh or failure
                // has cleared the list.
                if (noticeMessageEntityList.size() > 0 && position < noticeMessageEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, NoticeMessageDetailActivity.class);
                    // NoticeMessageDetailActivity reads the id back under the same "msgid" key.
                    intent.putExtra("msgid", noticeMessageEntityList.get(position).getMsgid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @Description: 监听
     */
    private void initListener() {
        //返回按钮点击
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        binding.smartNoticeMessage.setEnableLoadMore(false);
        binding.smartNoticeMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag so the refresh layout is not left in an ended
                // state.
                refreshLayout.setNoMoreData(false);
                requestGetNoticeMessageList();
            }
        });
    }

    /**
     * Runs on the first show and again on return from the detail screen, so the list reloads every
     * time the screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //请求消息通知列表
        requestGetNoticeMessageList();
    }

    /**
     * Autoplay restarts only when a later successful response with banners calls initBanner again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停轮播，onResume重新请求后由initBanner再次开始
        binding.bannerNotice.pause();
    }

    /**
     * @Description: 初始化Banner
     */
    private void initBanner() {
        // With no banner entries the whole banner container is hidden and no pages are set.
        if (noticeBannerEntityList.size() > 0) {
            // Cleared first so that repeated calls, one per successful response, do not append
            // duplicate URLs.
            bannerList.clear();
            binding.llParentBanner.setVisibility(View.VISIBLE);
            bannerCount = noticeBannerEntityList.size();
            //Banner图片赋值
            for (int i = 0; i < noticeBannerEntityList.size(); i++) {
                bannerList.add(noticeBannerEntityList.get(i).getUrl());
            }
            //1.设置页面监听
            binding.bannerNotice.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //2.设置点击监听
            binding.bannerNotice.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // The page index i maps straight into noticeBannerEntityList because
                    // bannerList was built from it in the same order.
                    if (noticeBannerEntityList.size() > 0 && i < noticeBannerEntityList.size()) {
                        NoticeBannerEntity bannerEntity = noticeBannerEntityList.get(i);
                        if (bannerEntity != null) {
                            // Only type "1" does anything on tap; any other type, or an empty
                            // type, is ignored.
                            String bannerType = bannerEntity.getType();
                            //type=1类型的轮播图是课程
                            if (!StringUtils.isEmpty(bannerType) && bannerType.equals("1")) {
                                // A course banner with an empty csid is ignored rather than
                                // opening a detail screen without an id.
                                if (!StringUtils.isEmpty(bannerEntity.getCsid())) {
                                    Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                    intent.putExtra("csid", bannerEntity.getCsid());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
            //3.设置指示器样式
            binding.bannerNotice.setIndicatorRes(R.drawable.shape_home_banner_indicator_nor, R.drawable.shape_home_banner_indicator_sel);
            binding.bannerNotice.setIndicatorVisible(true);
            //4.设置轮播及样式
            binding.bannerNotice.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    // Each page gets its own holder, so every holder's mImageView belongs to that
                    // page's view.
                    return new BannerViewHolder();
                }
            });
            //5.开始轮播
            binding.bannerNotice.start();
        } else {
            binding.llParentBanner.setVisibility(View.GONE);
        }
    }

    /**
     * @Description: 请求消息通知列表
     */
    private void requestGetNoticeMessageList() {
        if (getNoticeMessageListPresenter == null) {
            getNoticeMessageListPresenter = new GetNoticeMessageListPresenter();
            getNoticeMessageListPresenter.attachView(this);
        }
        // The list request sends no parameters, so the map stays empty.
        HashMap<String, String> getNoticeMessageListParams = new HashMap<>();
        getNoticeMessageListPresenter.loadGetNoticeMessageList(mContext, getNoticeMessageListParams, true);
    }

    @Override
    public void onGetNoticeMessageListSuccess(GetNoticeMessageListResEntity getNoticeMessageListResEntity) {
        // Both lists are cleared before refilling, so a null response or null sublists leave them
        // empty and lead to the empty state.
        noticeMessageEntityList.clear();
        noticeBannerEntityList.clear();

        if (getNoticeMessageListResEntity!=null){
            List<NoticeMessageEntity> tempList = getNoticeMessageListResEntity.getList();
            if (tempList != null) {
                noticeMessageEntityList.addAll(tempList);
            }

            List<NoticeBannerEntity> tempBannerList = getNoticeMessageListResEntity.getBanner();
            if (tempBannerList != null) {
                noticeBannerEntityList.addAll(tempBannerList);
            }
        }

        noticeMessageListAdapter.notifyDataSetChanged();
        // The refresh state tells which gesture to end; a request sent from onResume is not
        // refreshing, so it takes the finishLoadMore branch.
        if (binding.smartNoticeMessage.getState() == RefreshState.Refreshing) {
            binding.smartNoticeMessage.finishRefresh();
        } else {
            binding.smartNoticeMessage.finishLoadMore();
        }
        // The status view shows content only when at least one message arrived.
        if (noticeMessageEntityList.size() > 0) {
            binding.statusViewNoticeMessage.showContent();
        } else {
            binding.statusViewNoticeMessage.showEmpty();
        }
        // initBanner also sets visibility, and it rebuilds the pages from the freshly filled
        // banner list.
        if (noticeBannerEntityList.size() > 0) {
            initBanner();
            binding.llParentBanner.setVisibility(View.VISIBLE);
        } else {
            binding.llParentBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetNoticeMessageListFailed(String message) {
        // On failure, earlier content is dropped instead of kept, so the screen shows nothing
        // stale.
        noticeMessageEntityList.clear();
        noticeMessageListAdapter.notifyDataSetChanged();
        noticeBannerEntityList.clear();
        if (binding.smartNoticeMessage.getState() == RefreshState.Refreshing) {
            // Passing false marks the gesture as failed instead of successful.
            binding.smartNoticeMessage.finishRefresh(false);
        } else {
            binding.smartNoticeMessage.finishLoadMore(false);
        }
        // The list was just cleared above, so this always reaches showEmpty.
        if (noticeMessageEntityList.size() > 0) {
            binding.statusViewNoticeMessage.showContent();
        } else {
            binding.statusViewNoticeMessage.showEmpty();
        }
        binding.llParentBanner.setVisibility(View.GONE);
    }

    /**
     * @Description: 轮播图
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Assigned in createView and used by onBind of the same holder, so createView must run
         * first.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_home_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            mImageView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Clips the image to a rounded rectangle with a 16px radius using the view's
                    // current size; setClipToOutline below applies it.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            mImageView.setClipToOutline(true);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String path) {
            // Loads the URL that bannerList holds for this page position.
            Glide.with(context)
                    .load(path)
                    .into(mImageView);
        }
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelAble) {
        // Any dialog already shown is dismissed first, so at most one loading dialog is up at a
        // time.
        if (loadingDialog != null) dismissLoadingDialog();
        displayLoadingDialog(message, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        // Dismissal only happens when a dialog exists, so calling this twice is harmless.
        if (loadingDialog != null) dismissLoadingDialog();
    }
}
