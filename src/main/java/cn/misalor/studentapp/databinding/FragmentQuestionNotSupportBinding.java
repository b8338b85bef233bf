/*
 * Binds fragment_question_not_support, whose only bound view is its LinearLayout root, exposed
 * both through getRoot and as llParentNotSupport; inflate builds the layout and passes its root to
 * bind.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.R;

public final class FragmentQuestionNotSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llParentNotSupport;

    private FragmentQuestionNotSupportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llParentNotSupport) {
        this.rootView = rootView;
        this.llParentNotSupport = llParentNotSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionNotSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question_not_support, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionNotSupportBinding bind(@NonNull View rootView) {
        // With no child ids to look up there is no missing-view path; this explicit test is the
        // only null check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout; the same object fills both
        // constructor arguments.
        LinearLayout llParentNotSupport = (LinearLayout) rootView;

        return new FragmentQuestionNotSupportBinding((LinearLayout) rootView, llParentNotSupport);
    }
}
