/*
 * Binds the views of the fragment_promote_posters layout to typed fields. Both inflate overloads
 * build the view tree from that layout and hand its root to bind. bind finds each required child
 * by id in a fixed order and only then calls the private constructor. The root must be a
 * LinearLayout; it is kept as the private root that getRoot returns and is also exposed as
 * llParent. The first absent id ends the lookups and is reported in a NullPointerException, so a
 * returned binding holds no null view.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

public final class FragmentPromotePostersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GlideImageView ivAvatar;

    @NonNull
    public final GlideImageView ivCode;

    @NonNull
    public final ImageView ivHover;

    @NonNull
    public final GlideImageView ivPostersBlank;

    /**
     * Not a child lookup: bind stores the root itself here, the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RelativeLayout rlParentPosters;

    @NonNull
    public final TextView tvCsName;

    @NonNull
    public final TextView tvName;

    private FragmentPromotePostersBinding(@NonNull LinearLayout rootView,
            @NonNull GlideImageView ivAvatar, @NonNull GlideImageView ivCode,
            @NonNull ImageView ivHover, @NonNull GlideImageView ivPostersBlank,
            @NonNull LinearLayout llParent, @NonNull RelativeLayout rlParentPosters,
            @NonNull TextView tvCsName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCode = ivCode;
        this.ivHover = ivHover;
        this.ivPostersBlank = ivPostersBlank;
        this.llParent = llParent;
        this.rlParentPosters = rlParentPosters;
        this.tvCsName = tvCsName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotePostersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromotePostersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches afterwards, so bind always receives the
        // layout's own root rather than parent; passing parent still lets the inflater build the
        // root's layout params from it.
        View root = inflater.inflate(R.layout.fragment_promote_posters, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromotePostersBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // For example, if iv_avatar and iv_code are found but iv_hover is not, id stays at
        // R.id.iv_hover, the later lookups never run and the message names iv_hover.
        missingId: {
            id = R.id.iv_avatar;
            GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_code;
            GlideImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.iv_hover;
            ImageView ivHover = ViewBindings.findChildViewById(rootView, id);
            if (ivHover == null) {
                break missingId;
            }

            id = R.id.iv_posters_blank;
            GlideImageView ivPostersBlank = ViewBindings.findChildViewById(rootView, id);
            if (ivPostersBlank == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout; it
            // happens mid-sequence, so such a root fails before rl_parent_posters is looked up.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.rl_parent_posters;
            RelativeLayout rlParentPosters = ViewBindings.findChildViewById(rootView, id);
            if (rlParentPosters == null) {
                break missingId;
            }

            id = R.id.tv_cs_name;
            TextView tvCsName = ViewBindings.findChildViewById(rootView, id);
            if (tvCsName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new FragmentPromotePostersBinding((LinearLayout) rootView, ivAvatar, ivCode,
                    ivHover, ivPostersBlank, llParent, rlParentPosters, tvCsName, tvName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
