/*
 * Binds the activity_wrong_question layout, a LinearLayout root holding a title bar, a refresh
 * layout, a list and a status view. bind finds the title bar's view by id and wraps it in a
 * CommonTitleBinding, then finds the three remaining views. Any view that is not found aborts with
 * a NullPointerException naming its id. Because of the nested binding, the title's own children
 * are checked too, and they are checked before the list is looked up.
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
 * 错题库
 */
public final class ActivityWrongQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included title bar rather than a plain View, giving typed access to
     * its llBack, tvTitleContent and tvTitleRight views.
     */
    @NonNull
    public final CommonTitleBinding llTitle;

    @NonNull
    public final RecyclerView rcWrongQuestion;

    @NonNull
    public final SmartRefreshLayout smartWrongQuestion;

    /**
     * 错题库 状态切换
     */
    @NonNull
    public final MultipleStatusView statusWrongQuestion;

    private ActivityWrongQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcWrongQuestion,
            @NonNull SmartRefreshLayout smartWrongQuestion,
            @NonNull MultipleStatusView statusWrongQuestion) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rcWrongQuestion = rcWrongQuestion;
        this.smartWrongQuestion = smartWrongQuestion;
        this.statusWrongQuestion = statusWrongQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params; attachment, if asked for, happens on the next
        // lines, so the returned root is the layout's own.
        View root = inflater.inflate(R.layout.activity_wrong_question, parent, false);
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWrongQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_title;
            // Looked up as a plain View because CommonTitleBinding resolves its children
            // separately.
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            // Throws its own NullPointerException if ll_back, tv_title_content or tv_title_right
            // is missing under the title view, so such a failure names an id from the title
            // layout, not ll_title.
            CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

            id = R.id.rc_wrong_question;
            RecyclerView rcWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rcWrongQuestion == null) {
                break missingId;
            }

            id = R.id.smart_wrong_question;
            SmartRefreshLayout smartWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (smartWrongQuestion == null) {
                break missingId;
            }

            id = R.id.status_wrong_question;
            MultipleStatusView statusWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (statusWrongQuestion == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityWrongQuestionBinding((LinearLayout) rootView, binding_llTitle,
                    rcWrongQuestion, smartWrongQuestion, statusWrongQuestion);
        }
        // Reached only by a break; id then holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
