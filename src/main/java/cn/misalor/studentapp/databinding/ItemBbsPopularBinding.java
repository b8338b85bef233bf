/*
 * Gives typed access to the item_bbs_popular layout: a GlideImageView, an ImageView, three
 * LinearLayouts, a RecyclerView and four TextViews found by id under a LinearLayout root. The
 * inflate overloads build the view tree and finish in bind, which also accepts a root inflated
 * elsewhere. bind checks the ten children in order and throws at the first absent one, so a
 * returned instance never holds a null field. Filling the views with content and wiring listeners
 * or adapters is done outside this class.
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

public final class ItemBbsPopularBinding implements ViewBinding {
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
     * Only located by bind; no adapter or layout manager is set here, so it stays empty until one
     * is assigned.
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
    public final TextView tvUserName;

    /**
     * Private; bind is the sole caller, after every lookup has succeeded.
     */
    private ItemBbsPopularBinding(@NonNull LinearLayout rootView,
            @NonNull GlideImageView ivAvatar, @NonNull ImageView ivLike,
            @NonNull LinearLayout linearName, @NonNull LinearLayout llLikePost,
            @NonNull LinearLayout llParentImg, @NonNull RecyclerView rcImg,
            @NonNull TextView tvPostCommentCount, @NonNull TextView tvPostContent,
            @NonNull TextView tvPostLikeCount, @NonNull TextView tvUserName) {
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
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is left detached and without container layout params.
     */
    @NonNull
    public static ItemBbsPopularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static ItemBbsPopularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned instead of the parent; the parent
        // still supplies layout params, and addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.item_bbs_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsPopularBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was not
        // found.
        int id;
        // Any failed check breaks out here and skips the return, leading straight to the exception
        // below.
        missingId: {
            id = R.id.iv_avatar;
            // The type is inferred from the variable; a view with this id of another type makes
            // the assignment throw ClassCastException.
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

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was given a root that is not a LinearLayout.
            return new ItemBbsPopularBinding((LinearLayout) rootView, ivAvatar, ivLike, linearName,
                    llLikePost, llParentImg, rcImg, tvPostCommentCount, tvPostContent,
                    tvPostLikeCount, tvUserName);
        }
        // Example: with every view present except tv_user_name, the last check breaks with id
        // equal to R.id.tv_user_name, and the message ends with a name such as
        // cn.misalor.studentapp:id/tv_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
