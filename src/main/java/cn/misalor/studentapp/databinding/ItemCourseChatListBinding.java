/*
 * Binds the item_course_chat_list layout: inflate builds the tree and bind resolves an avatar
 * GlideImageView and two text views by id, then wraps them with the root LinearLayout. The holder
 * is built only when all three are found; otherwise a NullPointerException names the first missing
 * id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

public final class ItemCourseChatListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GlideImageView ivAvatar;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvUserName;

    private ItemCourseChatListBinding(@NonNull LinearLayout rootView,
            @NonNull GlideImageView ivAvatar, @NonNull TextView tvMsgContent,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvMsgContent = tvMsgContent;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout root; attaching follows only when asked and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_course_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseChatListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // The GlideImageView type is fixed by this assignment, so a view with this id of
            // another class throws ClassCastException rather than counting as missing.
            GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_msg_content;
            TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null; the cast of the root throws
            // ClassCastException if it is not a LinearLayout.
            return new ItemCourseChatListBinding((LinearLayout) rootView, ivAvatar, tvMsgContent,
                    tvUserName);
        }
        // Example: with iv_avatar missing, the first check breaks out, id still holds
        // R.id.iv_avatar, and the message reports it even if the text views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
