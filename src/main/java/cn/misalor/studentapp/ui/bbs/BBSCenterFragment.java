/*
 * Shows a paged, refreshable list of forum posts of list type "tj" and lets the user open a post,
 * zoom its images, follow or unfollow its author, and like it. Each network action goes through a
 * presenter that is created on first use and attached to this fragment as its view. Results come
 * back through the MVPContract callbacks, which change bbsPostEntityList and then notify the
 * adapter. Paging is driven by startflag: when it is empty the result replaces the list, otherwise
 * it is appended. dealFollowPosition and dealLikePosition remember which row a pending request
 * belongs to.
 */
package cn.misalor.studentapp.ui.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.adapter.BBSPostListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentBbsCenterBinding;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.BBSPostUserInfoEntity;
import cn.misalor.studentapp.entity.GetBBSPostListResEntity;
import cn.misalor.studentapp.entity.LikePostResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.AddFollowUserPresenter;
import cn.misalor.studentapp.presenter.DelFollowUserPresenter;
import cn.misalor.studentapp.presenter.GetBBSPostListPresenter;
import cn.misalor.studentapp.presenter.LikePostPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BBSCenterFragment extends BaseLazyFragment<FragmentBbsCenterBinding> implements MVPContract.IGetBBSPostListView, MVPContract.IAddFollowUserView, MVPContract.IDelFollowUserView, MVPContract.ILikePostView {

    private GetBBSPostListPresenter getBBSPostListPresenter;
    private BBSPostListAdapter bbsPostListAdapter;
    /**
     * Passed to the adapter at creation; every change made to it below is followed by a notify
     * call on the adapter.
     */
    private List<BBSPostEntity> bbsPostEntityList = new ArrayList<>();
    /**
     * Paging cursor. When it is empty, the request is for the first page and the next callback
     * clears the list. Otherwise it holds the listflag of the last loaded post and is sent as the
     * startflag parameter.
     */
    private String startflag = "";
    /**
     * Row index whose follow or unfollow request is pending, or -1. It is not checked before a new
     * request is sent. Each follow callback resets it, and a first-page result clears it too.
     */
    private int dealFollowPosition = -1;
    /**
     * Index of the row whose like request is in flight, or -1 when none. While it is set, further
     * like taps are ignored.
     */
    private int dealLikePosition = -1;
    private AddFollowUserPresenter addFollowUserPresenter;
    private DelFollowUserPresenter delFollowUserPresenter;
    private LikePostPresenter likePostPresenter;


    @Override
    public void onCreateFragment(Bundle savedInstanceState) {


        binding.rcPost.setLayoutManager(new LinearLayoutManager(mContext));
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Zero durations plus disabled change animations make the notifyItemChanged after a like
        // redraw that row in place without a cross-fade.
        binding.rcPost.getItemAnimator().setAddDuration(0);
        binding.rcPost.getItemAnimator().setChangeDuration(0);
        binding.rcPost.getItemAnimator().setMoveDuration(0);
        binding.rcPost.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.rcPost.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) binding.rcPost.getItemAnimator()).setSupportsChangeAnimations(false);


        bbsPostListAdapter = new BBSPostListAdapter(bbsPostEntityList);
        binding.rcPost.setAdapter(bbsPostListAdapter);
        // A row tap opens the post detail screen with the post id as the "postid" extra.
        // Out-of-range positions and rows without post info are ignored.
        bbsPostListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                        if (infoEntity != null) {
                            Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                            Log.d("BBSCenterFragmentpostid",infoEntity.getPostid());
                            intent.putExtra("postid", infoEntity.getPostid());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        bbsPostListAdapter.setOnChildClick(new BBSPostListAdapter.OnChildClick() {
            @Override
            public void onChildImage(int position, int childPostion) {
                // Both the row index and the image index are range-checked. The whole image list
                // and the tapped index are then passed to AppUtils.startImageZoom.
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                        if (infoEntity != null) {
                            List<String> list = infoEntity.getImgs();
                            if (list != null && list.size() > 0 && childPostion < list.size() && childPostion >= 0) {
                                AppUtils.startImageZoom(mContext, list, childPostion);
                            }
                        }
                    }
                }
            }

            @Override
            public void onClickMargin(int position) {
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                        if (infoEntity != null) {
                            Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                            intent.putExtra("postid", infoEntity.getPostid());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFollow(int position) {

                // When not logged in, login opens and nothing else happens, so dealFollowPosition
                // is left unchanged.
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                        if (infoEntity != null) {
                            BBSPostUserInfoEntity userInfoEntity = infoEntity.getUserinfo();
                            if (userInfoEntity != null) {
                                // Recorded before the request so the success callback knows which
                                // row's author to update.
                                dealFollowPosition = position;
                                // An isfollow of "1" makes the tap an unfollow; any other value
                                // makes it a follow. Both send the post info's uid.
                                if (userInfoEntity.getIsfollow().equals("1")) {
                                    requestDelFollowUser(infoEntity.getUid());
                                } else {
                                    requestAddFollowUser(infoEntity.getUid());
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onLike(int position) {

                // Same login gate as follow.
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0) {
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null) {
                        BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                        // The position is stored before the request so onLikePostSuccess can
                        // update that row; both like callbacks set it back to -1.
                        if (infoEntity != null && dealLikePosition == -1) {
                            dealLikePosition = position;
                            requestLikePost(infoEntity.getPostid(), false);
                        }
                    }
                }

            }
        });

        binding.smartBbsCenter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reopens paging and clears the cursor, so the result replaces the
                // list instead of being appended.
                refreshLayout.setNoMoreData(false);
                startflag = "";
                requestGetBBSPostList(false);
            }
        });
        binding.smartBbsCenter.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor becomes the last post's listflag. With an empty list it keeps its
                // value, which is empty after a first load that returned nothing, so the request
                // becomes a first-page load.
                if (bbsPostEntityList.size() > 0) {
                    startflag = bbsPostEntityList.get(bbsPostEntityList.size() - 1).getListflag();
                }
                requestGetBBSPostList(false);
            }
        });

        binding.statusViewBbsCenter.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("setOnRetryClickListener", "------setOnRetryClickListener------");
                // Retry acts only when getViewStatus() is not 0. It then shows loading, reopens
                // paging and reloads from the first page.
                if (binding.statusViewBbsCenter.getViewStatus() != 0) {
                    binding.statusViewBbsCenter.showLoading();
                    binding.smartBbsCenter.setNoMoreData(false);
                    startflag = "";
                    requestGetBBSPostList(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only while this page is visible. The Handler posts to the looper of the resuming
        // thread 200 ms later, and fetches only if the list is still empty, so returning to a
        // filled list keeps its data.
        if (getUserVisibleHint()) {
            new Handler().postDelayed(new Runnable() {
                @Override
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
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Maps pager visibility to onResume and onPause, so switching to this tab while resumed
        // runs the empty-list load above.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }

    }

    /**
     * isShowDialog is passed straight to the presenter; every caller in this fragment passes
     * false.
     */
    private void requestGetBBSPostList(boolean isShowDialog) {
        if (getBBSPostListPresenter == null) {
            getBBSPostListPresenter = new GetBBSPostListPresenter();
            getBBSPostListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // listtype is always "tj". startflag is added only when non-empty, so a first-page request
        // carries listtype alone.
        map.put("listtype", "tj");
        if (!StringUtils.isEmpty(startflag)) {
            map.put("startflag", startflag);
        }

        getBBSPostListPresenter.loadGetBBSPostList(mContext, map, isShowDialog);
    }

    @Override
    public void onGetBBSPostListSuccess(GetBBSPostListResEntity getBBSPostListResEntity) {
        // Any exception in this callback is caught and dropped, which can leave the refresh layout
        // or status view in its previous state.
        try {
            // An empty cursor marks a first-page result, so old rows and the pending follow index
            // are dropped before the new page is appended.
            if (StringUtils.isEmpty(startflag)) {
                bbsPostEntityList.clear();
                dealFollowPosition = -1;
            }
            if (getBBSPostListResEntity != null) {
                List<BBSPostEntity> list = getBBSPostListResEntity.getPostlist();
                if (list != null) {
                    bbsPostEntityList.addAll(list);
                    // A non-empty page finishes normally, while an empty or null postlist finishes
                    // with no more data. Example: a load-more returning 0 posts ends with
                    // finishLoadMoreWithNoMoreData. A refresh returning 0 posts just ends the
                    // refresh and, with the list empty, shows the empty view.
                    if (list.size() > 0) {
                        finishLoad(true, false);
                    } else {
                        finishLoad(true, true);
                    }
                } else {
                    finishLoad(true, true);
                }
            } else {
                // A null response is treated as a failed finish, though the list was already
                // cleared if this was a first-page request.
                finishLoad(false, false);
            }
            bbsPostListAdapter.notifyDataSetChanged();
            if (bbsPostEntityList.size() > 0) {
                binding.statusViewBbsCenter.showContent();
            } else {
                binding.statusViewBbsCenter.showEmpty();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onGetBBSPostListFailed(String mst) {
        try {
            // A failed first-page request also clears the list, so the status view shows an error
            // page rather than the old rows.
            if (StringUtils.isEmpty(startflag)) {
                bbsPostEntityList.clear();
                dealFollowPosition = -1;
            }

            bbsPostListAdapter.notifyDataSetChanged();
            // Failure passes isNoMoreData=false, so a failed load-more is marked failed and paging
            // stays open.
            finishLoad(false, false);
            if (bbsPostEntityList.size() > 0) {
                binding.statusViewBbsCenter.showContent();
            } else {
                // With nothing to show, AppUtils.isConnectNet decides between the error page and
                // the no-network page.
                if (AppUtils.isConnectNet(mContext)) {
                    binding.statusViewBbsCenter.showError();
                } else {
                    binding.statusViewBbsCenter.showNoNetwork();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * An active refresh is always closed with finishRefresh, otherwise the load-more is closed.
     * Only isSuccess=false with isNoMoreData=false marks the finish as failed. isNoMoreData=true ends a
     * load-more with no more data, whether or not isSuccess is set.
     */
    public void finishLoad(boolean isSuccess, boolean isNoMoreData) {
        if (isSuccess) {
            if (isNoMoreData) {
                if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
                    binding.smartBbsCenter.finishRefresh();
                } else {
                    // Once this runs, load-more stays off until setNoMoreData(false) is called by
                    // refresh, retry, the delayed resume load, or the new-post event.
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
            if (isNoMoreData) {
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
     * Sends the given user id as "followuid" through a presenter created on first use; no dialog
     * is shown.
     */
    private void requestAddFollowUser(String followuid) {
        if (addFollowUserPresenter == null) {
            addFollowUserPresenter = new AddFollowUserPresenter();
            addFollowUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("followuid", followuid);

        addFollowUserPresenter.loadAddFollowUser(mContext, map, false);
    }

    @Override
    public void onAddFollowUserSuccess(String msg) {
        // The range check covers the -1 sentinel and a list that has shrunk since the tap.
        if (bbsPostEntityList.size() > 0 && dealFollowPosition < bbsPostEntityList.size() && dealFollowPosition >= 0) {
            BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealFollowPosition);
            if (bbsPostEntity != null) {
                BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                if (infoEntity != null) {
                    // The uid here comes from the tapped row's userinfo. Every row whose userinfo
                    // uid matches it is marked followed. Example: if rows 0 and 3 share uid u,
                    // following from row 3 sets isfollow "1" on both.
                    String uid = infoEntity.getUserinfo().getUid();
                    for (int i = 0; i < bbsPostEntityList.size(); i++) {
                        if (bbsPostEntityList.get(i).getPostinfo() != null) {
                            BBSPostInfoEntity infoEntity1 = bbsPostEntityList.get(i).getPostinfo();
                            if (infoEntity1 != null) {
                                BBSPostUserInfoEntity userInfo = bbsPostEntityList.get(i).getPostinfo().getUserinfo();
                                if (userInfo != null) {
                                    if (userInfo.getUid().equals(uid)) {
                                        userInfo.setIsfollow("1");
                                        infoEntity1.setUserinfo(userInfo);
                                        bbsPostEntityList.get(i).setPostinfo(infoEntity1);
                                    }
                                }
                            }
                        }
                    }

                    // The whole list is notified because any number of rows by that author may
                    // have changed.
                    bbsPostListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Reset on every path, including a stale index, so the next follow tap starts clean.
        dealFollowPosition = -1;
    }

    @Override
    public void onAddFollowUserFailed(String msg) {
        // The row keeps its old isfollow, and the server message is shown as a toast.
        dealFollowPosition = -1;
        ToastUtils.showCenterToast(msg, false);
    }

    private void requestDelFollowUser(String followuid) {
        if (delFollowUserPresenter == null) {
            delFollowUserPresenter = new DelFollowUserPresenter();
            delFollowUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("followuid", followuid);

        delFollowUserPresenter.loadDelFollowUser(mContext, map, false);
    }

    @Override
    public void onDelFollowUserSuccess(String msg) {

        if (bbsPostEntityList.size() > 0 && dealFollowPosition < bbsPostEntityList.size() && dealFollowPosition >= 0) {
            BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealFollowPosition);
            if (bbsPostEntity != null) {
                // The uid compared is the post info's own uid, the same value that was sent to
                // requestDelFollowUser. Every row whose userinfo uid equals it gets isfollow "0".
                String uid = bbsPostEntity.getPostinfo().getUid();
                for (int i = 0; i < bbsPostEntityList.size(); i++) {
                    if (bbsPostEntityList.get(i).getPostinfo() != null) {
                        BBSPostInfoEntity infoEntity1 = bbsPostEntityList.get(i).getPostinfo();
                        if (infoEntity1 != null) {
                            BBSPostUserInfoEntity userInfo = bbsPostEntityList.get(i).getPostinfo().getUserinfo();
                            if (userInfo != null) {
                                if (userInfo.getUid().equals(uid)) {
                                    userInfo.setIsfollow("0");
                                    infoEntity1.setUserinfo(userInfo);
                                    bbsPostEntityList.get(i).setPostinfo(infoEntity1);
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
    public void onDelFollowUserFailed(String msg) {
        dealFollowPosition = -1;
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * Both liking and unliking call loadLikePostList with the post id; the success callback works
     * out the new state locally.
     */
    private void requestLikePost(String postid, boolean isShowDialog) {
        if (likePostPresenter == null) {
            likePostPresenter = new LikePostPresenter();
            likePostPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("postid", postid);

        likePostPresenter.loadLikePostList(mContext, map, isShowDialog);
    }

    @Override
    public void onLikePostSuccess(LikePostResEntity likePostResEntity) {


        if (likePostResEntity != null) {
            if (bbsPostEntityList.size() > 0 && dealLikePosition < bbsPostEntityList.size() && dealLikePosition >= 0) {
                BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealLikePosition);
                if (bbsPostEntity != null) {
                    BBSPostInfoEntity infoEntity = bbsPostEntity.getPostinfo();
                    if (infoEntity != null) {
                        // islike is toggled locally rather than read from the response, while
                        // likecount is taken from likePostResEntity. Example: a row with islike
                        // "1" becomes "0", and its count becomes whatever the response reports.
                        if (infoEntity.getIslike().equals("1")) {
                            infoEntity.setIslike("0");
                        } else {
                            infoEntity.setIslike("1");
                        }
                        infoEntity.setLikecount(likePostResEntity.getLikecount());
                        bbsPostEntityList.get(dealLikePosition).setPostinfo(infoEntity);

                        // Only that row is rebound, since a like changes no other row.
                        bbsPostListAdapter.notifyItemChanged(dealLikePosition);
                    }
                }
            }
        }
        // Reset even for a null response or a stale index, so the next like tap is accepted.
        dealLikePosition = -1;
    }

    @Override
    public void onLikePostFailed(String msg) {
        // On failure the row is unchanged and the message is shown; clearing the index lets the
        // user tap like again.
        dealLikePosition = -1;
        ToastUtils.showCenterToast(msg, false);
    }


    @Override
    public void showLoadingDialog(String content, boolean canCancel) {
        // A dialog still on screen is dismissed first, so a new one replaces it instead of
        // stacking.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(content, canCancel);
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in onCreateFragment.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only EVENT_ADD_NEW_POST_SUCCESS is handled. The cursor and the no-more-data flag are
        // reset and the first page is reloaded, so a new post shows without a manual refresh.
        // ThreadMode.MAIN delivers the event on the main thread, which lets it touch views;
        // exceptions are dropped.
        if (event.getType() == AppConstants.EVENT_ADD_NEW_POST_SUCCESS) {
            try {
                startflag = "";
                binding.smartBbsCenter.setNoMoreData(false);
                requestGetBBSPostList(false);
            } catch (Exception e) {

            }
        }
    }


}
