/*
 * Shows one forum post with its author card, text, image grid and like, share and reply counts,
 * above a paged list of reply posts that each carry nested comments. Every server call goes
 * through a presenter that its request method creates and attaches on first use, and the result
 * comes back in the matching on...Success or on...Failed callback, which updates the shared fields
 * and the bindings. Paging runs on startflag: when it is empty the list is reloaded and cleared on
 * success, and otherwise the last reply's listflag is sent and the new page is appended. Comment
 * actions store their target and the reply row index in fields that the later comment callbacks
 * read back. EventBus is registered in init and unregistered in onDestroy so that a share-response
 * event can raise the share count.
 */
package cn.misalor.studentapp.ui.bbs;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.BBSPostDetailImgAdapter;
import cn.misalor.studentapp.adapter.BBSReplyPostListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityBbsPostDetailBinding;
import cn.misalor.studentapp.entity.AddBBSPostResEntity;
import cn.misalor.studentapp.entity.AddPostCommentResEntity;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.BBSPostUserInfoEntity;
import cn.misalor.studentapp.entity.GetBBSPostDetailResEntity;
import cn.misalor.studentapp.entity.GetBBSReplyPostListResEntity;
import cn.misalor.studentapp.entity.GetMorePostCommentResEntity;
import cn.misalor.studentapp.entity.LikePostResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.AddBBSPostPresenter;
import cn.misalor.studentapp.presenter.AddFollowUserPresenter;
import cn.misalor.studentapp.presenter.AddPostCommentPresenter;
import cn.misalor.studentapp.presenter.AddShareCountPresenter;
import cn.misalor.studentapp.presenter.DelFollowUserPresenter;
import cn.misalor.studentapp.presenter.GetBBSPostDetailPresenter;
import cn.misalor.studentapp.presenter.GetBBSReplyPostListPresenter;
import cn.misalor.studentapp.presenter.GetMorePostCommentPresenter;
import cn.misalor.studentapp.presenter.LikePostPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.share.OnShareListener;
import cn.misalor.studentapp.share.ShareKeeper;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.GlideEngine;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.BBSAddPostCommentDialog;
import cn.misalor.studentapp.widget.dialog.BBSMoreCommentDialog;
import cn.misalor.studentapp.widget.dialog.BBSReplyPostDialog;
import cn.misalor.studentapp.widget.dialog.ShareDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//bbs帖子详情
public class BBSPostDetailActivity extends BaseActivity<ActivityBbsPostDetailBinding> implements MVPContract.IGetBBSPostDetailView, MVPContract.IGetBBSReplyPostListView
        , MVPContract.IAddPostCommentView, MVPContract.IAddBBSPostView, MVPContract.ILikePostView, MVPContract.IAddFollowUserView
        , MVPContract.IDelFollowUserView,MVPContract.IAddShareCountView,MVPContract.IGetMorePostCommentView {
    /**
     * Read from the "postid" extra in init and sent with the detail, reply list, reply and report
     * requests; onLikePostSuccess also compares it with mLikePostId to tell a like on the head
     * post from a like on a reply.
     */
    private String mPostId = "";//帖子Id
    /**
     * Set just before each like request, either to mPostId or to a reply's postid.
     * onLikePostSuccess uses it to choose which entity's islike to flip, ignores an empty value,
     * and onLikePostFailed resets it to empty.
     */
    private String mLikePostId="";//记录喜欢操作的帖子id
    // 上拉加载时采用
    private String startflag = "";
    // 是否只看楼主 true:只看楼主 false:全部回复
    private boolean isOnlyShowOwner = false;

    //是否滚动到底部
    private boolean isScrollBottom = false;
    //是否是升序排列，true代表升序，false代表降序排列
    private boolean isSortAsc = true;

    //是否关注该用户
    private boolean isFollowUser = false;

    /**
     * None of these presenters is built in init. Each request method creates its presenter on
     * first use and attaches this activity, so the presenter's results arrive in this activity's
     * view callbacks, and later calls reuse the same instance.
     */
    private GetBBSPostDetailPresenter getBBSPostDetailPresenter;
    private GetBBSReplyPostListPresenter getBBSReplyPostListPresenter;
    private AddPostCommentPresenter addPostCommentPresenter;
    private AddBBSPostPresenter addBBSPostPresenter;
    private LikePostPresenter likePostPresenter;
    private AddFollowUserPresenter addFollowUserPresenter;
    private DelFollowUserPresenter delFollowUserPresenter;
    private AddShareCountPresenter addShareCountPresenter;
    private GetMorePostCommentPresenter getMorePostCommentPresenter;

    /**
     * Wraps the same replyPostEntityList instance, which is never reassigned, so clear and addAll
     * on the list reach the adapter once notifyDataSetChanged is called. The adapter also gets the
     * owner's uid when the detail loads.
     */
    private BBSReplyPostListAdapter replyPostListAdapter;

    //选择回复帖子的回调
    public static final int REQUEST_REPLY_POST = 101;

    /**
     * The tab index maps onto the sort order in onTabSelect: index 0 sends "asc" and any other
     * index sends "desc".
     */
    private String[] mSortTitles = new String[]{"正序", "倒序"};

    //帖子详情
    private BBSPostInfoEntity mPostInfoEntity;
    //帖子详情中的图片集合(九宫格图片)
    private BBSPostDetailImgAdapter bbsPostDetailImgAdapter;
    /**
     * Filled from the detail response and cleared at the start of each detail success and on
     * detail failure. The grid adapter and the image preview read it directly, and the share
     * handlers use its first entry as the thumbnail, or an empty string when there are no images.
     */
    private List<String> stringPostImgList = new ArrayList<>();
    //回复帖子的集合
    private List<BBSPostEntity> replyPostEntityList = new ArrayList<>();
    //临时保存的回复内容
    private String mTempReplyInputContent = "";
    //添加评论时临时保存的内容和回复对象
    private String strTempCommentContent = "";
    /**
     * Target of the next comment request: this post when commenting on a reply post, and it may be
     * set together with the comment field when the request comes from the more-comment dialog. It
     * is cleared after success and kept after failure so that the retry dialog can be rebuilt.
     */
    private BBSPostInfoEntity mTempCommentPostInfoEntity = null;
    /**
     * When set, requestAddPostComment takes the postid from this comment, overriding any postid
     * from the post field, and adds its commentid as rcommentid.
     */
    private BBSPostCommentEntity mTempCommentPostCommentEntity = null;
    //查看更多评论的弹框
    private BBSMoreCommentDialog moreCommentDialog;
    //记录查看评论的位置。用于刷新数据用
    private int dealAddCommentParentPosition = -1;


    /**
     * Sets up the title bar, the reply list and its row callbacks, the sort tabs, EventBus and the
     * click and refresh listeners, and only then fires the detail and first reply-list requests,
     * so every handler is in place before any response arrives.
     */
    @Override
    public void init() {
        //设置标题
        binding.llTitle.tvTitleContent.setText("详情");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        // The right title view holds only a space of text and gets its report icon as a right
        // compound drawable below.
        binding.llTitle.tvTitleRight.setText(" ");
        Drawable drawable = UiUtils.getDrawable(R.mipmap.ic_complaints_report);
        if (drawable != null) {
            // setCompoundDrawables draws the drawable at its current bounds, unlike the
            // WithIntrinsicBounds variant, so the bounds are set here to the icon's minimum size;
            // without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawable, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4f));
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPostId is read when the button is clicked, so the report screen receives the id
                // that init loaded from the intent.
                Intent intent = new Intent();
                intent.setClass(mContext, ComplaintsReportActivity.class);
                intent.putExtra("postid", mPostId);
                startActivity(intent);
            }
        });

        // getStringExtra returns null when the extra is absent. The id is read before the first
        // requests at the end of init put it into their maps.
        mPostId = getIntent().getStringExtra("postid");
        //初始化列表
        binding.rcReplyPostList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must share this list instance, because the callbacks below index into
        // replyPostEntityList by the positions the adapter reports.
        replyPostListAdapter = new BBSReplyPostListAdapter(replyPostEntityList);
        binding.rcReplyPostList.setAdapter(replyPostListAdapter);
        replyPostListAdapter.setOnChildClick(new BBSReplyPostListAdapter.OnChildClick() {

            //回复评论
            @Override
            public void onClickComment(int position,BBSPostCommentEntity mPostComment) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    // A user who is not logged in is sent to LoginActivity and the method returns
                    // before any comment target or row index is stored.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //发送请求回复评论接口
                if (mPostComment != null) {
                    //记录当前帖子位置
                    dealAddCommentParentPosition = position;

                    // The post target is cleared so that the request carries only the comment's
                    // postid and rcommentid, with no leftover post from an earlier action.
                    mTempCommentPostInfoEntity = null;
                    mTempCommentPostCommentEntity = mPostComment;//这里传入评论实体类，回复评论的那条评论（二级评论）
                    // The dialog gets a null post and the tapped comment, which marks it as a
                    // reply to that comment rather than to the post.
                    BBSAddPostCommentDialog dialog = new BBSAddPostCommentDialog(mContext, null, mTempCommentPostCommentEntity);
                    //调用评论接口
                    dialog.setOnAddCommentClickListener(new BBSAddPostCommentDialog.OnAddCommentClickListener() {
                        @Override
                        public void commit(String commentContent) {
                            //1.调用评论接口（回复评论）
                            strTempCommentContent = commentContent;
                            // The content is stored in the field before the request, because
                            // requestAddPostComment reads strTempCommentContent rather than taking
                            // a parameter.
                            requestAddPostComment();
                        }
                    });
                    dialog.show();
                }
            }

            //更多评论
            @Override
            public void onMoreComment(int parentPosition) {
                //弹框显示更多评论
                if (replyPostEntityList.size() > 0 && parentPosition < replyPostEntityList.size() && parentPosition >= 0) {
                    // The bounds check above rejects any position outside replyPostEntityList as
                    // it now stands, for example a row index from before the list was cleared by a
                    // refresh.
                    BBSPostEntity postEntity = replyPostEntityList.get(parentPosition);
                    if (postEntity != null) {
                        BBSPostInfoEntity mPost1 = postEntity.getPostinfo();
                        if (mPost1 != null) {
                            //根据评论数量判断是否有评论
                            if (StringUtils.isStringThanZero(mPost1.getCommentcount())) {
                                //显示评论数据
                                dealAddCommentParentPosition = parentPosition;
                                // The dialog is kept in a field so that onAddPostCommentSuccess
                                // can ask it to show the new comment while it is still open.
                                moreCommentDialog = new BBSMoreCommentDialog(mContext, mPost1);
                                //点击事件
                                moreCommentDialog.setOnMoreCommentListener(new BBSMoreCommentDialog.OnMoreCommentListener() {
                                    //点击“我也说一句...“ 出现的Dialog
                                    @Override
                                    public void onAddComment(BBSPostInfoEntity mTempCommentPostInfoEntity, BBSPostCommentEntity mPostComment) {
                                        //判断是否已登录
                                        if (!AppUtils.isLogin()) {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            startActivity(intent);
                                            return;
                                        }
                                        //回复评论
                                        BBSPostDetailActivity.this.mTempCommentPostInfoEntity = mTempCommentPostInfoEntity;
                                        // The callback parameters share names with the fields, so
                                        // the fields are reached through
                                        // BBSPostDetailActivity.this. Here both the post and the
                                        // comment may be set, and then the comment's postid wins
                                        // in requestAddPostComment.
                                        BBSPostDetailActivity.this.mTempCommentPostCommentEntity = mPostComment;
                                        BBSAddPostCommentDialog dialog = new BBSAddPostCommentDialog(mContext, mTempCommentPostInfoEntity, mPostComment);
                                        // 监听dialog消失事件
                                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                // When this input dialog closes, hideShowKeyboard
                                                // hides the soft keyboard using the activity
                                                // window's token.
                                                LogUtils.e("onDismiss", "------onDismiss------");
                                                //主动隐藏键盘
                                                hideShowKeyboard();
                                            }
                                        });
                                        //添加评论接口
                                        dialog.setOnAddCommentClickListener(new BBSAddPostCommentDialog.OnAddCommentClickListener() {
                                            @Override
                                            public void commit(String commentContent) {
                                                //1.调用评论接口
                                                strTempCommentContent = commentContent;
                                                requestAddPostComment();
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                                moreCommentDialog.show();
                            } else {
                                //无评论
                                ToastUtils.showCenterToast("暂无评论", false);
                            }
                        }
                    }
                }
            }

            //点击子图片（评论图片）
            @Override
            public void onChildImg(int parentPosition, int childPosition) {
                // Logs both indexes; the nested checks below make sure each index is inside its
                // list before the preview opens.
                LogUtils.e("onChildImg", "------onChildImg------position=" + parentPosition + "-----childPosition=" + childPosition);
                if (replyPostEntityList.size() > 0 && parentPosition < replyPostEntityList.size() && parentPosition >= 0) {
                    BBSPostEntity postEntity = replyPostEntityList.get(parentPosition);
                    if (postEntity != null) {
                        BBSPostInfoEntity mPost1 = postEntity.getPostinfo();
                        if (mPost1 != null) {
                            List<String> childImgs = mPost1.getImgs();
                            // childPosition is checked against this reply's own image list, not
                            // the head post's list, so the preview shows this reply's images
                            // starting at the tapped one.
                            if (childImgs != null && childImgs.size() > 0 && childPosition < childImgs.size() && childPosition >= 0) {
                                //图片点击预览
                                AppUtils.startImageZoom(mContext, childImgs, childPosition);
                            }
                        }
                    }
                }
            }

            //回复帖子
            @Override
            public void onClickPostContent(int position) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The row index is checked against the current list before use, as in the other
                // row callbacks.
                if (replyPostEntityList.size() > 0 && position < replyPostEntityList.size() && position >= 0) {
                    BBSPostEntity postEntity = replyPostEntityList.get(position);
                    BBSPostInfoEntity mPost = postEntity.getPostinfo();
                    if (mPost != null) {
                        // The row index is stored so that, after the comment succeeds,
                        // requestGetMorePostComment reloads the comments of this same row.
                        dealAddCommentParentPosition = position;

                        // Only the post target is set, so requestAddPostComment sends its postid
                        // with no rcommentid.
                        mTempCommentPostInfoEntity = mPost;
                        mTempCommentPostCommentEntity = null;
                        BBSAddPostCommentDialog dialog = new BBSAddPostCommentDialog(mContext, mPost, null);
                        //调用评论接口
                        dialog.setOnAddCommentClickListener(new BBSAddPostCommentDialog.OnAddCommentClickListener() {
                            @Override
                            public void commit(String commentContent) {
                                //1.调用评论接口
                                strTempCommentContent = commentContent;
                                requestAddPostComment();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            //点赞
            @Override
            public void onLikeReplyPost(int position) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (replyPostEntityList.size() > 0 && position < replyPostEntityList.size() && position >= 0) {
                    BBSPostEntity postEntity = replyPostEntityList.get(position);
                    if (postEntity != null) {
                        BBSPostInfoEntity mPost = postEntity.getPostinfo();
                        if (mPost != null) {
                            // The reply's own postid is stored so that onLikePostSuccess sees it
                            // differs from mPostId and updates the matching reply row instead of
                            // the head post.
                            mLikePostId = mPost.getPostid();
                            requestLikePost(false);
                        }
                    }
                }
            }
        });
        //设置排序
        binding.tabSort.setTabData(mSortTitles);
        //隐藏关注
        binding.llFollow.setVisibility(View.GONE);
        //注册EventBus接收广播
        EventBus.getDefault().register(this);
        //响应点击事件
        initListener();
        //设置上拉加载下拉刷新
        binding.smartPostDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh resets paging through refreshReplyPostList with no loading
                // dialog and no scroll to the bottom.
                refreshReplyPostList(false,false);
            }
        });
        //点击"点击加载更多"调用
        binding.smartPostDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The cursor comes from the last loaded reply; see loadMoreReplyPostList.
                loadMoreReplyPostList(false);
            }
        });
        //加载帖子详情页[帖子头像、帖子文字和九宫格]
        requestGetPostDetail(true);
        //加载帖子列表页面
        requestGetReplyPostList(true, false);
    }
    //主动隐藏键盘
    public void hideShowKeyboard() {
        // hideSoftInputFromWindow only hides the keyboard, and it is called only while the input
        // method reports active.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive with no arguments reports whether the input method is active for the window as
        // a whole.
        boolean isActive = inputMethodManager.isActive();
        //隐藏键盘（对应查看更多评论）
        if (isActive) {
            // The decor view's window token identifies this activity's window to the input method
            // manager.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 下拉刷新 data重新赋值 唯一区别 request.startFlag为空
     */
    private void refreshReplyPostList(boolean ifShowLoading, boolean isScrollStatus) {
        // An empty startflag is both omitted from the request and read by the success and failure
        // callbacks as "first page", which makes them clear the list before filling it.
        startflag = "";
        // Turns load more back on and hides the no-more-data label, undoing what
        // finishLoadMoreWithNoMoreData or a failed load more left behind.
        binding.smartPostDetail.setNoMoreData(false);
        binding.smartPostDetail.setEnableLoadMore(true);
        binding.tvNoMoreData.setVisibility(View.GONE);
        requestGetReplyPostList(ifShowLoading, isScrollStatus);
    }

    /**
     * Uses the last loaded reply's listflag as the paging cursor. For example, with 20 replies
     * loaded, startflag becomes the 20th reply's listflag and the returned page is appended after
     * it. If the list is empty or the last entry is null, startflag keeps its current value, and
     * when that value is empty the request acts as a full reload.
     */
    private void loadMoreReplyPostList(boolean isScrollStatus) {
        if (replyPostEntityList.size() > 0) {
            BBSPostEntity mPost = replyPostEntityList.get(replyPostEntityList.size() - 1);
            if (mPost != null)
                startflag = mPost.getListflag();
        }
        // Load more never shows the loading dialog; isScrollStatus decides whether the scroll view
        // jumps to the bottom once the page arrives.
        requestGetReplyPostList(false, isScrollStatus);
    }

    //响应点击事件
    private void initListener() {
        //返回按钮
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes the detail screen.
                finish();
            }
        });
        //添加回复帖子
        binding.tvAddReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    // Replying needs a login; a user who is not logged in goes to LoginActivity
                    // instead.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The reply dialog either posts text directly or moves on to the image picker.
                showReplyPostDialog();
            }
        });
        //点赞楼主
        binding.llPostLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // mPostInfoEntity stays null until the detail response arrives, so liking the head
                // post does nothing before then.
                if (mPostInfoEntity == null)
                    return;
                //请求点赞接口
                mLikePostId = mPostId;
                // Setting mLikePostId to mPostId is how onLikePostSuccess knows the head post was
                // liked.
                requestLikePost(false);
            }
        });
        //关注楼主
        binding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (mPostInfoEntity == null)
                    return;
                // isFollowUser comes from the detail response's isfollow and is flipped by the
                // follow and unfollow success callbacks, so a tap sends whichever request reverses
                // the current state.
                if (isFollowUser) {
                    requestDelFollowUser();
                } else {
                    requestAddFollowUser();
                }
            }
        });
        //分享楼主
        binding.llSharePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否已登录
                if (!AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (mPostInfoEntity != null)
                    sharePost();
            }
        });
        //只看楼主
        binding.tvOnlyShowOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button shows the mode a tap switches to, and the list title shows the mode
                // now in effect.
                if (isOnlyShowOwner) {
                    isOnlyShowOwner = false;
                    binding.tvOnlyShowOwner.setText("只看楼主");
                    binding.tvReplyListTitle.setText("全部回复");
                } else {
                    isOnlyShowOwner = true;
                    binding.tvOnlyShowOwner.setText("全部回复");
                    binding.tvReplyListTitle.setText("只看楼主");
                }
                // Changing the owner filter changes showlz, so the list is reloaded from the first
                // page with the loading dialog.
                refreshReplyPostList(true, false);
            }
        });
        //监听TabLayout
        binding.tabSort.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                LogUtils.e("setOnTabSelectListener", "setOnTabSelectListener--------------" + i);
                //0代表正序，1代表倒序
                if (i == 0) {
                    isSortAsc = true;
                } else {
                    isSortAsc = false;
                }
                // Repeats the paging reset of refreshReplyPostList inline, then reloads with the
                // loading dialog, because the old cursor belongs to the previous sort order.
                startflag = "";
                binding.smartPostDetail.setNoMoreData(false);
                binding.smartPostDetail.setEnableLoadMore(true);
                binding.tvNoMoreData.setVisibility(View.GONE);
                requestGetReplyPostList(true, false);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    /**
     * Opens the share dialog. The two handlers that share a web page read mPostInfoEntity, so
     * callers must check that it is non-null first, as the share click handler does. The share
     * count is not raised here; it goes up when a MessageEvent of type EVENT_WX_SHARE_RESP
     * arrives.
     */
    private void sharePost() {
        ShareDialog dialog = new ShareDialog(mContext);
        dialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void shareWx() {
                // The thumbnail is the post's first image, or an empty string when the post has
                // none.
                String shareImg = "";
                if (stringPostImgList.size() > 0)
                    shareImg = stringPostImgList.get(0);
                //平台3：微信好友，分享类型100：网页
                ShareKeeper.getInstance().builder(mContext)
                        .setPlatform(3)
                        .setShareType(100)
                        .setTitle(UiUtils.getString(R.string.app_name))
                        .setDesc(mPostInfoEntity.getContent())
                        .setWebUrl(mPostInfoEntity.getShareurl())
                        .setImageUrl(shareImg)
                        .setOnShareListener(new OnShareListener() {
                            @Override
                            public void onShareSuccess(int platform, int action) {

                            }

                            @Override
                            public void onCancleShare(int platform, int action, String message) {

                            }

                            @Override
                            public void onShareFailed(int platform, int action, String message) {

                            }
                        })
                        .share();
            }

            @Override
            public void shareWxCircle() {
                // Same page share as shareWx with platform code 4: the post content as
                // description, the share URL and the first image.
                String shareImg = "";
                if (stringPostImgList.size() > 0)
                    shareImg = stringPostImgList.get(0);
                //平台4：微信朋友圈，分享类型100：网页
                ShareKeeper.getInstance().builder(mContext)
                        .setPlatform(4)
                        .setShareType(100)
                        .setTitle(UiUtils.getString(R.string.app_name))
                        .setDesc(mPostInfoEntity.getContent())
                        .setWebUrl(mPostInfoEntity.getShareurl())
                        .setImageUrl(shareImg)
                        .setOnShareListener(new OnShareListener() {
                            @Override
                            public void onShareSuccess(int platform, int action) {

                            }

                            @Override
                            public void onCancleShare(int platform, int action, String message) {

                            }

                            @Override
                            public void onShareFailed(int platform, int action, String message) {
                                // Only this handler reports a failure, showing the message from
                                // the share library as a toast.
                                ToastUtils.showCenterToast(message, false);
                            }
                        })
                        .share();
            }

            @Override
            public void shareQq() {

            }

            @Override
            public void shareCopy() {
                if (mPostInfoEntity != null) {
                    // Copies the post's share URL; nothing is copied while the detail has not
                    // loaded.
                    AppUtils.copy(mPostInfoEntity.getShareurl());
                }
            }
        });
        dialog.show();
    }

    /**
     * Each call builds a new reply dialog; the image picker's cancel path calls it again to reopen
     * the reply flow.
     */
    private void showReplyPostDialog() {
        BBSReplyPostDialog dialog = new BBSReplyPostDialog(mContext);
        //响应点击事件
        dialog.setOnReplyPostDialogClick(new BBSReplyPostDialog.OnReplyPostDialogClick() {
            @Override
            public void commit(String content) {
                // A text-only reply is posted directly from here, with the loading dialog.
                requestAddBBSPost(true, content);
            }

            @Override
            public void selectImg() {
                // Picking images leaves the dialog flow: the album opens and AddPostActivity
                // finishes the reply.
                selectImage();
            }

            @Override
            public void onEditTextChange(String content) {
                // The typed text is kept so that, after picking images, AddPostActivity receives
                // it as "inputcontent". It is cleared after each successful reply, with or
                // without images.
                mTempReplyInputContent = content;
            }
        });
        dialog.show();
    }

    private void selectImage() {
        // Asks for the camera and storage read and write permissions at runtime; the album opens
        // only in onGranted.
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //处理有权限
                        EasyPhotos.createAlbum(BBSPostDetailActivity.this, true, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("cn.misalor.studentapp.provider")
                                .setCount(9)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        //选择好了图片后调用的方法
                                        //跳转发布页面
                                        Intent intent = new Intent(mContext, AddPostActivity.class);
                                        // AddPostActivity receives the head post id, the text
                                        // typed so far and the chosen photos; its result comes
                                        // back to onActivityResult under REQUEST_REPLY_POST.
                                        intent.putExtra("postid", mPostId);
                                        intent.putExtra("inputcontent", mTempReplyInputContent);
                                        intent.putParcelableArrayListExtra("imgs", photos);
                                        startActivityForResult(intent, REQUEST_REPLY_POST);
                                    }

                                    @Override
                                    public void onCancel() {
                                        //再次显示回复弹框
                                        showReplyPostDialog();
                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //处理无权限
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the reply screen counts; any other result leaves the list and the
        // stored text as they are.
        if (requestCode == REQUEST_REPLY_POST && resultCode == RESULT_OK) {
            //回复完帖子之后，置空并刷新列表
            mTempReplyInputContent = "";
            // In ascending order the list continues from the last loaded reply and then scrolls to
            // the bottom; in descending order it is reloaded from the first page with the loading
            // dialog.
            if (isSortAsc) {
                loadMoreReplyPostList(true);
            } else {
                refreshReplyPostList(true, false);
            }
        }
    }

    //请求帖子的详细信息
    private void requestGetPostDetail(boolean ifShowLoading) {
        // The presenter is created and attached on the first detail request only.
        if (getBBSPostDetailPresenter == null) {
            getBBSPostDetailPresenter = new GetBBSPostDetailPresenter();
            getBBSPostDetailPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("postid", mPostId);
        // The request carries only the post id; ifShowLoading decides whether the presenter shows
        // the loading dialog.
        getBBSPostDetailPresenter.loadGetBBSPostDetail(mContext, map, ifShowLoading);
    }

    @Override
    public void onGetBBSPostDetailSuccess(GetBBSPostDetailResEntity getBBSPostDetailResEntity) {
        //赋值
        stringPostImgList.clear();
        // With a null response or a null postdetail, only the image list is cleared, the grid is
        // rebuilt empty, and the other views keep their earlier values.
        if (getBBSPostDetailResEntity != null) {
            BBSPostInfoEntity mPostInfo = getBBSPostDetailResEntity.getPostdetail();
            if (mPostInfo != null) {
                //赋值
                this.mPostInfoEntity = mPostInfo;
                //设置用户信息
                BBSPostUserInfoEntity mUserInfo = mPostInfo.getUserinfo();
                if (mUserInfo != null) {
                    // Fills the author card from the response; the fan and post counts are strings
                    // and are shown as they arrive.
                    binding.ivAvatar.loadCircle(mUserInfo.getAvatar());
                    binding.tvUserName.setText(mUserInfo.getNickname());
                    binding.tvUserFollowCount.setText(mUserInfo.getFanscount());
                    binding.tvUserPostCount.setText(mUserInfo.getBbspostcount());

                    //赋值楼主的id，用来区分楼主和普通用户
                    if (replyPostListAdapter != null) {
                        // Both requests are fired from init, so the reply list may load first;
                        // notifyDataSetChanged rebinds the rows already shown so that they can use
                        // the owner's uid.
                        replyPostListAdapter.setPostOwnerId(mUserInfo.getUid());
                        replyPostListAdapter.notifyDataSetChanged();
                    }

                    //判断该帖子是不是用户自己
                    if (mUserInfo.getUid().equals(AppUtils.getUID())) {
                        // The follow button stays hidden when the author's uid equals the
                        // logged-in user's uid.
                        binding.llFollow.setVisibility(View.GONE); //不显示关注按钮
                    } else {
                        //根据接口判断是否需要显示关注按钮
                        //1.需要显示，2.判断是否关注，3.如果关注，则显示已关注，如果没有关注，则显示+关注。4.点击事件执行相应操作
                        if (mUserInfo.getIsfollow().equals("1")) {
                            // Only an isfollow value of "1" counts as followed; any other value
                            // shows the "+关注" state.
                            isFollowUser = true;
                            //显示"已关注"
                            binding.tvFollow.setText("已关注");
                            binding.tvFollow.setTextColor(UiUtils.getColor(R.color.text_color_B6));
                            binding.tvFollow.setBackgroundResource(R.drawable.shape_follow_user_status_bg_yes);
                        } else {
                            isFollowUser = false;
                            //显示"+关注"
                            binding.tvFollow.setText("+关注");
                            binding.tvFollow.setTextColor(UiUtils.getColor(R.color.purple_primary));
                            binding.tvFollow.setBackgroundResource(R.drawable.shape_follow_user_status_bg_no);
                        }
                        binding.llFollow.setVisibility(View.VISIBLE); //显示关注
                    }
                }
                //设置帖子数据
                binding.tvPostContent.setText(mPostInfo.getContent());
                //赋值图片列表
                List<String> imgList = mPostInfo.getImgs();
                // A null image list leaves stringPostImgList empty, since it was cleared at the
                // top of this method.
                if (imgList != null)
                    stringPostImgList.addAll(imgList);
                //设置喜欢
                if (mPostInfo.getIslike().equals("1"))
                    binding.ivPostLike.setImageResource(R.mipmap.ic_post_like_purple);
                else
                    binding.ivPostLike.setImageResource(R.mipmap.ic_post_like_black);
                // The like icon comes from islike, where only "1" shows the purple heart, and the
                // like count is the server's string.
                binding.tvPostLikeCount.setText(mPostInfo.getLikecount());
                //设置分享数量
                binding.tvShareCount.setText(mPostInfo.getSharecount());
                //设置评论数量
                binding.tvCommentCount.setText(mPostInfo.getReplycount());
                //设置时间
                binding.tvAddTime.setText(StringUtils.isEmpty(mPostInfo.getCtime()) ? "" : mPostInfo.getCtime());
            }
        }

        //配置九宫格图片
        initImgAdapter();
    }

    //初始化图片集合
    private void initImgAdapter() {
        // The column count depends on how many images there are: 1 image gives 1 column, 4 images
        // give a 2 by 2 grid, and any other count (0, 2, 3, 5 to 9) gives 3 columns. A new layout
        // manager and adapter are set on each call.
        if (stringPostImgList.size() == 1)
            binding.rcPostDetailImg.setLayoutManager(new GridLayoutManager(mContext, 1));
        else if (stringPostImgList.size() == 4)
            binding.rcPostDetailImg.setLayoutManager(new GridLayoutManager(mContext, 2));
        else
            binding.rcPostDetailImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter shares stringPostImgList, so the preview below and the grid use the same
        // list.
        bbsPostDetailImgAdapter = new BBSPostDetailImgAdapter(stringPostImgList);
        binding.rcPostDetailImg.setAdapter(bbsPostDetailImgAdapter);
        bbsPostDetailImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position is checked against the list before the preview opens at that
                // index.
                if (stringPostImgList.size() > 0 && position < stringPostImgList.size() && position >= 0) {
                    //图片预览
                    AppUtils.startImageZoom(mContext, stringPostImgList, position);
                }
            }
        });
    }

    @Override
    public void onGetBBSPostDetailFailed(String defaultErrorStr) {
        // On failure, clearing the list and rebuilding the grid removes any earlier images; the
        // text and counts keep their earlier values.
        stringPostImgList.clear();
        initImgAdapter();
        ToastUtils.showCenterToast(defaultErrorStr, false);
    }

    //请求回复帖子列表
    private void requestGetReplyPostList(boolean ifShowLoading, boolean isScrollBottom) {
        // The flag is stored in a field because onGetBBSReplyPostListSuccess needs it later; the
        // parameter has the same name, hence this.
        this.isScrollBottom = isScrollBottom;
        if (getBBSReplyPostListPresenter == null) {
            getBBSReplyPostListPresenter = new GetBBSReplyPostListPresenter();
            getBBSReplyPostListPresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        map.put("postid", mPostId);//帖子id
        // showlz is "1" for owner-only and "0" for all replies; sortvalue is "asc" or "desc";
        // startflag is sent only when it is non-empty.
        map.put("showlz", isOnlyShowOwner ? "1" : "0");//是否只看楼主
        map.put("sortvalue", isSortAsc ? "asc" : "desc");//排序方式
        if (!StringUtils.isEmpty(startflag)) {
            map.put("startflag", startflag);
        }
        getBBSReplyPostListPresenter.loadGetBBSReplyPostList(mContext, map, ifShowLoading);
    }

    @Override
    public void onGetBBSReplyPostListSuccess(GetBBSReplyPostListResEntity getBBSReplyPostListResEntity) {
        // startflag is read when the response arrives: empty replaces the list, non-empty appends
        // the page. Paths that reset it to empty therefore always start a fresh list.
        if (StringUtils.isEmpty(startflag)) {
            replyPostEntityList.clear();
        }
        if (getBBSReplyPostListResEntity != null) {
            List<BBSPostEntity> postEntityList = getBBSReplyPostListResEntity.getReplylist();
            if (postEntityList != null) {
                replyPostEntityList.addAll(postEntityList);
                //结束刷新
                if (postEntityList.size() > 0) {
                    //请求成功，判断是刷新，还是加载更多，结束刷新或者结束加载更多
                    if (binding.smartPostDetail.getState() == RefreshState.Refreshing) {
                        // The refresh layout's state decides what to finish: a refresh in progress
                        // ends the refresh, and otherwise load more is ended.
                        binding.smartPostDetail.finishRefresh();
                    } else {
                        binding.smartPostDetail.finishLoadMore();
                    }
                } else {
                    //请求成功，并且没有更多数据，判断是刷新，还是加载更多，结束刷新或者没有更多数据
                    if (binding.smartPostDetail.getState() == RefreshState.Refreshing) {
                        //下拉刷新没有没有更多数据
                        binding.smartPostDetail.finishRefresh(false);
                    } else {
                        // An empty page during a refresh is finished with success set to false;
                        // otherwise the footer switches to the no-more-data state, which stops
                        // further load-more calls until a refresh resets it.
                        binding.smartPostDetail.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                //空数据
                //请求成功，并且没有更多数据，判断是刷新，还是加载更多，结束刷新或者没有更多数据
                if (binding.smartPostDetail.getState() == RefreshState.Refreshing) {
                    //下拉刷新没有没有更多数据
                    binding.smartPostDetail.finishRefresh(false);
                } else {
                    // A null replylist is handled the same way as an empty page.
                    binding.smartPostDetail.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            //请求成功，并且没有更多数据，判断是刷新，还是加载更多，结束刷新或者没有更多数据
            if (binding.smartPostDetail.getState() == RefreshState.Refreshing) {
                //下拉刷新没有没有更多数据
                binding.smartPostDetail.finishRefresh(false);
            } else {
                // A null response body is handled the same way as an empty page.
                binding.smartPostDetail.finishLoadMoreWithNoMoreData();
            }
        }

        // Called after every branch, so that a cleared or appended list is always redrawn.
        replyPostListAdapter.notifyDataSetChanged();
        if (isScrollBottom) {
            // The scroll is posted to the main thread's queue so that it runs after this callback
            // returns, giving the newly bound rows a chance to be laid out before fullScroll moves
            // to the bottom.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollPostDetail.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void onGetBBSReplyPostListFailed(String defaultErrorStr) {
        // A failed first-page load empties the list, while a failed load more keeps the rows
        // already loaded.
        if (StringUtils.isEmpty(startflag)) {
            replyPostEntityList.clear();
        }
        replyPostListAdapter.notifyDataSetChanged();
        //请求失败，判断是刷新，还是加载更多，结束刷新或者加载更多
        if (binding.smartPostDetail.getState() == RefreshState.Refreshing) {
            // The refresh is marked as unsuccessful.
            binding.smartPostDetail.finishRefresh(false);
        } else {
            // A failed load more turns load more off and shows the no-more-data label. The refresh
            // paths reset the no-more-data flag and turn load more back on.
            binding.smartPostDetail.finishLoadMore(false);
            // Load more stays disabled until the next refresh or sort change.
            binding.smartPostDetail.setEnableLoadMore(false);
            // The label is shown alongside disabling load more; refreshReplyPostList and the
            // sort-tab handler hide it again.
            binding.tvNoMoreData.setVisibility(View.VISIBLE);
        }
    }

    //添加评论（可回复评论或帖子）
    private void requestAddPostComment() {
        // The comment presenter is created and attached on first use.
        if (addPostCommentPresenter == null) {
            addPostCommentPresenter = new AddPostCommentPresenter();
            addPostCommentPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        //帖子id
        if (mTempCommentPostInfoEntity != null)
            map.put("postid", mTempCommentPostInfoEntity.getPostid());
        // A comment target overrides the postid from the post target. For example, when replying
        // to comment C, the map holds C's postid, rcommentid equal to C's commentid, and the text
        // from strTempCommentContent.
        if (mTempCommentPostCommentEntity != null) {
            map.put("postid", mTempCommentPostCommentEntity.getPostid());
            map.put("rcommentid", mTempCommentPostCommentEntity.getCommentid());
        }
        //内容
        map.put("content", strTempCommentContent);

        // Comment requests always show the loading dialog.
        addPostCommentPresenter.loadAddPostCommentList(mContext, map, true);
    }

    @Override
    public void onAddPostCommentSuccess(AddPostCommentResEntity addPostCommentResEntity) {
        // The stored more-comment dialog is refreshed only while it is showing; a closed one is
        // left alone.
        if (moreCommentDialog != null && moreCommentDialog.isShowing()) {
            //刷新更多评论列表
            moreCommentDialog.notifyNewComment();
        }
        //更新评论
        requestGetMorePostComment(false);

        // Targets are cleared only after success; after a failure they stay set so that
        // onAddPostCommentFailed can reopen the dialog with the same target.
        mTempCommentPostInfoEntity = null;
        mTempCommentPostCommentEntity = null;
    }

    @Override
    public void onAddPostCommentFailed(String defaultErrorStr) {
        // After the error toast, a new comment dialog opens for the same post or comment, and its
        // submit goes through requestAddPostComment again.
        ToastUtils.showCenterToast(defaultErrorStr, false);
        // 处理失败，恢复数据，传入成员变量
        if (mTempCommentPostInfoEntity != null || mTempCommentPostCommentEntity != null) {
            BBSAddPostCommentDialog dialog = new BBSAddPostCommentDialog(mContext, mTempCommentPostInfoEntity, mTempCommentPostCommentEntity);
            dialog.setOnAddCommentClickListener(new BBSAddPostCommentDialog.OnAddCommentClickListener() {
                @Override
                public void commit(String commentContent) {
                    //1.调用评论接口
                    strTempCommentContent = commentContent;
                    requestAddPostComment();
                }
            });
            dialog.show();
        }
    }

    //更新更多评论
    private void requestGetMorePostComment(boolean showLoading) {
        // Reloads the newest comments for the reply row stored in dealAddCommentParentPosition;
        // the initial -1, or any index the list no longer holds, sends no request.
        if (replyPostEntityList.size() > 0) {
            if (dealAddCommentParentPosition < replyPostEntityList.size() && dealAddCommentParentPosition >= 0) {
                if (getMorePostCommentPresenter == null) {
                    getMorePostCommentPresenter = new GetMorePostCommentPresenter();
                    getMorePostCommentPresenter.attachView(this);
                }
                Map<String, String> map = new HashMap<>();
                // The reply row's own postid is sent with type "new".
                map.put("postid", replyPostEntityList.get(dealAddCommentParentPosition).getPostinfo().getPostid());//帖子id
                map.put("type", "new");//只看最新的
                getMorePostCommentPresenter.loadGetMorePostComment(mContext, map, showLoading);
            }
        }
    }

    @Override
    public void onGetMorePostCommentSuccess(GetMorePostCommentResEntity getMorePostCommentResEntity) {
        // The row is looked up again by dealAddCommentParentPosition when the response arrives,
        // and its comment list, more-comment flag and comment count are replaced from the
        // response.
        if (getMorePostCommentResEntity != null) {
            List<BBSPostCommentEntity> commentList = getMorePostCommentResEntity.getCommentlist();
            if (commentList != null && replyPostEntityList.size() > 0) {
                if (dealAddCommentParentPosition < replyPostEntityList.size() && dealAddCommentParentPosition >= 0) {
                    BBSPostInfoEntity postInfo = replyPostEntityList.get(dealAddCommentParentPosition).getPostinfo();
                    if (postInfo != null) {
                        //赋值评论数据
                        postInfo.setPostcomment(commentList);
                        //判断是否有更多评论
                        postInfo.setIsmorecomment(getMorePostCommentResEntity.getIsmorecomment());
                        postInfo.setCommentcount(getMorePostCommentResEntity.getCommentcount());
                        // The whole list is redrawn so that the row shows its new comments.
                        replyPostListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onGetMorePostCommentFailed(String defaultErrorStr) {

    }

    //回复帖子接口
    private void requestAddBBSPost(boolean ifShowLoading, String content) {
        // The reply presenter is created and attached on first use.
        if (addBBSPostPresenter == null) {
            addBBSPostPresenter = new AddBBSPostPresenter();
            addBBSPostPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // rpostid holds the head post's id, so the new post is added as a reply to it.
        map.put("content", content);
        map.put("rpostid", mPostId);
        addBBSPostPresenter.loadAddBBSPost(mContext, map, ifShowLoading);
    }

    @Override
    public void onAddBBSPostSuccess(AddBBSPostResEntity addBBSPostResEntity) {
        //置空
        mTempReplyInputContent = "";
        // The stored reply text was cleared on the line above; the toast confirms the reply.
        ToastUtils.showCenterToast("发布成功", false);
        //发布成功之后，刷新数据
        if (isSortAsc) {
            // Same ordering rule as onActivityResult, except that in descending order the reload
            // shows no loading dialog.
            loadMoreReplyPostList(true);
        } else {
            refreshReplyPostList(false, false);
        }
    }

    @Override
    public void onAddBBSPostFailed(String defaultErrorStr) {
        // Only a toast is shown; the stored reply text is kept.
        ToastUtils.showCenterToast(defaultErrorStr, false);
    }

    //点赞
    private void requestLikePost(boolean ifShowLoading) {
        // The like presenter is created and attached on first use.
        if (likePostPresenter == null) {
            likePostPresenter = new LikePostPresenter();
            likePostPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // The id is whichever post was tapped last, as stored in mLikePostId just before this
        // call.
        map.put("postid", mLikePostId);
        likePostPresenter.loadLikePostList(mContext, map, ifShowLoading);
    }

    /**
     * The liked state is flipped locally rather than read from the response, and only the like
     * count comes from the server.
     */
    @Override
    public void onLikePostSuccess(LikePostResEntity likePostResEntity) {
        //楼主，楼中楼 点赞
        //1.有数据
        if (likePostResEntity != null && !StringUtils.isEmpty(mLikePostId)) {
            //1. 点赞的是楼主
            if (mLikePostId.equals(mPostId)) {
                // islike "1" becomes "0" with the black heart, and any other value becomes "1"
                // with the purple heart. For example, islike "1" with a response likecount of "12"
                // shows a black heart and the label 12.
                if (mPostInfoEntity.getIslike().equals("1")) {
                    mPostInfoEntity.setIslike("0");
                    //显示黑色心形
                    binding.ivPostLike.setImageResource(R.mipmap.ic_post_like_black);
                } else {
                    mPostInfoEntity.setIslike("1");
                    //显示紫色心形
                    binding.ivPostLike.setImageResource(R.mipmap.ic_post_like_purple);
                }
                //显示喜欢数量
                binding.tvPostLikeCount.setText(likePostResEntity.getLikecount());
            } else {
                //2. 点赞的是回复帖子
                for (int i = 0; i < replyPostEntityList.size(); i++) {
                    // Every row is scanned and each row whose postid matches is flipped, so the
                    // loop does not stop at the first match.
                    BBSPostEntity entity = replyPostEntityList.get(i);
                    if (entity != null) {
                        BBSPostInfoEntity bbsPostInfoEntity = entity.getPostinfo();
                        if (bbsPostInfoEntity != null) {
                            //判断是否是同一个帖子点赞
                            if (mLikePostId.equals(bbsPostInfoEntity.getPostid())) {
                                if (bbsPostInfoEntity.getIslike().equals("1")) {
                                    bbsPostInfoEntity.setIslike("0");
                                } else {
                                    bbsPostInfoEntity.setIslike("1");
                                }
                                bbsPostInfoEntity.setLikecount(likePostResEntity.getLikecount());
                                // The same info object is set back on the row;
                                // notifyDataSetChanged below redraws the list.
                                replyPostEntityList.get(i).setPostinfo(bbsPostInfoEntity);
                            }
                        }
                    }
                }
                //通知刷新数据
                replyPostListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLikePostFailed(String defaultErrorStr) {
        // Clearing the id means a later success callback with no new like request set is ignored.
        mLikePostId = "";
        ToastUtils.showCenterToast(defaultErrorStr, false);
    }

    //关注用户
    private void requestAddFollowUser() {
        if (addFollowUserPresenter == null) {
            addFollowUserPresenter = new AddFollowUserPresenter();
            addFollowUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // followuid is added only after the detail has loaded; the follow click handler already
        // returns before that.
        if (mPostInfoEntity != null)
            map.put("followuid", mPostInfoEntity.getUid());
        // Follow requests run without a loading dialog.
        addFollowUserPresenter.loadAddFollowUser(mContext, map, false);
    }

    /**
     * isFollowUser and the button switch to the followed state so that the next tap unfollows.
     */
    @Override
    public void onAddFollowUserSuccess(String defaultSuccessStr) {
        //true:已关注
        isFollowUser = true;
        //显示已关注
        binding.tvFollow.setText("已关注");
        binding.tvFollow.setTextColor(UiUtils.getColor(R.color.text_color_B6));
        binding.tvFollow.setBackgroundResource(R.drawable.shape_follow_user_status_bg_yes);
    }

    @Override
    public void onAddFollowUserFailed(String defaultErrorStr) {
        ToastUtils.showCenterToast(defaultErrorStr, false);
    }

    //取消关注用户
    private void requestDelFollowUser() {
        // The unfollow presenter is created and attached on first use.
        if (delFollowUserPresenter == null) {
            delFollowUserPresenter = new DelFollowUserPresenter();
            delFollowUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        if (mPostInfoEntity != null) {
            map.put("followuid", mPostInfoEntity.getUid());
        }
        delFollowUserPresenter.loadDelFollowUser(mContext, map, false);
    }

    /**
     * isFollowUser and the button return to the unfollowed state so that the next tap follows
     * again.
     */
    @Override
    public void onDelFollowUserSuccess(String defaultSuccessStr) {
        //false:未关注
        isFollowUser = false;
        //显示+关注
        binding.tvFollow.setText("+关注");
        binding.tvFollow.setTextColor(UiUtils.getColor(R.color.purple_primary));
        binding.tvFollow.setBackgroundResource(R.drawable.shape_follow_user_status_bg_no);
    }

    @Override
    public void onDelFollowUserFailed(String defaultErrorStr) {
        ToastUtils.showCenterToast(defaultErrorStr, false);
    }

    //增加分享数量
    public void requestAddShareCount() {
        // Called from onMessageEvent when a share response event arrives; postid is sent only once
        // the detail has loaded.
        if (addShareCountPresenter == null) {
            addShareCountPresenter = new AddShareCountPresenter();
            addShareCountPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        if (mPostInfoEntity != null) {
            map.put("postid", mPostInfoEntity.getPostid());
        }
        addShareCountPresenter.loadAddShareCount(mContext, map, false);
    }

    @Override
    public void onAddShareCountSuccess(String defaultSuccessStr) {
        // The count is raised locally only when sharecount is non-empty and numeric. For example,
        // "7" is stored and shown as "8"; any other value leaves both unchanged.
        if (mPostInfoEntity != null && !StringUtils.isEmpty(mPostInfoEntity.getSharecount())) {
            if (StringUtils.isNumeric(mPostInfoEntity.getSharecount())) {
                int shareCount = Integer.parseInt(mPostInfoEntity.getSharecount());
                mPostInfoEntity.setSharecount(String.valueOf(shareCount + 1));
                binding.tvShareCount.setText(String.valueOf(shareCount + 1));
            }
        }
    }

    @Override
    public void onAddShareCountFailed(String defaultErrorStr) {

    }

    /**
     * Any loading dialog already open is dismissed before a new one is shown, so this path keeps
     * at most one loading dialog open.
     */
    @Override
    public void showLoadingDialog(String title, boolean isCancel) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(title, isCancel);
    }

    @Override
    public void hideLoadingDialog() {
        // The dismiss runs only when a loading dialog exists.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in init, after which onMessageEvent no longer receives
        // share events.
        EventBus.getDefault().unregister(this);
    }

    //更新分享数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        //10032：分享成功的回调
        if (messageEvent.getType() == AppConstants.EVENT_WX_SHARE_RESP) {
            //调用增加分享数量
            requestAddShareCount();
        }
    }
}
