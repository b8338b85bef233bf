/*
 * Binds the dialog_call2 layout, whose RelativeLayout root holds two ImageViews and two TextViews.
 * bind looks up ivBeijing, ivQuanxiao, tvFuzhi and tvWeixin in that order and builds the binding
 * only if each one is found. Otherwise it throws a NullPointerException naming the first missing
 * id. Either inflate overload creates the tree and then hands it to bind.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

/**
 * Unlike the other bindings here, the root is a RelativeLayout, so bind casts to that type and
 * getRoot returns it.
 */
public final class DialogCall2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBeijing;

    @NonNull
    public final ImageView ivQuanxiao;

    @NonNull
    public final TextView tvFuzhi;

    @NonNull
    public final TextView tvWeixin;

    /**
     * Private; bind supplies all four views, each non-null.
     */
    private DialogCall2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBeijing,
            @NonNull ImageView ivQuanxiao, @NonNull TextView tvFuzhi, @NonNull TextView tvWeixin) {
        this.rootView = rootView;
        this.ivBeijing = ivBeijing;
        this.ivQuanxiao = ivQuanxiao;
        this.tvFuzhi = tvFuzhi;
        this.tvWeixin = tvWeixin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCall2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added with
     * parent.addView after inflation.
     */
    @NonNull
    public static DialogCall2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the RelativeLayout root itself.
        View root = inflater.inflate(R.layout.dialog_call2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCall2Binding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here to the error path; a full set of views returns from inside
        // the block.
        missingId: {
            id = R.id.iv_beijing;
            ImageView ivBeijing = ViewBindings.findChildViewById(rootView, id);
            if (ivBeijing == null) {
                break missingId;
            }

            id = R.id.iv_quanxiao;
            ImageView ivQuanxiao = ViewBindings.findChildViewById(rootView, id);
            if (ivQuanxiao == null) {
                break missingId;
            }

            id = R.id.tv_fuzhi;
            TextView tvFuzhi = ViewBindings.findChildViewById(rootView, id);
            if (tvFuzhi == null) {
                break missingId;
            }

            id = R.id.tv_weixin;
            TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
            if (tvWeixin == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new DialogCall2Binding((RelativeLayout) rootView, ivBeijing, ivQuanxiao, tvFuzhi,
                    tvWeixin);
        }
        // Example: with tv_weixin absent, the first three lookups succeed, id is left at
        // R.id.tv_weixin, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
