/*
 * Binds the fragment_question layout's two RecyclerViews, its SmartRefreshLayout and its
 * MultipleStatusView, all required, to public fields, with the LinearLayout root kept for getRoot.
 * inflate builds the tree and passes its root to bind, which checks the four ids in order and
 * throws a NullPointerException naming the first one absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * No public field refers to the root; getRoot is the only way to reach it.
 */
public final class FragmentQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcPost;

    @NonNull
    public final RecyclerView recycleType;

    @NonNull
    public final SmartRefreshLayout smartBbsCenter;

    @NonNull
    public final MultipleStatusView statusViewBbsCenter;

    private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcPost,
            @NonNull RecyclerView recycleType, @NonNull SmartRefreshLayout smartBbsCenter,
            @NonNull MultipleStatusView statusViewBbsCenter) {
        this.rootView = rootView;
        this.rcPost = rcPost;
        this.recycleType = recycleType;
        this.smartBbsCenter = smartBbsCenter;
        this.statusViewBbsCenter = statusViewBbsCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left unattached and the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done after, and requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // For example, with rc_post present but recycle_type absent, id is left at
        // R.id.recycle_type and smart_bbs_center and status_view_bbs_center are never looked up.
        missingId: {
            id = R.id.rc_post;
            RecyclerView rcPost = ViewBindings.findChildViewById(rootView, id);
            if (rcPost == null) {
                break missingId;
            }

            id = R.id.recycle_type;
            RecyclerView recycleType = ViewBindings.findChildViewById(rootView, id);
            if (recycleType == null) {
                break missingId;
            }

            id = R.id.smart_bbs_center;
            SmartRefreshLayout smartBbsCenter = ViewBindings.findChildViewById(rootView, id);
            if (smartBbsCenter == null) {
                break missingId;
            }

            id = R.id.status_view_bbs_center;
            MultipleStatusView statusViewBbsCenter = ViewBindings.findChildViewById(rootView, id);
            if (statusViewBbsCenter == null) {
                break missingId;
            }

            // The root cast comes after the four lookups, so a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new FragmentQuestionBinding((LinearLayout) rootView, rcPost, recycleType,
                    smartBbsCenter, statusViewBbsCenter);
        }
        // Only reached via break; the message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
