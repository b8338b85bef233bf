/*
 * Shows a bottom dialog that pages through one post's comments and lets the user change the sort
 * order, like a comment, or start a reply. requestGetMorePostComment sends the post id, the sort
 * value and an optional startflag cursor to a lazily created presenter. The presenter answers
 * through onGetMorePostCommentSuccess or onGetMorePostCommentFailed, which clear the shared
 * commentEntityList when the cursor is empty, append otherwise, and close the SmartRefreshLayout
 * gesture. A like stores the row index in dealPosition, and the like callbacks later toggle that
 * row. Replies go to OnMoreCommentListener only after the login check passes.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.BBSMoreCommentAdapter;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.GetMorePostCommentResEntity;
import cn.misalor.studentapp.entity.LikePostCommentResEntity;
import cn.misalor.studentapp.presenter.GetMorePostCommentPresenter;
import cn.misalor.studentapp.presenter.LikePostCommentPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBSMoreCommentDialog extends Dialog implements MVPContract.IGetMorePostCommentView , MVPContract.ILikePostCommentView{

    /**
     * Used to start the login screen, build the layout manager and pass to both presenters.
     */
    private Context mContext;
    private View convertView;
    private String[] mSortTitles = new String[]{"正序", "倒序"};

    private SegmentTabLayout tab_sort;
    private TextView tv_more_comment_count;
    private RecyclerView rc_comment;
    private SmartRefreshLayout smart_more_comment;
    private ProgressBar dialog_progress;

    private BBSMoreCommentAdapter moreCommentAdapter;
    private List<BBSPostCommentEntity> commentEntityList = new ArrayList<>();
    private GetMorePostCommentPresenter getMorePostCommentPresenter;
    private LikePostCommentPresenter likePostCommentPresenter;
    private TextView tv_input;

    private OnMoreCommentListener onMoreCommentListener;
    /**
     * Index of the row whose like request is in flight, with -1 when none has been sent;
     * onLikePostCommentSuccess reads it to pick the row to update.
     */
    private int dealPosition = -1;

    private boolean isSortAsc = true;
    /**
     * Paging cursor holding the id of the last loaded comment; an empty value means the first
     * page, which makes the success and failure handlers discard the old list.
     */
    private String startflag = "";
    /**
     * Stays empty when the dialog is built without post info, and is then sent as the post id.
     */
    private String mPostId = "";

    private BBSPostInfoEntity mPostInfoEntity = null;

    /**
     * Uses the quick_option_dialog style.
     */
    public BBSMoreCommentDialog(Context context, BBSPostInfoEntity postInfoEntity) {
        this(context, R.style.quick_option_dialog, postInfoEntity);
        this.mContext = context;
    }

    /**
     * Inflates the layout and wires the list, tabs, refresh layout and input row; with a null
     * postInfoEntity the count label is left unset and no first load is requested.
     */
    public BBSMoreCommentDialog(Context context, int themeResId, BBSPostInfoEntity postInfoEntity) {
        super(context, themeResId);
        this.mContext = context;
        convertView = getLayoutInflater().inflate(R.layout.dialog_bbs_more_comment, null);
        tab_sort = (SegmentTabLayout) convertView.findViewById(R.id.tab_sort);
        tv_more_comment_count = (TextView) convertView.findViewById(R.id.tv_more_comment_count);
        rc_comment = (RecyclerView) convertView.findViewById(R.id.rc_comment);
        smart_more_comment = (SmartRefreshLayout) convertView.findViewById(R.id.smart_more_comment);
        dialog_progress = (ProgressBar) convertView.findViewById(R.id.dialog_progress);
        tv_input = (TextView) convertView.findViewById(R.id.tv_input);

        rc_comment.setLayoutManager(new LinearLayoutManager(mContext));
        moreCommentAdapter = new BBSMoreCommentAdapter(commentEntityList);
        rc_comment.setAdapter(moreCommentAdapter);
        moreCommentAdapter.setOnChildClick(new BBSMoreCommentAdapter.OnChildClick() {
            @Override
            public void onLikeComment(int position) {
                if(!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // The bounds check keeps a stale adapter position from indexing outside the list.
                if (commentEntityList.size() > 0 && position < commentEntityList.size() && position >= 0) {
                    BBSPostCommentEntity commentEntity = commentEntityList.get(position);
                    if (commentEntity != null) {
                        // Set before the request so the asynchronous success callback knows which
                        // row to toggle.
                        dealPosition = position;
                        requestLikePostComment(commentEntity.getCommentid());
                    }
                }
            }

            @Override
            public void onClickCommentComment(int position) {
                if(!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (commentEntityList.size() > 0 && position < commentEntityList.size() && position >= 0) {
                    BBSPostCommentEntity commentEntity = commentEntityList.get(position);
                    if (commentEntity != null && onMoreCommentListener != null) {
                        // Passes a null post with the comment, while the input row passes the post
                        // with a null comment; the listener tells the two replies apart this way.
                        onMoreCommentListener.onAddComment(null, commentEntity);
                    }
                }
            }
        });

        tab_sort.setTabData(mSortTitles);
        tab_sort.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {//切换监听器
                LogUtils.e("setOnTabSelectListener", "setOnTabSelectListener--------------"+position);
                // Tab 0 selects ascending; any other tab selects descending.
                if (position == 0) {
                    isSortAsc = true;
                } else {
                    isSortAsc = false;
                }
                // Clearing the cursor makes the success handler replace the list, and
                // setNoMoreData(false) reopens load-more after an earlier end.
                startflag = "";
                smart_more_comment.setNoMoreData(false);
                requestGetMorePostComment(true);
            }

            @Override
            public void onTabReselect(int position) {//再次选择监听器

            }
        });

        smart_more_comment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart_more_comment.setNoMoreData(false);
                startflag = "";
                // Same reset as a tab switch, but with false for the presenter's show flag.
                requestGetMorePostComment(false);
            }
        });

        smart_more_comment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the last loaded comment's id as the cursor; with an empty list the cursor
                // keeps its current value.
                if(commentEntityList.size()>0){
                    startflag = commentEntityList.get(commentEntityList.size()-1).getCommentid();
                }
                requestGetMorePostComment(false);
            }
        });

        tv_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (onMoreCommentListener != null) {
                    onMoreCommentListener.onAddComment(mPostInfoEntity, null);
                }
            }
        });

        if (postInfoEntity != null) {
            mPostInfoEntity = postInfoEntity;
            mPostId = postInfoEntity.getPostid();
            tv_more_comment_count.setText("共" + postInfoEntity.getCommentcount() + "条回复");
            requestGetMorePostComment(true);
        }

        // Must come before setContentView, because Android rejects feature requests after the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    /**
     * In ascending order the cursor moves to the last loaded comment and the next page is
     * appended. In descending order the cursor is cleared and the list is reloaded from the first
     * page.
     */
    public void notifyNewComment() {
        if(isSortAsc) {
            if(commentEntityList.size()>0){
                startflag = commentEntityList.get(commentEntityList.size()-1).getCommentid();
            }
            requestGetMorePostComment(true);
        }else{
            smart_more_comment.setNoMoreData(false);
            startflag = "";
            requestGetMorePostComment(false);
        }
    }

    /**
     * Example: with post id p1, an empty cursor and descending order, this sends {postid=p1,
     * sortvalue=desc}.
     */
    private void requestGetMorePostComment(boolean isShowRefresh) {
        if (getMorePostCommentPresenter == null) {
            getMorePostCommentPresenter = new GetMorePostCommentPresenter();
            getMorePostCommentPresenter.attachView(this);
        }
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("postid", mPostId);
        // The cursor key is omitted entirely on a first-page request.
        if (!StringUtils.isEmpty(startflag)) {
            requestMap.put("startflag", startflag);
        }
        if (isSortAsc) {
            requestMap.put("sortvalue", "asc");
        } else {
            requestMap.put("sortvalue", "desc");
        }
        getMorePostCommentPresenter.loadGetMorePostComment(mContext, requestMap, isShowRefresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 默認顯示在下面
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Bottom-anchored at 75% of the display height, so a 2000 px display gives a 1500 px
        // dialog that spans the full width.
        p.height = (int) (d.getHeight() * 0.75) ;
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    @Override
    public void onGetMorePostCommentSuccess(GetMorePostCommentResEntity getMorePostCommentResEntity) {
        // Only a first-page response replaces the list; a page fetched with a cursor is appended.
        if(StringUtils.isEmpty(startflag)){
            commentEntityList.clear();
        }
        if (getMorePostCommentResEntity != null) {
            List<BBSPostCommentEntity> tempList = getMorePostCommentResEntity.getCommentlist();
            if (tempList != null ) {
                commentEntityList.addAll(tempList);
                if(tempList.size()>0){
                    // Ends whichever gesture is running. A non-empty page finishes normally, while
                    // an empty page, a null list or a null response ends load-more as no more
                    // data.
                    if(smart_more_comment.getState() == RefreshState.Refreshing){
                        smart_more_comment.finishRefresh();
                    }else{
                        smart_more_comment.finishLoadMore();
                    }
                }else{
                    if(smart_more_comment.getState() == RefreshState.Refreshing){
                        smart_more_comment.finishRefresh();
                    }else{
                        // Load-more stays disabled from here until a refresh, a tab switch or a
                        // descending notifyNewComment calls setNoMoreData(false).
                        smart_more_comment.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if(smart_more_comment.getState() == RefreshState.Refreshing){
                    smart_more_comment.finishRefresh();
                }else{
                    smart_more_comment.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if(smart_more_comment.getState() == RefreshState.Refreshing){
                smart_more_comment.finishRefresh();
            }else{
                smart_more_comment.finishLoadMoreWithNoMoreData();
            }
        }
        moreCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMorePostCommentFailed(String message) {
        // A failed first-page load leaves the list empty, while a failed later page keeps what was
        // already shown.
        if(StringUtils.isEmpty(startflag)){
            commentEntityList.clear();
        }
        moreCommentAdapter.notifyDataSetChanged();
        if(smart_more_comment.getState() == RefreshState.Refreshing){
            // Passing false marks the refresh as failed instead of successful.
            smart_more_comment.finishRefresh(false);
        }else{
            // A failed load-more is marked failed, so further load-more stays open.
            smart_more_comment.finishLoadMore(false);
        }

    }

    /**
     * Sends only the comment id; the row to update is taken from dealPosition when the result
     * arrives.
     */
    private void requestLikePostComment(String commentid) {
        if (likePostCommentPresenter == null) {
            likePostCommentPresenter = new LikePostCommentPresenter();
            likePostCommentPresenter.attachView(this);
        }

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("commentid", commentid);

        likePostCommentPresenter.loadLikePostComment(mContext, requestMap, true);
    }

    @Override
    public void onLikePostCommentSuccess(LikePostCommentResEntity likePostCommentResEntity) {
        // The islike value "1" becomes "0" and any other value becomes "1"; likecount is replaced
        // only when the response carries a non-empty count.
        if (commentEntityList.size() > 0 && dealPosition < commentEntityList.size() && dealPosition >= 0) {
            if (commentEntityList.get(dealPosition).getIslike().equals("1")) {
                commentEntityList.get(dealPosition).setIslike("0");
            } else {
                commentEntityList.get(dealPosition).setIslike("1");
            }
            if (likePostCommentResEntity != null && !StringUtils.isEmpty(likePostCommentResEntity.getLikecount())) {
                commentEntityList.get(dealPosition).setLikecount(likePostCommentResEntity.getLikecount());
            }
            moreCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLikePostCommentFailed(String message) {
        // Local like state stays unchanged on failure; only the message is shown.
        ToastUtils.showCenterToast(message, false);
    }

    /**
     * Both presenters share this inline progress bar; msg and isError are ignored.
     */
    @Override
    public void showLoadingDialog(String msg, boolean isError) {
        dialog_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        // INVISIBLE keeps the bar's layout space, so the content does not shift when loading ends.
        dialog_progress.setVisibility(View.INVISIBLE);
    }

    public void setOnMoreCommentListener(OnMoreCommentListener onMoreCommentListener) {
        this.onMoreCommentListener = onMoreCommentListener;
    }

    /**
     * Receives either the post with a null comment or a null post with the tapped comment.
     */
    public interface OnMoreCommentListener {

        void onAddComment(BBSPostInfoEntity postInfoEntity, BBSPostCommentEntity commentEntity);

    }
}
