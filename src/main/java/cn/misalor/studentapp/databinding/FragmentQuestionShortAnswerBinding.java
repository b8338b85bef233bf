/*
 * Wraps an inflated fragment_question_short_answer layout and keeps typed references to its views,
 * so callers reach them without repeated id lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves each required child id in a fixed order and fails
 * fast with the name of the first id it cannot find. The LinearLayout root is exposed twice,
 * through getRoot and through llParentShortAnswer. Every reference is final and set once in the
 * private constructor, so an instance describes only the tree it was bound to.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class FragmentQuestionShortAnswerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it holds the same object as llParentShortAnswer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivArrowSeeAnswer;

  @NonNull
  public final LinearLayout llParentParsing;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout llParentShortAnswer;

  @NonNull
  public final LinearLayout llSeeAnswer;

  @NonNull
  public final TextView tvMineAnswer;

  @NonNull
  public final TextView tvNextQuestion;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final TextView tvQuestionParsing;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeeAnswer;

  @NonNull
  public final TextView tvTextInputAnswer;

  @NonNull
  public final TextView tvTextQuestionParsing;

  @NonNull
  public final TextView tvTextTrueAnswer;

  @NonNull
  public final TextView tvTrueAnswer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WebView webQuestionTopic;

  /**
   * Private, so instances come only from bind, which has already checked that every child
   * reference is non-null.
   */
  private FragmentQuestionShortAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAnswer, @NonNull ImageView ivArrowSeeAnswer,
      @NonNull LinearLayout llParentParsing, @NonNull LinearLayout llParentShortAnswer,
      @NonNull LinearLayout llSeeAnswer, @NonNull TextView tvMineAnswer,
      @NonNull TextView tvNextQuestion, @NonNull TextView tvNoAnswer,
      @NonNull TextView tvQuestionParsing, @NonNull TextView tvSave, @NonNull TextView tvSeeAnswer,
      @NonNull TextView tvTextInputAnswer, @NonNull TextView tvTextQuestionParsing,
      @NonNull TextView tvTextTrueAnswer, @NonNull TextView tvTrueAnswer, @NonNull View viewLine,
      @NonNull WebView webQuestionTopic) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.ivArrowSeeAnswer = ivArrowSeeAnswer;
    this.llParentParsing = llParentParsing;
    this.llParentShortAnswer = llParentShortAnswer;
    this.llSeeAnswer = llSeeAnswer;
    this.tvMineAnswer = tvMineAnswer;
    this.tvNextQuestion = tvNextQuestion;
    this.tvNoAnswer = tvNoAnswer;
    this.tvQuestionParsing = tvQuestionParsing;
    this.tvSave = tvSave;
    this.tvSeeAnswer = tvSeeAnswer;
    this.tvTextInputAnswer = tvTextInputAnswer;
    this.tvTextQuestionParsing = tvTextQuestionParsing;
    this.tvTextTrueAnswer = tvTextTrueAnswer;
    this.tvTrueAnswer = tvTrueAnswer;
    this.viewLine = viewLine;
    this.webQuestionTopic = webQuestionTopic;
  }

  /**
   * Typed as LinearLayout because bind casts the root to that type before calling the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its own layout params from the XML
   * are not applied; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentQuestionShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below. That way the inflater returns the layout
    // root, which bind needs, rather than parent, which it would return if it attached.
    View root = inflater.inflate(R.layout.fragment_question_short_answer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an already inflated tree; the root must be a LinearLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentQuestionShortAnswerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Each lookup first stores its id in id, so after a break the message names exactly the view
    // that failed. For example, if et_answer is found but iv_arrow_see_answer is not, the error
    // reports iv_arrow_see_answer, and no later ids are checked.
    missingId: {
      id = R.id.et_answer;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, rather than throwing.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_see_answer;
      ImageView ivArrowSeeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSeeAnswer == null) {
        break missingId;
      }

      id = R.id.ll_parent_parsing;
      LinearLayout llParentParsing = ViewBindings.findChildViewById(rootView, id);
      if (llParentParsing == null) {
        break missingId;
      }

      // This reference is the root itself, so it needs no lookup and no null check.
      LinearLayout llParentShortAnswer = (LinearLayout) rootView;

      id = R.id.ll_see_answer;
      LinearLayout llSeeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAnswer == null) {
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

      id = R.id.tv_no_answer;
      TextView tvNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_parsing;
      TextView tvQuestionParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParsing == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_see_answer;
      TextView tvSeeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAnswer == null) {
        break missingId;
      }

      id = R.id.tv_text_input_answer;
      TextView tvTextInputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInputAnswer == null) {
        break missingId;
      }

      id = R.id.tv_text_question_parsing;
      TextView tvTextQuestionParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQuestionParsing == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_question_topic;
      WebView webQuestionTopic = ViewBindings.findChildViewById(rootView, id);
      if (webQuestionTopic == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new FragmentQuestionShortAnswerBinding((LinearLayout) rootView, etAnswer,
          ivArrowSeeAnswer, llParentParsing, llParentShortAnswer, llSeeAnswer, tvMineAnswer,
          tvNextQuestion, tvNoAnswer, tvQuestionParsing, tvSave, tvSeeAnswer, tvTextInputAnswer,
          tvTextQuestionParsing, tvTextTrueAnswer, tvTrueAnswer, viewLine, webQuestionTopic);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
