/*
 * Loads the promotion posters for the course named by the "csid" and "csname" extras and shows one
 * PromotePostersFragment per poster in a ViewPager, with a horizontal strip of poster titles above
 * it. The server reply also supplies a share URL and QR code, which are copied into every
 * fragment's arguments when the pages are built. Tapping a title moves to that poster, and swiping
 * highlights the matching title, so the two views stay in step. The share dialog shares nothing
 * itself: each choice posts an EventBus event carrying the current page index as a string.
 */
package cn.misalor.studentapp.ui.promote;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.adapter.PromotePostersTabAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityPromotePostersBinding;
import cn.misalor.studentapp.entity.GetCoursePromotePostersResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PromotePostersEntity;
import cn.misalor.studentapp.presenter.GetCoursePromotePostersPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.share.ShareKeeper;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.CenterLayoutManager;
import cn.misalor.studentapp.widget.dialog.ShareDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description：推广海报
 */

public class PromotePostersActivity extends BaseActivity<ActivityPromotePostersBinding> implements MVPContract.IGetCoursePromotePostersView {

    private GetCoursePromotePostersPresenter getCoursePromotePostersPresenter;

    private PromotePostersTabAdapter promotePostersTabAdapter;

    /**
     * Titles for the tab strip, index-aligned with fragments and with promotePostersEntityList;
     * initFragments rebuilds them together.
     */
    private List<String> stringList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private List<PromotePostersEntity> promotePostersEntityList = new ArrayList<>();

    private String csid = "";
    private String csname = "";

    /**
     * Set by the poster reply before the pages are built; each fragment receives a copy in its
     * arguments, so a later change here does not reach fragments already created.
     */
    private String shareUrl = "";//分享页面地址
    private String shareQRCode = "";//分享页面二维码

    @Override
    public void init() {
        // getStringExtra returns null when an extra is absent, replacing the empty defaults; csid
        // is then sent as-is in the poster request.
        csid = getIntent().getStringExtra("csid");
        csname = getIntent().getStringExtra("csname");

        binding.llTitle.tvTitleContent.setText("课程推广");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        initListener();

        // Built over the still-empty title list and filled in place by initFragments once the
        // posters arrive.
        promotePostersTabAdapter = new PromotePostersTabAdapter(stringList);
        //水平方向
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(mContext, 0, false);
        binding.rcPostersModelTab.setLayoutManager(centerLayoutManager);
        binding.rcPostersModelTab.setAdapter(promotePostersTabAdapter);

        //请求获取某个课程的推广海报列表
        requestCoursePromotePosters();
    }


    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog shareDialog = new ShareDialog(mContext);
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void shareWx() {
                        // The payload is the index of the page on screen as a string, for example
                        // "2" for the third poster; every share choice below sends the same index
                        // under its own event type.
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SHARE_WX_POSTERS, String.valueOf(binding.vpPosters.getCurrentItem())));//分享到微信
                    }

                    @Override
                    public void shareWxCircle() {
                        LogUtils.e("shareWxCircle", "------shareWxCircle------");
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SHARE_WX_CIRCLE_POSTERS, String.valueOf(binding.vpPosters.getCurrentItem())));//分享到朋友圈
                    }

                    @Override
                    public void shareQq() {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SHARE_QQ_POSTERS, String.valueOf(binding.vpPosters.getCurrentItem())));//分享到QQ
                    }

                    @Override
                    public void shareCopy() {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_SHARE_COPY_URL, String.valueOf(binding.vpPosters.getCurrentItem())));//复制链接
                    }
                });
                shareDialog.show();
            }
        });
    }

    /**
     * Does nothing when the poster list is empty, leaving the tab strip and pager as they were.
     * Otherwise it rebuilds titles and fragments in list order, so tab i, page i and poster i all
     * match.
     */
    private void initFragments() {
        if (promotePostersEntityList != null && promotePostersEntityList.size() > 0) {
            stringList.clear();
            for (int i = 0; i < promotePostersEntityList.size(); i++) {
                PromotePostersEntity promotePostersEntity = promotePostersEntityList.get(i);
                stringList.add(promotePostersEntity.getTitle());
            }
            promotePostersTabAdapter.notifyDataSetChanged();

            fragments.clear();
            for (int i = 0; i < promotePostersEntityList.size(); i++) {
                PromotePostersEntity promotePostersEntity = promotePostersEntityList.get(i);
                PromotePostersFragment fragment = new PromotePostersFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its own index along with its poster and the URL, QR code and
                // course name shared by all pages.
                bundle.putInt("position", i);
                bundle.putSerializable("PromotePostersEntity", promotePostersEntity);
                bundle.putString("shareUrl", shareUrl);
                bundle.putString("shareQRCode", shareQRCode);
                bundle.putString("csname", csname);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
            // Keeping as many offscreen pages as there are posters means every page stays created
            // while the user swipes.
            binding.vpPosters.setOffscreenPageLimit(fragments.size());
            binding.vpPosters.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            binding.vpPosters.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    //这里当viewpager滑动时所做的操作
                    if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                        promotePostersTabAdapter.setSelPosition(position);
                        promotePostersTabAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            promotePostersTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                        promotePostersTabAdapter.setSelPosition(position);
                        promotePostersTabAdapter.notifyDataSetChanged();

                        // Checked separately because a title index is only used as a page index
                        // when that page exists. When the item changes, setCurrentItem also fires
                        // onPageSelected above, which sets the same selection again.
                        if (fragments.size() > 0 && position < fragments.size() && position >= 0) {
                            binding.vpPosters.setCurrentItem(position, true);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareKeeper.getInstance().onDestory();
    }

    /**
     * 请求获取某个课程的推广海报列表
     */
    private void requestCoursePromotePosters() {
        if (getCoursePromotePostersPresenter == null) {
            getCoursePromotePostersPresenter = new GetCoursePromotePostersPresenter();
            getCoursePromotePostersPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // The course id is the only parameter; true requests a loading indicator for the call.
        params.put("csid", csid);
        getCoursePromotePostersPresenter.loadGetCoursePromotePosters(mContext, params, true);
    }

    @Override
    public void onGetCoursePromotePostersSuccess(GetCoursePromotePostersResEntity getCoursePromotePostersResEntity) {
        promotePostersEntityList.clear();
        if (getCoursePromotePostersResEntity != null) {
            // Set before initFragments runs, because the fragments copy these values into their
            // arguments when they are built.
            shareUrl = getCoursePromotePostersResEntity.getShareurl();
            shareQRCode = getCoursePromotePostersResEntity.getQrcode();

            List<PromotePostersEntity> tmplist = getCoursePromotePostersResEntity.getTmplist();
            if (tmplist != null) {
                promotePostersEntityList.addAll(tmplist);
            }
        }

        initFragments();
    }

    @Override
    public void onGetCoursePromotePostersFailed(String msg) {
        // Only a toast is shown; if no posters were loaded, the pager stays empty.
        ToastUtils.showCenterToast(msg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancel) {
        // Any visible loading dialog is dismissed first, so a new request replaces it rather than
        // stacking a second one.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
