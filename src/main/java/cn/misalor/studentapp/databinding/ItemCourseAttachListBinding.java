/*
 * Binds the item_course_attach_list layout: inflate creates the tree and bind resolves a download
 * icon, a progress bar, a RelativeLayout and a name text view by id, then builds a holder with
 * them. llParent is not looked up; it is the root LinearLayout itself, so it and getRoot return
 * the same object. A holder exists only when all four lookups succeed.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemCourseAttachListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    /**
     * Same object as the root view, so changes to it act on the whole item.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final RelativeLayout rlParentProgress;

    @NonNull
    public final TextView tvAttachName;

    private ItemCourseAttachListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload,
            @NonNull LinearLayout llParent, @NonNull ProgressBar pbDownload,
            @NonNull RelativeLayout rlParentProgress, @NonNull TextView tvAttachName) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.llParent = llParent;
        this.pbDownload = pbDownload;
        this.rlParentProgress = rlParentProgress;
        this.tvAttachName = tvAttachName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseAttachListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseAttachListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns this layout's root; attaching happens
        // afterwards, and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_course_attach_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseAttachListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            // Aliases the root instead of searching, and throws ClassCastException if the root is
            // not a LinearLayout; it is set before pb_download is checked, but a later miss still
            // discards it.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.pb_download;
            ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }

            id = R.id.rl_parent_progress;
            RelativeLayout rlParentProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlParentProgress == null) {
                break missingId;
            }

            id = R.id.tv_attach_name;
            TextView tvAttachName = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachName == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as llParent.
            return new ItemCourseAttachListBinding((LinearLayout) rootView, ivDownload, llParent,
                    pbDownload, rlParentProgress, tvAttachName);
        }
        // Example: a missing rl_parent_progress leaves id at R.id.rl_parent_progress, and its full
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
