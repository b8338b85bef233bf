/*
 * Wraps the inflated fragment_mock_multi_choice tree and gives typed references to 23 child views:
 * images, layouts, a RecyclerView, many TextViews and a WebView. inflate builds the tree from the
 * layout resource and hands it to bind. bind checks each id in order and throws on the first one
 * that is missing. Its fields, lookup order and failure path match
 * FragmentMockSingleChoiceBinding; the two differ only in the layout resource they inflate and the
 * class they return, so a layout change made for one type of question does not carry over to the
 * other.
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
import com.sunfusheng.GlideImageView;

/**
 * Holds the views of fragment_mock_multi_choice, the one multiple-choice mock question page. Every
 * field is set once in bind and is never null afterwards.
 */
public final class FragmentMockMultiChoiceBinding implements ViewBinding {
  /**
   * Root LinearLayout, private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from an unchecked generic lookup, so the element with id iv_course_img must be a
   * GlideImageView or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final GlideImageView ivCourseImg;

  @NonNull
  public final LinearLayout llAnswerSheet;

  @NonNull
  public final LinearLayout llCommitPaper;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llParentParsing;

  /**
   * Only held here; nothing in this binding sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rcMockOptionList;

  /**
   * tvLastStep and tvNextStep are separate TextViews looked up one after the other; neither
   * depends on the other being present, but each is required.
   */
  @NonNull
  public final TextView tvLastStep;

  @NonNull
  public final TextView tvMineAnswer;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvQuestionDetails;

  /**
   * Bound independently of tvTextLabels; the tvQuestion and tvText fields with similar names are
   * distinct ids, each of which must exist.
   */
  @NonNull
  public final TextView tvQuestionLabels;

  @NonNull
  public final TextView tvQuestionParsing;

  @NonNull
  public final TextView tvQuestionPoints;

  @NonNull
  public final TextView tvRelationInfo;

  @NonNull
  public final TextView tvTextDetails;

  @NonNull
  public final TextView tvTextLabels;

  @NonNull
  public final TextView tvTextMineAnswer;

  @NonNull
  public final TextView tvTextPoints;

  @NonNull
  public final TextView tvTextQuestionParsing;

  @NonNull
  public final TextView tvTextRelationInfo;

  @NonNull
  public final TextView tvTextTrueAnswer;

  @NonNull
  public final TextView tvTrueAnswer;

  /**
   * The last view looked up, so a layout with several missing ids reports this one only when all
   * 22 earlier lookups succeeded.
   */
  @NonNull
  public final WebView webQuestionTopic;

  /**
   * Private so that instances come only from bind after all 23 null checks have passed.
   */
  private FragmentMockMultiChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivCourseImg, @NonNull LinearLayout llAnswerSheet,
      @NonNull LinearLayout llCommitPaper, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llParentParsing, @NonNull RecyclerView rcMockOptionList,
      @NonNull TextView tvLastStep, @NonNull TextView tvMineAnswer, @NonNull TextView tvNextStep,
      @NonNull TextView tvQuestionDetails, @NonNull TextView tvQuestionLabels,
      @NonNull TextView tvQuestionParsing, @NonNull TextView tvQuestionPoints,
      @NonNull TextView tvRelationInfo, @NonNull TextView tvTextDetails,
      @NonNull TextView tvTextLabels, @NonNull TextView tvTextMineAnswer,
      @NonNull TextView tvTextPoints, @NonNull TextView tvTextQuestionParsing,
      @NonNull TextView tvTextRelationInfo, @NonNull TextView tvTextTrueAnswer,
      @NonNull TextView tvTrueAnswer, @NonNull WebView webQuestionTopic) {
    this.rootView = rootView;
    this.ivCourseImg = ivCourseImg;
    this.llAnswerSheet = llAnswerSheet;
    this.llCommitPaper = llCommitPaper;
    this.llCourse = llCourse;
    this.llParentParsing = llParentParsing;
    this.rcMockOptionList = rcMockOptionList;
    this.tvLastStep = tvLastStep;
    this.tvMineAnswer = tvMineAnswer;
    this.tvNextStep = tvNextStep;
    this.tvQuestionDetails = tvQuestionDetails;
    this.tvQuestionLabels = tvQuestionLabels;
    this.tvQuestionParsing = tvQuestionParsing;
    this.tvQuestionPoints = tvQuestionPoints;
    this.tvRelationInfo = tvRelationInfo;
    this.tvTextDetails = tvTextDetails;
    this.tvTextLabels = tvTextLabels;
    this.tvTextMineAnswer = tvTextMineAnswer;
    this.tvTextPoints = tvTextPoints;
    this.tvTextQuestionParsing = tvTextQuestionParsing;
    this.tvTextRelationInfo = tvTextRelationInfo;
    this.tvTextTrueAnswer = tvTextTrueAnswer;
    this.tvTrueAnswer = tvTrueAnswer;
    this.webQuestionTopic = webQuestionTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentMockMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back rather than parent;
    // parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_mock_multi_choice, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMockMultiChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed check breaks out of this block to the throw, skipping the constructor, so a
    // partially bound object is never built.
    missingId: {
      // id is updated before every lookup so that after a break it names the view that failed;
      // with iv_course_img present and ll_answer_sheet absent, the error names ll_answer_sheet.
      id = R.id.iv_course_img;
      // Searches the descendants of rootView; if rootView is not a ViewGroup this returns null and
      // bind fails here on the first id.
      GlideImageView ivCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.ll_answer_sheet;
      LinearLayout llAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ll_commit_paper;
      LinearLayout llCommitPaper = ViewBindings.findChildViewById(rootView, id);
      if (llCommitPaper == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_parent_parsing;
      LinearLayout llParentParsing = ViewBindings.findChildViewById(rootView, id);
      if (llParentParsing == null) {
        break missingId;
      }

      id = R.id.rc_mock_option_list;
      RecyclerView rcMockOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rcMockOptionList == null) {
        break missingId;
      }

      id = R.id.tv_last_step;
      TextView tvLastStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_mine_answer;
      TextView tvMineAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAnswer == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_question_details;
      TextView tvQuestionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetails == null) {
        break missingId;
      }

      id = R.id.tv_question_labels;
      TextView tvQuestionLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLabels == null) {
        break missingId;
      }

      id = R.id.tv_question_parsing;
      TextView tvQuestionParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParsing == null) {
        break missingId;
      }

      id = R.id.tv_question_points;
      TextView tvQuestionPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPoints == null) {
        break missingId;
      }

      id = R.id.tv_relation_info;
      TextView tvRelationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_details;
      TextView tvTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDetails == null) {
        break missingId;
      }

      id = R.id.tv_text_labels;
      TextView tvTextLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLabels == null) {
        break missingId;
      }

      id = R.id.tv_text_mine_answer;
      TextView tvTextMineAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMineAnswer == null) {
        break missingId;
      }

      id = R.id.tv_text_points;
      TextView tvTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPoints == null) {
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

      id = R.id.tv_text_true_answer;
      TextView tvTextTrueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTrueAnswer == null) {
        break missingId;
      }

      // tv_true_answer comes after tv_text_true_answer in this order, so if both are absent the
      // error names tv_text_true_answer.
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

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new FragmentMockMultiChoiceBinding((LinearLayout) rootView, ivCourseImg, llAnswerSheet,
          llCommitPaper, llCourse, llParentParsing, rcMockOptionList, tvLastStep, tvMineAnswer,
          tvNextStep, tvQuestionDetails, tvQuestionLabels, tvQuestionParsing, tvQuestionPoints,
          tvRelationInfo, tvTextDetails, tvTextLabels, tvTextMineAnswer, tvTextPoints,
          tvTextQuestionParsing, tvTextRelationInfo, tvTextTrueAnswer, tvTrueAnswer,
          webQuestionTopic);
    }
    // Resolves the failing id to its full name in package:type/entry form, e.g. a name ending in
    // id/web_question_topic.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that resource name, so the log names the exact view
    // missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
