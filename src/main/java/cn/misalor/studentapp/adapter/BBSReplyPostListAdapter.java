/*
 * Binds each reply row under a forum post: author avatar and name, time, like count and icon, the
 * reply text, an image grid, a short list of comments, and a link to see all replies. Each bind
 * builds a new BBSReplyPostListImgAdapter for the images and a new BBSReplyPostCommentAdapter for
 * the comments. It hands postOwnerId to the comment adapter so that comments by the post owner get
 * a badge. Taps on images, comments, the text, the like area, the comment area and the more link
 * all go to one OnChildClick listener, with the row position read at tap time.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.BBSPostUserInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class BBSReplyPostListAdapter extends BaseQuickAdapter<BBSPostEntity, BaseViewHolder> {
    public BBSReplyPostListAdapter(List<BBSPostEntity> data) {
        super(R.layout.item_bbs_reply_post_list, data);
    }

    /**
     * Each bind copies the current value into a new comment adapter, so a change only reaches rows
     * bound after it.
     */
    private String postOwnerId="";

    public void setPostOwnerId(String postOwnerId) {
        this.postOwnerId = postOwnerId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BBSPostEntity bbsPostEntity) {

        RecyclerView recyclerViewImg = baseViewHolder.getView(R.id.rc_reply_post_img_list);
        RecyclerView recyclerViewComment = baseViewHolder.getView(R.id.rc_reply_post_comment);
        GlideImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);

        if (bbsPostEntity != null) {
            BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
            if (postinfo != null) {

                BBSPostUserInfoEntity userinfo = postinfo.getUserinfo();

                if (userinfo != null) {
                    ivAvatar.loadCircle(userinfo.getAvatar(), R.mipmap.ic_default_avatar);
                    baseViewHolder.setText(R.id.tv_nick_name, userinfo.getNickname());
                }
                baseViewHolder.setText(R.id.tv_publish_time, postinfo.getCtime());
                baseViewHolder.setText(R.id.tv_like_count, postinfo.getLikecount());

                // Only the string "1" marks the reply as liked; any other value shows the gray
                // icon.
                if (postinfo.getIslike().equals("1")) {
                    baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_purple);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
                }

                baseViewHolder.setText(R.id.tv_reply_content, postinfo.getContent());
                baseViewHolder.setText(R.id.tv_comment_count, postinfo.getCommentcount());

                List<String> imgs = postinfo.getImgs();
                // The images are copied so the image adapter works on its own list; a null imgs
                // leaves the list empty.
                List<String> stringList = new ArrayList<>();

                if (imgs != null) {
                    stringList.addAll(imgs);
                } else {
                    stringList.clear();
                }

                // Same column rule as the post list: 1 image gives one column, 4 give a 2×2 grid,
                // and any other count gives 3 columns, so 7 images fill rows of 3, 3 and 1.
                if (stringList.size() == 1) {
                    recyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 1));
                } else if (stringList.size() == 4) {
                    recyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    recyclerViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
                }

                BBSReplyPostListImgAdapter replyPostListImgAdapter = new BBSReplyPostListImgAdapter(stringList);
                recyclerViewImg.setAdapter(replyPostListImgAdapter);
                replyPostListImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Only an index inside the image list reaches onChildImg, together with
                        // the row's current adapter position.
                        if (stringList.size() > 0 && position < stringList.size() && position >= 0 && onChildClick != null) {
                            onChildClick.onChildImg(baseViewHolder.getAdapterPosition(), position);

                        }
                    }
                });

                // With no images the whole image block is hidden, so the empty grid takes no
                // space.
                if(stringList.size() > 0){
                    baseViewHolder.setGone(R.id.ll_parent_img,false);
                }else {
                    baseViewHolder.setGone(R.id.ll_parent_img,true);
                }

                List<BBSPostCommentEntity> postcomment = postinfo.getPostcomment();
                if (postcomment != null) {
                    recyclerViewComment.setLayoutManager(new LinearLayoutManager(getContext()));

                    // The comments are copied into a list that both the nested adapter and the
                    // click handler below read, so a tapped index maps to the comment shown at
                    // that place.
                    List<BBSPostCommentEntity> replyPostCommentEntityList = new ArrayList<>();
                    replyPostCommentEntityList.addAll(postcomment);

                    BBSReplyPostCommentAdapter replyPostCommentAdapter = new BBSReplyPostCommentAdapter(replyPostCommentEntityList);
                    replyPostCommentAdapter.setPostOwnerId(postOwnerId);
                    recyclerViewComment.setAdapter(replyPostCommentAdapter);
                    replyPostCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Out-of-range indexes and null entries are skipped. The callback
                            // receives the comment entity itself, not just its index.
                            if (replyPostCommentEntityList.size() > 0 && position < replyPostCommentEntityList.size() && position >= 0) {

                                BBSPostCommentEntity commentEntity = replyPostCommentEntityList.get(position);
                                if (commentEntity != null && onChildClick != null) {
                                    onChildClick.onClickComment(baseViewHolder.getAdapterPosition(), commentEntity);
                                }
                            }
                        }
                    });

                    // An empty comment list hides the block just like a null one does.
                    if(postcomment.size() > 0){
                        baseViewHolder.setGone(R.id.ll_parent_post_comment,false);
                    }else {
                        baseViewHolder.setGone(R.id.ll_parent_post_comment,true);
                    }

                }else {
                    baseViewHolder.setGone(R.id.ll_parent_post_comment,true);
                }

                // The more link shows only when ismorecomment is "1". Its text puts commentcount
                // in the middle, so 12 gives "查看全部12条回复".
                if (postinfo.getIsmorecomment().equals("1")) {
                    baseViewHolder.setGone(R.id.tv_more_comment, false);
                    baseViewHolder.setText(R.id.tv_more_comment, "查看全部" + postinfo.getCommentcount() + "条回复");
                } else {
                    baseViewHolder.setGone(R.id.tv_more_comment, true);

                }
            }else {
                // With no postinfo, only the comment block is hidden here.
                baseViewHolder.setGone(R.id.ll_parent_post_comment,true);
            }

        }else {
            baseViewHolder.setGone(R.id.ll_parent_post_comment,true);
        }


        // These listeners are set outside the null checks, so every bound row gets them, replacing
        // those from the view's earlier binding.
        baseViewHolder.getView(R.id.tv_more_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onMoreComment(baseViewHolder.getAdapterPosition());
                }
            }
        });

        baseViewHolder.getView(R.id.tv_reply_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onClickPostContent(baseViewHolder.getAdapterPosition());
                }
            }
        });

        baseViewHolder.getView(R.id.ll_like_reply_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onLikeReplyPost(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // The comment area and the more link both lead to onMoreComment.
        baseViewHolder.getView(R.id.ll_reply_post_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onMoreComment(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callbacks for taps inside a reply row. Each one passes the row's adapter position;
     * onChildImg adds the image index and onClickComment adds the tapped comment.
     */
    public interface OnChildClick {
        void onChildImg(int position,int imgPostition);

        void onMoreComment(int position);

        void onClickPostContent(int position);

        void onClickComment(int position, BBSPostCommentEntity commentEntity);

        void onLikeReplyPost(int position);

    }

    /**
     * Stays null until setOnChildClick is called; every handler checks it before calling.
     */
    private OnChildClick onChildClick;

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }
}
