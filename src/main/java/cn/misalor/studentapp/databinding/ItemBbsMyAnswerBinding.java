/*
 * Gives typed access to the item_bbs_my_answer layout: a GlideImageView, an ImageView, three
 * LinearLayouts, a RecyclerView and five TextViews, all found by id under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind, and bind can be called on a root
 * inflated elsewhere. bind checks the eleven children in a fixed order and throws at the first one
 * it cannot find, so every field of a returned instance refers to a view of the declared type.
 * Nothing here sets text, images, listeners or adapters; that is left to the caller.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

public final class ItemBbsMyAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GlideImageView ivAvatar;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final LinearLayout linearName;
    @NonNull
    public final LinearLayout llLikePost;
    @NonNull
    public final LinearLayout llParentImg;
    /**
     * bind only locates this list; no adapter or layout manager is set here, so it shows nothing
     * until one is assigned.
     */
    @NonNull
    public final RecyclerView rcImg;
    @NonNull
    public final TextView tvPostCommentCount;
    @NonNull
    public final TextView tvPostContent;
    @NonNull
    public final TextView tvPostLikeCount;
    @NonNull
    public final TextView tvTypes;
    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so instances come only from bind after all eleven lookups succeeded.
     */
    private ItemBbsMyAnswerBinding(@NonNull LinearLayout rootView, @NonNull GlideImageView ivAvatar,
            @NonNull ImageView ivLike, @NonNull LinearLayout linearName,
            @NonNull LinearLayout llLikePost, @NonNull LinearLayout llParentImg,
            @NonNull RecyclerView rcImg, @NonNull TextView tvPostCommentCount,
            @NonNull TextView tvPostContent, @NonNull TextView tvPostLikeCount,
            @NonNull TextView tvTypes, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.linearName = linearName;
        this.llLikePost = llLikePost;
        this.llParentImg = llParentImg;
        this.rcImg = rcImg;
        this.tvPostCommentCount = tvPostCommentCount;
        this.tvPostContent = tvPostContent;
        this.tvPostLikeCount = tvPostLikeCount;
        this.tvTypes = tvTypes;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the root is attached nowhere and receives no container layout
     * params.
     */
    @NonNull
    public static ItemBbsMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is valid only while attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemBbsMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent; a given parent
        // still decides layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.item_bbs_my_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsMyAnswerBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup under way, which is how the error after the block
        // can name the view that was absent.
        int id;
        // Each failed check breaks out of this block, skipping the return; falling out of it is
        // the only failure path.
        missingId: {
            id = R.id.iv_avatar;
            GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.linear_name;
            LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
            if (linearName == null) {
                break missingId;
            }

            id = R.id.ll_like_post;
            LinearLayout llLikePost = ViewBindings.findChildViewById(rootView, id);
            if (llLikePost == null) {
                break missingId;
            }

            id = R.id.ll_parent_img;
            LinearLayout llParentImg = ViewBindings.findChildViewById(rootView, id);
            if (llParentImg == null) {
                break missingId;
            }

            id = R.id.rc_img;
            // The target type comes from the variable; if the view with rc_img is not a
            // RecyclerView, the assignment throws ClassCastException.
            RecyclerView rcImg = ViewBindings.findChildViewById(rootView, id);
            if (rcImg == null) {
                break missingId;
            }

            id = R.id.tv_post_comment_count;
            TextView tvPostCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_post_content;
            TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPostContent == null) {
                break missingId;
            }

            id = R.id.tv_post_like_count;
            TextView tvPostLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_types;
            TextView tvTypes = ViewBindings.findChildViewById(rootView, id);
            if (tvTypes == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a LinearLayout.
            return new ItemBbsMyAnswerBinding((LinearLayout) rootView, ivAvatar, ivLike,
                    linearName, llLikePost, llParentImg, rcImg, tvPostCommentCount, tvPostContent,
                    tvPostLikeCount, tvTypes, tvUserName);
        }
        // Example: if the first eight lookups pass and tv_post_like_count is absent, id equals
        // R.id.tv_post_like_count here and the NullPointerException message ends with its resource
        // name, such as cn.misalor.studentapp:id/tv_post_like_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
