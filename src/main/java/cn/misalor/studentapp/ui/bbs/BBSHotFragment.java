/*
 * Shows the "hot" forum post list with pull-to-refresh and load-more, and lets the user open a
 * post, follow or unfollow its author, and like it. Pages come from a presenter with listtype
 * "hot" and a startflag cursor. An empty startflag asks for the first page and makes both list
 * callbacks clear the list, while load-more sets it to the last post's listflag so results are
 * appended. Follow and like taps first store the tapped row in dealFollowPosition or
 * dealLikePosition, and the matching callback reads that row, updates the local entities, then
 * resets it to -1.
 */
package cn.misalor.studentapp.ui.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.BBSPostListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.databinding.FragmentBbsHotBinding;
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

/**
 * Implements four presenter view contracts, so each presenter reports back through the success and
 * failure methods below.
 */
public class BBSHotFragment extends BaseLazyFragment<FragmentBbsHotBinding> implements
   MVPContract.IGetBBSPostListView,MVPContract.IAddFollowUserView,MVPContract.IDelFollowUserView,MVPContract.ILikePostView{

    /**
     * Not built in onCreateFragment; requestGetBBSPostList creates it and attaches this view on
     * the first request.
     */
    private GetBBSPostListPresenter getBBSPostListPresenter;
    /**
     * Built over bbsPostEntityList; every change to that list below is followed by a notify call
     * on this adapter.
     */
    private BBSPostListAdapter bbsPostListAdapter;

    /**
     * Holds every loaded page in order; the first page replaces it and later pages are appended.
     */
    private List<BBSPostEntity> bbsPostEntityList = new ArrayList<>();
    /**
     * Paging cursor: empty means first page (the request omits it and the callbacks clear the
     * list), otherwise it holds the listflag of the last loaded post.
     */
    private String startflag = "";

    /**
     * Row of the pending follow or unfollow request, -1 when none; set in onFollow and reset by
     * every follow callback and by a first-page result.
     */
    private int dealFollowPosition = -1;
    /**
     * Row of the pending like request and also a lock: onLike only sends while this is -1, so taps
     * before the result arrives are ignored.
     */
    private int dealLikePosition = -1;

    /**
     * These three presenters are also created and attached lazily, on first use.
     */
    private AddFollowUserPresenter addFollowUserPresenter;
    private DelFollowUserPresenter delFollowUserPresenter;
    private LikePostPresenter likePostPresenter;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {

        binding.rcPost.setLayoutManager(new LinearLayoutManager(mContext));
        bbsPostListAdapter = new BBSPostListAdapter(bbsPostEntityList);
        binding.rcPost.setAdapter(bbsPostListAdapter);
        // A row tap opens the detail screen with the post id; the bounds and null checks skip a
        // position that no longer matches the list.
        bbsPostListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0){
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null){
                        BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                        if (postinfo != null){
                            Intent intent = new Intent(mContext,BBSPostDetailActivity.class);
                            intent.putExtra("postid",postinfo.getPostid());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        bbsPostListAdapter.setOnChildClick(new BBSPostListAdapter.OnChildClick() {
            @Override
            public void onChildImage(int position, int postion) {
                // The first parameter is the row and the second the image index; the image index
                // is only bounds-checked against imgs and is not sent, so e.g. image 1 of a post
                // with 3 images opens the same detail screen as a row tap, while index 3 does
                // nothing.
                if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0){
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                    if (bbsPostEntity != null){
                        BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                        if (postinfo != null){
                            List<String> imgs = postinfo.getImgs();
                            if (imgs.size() > 0 && postion < imgs.size() && postion>= 0){
                                Intent intent = new Intent(mContext,BBSPostDetailActivity.class);
                                intent.putExtra("postid",postinfo.getPostid());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onClickMargin(int postion) {
                // A tap on the item margin behaves like a row tap.
                if (bbsPostEntityList.size() > 0 && postion < bbsPostEntityList.size() && postion >= 0){
                    BBSPostEntity bbsPostEntity = bbsPostEntityList.get(postion);
                    if (bbsPostEntity != null){
                        BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                        if (postinfo != null){
                            Intent intent = new Intent(mContext,BBSPostDetailActivity.class);
                            intent.putExtra("postid",postinfo.getPostid());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFollow(int position) {
                // Without login no request is made; the login screen opens and the follow state
                // stays as it is.
                if (!AppUtils.isLogin()){
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    startActivity(intent);
                }else{
                    if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0){
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null){
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            if (postinfo != null){
                                BBSPostUserInfoEntity userinfo = postinfo.getUserinfo();
                                if (userinfo != null){
                                    // Stored before the request so the success callback knows
                                    // which row's author to update.
                                    dealFollowPosition = position;

                                    // "1" means the author is already followed, so the tap
                                    // unfollows; any other value follows. The uid sent is the one
                                    // on postinfo.
                                    if (userinfo.getIsfollow().equals("1")){
                                        requestDelFollowUser(postinfo.getUid());
                                    }else{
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
                if (!AppUtils.isLogin()){
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    startActivity(intent);
                }else{
                    if (bbsPostEntityList.size() > 0 && position < bbsPostEntityList.size() && position >= 0){
                        BBSPostEntity bbsPostEntity = bbsPostEntityList.get(position);
                        if (bbsPostEntity != null){
                            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                            // Sends only when no like is pending; the same request is used
                            // whatever the current islike value, and the local state is toggled in
                            // onLikePostSuccess.
                            if (postinfo != null && dealLikePosition == -1){
                                dealLikePosition = position;
                                requestLikePost(postinfo.getPostid(),false);
                            }
                        }
                    }
                }
            }
        });
        binding.smartBbsHot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag so load-more works again after an earlier empty
                // page, and empties startflag so the first page is fetched.
                refreshLayout.setNoMoreData(false);
                startflag = "";
                requestGetBBSPostList(false);
            }
        });
        binding.smartBbsHot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (bbsPostEntityList.size() > 0){
                    // Cursor comes from the last loaded post, e.g. with 20 posts it is the
                    // listflag at index 19; with an empty list startflag keeps its old value.
                    startflag = bbsPostEntityList.get(bbsPostEntityList.size()-1).getListflag();
                }

                requestGetBBSPostList(false);
            }
        });
        binding.statusViewBbsHot.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only acts when the status view reports a status other than 0; it reloads
                // from the first page.
                if (binding.statusViewBbsHot.getViewStatus() != 0){
                    binding.smartBbsHot.setNoMoreData(false);
                    startflag = "";
                    requestGetBBSPostList(false);
                }
            }
        });

        binding.statusViewBbsHot.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("setOnRetryClickListener","------setOnRetryClickListener------");
                // This retry handler also switches the status view to loading before requesting
                // the first page.
                if (binding.statusViewBbsHot.getViewStatus() != 0){
                    binding.statusViewBbsHot.showLoading();
                    binding.smartBbsHot.setNoMoreData(false);
                    startflag = "";
                    requestGetBBSPostList(false);
                }
            }
        });
    }

    /**
     * Left empty; the first load is started from onResume instead.
     */
    @Override
    public void loadDataStart() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment loads, and only after a 200 ms delay.
        if (getUserVisibleHint()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Loads only when nothing is loaded yet, so coming back to a filled tab keeps
                    // its list and scroll position.
                    if (bbsPostEntityList.size() <= 0){
                        startflag = "";
                        binding.smartBbsHot.setNoMoreData(false);
                        binding.statusViewBbsHot.showLoading();
                        requestGetBBSPostList(false);
                    }
                }
            },200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are turned into resume and pause: becoming visible while resumed runs
        // onResume to start the first load, and becoming hidden calls onPause; becoming visible
        // before resume does nothing here, since onResume checks the hint later.
        if (isVisibleToUser && isResumed()){
            onResume();
        }else if (!isVisibleToUser){
            onPause();
        }
    }

    /**
     * show is passed straight to the presenter; every caller in this fragment passes false.
     */
    private void requestGetBBSPostList(boolean show){
        if (getBBSPostListPresenter == null){
            getBBSPostListPresenter = new GetBBSPostListPresenter();
            getBBSPostListPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<>();
        map.put("listtype","hot");
        // The first page is requested without startflag; later pages send the cursor.
        if (!StringUtils.isEmpty(startflag)){
            map.put("startflag",startflag);
        }
        getBBSPostListPresenter.loadGetBBSPostList(mContext,map,show);
    }

    @Override
    public void onGetBBSPostListSuccess(GetBBSPostListResEntity entity) {
        try {
            // A first-page result replaces the list, and the pending follow row is dropped so its
            // result is not applied to a row from the new list.
            if (StringUtils.isEmpty(startflag)){
                bbsPostEntityList.clear();
                dealFollowPosition = -1;
            }
            if (entity != null){
                List<BBSPostEntity> postListResEntities = entity.getPostlist();
                if (postListResEntities != null){
                    bbsPostEntityList.addAll(postListResEntities);
                    // A non-empty page ends loading normally, while an empty or null post list
                    // ends it as no more data; a null entity is treated as a failed load.
                    if (postListResEntities.size() > 0){
                        finishLoad(true,false);
                    }else{
                        finishLoad(true,true);
                    }
                }else{
                    finishLoad(true,true);
                }
            }else{
                finishLoad(false,false);
            }
            // The adapter is notified before the status view switches, so the content shown
            // matches the list.
            bbsPostListAdapter.notifyDataSetChanged();
            if (bbsPostEntityList.size() > 0){
                binding.statusViewBbsHot.showContent();
            }else{
                binding.statusViewBbsHot.showEmpty();
            }
        }catch (Exception e){
        }
    }
    @Override
    public void onGetBBSPostListFailed(String msg) {
        try {
            // A failed first-page request also empties the list, so the empty-list branch below
            // then shows an error or no-network view.
            if (StringUtils.isEmpty(startflag)){
                bbsPostEntityList.clear();
                dealFollowPosition = -1;
            }
            bbsPostListAdapter.notifyDataSetChanged();
            // Failure is reported with isNoMoreData false. This marks the refresh or load-more
            // failed and keeps paging open.
            finishLoad(false,false);
            // Earlier pages stay visible after a failed load-more; with nothing loaded, the
            // connectivity check picks between the error view and the no-network view.
            if (bbsPostEntityList.size() > 0){
                binding.statusViewBbsHot.showContent();
            }else{
                if (AppUtils.isConnectNet(mContext)){
                    binding.statusViewBbsHot.showError();
                }else{
                    binding.statusViewBbsHot.showNoNetwork();
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean isShow) {
        // Closes any dialog already open before showing the new one, so repeated calls do not
        // stack dialogs.
        if (loadingDialog != null){
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg,isShow);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null){
            dismissLoadingDialog();
        }
    }
    /**
     * Ends whichever operation is running, by checking whether the layout is refreshing. E.g. an
     * empty load-more page (true, true) calls finishLoadMoreWithNoMoreData and the footer stops
     * loading, while an empty refresh only calls finishRefresh.
     */
    public void finishLoad(boolean isSuccess, boolean isNoMoreData) {
        if (isSuccess){
            if (isNoMoreData){
                if (binding.smartBbsHot.getState() == RefreshState.Refreshing){
                    binding.smartBbsHot.finishRefresh();
                }else{
                    binding.smartBbsHot.finishLoadMoreWithNoMoreData();
                }
            }else{
                if (binding.smartBbsHot.getState() == RefreshState.Refreshing){
                    binding.smartBbsHot.finishRefresh();
                }else{
                    binding.smartBbsHot.finishLoadMore();
                }
            }
        }else{
            if (isNoMoreData){
                if (binding.smartBbsHot.getState() == RefreshState.Refreshing){
                    binding.smartBbsHot.finishRefresh();
                }else{
                    binding.smartBbsHot.finishLoadMoreWithNoMoreData();
                }
            }else{
                if (binding.smartBbsHot.getState() == RefreshState.Refreshing){
                    // Passing false ends the refresh or load-more as unsuccessful.
                    binding.smartBbsHot.finishRefresh(false);
                }else{
                    binding.smartBbsHot.finishLoadMore(false);
                }
            }
        }
    }



    /**
     * 请求添加关注的用户
     * @param followuid
     */
    private void requestAddFollowUser(String followuid){
        // Presenter is created and attached on the first follow request and reused afterwards.
        if (addFollowUserPresenter == null){
            addFollowUserPresenter = new AddFollowUserPresenter();
            addFollowUserPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<>();
        map.put("followuid",followuid);
        addFollowUserPresenter.loadAddFollowUser(mContext,map,false);
    }
    /**
     * 添加关注用户成功
     * @param msg
     */
    @Override
    public void onAddFollowUserSuccess(String msg) {
        // The row is checked again because the list may have changed while the request was
        // running.
        if (bbsPostEntityList.size() > 0 && dealFollowPosition < bbsPostEntityList.size() && dealFollowPosition >= 0){
            BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealFollowPosition);
            if (bbsPostEntity != null){
                BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                if (postinfo != null){
                    // The author uid is read from userinfo, and every post by that author is
                    // marked followed, e.g. if rows 0 and 4 share an author, following from row 0
                    // updates both.
                    String uid = postinfo.getUserinfo().getUid();

                    for (int i=0;i<bbsPostEntityList.size();i++){
                        if (bbsPostEntityList.get(i).getPostinfo() != null){
                            BBSPostInfoEntity postinfoTemp = bbsPostEntityList.get(i).getPostinfo();
                            if (postinfoTemp != null){
                                BBSPostUserInfoEntity usrInfo = bbsPostEntityList.get(i).getPostinfo().getUserinfo();
                                if (usrInfo != null){
                                    if (usrInfo.getUid().equals(uid)){
                                        usrInfo.setIsfollow("1");
                                        postinfoTemp.setUserinfo(usrInfo);
                                        bbsPostEntityList.get(i).setPostinfo(postinfoTemp);
                                    }
                                }
                            }
                        }
                    }
                    // The whole list is refreshed because any number of rows may have changed.
                    bbsPostListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Reset even when the row was no longer valid, so the next follow tap starts clean.
        dealFollowPosition = -1;
    }

    @Override
    public void onAddFollowUserFailed(String mag) {
        // Nothing changes locally on failure; the server message is shown as a toast.
        dealFollowPosition = -1;
        ToastUtils.showCenterToast(mag,false);
    }


    /**
     * 请求取消关注用户
     * @param followuid
     */
    private void requestDelFollowUser(String followuid){
        // Presenter is created and attached on the first unfollow request and reused afterwards.
        if (delFollowUserPresenter == null){
            delFollowUserPresenter = new DelFollowUserPresenter();
            delFollowUserPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<>();
        map.put("followuid",followuid);
        delFollowUserPresenter.loadDelFollowUser(mContext,map,false);
    }

    /**
     * 取消关注用户成功
     * @param msg
     */
    @Override
    public void onDelFollowUserSuccess(String msg) {
        if (bbsPostEntityList.size() > 0 && dealFollowPosition < bbsPostEntityList.size() && dealFollowPosition >= 0){
            BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealFollowPosition);
            if (bbsPostEntity != null){
                // The uid here is taken from postinfo, the same value onFollow sent, and it is
                // compared with each row's userinfo uid.
                String uid = bbsPostEntity.getPostinfo().getUid();
                for (int i=0;i<bbsPostEntityList.size();i++){
                    if (bbsPostEntityList.get(i).getPostinfo() != null){
                        BBSPostInfoEntity postinfo = bbsPostEntityList.get(i).getPostinfo();
                        if (postinfo != null){
                            BBSPostUserInfoEntity usrInfo = bbsPostEntityList.get(i).getPostinfo().getUserinfo();
                            if (usrInfo != null){
                                if (usrInfo.getUid().equals(uid)){
                                    // "0" marks the author as not followed on every matching row.
                                    usrInfo.setIsfollow("0");
                                    postinfo.setUserinfo(usrInfo);
                                    bbsPostEntityList.get(i).setPostinfo(postinfo);
                                }
                            }
                        }
                    }
                }
                bbsPostListAdapter.notifyDataSetChanged();
            }
        }
        // Reset in every case so a later follow tap is not tied to this row.
        dealFollowPosition = -1;
    }

    @Override
    public void onDelFollowUserFailed(String mag) {
        // Failure leaves every follow flag as it was and only shows the message.
        dealFollowPosition = -1;
        ToastUtils.showCenterToast(mag,false);
    }

    //-----------------------------------------------点击喜欢-------------------------------------------------

    /**
     * 请求点击喜欢
     * @param postid
     * @param show
     */
    private void requestLikePost(String postid,boolean show){
        // Presenter is created and attached on the first like request and reused afterwards.
        if (likePostPresenter == null){
            likePostPresenter = new LikePostPresenter();
            likePostPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<>();
        map.put("postid",postid);
        likePostPresenter.loadLikePostList(mContext,map,show);
    }
    @Override
    public void onLikePostSuccess(LikePostResEntity likePostListResEntity) {
        if (likePostListResEntity != null){
            // The stored row is checked against the current list before it is used.
            if (bbsPostEntityList.size() > 0 && dealLikePosition < bbsPostEntityList.size() && dealLikePosition >= 0){
                BBSPostEntity bbsPostEntity = bbsPostEntityList.get(dealLikePosition);
                if (bbsPostEntity != null){
                    BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
                    if (postinfo != null){
                        // islike is toggled locally and the count comes from the response, e.g.
                        // islike "0" with a returned likecount of 13 becomes islike "1" showing
                        // 13.
                        if (postinfo.getIslike().equals("1")){
                            postinfo.setIslike("0");
                        }else{
                            postinfo.setIslike("1");
                        }
                        postinfo.setLikecount(likePostListResEntity.getLikecount());
                        bbsPostEntityList.get(dealLikePosition).setPostinfo(postinfo);
                        // Only the liked row is redrawn.
                        bbsPostListAdapter.notifyItemChanged(dealLikePosition);
                    }
                }
            }
        }
        // Clearing the row releases the like lock, so the next tap can send a request.
        dealLikePosition = -1;
    }
    @Override
    public void onLikePostFailed(String msg) {
        // Failure also releases the lock and leaves islike and the count unchanged.
        dealLikePosition = -1;
        ToastUtils.showCenterToast(msg,false);
    }
}
