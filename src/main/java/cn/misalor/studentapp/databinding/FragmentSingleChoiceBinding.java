/*
 * Binds the fragment_single_choice layout and holds final references to its views, including a
 * WebView and a RecyclerView. Callers normally go through an inflate overload, which builds the
 * tree and hands its root to bind. bind checks each required child id in a fixed order and stops
 * at the first one that is absent, throwing with that id's resource name. The LinearLayout root
 * doubles as llParentSingleChoice, so that field and getRoot() return the same object.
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

public final class FragmentSingleChoiceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the same instance is stored in
   * llParentSingleChoice.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParentParsing;

  /**
   * Filled from the root itself in bind, not from an id lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout llParentSingleChoice;

  /**
   * Found through a generic lookup, so a view with this id of a different class would fail with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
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
  public final TextView tvSelectRate;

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

  @NonNull
  public final WebView webQuestionTopic;

  private FragmentSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentParsing, @NonNull LinearLayout llParentSingleChoice,
      @NonNull RecyclerView rcExamOptionList, @NonNull TextView tvMineAnswer,
      @NonNull TextView tvNextQuestion, @NonNull TextView tvQuestionDifficultLevel,
      @NonNull TextView tvQuestionParsing, @NonNull TextView tvQuestionTopic,
      @NonNull TextView tvRelationInfo, @NonNull TextView tvSelectRate,
      @NonNull TextView tvTextMineAnswer, @NonNull TextView tvTextQuestionParsing,
      @NonNull TextView tvTextRelationInfo, @NonNull TextView tvTextSelectRate,
      @NonNull TextView tvTextTrueAnswer, @NonNull TextView tvTrueAnswer,
      @NonNull WebView webQuestionTopic) {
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
    this.tvSelectRate = tvSelectRate;
    this.tvTextMineAnswer = tvTextMineAnswer;
    this.tvTextQuestionParsing = tvTextQuestionParsing;
    this.tvTextRelationInfo = tvTextRelationInfo;
    this.tvTextSelectRate = tvTextSelectRate;
    this.tvTextTrueAnswer = tvTextTrueAnswer;
    this.tvTrueAnswer = tvTrueAnswer;
    this.webQuestionTopic = webQuestionTopic;
  }

  /**
   * Returns the top of the bound tree, typed as LinearLayout to match the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must place getRoot() in a container; layout
   * params declared on the root in XML are not applied without a parent.
   */
  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_single_choice, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the inflated layout root and a LinearLayout; otherwise the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static FragmentSingleChoiceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves behind the id of the
    // first absent view. If rc_exam_option_list is missing, for example, the later text views are
    // never searched.
    missingId: {
      id = R.id.ll_parent_parsing;
      LinearLayout llParentParsing = ViewBindings.findChildViewById(rootView, id);
      if (llParentParsing == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so this step has no failure case.
      LinearLayout llParentSingleChoice = (LinearLayout) rootView;

      id = R.id.rc_exam_option_list;
      // findChildViewById yields null rather than throwing when no view under rootView has this
      // id, which is why each step tests for null.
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

      id = R.id.web_question_topic;
      WebView webQuestionTopic = ViewBindings.findChildViewById(rootView, id);
      if (webQuestionTopic == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded, so every argument satisfies the constructor's
      // non-null contract.
      return new FragmentSingleChoiceBinding((LinearLayout) rootView, llParentParsing,
          llParentSingleChoice, rcExamOptionList, tvMineAnswer, tvNextQuestion,
          tvQuestionDifficultLevel, tvQuestionParsing, tvQuestionTopic, tvRelationInfo, tvSelectRate,
          tvTextMineAnswer, tvTextQuestionParsing, tvTextRelationInfo, tvTextSelectRate,
          tvTextTrueAnswer, tvTrueAnswer, webQuestionTopic);
    }
    // Runs only after a break; getResourceName expands the numeric id into its full resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
