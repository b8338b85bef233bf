/*
 * Binds the views of the fragment_question_bank layout, eleven required descendants of a
 * LinearLayout root, to typed public fields. inflate builds the tree from that layout and passes
 * its root to bind. bind looks up each id in the order the fields are declared and constructs the
 * binding only once every lookup succeeds. The first absent id aborts the chain with a
 * NullPointerException naming it, and the root is cast to LinearLayout only at construction, after
 * all lookups.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The root is held privately and reached through getRoot; unlike the other views it has no public
 * field of its own.
 */
public final class FragmentQuestionBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEnterParent;

    @NonNull
    public final LinearLayout llExamSearch;

    @NonNull
    public final LinearLayout llExamSearch2;

    @NonNull
    public final LinearLayout llExamType;

    @NonNull
    public final LinearLayout llFavQuestion;

    @NonNull
    public final LinearLayout llMindPractice;

    @NonNull
    public final LinearLayout llWrongQuestion;

    @NonNull
    public final RecyclerView rcQuestionChapterList;

    @NonNull
    public final SmartRefreshLayout smartQuestionBank;

    @NonNull
    public final MultipleStatusView statusViewQuestionBank;

    @NonNull
    public final TextView tvExamSection;

    /**
     * Performs no checks of its own; the guarantee that no field is null comes from bind, the only
     * caller.
     */
    private FragmentQuestionBankBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEnterParent, @NonNull LinearLayout llExamSearch,
            @NonNull LinearLayout llExamSearch2, @NonNull LinearLayout llExamType,
            @NonNull LinearLayout llFavQuestion, @NonNull LinearLayout llMindPractice,
            @NonNull LinearLayout llWrongQuestion, @NonNull RecyclerView rcQuestionChapterList,
            @NonNull SmartRefreshLayout smartQuestionBank,
            @NonNull MultipleStatusView statusViewQuestionBank, @NonNull TextView tvExamSection) {
        this.rootView = rootView;
        this.llEnterParent = llEnterParent;
        this.llExamSearch = llExamSearch;
        this.llExamSearch2 = llExamSearch2;
        this.llExamType = llExamType;
        this.llFavQuestion = llFavQuestion;
        this.llMindPractice = llMindPractice;
        this.llWrongQuestion = llWrongQuestion;
        this.rcQuestionChapterList = rcQuestionChapterList;
        this.smartQuestionBank = smartQuestionBank;
        this.statusViewQuestionBank = statusViewQuestionBank;
        this.tvExamSection = tvExamSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached and the caller must add it
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root for
        // bind; parent, if given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // For example, if the first three ids resolve but ll_exam_type does not, id holds
        // R.id.ll_exam_type when the block is left, and the message names that id even if later
        // views are absent too.
        missingId: {
            id = R.id.ll_enter_parent;
            LinearLayout llEnterParent = ViewBindings.findChildViewById(rootView, id);
            if (llEnterParent == null) {
                break missingId;
            }

            id = R.id.ll_exam_search;
            LinearLayout llExamSearch = ViewBindings.findChildViewById(rootView, id);
            if (llExamSearch == null) {
                break missingId;
            }

            id = R.id.ll_exam_search2;
            LinearLayout llExamSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (llExamSearch2 == null) {
                break missingId;
            }

            id = R.id.ll_exam_type;
            LinearLayout llExamType = ViewBindings.findChildViewById(rootView, id);
            if (llExamType == null) {
                break missingId;
            }

            id = R.id.ll_fav_question;
            LinearLayout llFavQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llFavQuestion == null) {
                break missingId;
            }

            id = R.id.ll_mind_practice;
            LinearLayout llMindPractice = ViewBindings.findChildViewById(rootView, id);
            if (llMindPractice == null) {
                break missingId;
            }

            id = R.id.ll_wrong_question;
            LinearLayout llWrongQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llWrongQuestion == null) {
                break missingId;
            }

            id = R.id.rc_question_chapter_list;
            // The lookup returns whatever view has this id, cast to the variable's type; a view
            // with the right id but another class fails with ClassCastException rather than the
            // missing-view message. The same holds for every lookup in this block.
            RecyclerView rcQuestionChapterList = ViewBindings.findChildViewById(rootView, id);
            if (rcQuestionChapterList == null) {
                break missingId;
            }

            id = R.id.smart_question_bank;
            SmartRefreshLayout smartQuestionBank = ViewBindings.findChildViewById(rootView, id);
            if (smartQuestionBank == null) {
                break missingId;
            }

            id = R.id.status_view_question_bank;
            MultipleStatusView statusViewQuestionBank = ViewBindings.findChildViewById(rootView, id);
            if (statusViewQuestionBank == null) {
                break missingId;
            }

            id = R.id.tv_exam_section;
            TextView tvExamSection = ViewBindings.findChildViewById(rootView, id);
            if (tvExamSection == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root that is not a LinearLayout is
            // caught only once every child id has been found.
            return new FragmentQuestionBankBinding((LinearLayout) rootView, llEnterParent,
                    llExamSearch, llExamSearch2, llExamType, llFavQuestion, llMindPractice,
                    llWrongQuestion, rcQuestionChapterList, smartQuestionBank, statusViewQuestionBank,
                    tvExamSection);
        }
        // Runs only after a break out of the block; getResourceName converts the numeric id to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
