/*
 * Shows the posts of followed users in a pull-to-refresh, paged list, and lets the user open a
 * post, follow or unfollow its author, and like or unlike it. Refresh, retry and the first visible
 * resume all reset startflag to empty and request the first page. Load-more instead sends the last
 * post's listflag, and the success callback clears the list only when startflag is empty. Follow
 * and like taps store the tapped row in dealFollowPosition or dealLikePosition before sending the
 * request. The matching success or failure callback reads that index and sets it back to -1. Each
 * presenter is created and attached on first use and reports back through the view callbacks
 * below.
 */
package cn.misalor.studentapp.ui.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.BBSPostListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.databinding.FragmentBbsFollowBinding;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.BBSPostUserInfoEntity;
import cn.misalor.studentapp.entity.GetBBSPostListResEntity;
import cn.misalor.studentapp.entity.LikePostResEntity;
import cn.misalor.studentapp.presenter.AddFollowUserPresenter;
import cn.misalor.studentapp.presenter.DelFollowUserPresenter;
import cn.misalor.studentapp.presenter.GetBBSPostListPresenter;
import cn.misalor.studentapp.presenter.LikePostPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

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
 * Acts as the view for four presenters. Each network result arrives through an on...Success or
 * on...Failed callback below, which changes bbsPostEntityList and then notifies the adapter.
 */
public class BBSFollowFragment extends BaseLazyFragment<FragmentBbsFollowBinding> implements MVPContract.IGetBBSPostListView, MVPContract.IAddFollowUserView, MVPContract.IDelFollowUserView, MVPContract.ILikePostView {

    /**
     * Each presenter stays null until its request method first runs. That method creates the
     * presenter and attaches this fragment as its view.
     */
    private GetBBSPostListPresenter getBBSPostListPresenter;
    private AddFollowUserPresenter addFollowUserPresenter;
    private DelFollowUserPresenter delFollowUserPresenter;
    private LikePostPresenter likePostPresenter;

    private BBSPostListAdapter bbsPostListAdapter;
    /**
     * Backing list for the adapter. The fragment changes it in place (clear, addAll, entity
     * setters) and never assigns a new list to the field.
     */
    private List<BBSPostEntity> bbsPostEntityList = new ArrayList<>();

    /**
     * Paging cursor. Empty asks for the first page and makes the success callback replace the
     * list. Otherwise it holds the last loaded post's listflag: if the last post has listflag "x",
     * load-more sends startflag=x.
     */
    private String startflag = "";

    /**
     * Stays -1 while no follow request is pending. Every follow tap overwrites it, and every
     * follow callback resets it.
     */
    private int dealFollowPosition = -1;//进行关注操作的下标
    /**
     * Also serves as a lock: onLike sends a request only while this is -1, so at most one like
     * request is outstanding.
     */
    private int dealLikePosition = -1;//点赞取消点赞

    private boolean isRequest = false;

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        //加载帖子列表
        binding.rcPost.setLayoutManager(new LinearLayoutManager(mContext));
        bbsPostListAdapter = new BBSPostListAdapter(bbsPostEntityList);
        binding.rcPost.setAdapter(bbsPostListAdapter);

        // Opens BBSPostDetailActivity for the tapped post. The bounds and null checks skip
        // positions outside the list and posts without postinfo.
        bbsPostListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (bbsPostEntityList.size() > 0) {
                    if (position < bbsPostEntityList.size() && position >= 0) {
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null) {
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            if (postinfo != null) {
                                //进入详情
                                Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                                intent.putExtra("postid", postinfo.getPostid());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
        //点击图片、空白处、关注与点赞事件
        bbsPostListAdapter.setOnChildClick(new BBSPostListAdapter.OnChildClick() {
            @Override
            public void onChildImage(int position, int index) {
                if (bbsPostEntityList.size() > 0) {
                    if (position < bbsPostEntityList.size() && position >= 0) {
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null) {
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            if (postinfo != null) {
                                List<String> imgs = postinfo.getImgs();
                                // Requires getImgs() to return a non-null list. The detail screen
                                // opens only when index points into that list, and it opens the
                                // post rather than the single image.
                                if (imgs.size() > 0 && index < imgs.size() && index >= 0) {
                                    //进入详情
                                    Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                                    intent.putExtra("postid", postinfo.getPostid());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onClickMargin(int position) {
                if (bbsPostEntityList.size() > 0) {
                    if (position < bbsPostEntityList.size() && position >= 0) {
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null) {
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            if (postinfo != null) {
                                //进入详情
                                Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                                intent.putExtra("postid", postinfo.getPostid());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFollow(int position) {
                // Logged-out users are sent to LoginActivity and no request is made.
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (bbsPostEntityList.size() > 0) {
                    if (position < bbsPostEntityList.size() && position >= 0) {
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null) {
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            if (postinfo != null) {
                                BBSPostUserInfoEntity userinfo = postinfo.getUserinfo();
                                if (userinfo != null) {
                                    // Stored before the request so the success callback knows
                                    // which row's author to update.
                                    dealFollowPosition = position;
                                    // An isfollow of "1" means the user already follows this
                                    // author, so the tap unfollows. Any other value follows.
                                    // getIsfollow() is compared directly, so the value must be
                                    // present.
                                    if (userinfo.getIsfollow().equals("1")) {
                                        requestDelFollowUser(postinfo.getUid());
                                    } else {
                                        requestAddFollowUser(postinfo.getUid());
                                    }
                                }
                            }
                        }
                    }
                }


            }

            @Override
            public void onLike(int position) {
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (bbsPostEntityList.size() > 0) {
                    if (position < bbsPostEntityList.size() && position >= 0) {
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null) {
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            // The dealLikePosition check drops taps while a like request is in
                            // flight. Liking and unliking use the same request, and the success
                            // callback flips islike locally.
                            if (postinfo != null && dealLikePosition == -1) {
                                dealLikePosition = position;
                                requestLikePost(postinfo.getPostid(), false);
                            }
                        }
                    }
                }
            }
        });


        //smartRefreshLayout
        binding.smartBbsFollow.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data flag and the cursor so the first page replaces the whole
                // list.
                refreshLayout.setNoMoreData(false);
                startflag = "";
                requestGetBBSPostList(false);
            }
        });
        binding.smartBbsFollow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (bbsPostEntityList.size() > 0) {
                    // The cursor comes from the last loaded post. With an empty list startflag
                    // keeps its current value, normally empty, so the request fetches the first
                    // page.
                    startflag = bbsPostEntityList.get(bbsPostEntityList.size() - 1).getListflag();
                }
                requestGetBBSPostList(false);
            }
        });
        //statusView的重试点击事件
        binding.statusViewBbsFollow.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry acts only when the status view reports a status other than 0. Unlike
                // pull-to-refresh, it asks the presenter to show its loading indicator.
                if (binding.statusViewBbsFollow.getViewStatus() != 0) {
                    binding.smartBbsFollow.setNoMoreData(false);
                    startflag = "";
                    requestGetBBSPostList(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page loads. setUserVisibleHint calls onResume again when the page
        // becomes visible while already resumed.
        if (getUserVisibleHint()) {
            // new Handler() binds to the current thread's looper, here the main thread, and runs
            // the check 200 ms later. Data is requested only if the list is still empty, so coming
            // back to a filled page does not reload it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bbsPostEntityList.size() <= 0) {
                        startflag = "";
                        binding.smartBbsFollow.setNoMoreData(false);
                        binding.statusViewBbsFollow.showLoading();
                        requestGetBBSPostList(false);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Because this calls onResume directly, a page that becomes visible while resumed runs the
        // same empty-list check as a real resume.
        if (isVisibleToUser && isResumed()) {
            //相当于Fragment的onResume
            onResume();
        } else if (!isVisibleToUser) {
            //相当于Fragment的onPause
            onPause();
        }
    }

    /**
     * 加载帖子列表
     *
     * @param showLoading
     */
    private void requestGetBBSPostList(boolean showLoading) {
        // Built once and reused for every page request.
        if (getBBSPostListPresenter == null) {
            getBBSPostListPresenter = new GetBBSPostListPresenter();
            getBBSPostListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // listtype is always "follow". For the first page startflag is left out of the map
        // entirely rather than sent empty.
        map.put("listtype", "follow");
        if (!StringUtils.isEmpty(startflag)) {
            map.put("startflag", startflag);
        }
        getBBSPostListPresenter.loadGetBBSPostList(mContext, map, showLoading);
    }

    @Override
    public void onGetBBSPostListSuccess(GetBBSPostListResEntity getBBSPostListResEntity) {
        try {
            // An empty cursor means this reply is a first page. The reply then replaces the list,
            // and the pending follow index is dropped because it indexed the old list.
            if (StringUtils.isEmpty(startflag)) {
                bbsPostEntityList.clear();
                dealFollowPosition = -1;
            }
            if (getBBSPostListResEntity != null) {
                List<BBSPostEntity> postlist = getBBSPostListResEntity.getPostlist();
                if (postlist != null) {
                    bbsPostEntityList.addAll(postlist);
                    // A non-empty page keeps paging open. An empty or null postlist means there is
                    // no more data. For example, a load-more that returns 0 posts calls
                    // finishLoadMoreWithNoMoreData, while a refresh that returns 0 posts only ends
                    // the refresh.
                    if (postlist.size() > 0) {
                        finishLoad(true, false);
                    } else {
                        finishLoad(true, true);
                    }
                } else {
                    finishLoad(true, true);
                }
            } else {
                // A null reply counts as a failure with more data expected, so the running refresh
                // or load-more is marked failed.
                finishLoad(false, false);
            }

            bbsPostListAdapter.notifyDataSetChanged();
            // Content or the empty state is chosen from the whole list, not just this page, so an
            // empty last page still shows content.
            if (bbsPostEntityList.size() > 0) {
                binding.statusViewBbsFollow.showContent();
            } else {
                binding.statusViewBbsFollow.showEmpty();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetBBSPostListFailed(String msg) {
        try {
            // A failed first-page request also empties the list, so posts from before the refresh
            // are not left on screen.
            if (StringUtils.isEmpty(startflag)) {
                bbsPostEntityList.clear();
                dealFollowPosition = -1;
            }
            bbsPostListAdapter.notifyDataSetChanged();
            // A failed request is reported as a failure with more data expected, so the refresh or
            // load-more is marked as failed and paging stays open.
            finishLoad(false, false);
            if (bbsPostEntityList.size() > 0) {
                binding.statusViewBbsFollow.showContent();
            } else {
                // With nothing to show, current connectivity decides between the no-network view
                // and the empty view.
                if (AppUtils.isConnectNet(mContext)) {
                    binding.statusViewBbsFollow.showEmpty();
                } else {
                    binding.statusViewBbsFollow.showNoNetwork();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Ends whichever SmartRefreshLayout action is running, chosen by getState(): Refreshing means
     * pull-to-refresh, and any other state is treated as load-more. Ending a refresh never sets
     * the no-more-data flag; only a load-more can. For example, (true, true) during load-more
     * calls finishLoadMoreWithNoMoreData, and (false, false) during refresh calls
     * finishRefresh(false).
     */
    public void finishLoad(boolean isSuccess, boolean isNoMoreData) {
        if (isSuccess) {
            if (isNoMoreData) {
                if (binding.smartBbsFollow.getState() == RefreshState.Refreshing) {
                    binding.smartBbsFollow.finishRefresh();
                } else {
                    binding.smartBbsFollow.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (binding.smartBbsFollow.getState() == RefreshState.Refreshing) {
                    binding.smartBbsFollow.finishRefresh();
                } else {
                    binding.smartBbsFollow.finishLoadMore();
                }
            }
        } else {
            if (isNoMoreData) {
                if (binding.smartBbsFollow.getState() == RefreshState.Refreshing) {
                    binding.smartBbsFollow.finishRefresh();
                } else {
                    binding.smartBbsFollow.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (binding.smartBbsFollow.getState() == RefreshState.Refreshing) {
                    binding.smartBbsFollow.finishRefresh(false);
                } else {
                    binding.smartBbsFollow.finishLoadMore(false);
                }
            }
        }
    }

    /**
     * 添加关注的用户
     */
    private void requestAddFollowUser(String uid) {
        if (addFollowUserPresenter == null) {
            addFollowUserPresenter = new AddFollowUserPresenter();
            addFollowUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("followuid", uid);
        addFollowUserPresenter.loadAddFollowUser(mContext, map, false);
    }

    @Override
    public void onAddFollowUserSuccess(String msg) {
        // Rejects -1 and any index past the current end of the list, so a reset or shortened list
        // leaves no row changed.
        if (bbsPostEntityList.size() > 0 && dealFollowPosition < bbsPostEntityList.size() && dealFollowPosition >= 0) {
            BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealFollowPosition);
            if (bbsPostEntity != null) {
                BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                if (postinfo != null) {
                    // Every row by the same author is marked as followed, not just the tapped one,
                    // so the follow button agrees across the list.
                    String uid = postinfo.getUserinfo().getUid();
                    for (int i = 0; i < bbsPostEntityList.size(); i++) {
                        if (bbsPostEntityList.get(i).getPostinfo() != null) {
                            BBSPostInfoEntity postInfo = bbsPostEntityList.get(i).getPostinfo();
                            if (postInfo != null) {
                                BBSPostUserInfoEntity userinfo = bbsPostEntityList.get(i).getPostinfo().getUserinfo();
                                if (userinfo != null) {
                                    //是当前关注用户的id
                                    if (userinfo.getUid().equals(uid)) {
                                        userinfo.setIsfollow("1");
                                        postInfo.setUserinfo(userinfo);
                                        bbsPostEntityList.get(i).setPostinfo(postInfo);
                                    }
                                }
                            }
                        }
                    }
                    // The whole list is rebound because any number of rows may have changed.
                    bbsPostListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Reset whether or not a row was updated, so the next follow tap starts from a clean
        // state.
        dealFollowPosition = -1;
    }

    @Override
    public void onAddFollowUserFailed(String error) {
        // The server's error text is shown as a centred toast and no row changes.
        dealFollowPosition = -1;
        ToastUtils.showCenterToast(error, false);
    }

    /**
     * 取消关注的用户
     */
    private void requestDelFollowUser(String uid) {
        if (delFollowUserPresenter == null) {
            delFollowUserPresenter = new DelFollowUserPresenter();
            delFollowUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("followuid", uid);
        delFollowUserPresenter.loadDelFollowUser(mContext, map, false);
    }

    @Override
    public void onDelFollowUserSuccess(String msg) {
        if (bbsPostEntityList.size() > 0 && dealFollowPosition < bbsPostEntityList.size() && dealFollowPosition >= 0) {
            BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealFollowPosition);
            if (bbsPostEntity != null) {
                // Here the author id comes from the post's getUid(). It is matched against each
                // row's userinfo uid, and all of that author's posts are marked as not followed.
                String uid = bbsPostEntity.getPostinfo().getUid();
                for (int i = 0; i < bbsPostEntityList.size(); i++) {
                    if (bbsPostEntityList.get(i).getPostinfo() != null) {
                        BBSPostInfoEntity postinfo = bbsPostEntityList.get(i).getPostinfo();
                        if (postinfo != null) {
                            BBSPostUserInfoEntity userinfo = bbsPostEntityList.get(i).getPostinfo().getUserinfo();
                            if (userinfo != null) {
                                //是当前关注用户的id
                                if (userinfo.getUid().equals(uid)) {
                                    userinfo.setIsfollow("0");
                                    postinfo.setUserinfo(userinfo);
                                    bbsPostEntityList.get(i).setPostinfo(postinfo);
                                }
                            }
                        }

                    }
                }
                bbsPostListAdapter.notifyDataSetChanged();
            }
        }
        dealFollowPosition = -1;
    }

    @Override
    public void onDelFollowUserFailed(String error) {
        dealFollowPosition = -1;
        // As with a failed follow, the index is cleared and the rows keep their current follow
        // state.
        ToastUtils.showCenterToast(error, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCanCancle) {
        // Any open dialog is dismissed first, so a new message replaces it instead of stacking a
        // second dialog.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCanCancle);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void loadDataStart() {

    }

    /**
     * 点赞接口
     */
    private void requestLikePost(String postid, boolean showLoading) {
        // Created on the first like and reused afterwards.
        if (likePostPresenter == null) {
            likePostPresenter = new LikePostPresenter();
            likePostPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("postid", postid);
        // onLike passes showLoading false, so likes show no loading dialog.
        likePostPresenter.loadLikePostList(mContext, map, showLoading);
    }

    @Override
    public void onLikePostSuccess(LikePostResEntity entity) {
        if (entity != null) {
            if (bbsPostEntityList.size() > 0 && dealLikePosition < bbsPostEntityList.size() && dealLikePosition >= 0) {
                BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealLikePosition);
                if (bbsPostEntity != null) {
                    BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                    if (postinfo != null) {
                        //点赞
                        if (postinfo.getIslike().equals("1")) {
                            postinfo.setIslike("0");
                        } else {
                            postinfo.setIslike("1");
                        }
                        //点赞数量
                        postinfo.setLikecount(entity.getLikecount());
                        bbsPostEntityList.get(dealLikePosition).setPostinfo(postinfo);
                        // Only the changed row is rebound. The follow callbacks rebind the whole
                        // list instead, because several rows can change there.
                        bbsPostListAdapter.notifyItemChanged(dealLikePosition);
                    }
                }
            }
        }
        // The pending like index is cleared whether or not a reply entity arrived.
        dealLikePosition = -1;
    }

    @Override
    public void onLikePostFailed(String error) {
        // Clearing the lock on failure lets the user tap like again. The post's like state and
        // count stay as they were.
        dealLikePosition = -1;
        ToastUtils.showCenterToast(error, false);
    }
}
