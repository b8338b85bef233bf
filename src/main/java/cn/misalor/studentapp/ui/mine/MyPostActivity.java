/*
 * Shows the signed-in user's own forum posts in a paged, pull-to-refresh list, under a header of
 * profile counts that comes from a separate HTTP request. Paging depends on startflag. Refresh,
 * retry, the first resume and the new-post event clear it, so the next reply replaces the list.
 * Load-more sets it to the last item's list flag, so the reply is appended. Presenter callbacks
 * fill bbsPostEntityList, end the refresh layout's current gesture through finishLoad and choose a
 * status view, while like taps go through a second presenter and use dealLikePosition to find the
 * tapped row again.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyPostListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.bean.PostUserInfoBean;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityMyPostBinding;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.GetBBSPostListResEntity;
import cn.misalor.studentapp.entity.LikePostResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.net.HttpCodeHelper;
import cn.misalor.studentapp.net.MyCallback;
import cn.misalor.studentapp.presenter.GetBBSPostListPresenter;
import cn.misalor.studentapp.presenter.LikePostPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.bbs.BBSPostDetailActivity;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 我的发帖
 */
public class MyPostActivity extends BaseActivity<ActivityMyPostBinding> implements MVPContract.IGetBBSPostListView, MVPContract.ILikePostView {
    //获取帖子列表
    private GetBBSPostListPresenter getBBSPostListPresenter;
    //点赞
    private LikePostPresenter likePostPresenter;
    //帖子列表Adapter
    private MyPostListAdapter mMyPostListAdapter;
    //帖子列表数据
    private List<BBSPostEntity> bbsPostEntityList = new ArrayList<>();
    //用于分页参数
    private String startflag = "";
    //操作点赞的item
    private int dealLikePosition = -1;

    @Override
    public void init() {
        // Passing true clears the translucent flag and makes the status bar transparent, with the
        // content drawn beneath it.
        setStatusBarDarkTheme(true);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rcPost.setLayoutManager(new LinearLayoutManager(mContext));
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        //关闭RecyclerView的Item动画
        binding.rcPost.getItemAnimator().setAddDuration(0);
        binding.rcPost.getItemAnimator().setChangeDuration(0);
        binding.rcPost.getItemAnimator().setMoveDuration(0);
        binding.rcPost.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.rcPost.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) binding.rcPost.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is given this same list instance, so each clear or addAll on
        // bbsPostEntityList needs a later notify call before the rows change.
        mMyPostListAdapter = new MyPostListAdapter(bbsPostEntityList);
        binding.rcPost.setAdapter(mMyPostListAdapter);
        mMyPostListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bounds check drops clicks whose position is outside the current list, for
                // example after a refresh has cleared it. Rows with a null post or null post info
                // do nothing.
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity postinfoEntity = bbsPostEntity.getPostinfo();
                        if (postinfoEntity != null) {
                            Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                            Log.d("BBSCenterFragmentpostid", postinfoEntity.getPostid());
                            // The detail screen receives only the post id, under the "postid" key.
                            intent.putExtra("postid", postinfoEntity.getPostid());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        mMyPostListAdapter.setOnChildClick(new MyPostListAdapter.OnChildClick() {
            @Override
            public void onChildImage(int position, int index) {
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity postinfoEntity = bbsPostEntity.getPostinfo();
                        if (postinfoEntity != null) {
                            List<String> imgs = postinfoEntity.getImgs();
                            // index is the tapped image within this post's images. The viewer gets
                            // the whole list plus the index, so tapping the third of three images
                            // opens it at index 2.
                            if (imgs != null && imgs.size() > 0 && index < imgs.size() && index >= 0) {
                                AppUtils.startImageZoom(
                                        mContext
                                        ,
                                        imgs
                                        ,
                                        index);
                            }
                        }
                    }
                }
            }

            @Override
            public void onClickMargin(int position) {
                // Tapping the empty area of a row opens the same detail screen as a row click,
                // without the log line.
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity postinfoEntity = bbsPostEntity.getPostinfo();
                        if (postinfoEntity != null) {
                            Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                            intent.putExtra("postid", postinfoEntity.getPostid());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onLike(int position) {
                //未登录时跳转登录页
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity postinfoEntity = bbsPostEntity.getPostinfo();
                        if (postinfoEntity != null && dealLikePosition == -1) {
                            // Only one pending like is tracked. A second tap before the reply
                            // arrives is ignored.
                            dealLikePosition = position;
                            // false means no loading dialog. The reply carries no row, so
                            // onLikePostSuccess finds the row through dealLikePosition.
                            requestLikePost(postinfoEntity.getPostid(), false);
                        }
                    }
                }
            }

            @Override
            public void onFollow(int position) {

            }
        });
        //下拉刷新监听（刷新最新数据）
        binding.smartBbsCenter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier no-more-data finish. Clearing startflag
                // makes onGetBBSPostListSuccess replace the list instead of appending to it.
                refreshLayout.setNoMoreData(false);
                startflag = "";
                requestGetBBSPostList(false);
            }
        });
        //上拉加载监听（加载更多早的数据）
        binding.smartBbsCenter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (bbsPostEntityList.size() > 0) {
                    // The last loaded post's list flag becomes the paging cursor for the next
                    // page. With an empty list startflag keeps whatever value it already had.
                    startflag = bbsPostEntityList.get(bbsPostEntityList.size() - 1).getListflag();
                }
                requestGetBBSPostList(false);
            }
        });
        //设置点击失败重试监听
        binding.statusViewBbsCenter.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("setOnRetryClickListener"
                        ,
                        "------setOnRetryClickListener------");
                int viewStutas = binding.statusViewBbsCenter.getViewStatus();
                //状态不为0时重新加载
                if (viewStutas != 0) {
                    // Resets paging the same way a pull-to-refresh does, but also shows the
                    // loading state first.
                    binding.statusViewBbsCenter.showLoading();
                    binding.smartBbsCenter.setNoMoreData(false);
                    startflag = "";
                    requestGetBBSPostList(false);
                }
            }
        });
        // The header counts come from their own request, issued once per init and independent of
        // list paging.
        getPostUserInfo();
    }

    /**
     * Posts with the SSO token as a header. On a success code it fills the avatar, the nickname
     * and five counters; any other code leaves the header unchanged.
     */
    private void getPostUserInfo() {
        OkHttpUtils.post()
                .url("https://api.example/Zgbbs/postuserinfo").addHeader("ssotoken", AppUtils.getSSOToken())
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("我的帖子数据", data);
                        PostUserInfoBean bean = JSON.parseObject(data, PostUserInfoBean.class);
                        if (bean.getCode() == HttpCodeHelper.HTTP_RESPONSE_CODE_SUCCESS) {
                            PostUserInfoBean.DataBean.UserinfoBean userinfo = bean.getData().getUserinfo();
                            binding.ivMineAvatar.loadCircle(userinfo.getAvatar(), R.mipmap.ic_default_avatar);
                            binding.tvNikeName.setText(userinfo.getNickname());

                            PostUserInfoBean.DataBean.PostinfoBean postinfo = bean.getData().getPostinfo();
                            // Appending "" makes each count a String, so setText receives text.
                            binding.tvDianzan.setText(postinfo.getLikecount() + "");
                            binding.tvReply.setText(postinfo.getReplycount() + "");
                            binding.tvFollow.setText(postinfo.getFollowcount() + "");
                            binding.tvFans.setText(postinfo.getFanscount() + "");
                            binding.tvPostCount.setText(postinfo.getPostcount() + "");
                        }
                    }
                });
    }

    /**
     * 沉浸式状态栏
     */
    private void setStatusBarDarkTheme(boolean dark) {
        Window window = getWindow();
        if (dark) {    //黑色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets the activity's content extend under the transparent status
            // bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {    //白色
            // LIGHT_STATUS_BAR asks for dark status bar icons, for use over a light background.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs 200 ms after resume on this thread's looper, and only while the list is empty. The
        // first resume starts a load, and later resumes that already have posts keep the list as
        // it is.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (bbsPostEntityList.size() <= 0) {
                    startflag = "";
                    binding.smartBbsCenter.setNoMoreData(false);
                    binding.statusViewBbsCenter.showLoading();
                    requestGetBBSPostList(false);
                }
            }
        }, 200);
    }

    /**
     * 请求获取帖子列表
     *
     * @param isShowLoadingDialog 是否显示加载框
     */
    private void requestGetBBSPostList(boolean isShowLoadingDialog) {
        // Created lazily and attached once, so later calls reuse the same presenter.
        if (getBBSPostListPresenter == null) {
            getBBSPostListPresenter = new GetBBSPostListPresenter();
            getBBSPostListPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("listtype", "myself");
        // Only listtype is sent for a first page. startflag is added as the cursor only when
        // load-more has set it.
        if (!StringUtils.isEmpty(startflag)) {
            params.put("startflag", startflag);
        }
        getBBSPostListPresenter.loadGetBBSPostList(mContext, params, isShowLoadingDialog);
    }

    @Override
    public void onGetBBSPostListSuccess(GetBBSPostListResEntity entity) {
        try {
            if (StringUtils.isEmpty(startflag)) {
                //刷新操作，清空列表
                bbsPostEntityList.clear();
            }
            if (entity != null) {
                List<BBSPostEntity> list = entity.getPostlist();
                if (list != null) {
                    bbsPostEntityList.addAll(list);
                    // A non-empty page ends the gesture normally. An empty or null list marks no
                    // more data, which during a refresh only finishes the refresh (see
                    // finishLoad).
                    if (list.size() > 0) {
                        finishLoad(true, false);
                    } else {
                        finishLoad(true, true);
                    }
                } else {
                    finishLoad(true, true);
                }
            } else {
                // A null reply is treated as a failed load but still falls through to the notify
                // and status updates below.
                finishLoad(false, false);
            }
            mMyPostListAdapter.notifyDataSetChanged();
            // The status view follows the list after merging, so an appended empty page keeps
            // showing content.
            if (bbsPostEntityList.size() > 0) {
                //标记成功状态
                binding.statusViewBbsCenter.showContent();
            } else {
                //标记空数据状态
                binding.statusViewBbsCenter.showEmpty();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetBBSPostListFailed(String message) {
        try {
            // A failed refresh drops the old rows, so the status view falls back to error or
            // no-network. A failed load-more keeps the rows already shown.
            if (StringUtils.isEmpty(startflag)) {
                //刷新操作，清空列表
                bbsPostEntityList.clear();
            }
            mMyPostListAdapter.notifyDataSetChanged();
            // dataIsFinish is false here, so a failed load-more ends in a failed state rather
            // than the no-more-data footer.
            finishLoad(false, false);
            if (bbsPostEntityList.size() > 0) {
                //标记成功状态
                binding.statusViewBbsCenter.showContent();
            } else {
                // With no rows left, the connectivity check decides between the error view and the
                // no-network view.
                if (AppUtils.isConnectNet(mContext)) {
                    //标记失败状态
                    binding.statusViewBbsCenter.showError();
                } else {
                    //标记网络
                    binding.statusViewBbsCenter.showNoNetwork();
                }
            }
        } catch (Exception e) {

        }

    }

    //结束刷新or加载Loadmore的方法
    public void finishLoad(boolean isSuccess, boolean dataIsFinish) {
        // Uses the layout's current state, not startflag. While Refreshing it only finishes the
        // refresh, and marks it failed only for isSuccess false with dataIsFinish false. Otherwise
        // the load-more footer finishes normally, as no more data, or as failed. Example: a
        // successful empty page during load-more calls finishLoadMoreWithNoMoreData, which blocks
        // load-more until setNoMoreData(false) is called.
        if (isSuccess) {
            if (dataIsFinish) {
                if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
                    binding.smartBbsCenter.finishRefresh();
                } else {
                    binding.smartBbsCenter.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
                    binding.smartBbsCenter.finishRefresh();
                } else {
                    binding.smartBbsCenter.finishLoadMore();
                }
            }
        } else {
            if (dataIsFinish) {
                if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
                    binding.smartBbsCenter.finishRefresh();
                } else {
                    binding.smartBbsCenter.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
                    binding.smartBbsCenter.finishRefresh(false);
                } else {
                    binding.smartBbsCenter.finishLoadMore(false);
                }
            }
        }
    }

    /**
     * 请求点赞
     *
     * @param postid              帖子ID
     * @param isShowLoadingDialog 是否显示加载框
     */
    private void requestLikePost(String postid, boolean isShowLoadingDialog) {
        if (likePostPresenter == null) {
            likePostPresenter = new LikePostPresenter();
            likePostPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // The same request serves both like and unlike. The local flag is toggled only after the
        // reply, in onLikePostSuccess.
        params.put("postid", postid);
        likePostPresenter.loadLikePostList(mContext, params, isShowLoadingDialog);
    }

    @Override
    public void onLikePostSuccess(LikePostResEntity entity) {
        if (entity != null) {
            // Re-checks the stored position against the current list size before using it.
            if (bbsPostEntityList.size() > 0 && dealLikePosition < bbsPostEntityList.size() && dealLikePosition >= 0) {
                BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealLikePosition);
                if (bbsPostEntity != null) {
                    BBSPostInfoEntity postinfoEntity = bbsPostEntity.getPostinfo();
                    if (postinfoEntity != null) {
                        // Toggles locally: "1" becomes "0" and any other value becomes "1". The
                        // count is taken from the reply instead of being changed by one.
                        if (postinfoEntity.getIslike().equals("1")) {
                            //之前已点赞，取消点赞
                            postinfoEntity.setIslike("0");
                        } else {
                            //之前未点赞，点赞
                            postinfoEntity.setIslike("1");
                        }
                        postinfoEntity.setLikecount(entity.getLikecount());
                        bbsPostEntityList.get(dealLikePosition).setPostinfo(postinfoEntity);
                        // Only this row is rebound. Because init turned off change animations, the
                        // row redraws without a cross-fade.
                        mMyPostListAdapter.notifyItemChanged(dealLikePosition);
                    }
                }
            }
        }
        // The position is reset even when the reply is null.
        dealLikePosition = -1;
    }

    @Override
    public void onLikePostFailed(String message) {
        // Clearing the position lets the next like tap send a request again.
        dealLikePosition = -1;
        ToastUtils.showCenterToast(
                message
                ,
                false);
    }

    @Override
    public void showLoadingDialog(String message, boolean isFinish) {
        // Any existing dialog is dismissed before the new one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, isFinish);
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
        // Matches the registration made in init, so the bus drops this instance when it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件接收：收到类型为10037的事件时重新请求列表
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MessageEvent event) {
        // Only the new-post event is handled. It resets paging and reloads without the loading
        // status view, so the list is replaced when the reply arrives.
        if (event.getType() == AppConstants.EVENT_ADD_NEW_POST_SUCCESS) {
            try {
                //刷新
                startflag = "";
                binding.smartBbsCenter.setNoMoreData(false);
                requestGetBBSPostList(false);
            } catch (Exception e) {

            }
        }
    }
}
