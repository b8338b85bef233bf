/*
 * Gives typed access to four views of the activity_course_forbid_user_msg_manage layout: a
 * CommonTitleBinding over ll_title, a RecyclerView, a SmartRefreshLayout and a MultipleStatusView.
 * inflate builds the layout and passes its root to bind. bind looks up the four ids in order and
 * either builds the binding or throws a NullPointerException naming the first absent id.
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

public final class ActivityCourseForbidUserMsgManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBinding llTitle;

    @NonNull
    public final RecyclerView rcForbidManage;

    @NonNull
    public final SmartRefreshLayout smartForbidManage;

    @NonNull
    public final MultipleStatusView statusForbidManage;

    private ActivityCourseForbidUserMsgManageBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcForbidManage,
            @NonNull SmartRefreshLayout smartForbidManage,
            @NonNull MultipleStatusView statusForbidManage) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rcForbidManage = rcForbidManage;
        this.smartForbidManage = smartForbidManage;
        this.statusForbidManage = statusForbidManage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseForbidUserMsgManageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is then used for addView.
     */
    @NonNull
    public static ActivityCourseForbidUserMsgManageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is returned and passed
        // to bind. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_course_forbid_user_msg_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseForbidUserMsgManageBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id for the error below.
        int id;
        // Any break jumps past the block to the shared error path, with id still set to the id
        // that failed.
        missingId: {
            id = R.id.ll_title;
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            // Built immediately after ll_title is found, before the other three lookups run.
            CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

            id = R.id.rc_forbid_manage;
            RecyclerView rcForbidManage = ViewBindings.findChildViewById(rootView, id);
            if (rcForbidManage == null) {
                break missingId;
            }

            id = R.id.smart_forbid_manage;
            SmartRefreshLayout smartForbidManage = ViewBindings.findChildViewById(rootView, id);
            if (smartForbidManage == null) {
                break missingId;
            }

            id = R.id.status_forbid_manage;
            MultipleStatusView statusForbidManage = ViewBindings.findChildViewById(rootView, id);
            if (statusForbidManage == null) {
                break missingId;
            }

            // Runs only after all four lookups succeeded. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ActivityCourseForbidUserMsgManageBinding((LinearLayout) rootView,
                    binding_llTitle, rcForbidManage, smartForbidManage, statusForbidManage);
        }
        // Maps the failed numeric id to its full resource name, so the error names the view by its
        // layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
