/*
 * Binds the fragment_question_multi_choice layout to eighteen public view fields. Seventeen are
 * required descendants found by id, including a RecyclerView and a WebView; the eighteenth,
 * llParentSingleChoice, is the LinearLayout root itself. inflate builds the tree from that layout
 * and hands its root to bind, which looks the ids up in declaration order and constructs the
 * binding only when all are found. The first absent id stops the sequence and is reported by
 * resource name in a NullPointerException, so a returned binding holds no null view.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

/**
 * 多选题
 *
 */
public final class FragmentQuestionMultiChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llParentParsing;

    /**
     * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout llParentSingleChoice;

    @NonNull
    public final RecyclerView rcExamOptionList;

    @NonNull
    public final TextView tvMineAnswer;

    @NonNull
    public final TextView tvNextQuestion;

    @NonNull
    public final TextView tvQuestionDifficultLevel;

    @NonNull
    public final TextView tvQuestionParsing;

    @NonNull
    public final TextView tvQuestionTopic;

    @NonNull
    public final TextView tvRelationInfo;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSelectRate;

    /**
     * tvMineAnswer, tvQuestionParsing, tvRelationInfo, tvSelectRate and tvTrueAnswer each have a
     * counterpart with Text in the name; each pair comes from two distinct ids, so they are
     * separate views and the layout must contain both.
     */
    @NonNull
    public final TextView tvTextMineAnswer;

    @NonNull
    public final TextView tvTextQuestionParsing;

    @NonNull
    public final TextView tvTextRelationInfo;

    @NonNull
    public final TextView tvTextSelectRate;

    @NonNull
    public final TextView tvTextTrueAnswer;

    @NonNull
    public final TextView tvTrueAnswer;

    /**
     * Required in addition to tvQuestionTopic; the two come from different ids.
     */
    @NonNull
    public final WebView webQuestionTopic;

    /**
     * Stores the views exactly as bind passes them, with no checks of its own; bind is its only
     * caller.
     */
    private FragmentQuestionMultiChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llParentParsing, @NonNull LinearLayout llParentSingleChoice,
            @NonNull RecyclerView rcExamOptionList, @NonNull TextView tvMineAnswer,
            @NonNull TextView tvNextQuestion, @NonNull TextView tvQuestionDifficultLevel,
            @NonNull TextView tvQuestionParsing, @NonNull TextView tvQuestionTopic,
            @NonNull TextView tvRelationInfo, @NonNull TextView tvSave,
            @NonNull TextView tvSelectRate, @NonNull TextView tvTextMineAnswer,
            @NonNull TextView tvTextQuestionParsing, @NonNull TextView tvTextRelationInfo,
            @NonNull TextView tvTextSelectRate, @NonNull TextView tvTextTrueAnswer,
            @NonNull TextView tvTrueAnswer, @NonNull WebView webQuestionTopic) {
        this.rootView = rootView;
        this.llParentParsing = llParentParsing;
        this.llParentSingleChoice = llParentSingleChoice;
        this.rcExamOptionList = rcExamOptionList;
        this.tvMineAnswer = tvMineAnswer;
        this.tvNextQuestion = tvNextQuestion;
        this.tvQuestionDifficultLevel = tvQuestionDifficultLevel;
        this.tvQuestionParsing = tvQuestionParsing;
        this.tvQuestionTopic = tvQuestionTopic;
        this.tvRelationInfo = tvRelationInfo;
        this.tvSave = tvSave;
        this.tvSelectRate = tvSelectRate;
        this.tvTextMineAnswer = tvTextMineAnswer;
        this.tvTextQuestionParsing = tvTextQuestionParsing;
        this.tvTextRelationInfo = tvTextRelationInfo;
        this.tvTextSelectRate = tvTextSelectRate;
        this.tvTextTrueAnswer = tvTextTrueAnswer;
        this.tvTrueAnswer = tvTrueAnswer;
        this.webQuestionTopic = webQuestionTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root is attached to nothing and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind receives the layout's own root; parent, when given,
        // still supplies that root's layout params.
        View root = inflater.inflate(R.layout.fragment_question_multi_choice, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionMultiChoiceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // For example, if ll_parent_parsing and rc_exam_option_list resolve but tv_mine_answer
        // does not, id is left at R.id.tv_mine_answer, the remaining fourteen lookups never run
        // and only that id is named.
        missingId: {
            id = R.id.ll_parent_parsing;
            LinearLayout llParentParsing = ViewBindings.findChildViewById(rootView, id);
            if (llParentParsing == null) {
                break missingId;
            }

            // A cast, not a lookup: it throws ClassCastException if the root is not a
            // LinearLayout, before rc_exam_option_list is checked.
            LinearLayout llParentSingleChoice = (LinearLayout) rootView;

            id = R.id.rc_exam_option_list;
            // Each lookup casts the found view to the variable's type, so a view with the right id
            // but another class fails with ClassCastException instead of the missing-view message.
            RecyclerView rcExamOptionList = ViewBindings.findChildViewById(rootView, id);
            if (rcExamOptionList == null) {
                break missingId;
            }

            id = R.id.tv_mine_answer;
            TextView tvMineAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvMineAnswer == null) {
                break missingId;
            }

            id = R.id.tv_next_question;
            TextView tvNextQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvNextQuestion == null) {
                break missingId;
            }

            id = R.id.tv_question_difficult_level;
            TextView tvQuestionDifficultLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionDifficultLevel == null) {
                break missingId;
            }

            id = R.id.tv_question_parsing;
            TextView tvQuestionParsing = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionParsing == null) {
                break missingId;
            }

            id = R.id.tv_question_topic;
            TextView tvQuestionTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTopic == null) {
                break missingId;
            }

            id = R.id.tv_relation_info;
            TextView tvRelationInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationInfo == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_select_rate;
            TextView tvSelectRate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectRate == null) {
                break missingId;
            }

            id = R.id.tv_text_mine_answer;
            TextView tvTextMineAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvTextMineAnswer == null) {
                break missingId;
            }

            id = R.id.tv_text_question_parsing;
            TextView tvTextQuestionParsing = ViewBindings.findChildViewById(rootView, id);
            if (tvTextQuestionParsing == null) {
                break missingId;
            }

            id = R.id.tv_text_relation_info;
            TextView tvTextRelationInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTextRelationInfo == null) {
                break missingId;
            }

            id = R.id.tv_text_select_rate;
            TextView tvTextSelectRate = ViewBindings.findChildViewById(rootView, id);
            if (tvTextSelectRate == null) {
                break missingId;
            }

            id = R.id.tv_text_true_answer;
            TextView tvTextTrueAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTrueAnswer == null) {
                break missingId;
            }

            id = R.id.tv_true_answer;
            TextView tvTrueAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvTrueAnswer == null) {
                break missingId;
            }

            // The last of seventeen lookups; construction below is reached only if every one
            // returned a view.
            id = R.id.web_question_topic;
            WebView webQuestionTopic = ViewBindings.findChildViewById(rootView, id);
            if (webQuestionTopic == null) {
                break missingId;
            }

            // Reuses the root both as the private root and, through llParentSingleChoice, as a
            // public field; the argument order must match the constructor's parameter list, since
            // several adjacent parameters share the TextView type and a swap would still compile.
            return new FragmentQuestionMultiChoiceBinding((LinearLayout) rootView, llParentParsing,
                    llParentSingleChoice, rcExamOptionList, tvMineAnswer, tvNextQuestion,
                    tvQuestionDifficultLevel, tvQuestionParsing, tvQuestionTopic, tvRelationInfo,
                    tvSave, tvSelectRate, tvTextMineAnswer, tvTextQuestionParsing,
                    tvTextRelationInfo, tvTextSelectRate, tvTextTrueAnswer, tvTrueAnswer,
                    webQuestionTopic);
        }
        // Reached only through a break; getResourceName turns the value left in id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
