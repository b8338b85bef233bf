/*
 * Binds the answering-screen layout to typed view references: inflate builds the tree and passes
 * it to bind, which looks up eighteen required views by id in a fixed order and hands them, with
 * the root cast to LinearLayout, to the private constructor. A single missing id makes bind throw
 * rather than return a partial binding. The binding only holds references; it sets no adapter on
 * the pager, no listeners and no text, and callers reach the whole tree through getRoot.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.DirectionalViewPager;

/**
 * Holds the views of activity_do_exam, the practice and past-paper answering screen; vpDoExam
 * pages the questions. Every field is set once in bind and is never null afterwards.
 */
public final class ActivityDoExamBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExamSet;

  @NonNull
  public final ImageView ivFavQuestion;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llExamSet;

  @NonNull
  public final LinearLayout llFavQuestion;

  /**
   * Found by its own id inside the root, separately from rootView; the binding does not treat the
   * two as the same view.
   */
  @NonNull
  public final LinearLayout llRootParent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvPagerName;

  @NonNull
  public final TextView tvPagerQuestionScore;

  @NonNull
  public final TextView tvPagerQuestionType;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class under view_hover passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View viewHover;

  /**
   * Must be the app's DirectionalViewPager or a subclass; the binding sets no adapter on it, so it
   * shows no pages until a caller does.
   */
  @NonNull
  public final DirectionalViewPager vpDoExam;

  /**
   * Private, so instances come only from bind; references are stored unchecked because bind has
   * already rejected every null.
   */
  private ActivityDoExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivExamSet, @NonNull ImageView ivFavQuestion, @NonNull ImageView ivTime,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llExamSet,
      @NonNull LinearLayout llFavQuestion, @NonNull LinearLayout llRootParent,
      @NonNull LinearLayout llTime, @NonNull TextView tvNodeName, @NonNull TextView tvPageNum,
      @NonNull TextView tvPagerName, @NonNull TextView tvPagerQuestionScore,
      @NonNull TextView tvPagerQuestionType, @NonNull TextView tvQuestionType,
      @NonNull TextView tvTime, @NonNull View viewHover, @NonNull DirectionalViewPager vpDoExam) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExamSet = ivExamSet;
    this.ivFavQuestion = ivFavQuestion;
    this.ivTime = ivTime;
    this.llBack = llBack;
    this.llExamSet = llExamSet;
    this.llFavQuestion = llFavQuestion;
    this.llRootParent = llRootParent;
    this.llTime = llTime;
    this.tvNodeName = tvNodeName;
    this.tvPageNum = tvPageNum;
    this.tvPagerName = tvPagerName;
    this.tvPagerQuestionScore = tvPagerQuestionScore;
    this.tvPagerQuestionType = tvPagerQuestionType;
    this.tvQuestionType = tvQuestionType;
    this.tvTime = tvTime;
    this.viewHover = viewHover;
    this.vpDoExam = vpDoExam;
  }

  /**
   * Returns the same LinearLayout on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created without a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDoExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; true with a null parent throws
   * NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityDoExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false gives the root layout params from
    // parent without adding it, so the addView below is the single attach.
    View root = inflater.inflate(R.layout.activity_do_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added to parent, so a missing id throws with the view
    // already attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree for this layout and never returns null: it returns a full
   * binding or throws.
   */
  @NonNull
  public static ActivityDoExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed;
    // reordering the two lines would misreport the missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_exam_set;
      ImageView ivExamSet = ViewBindings.findChildViewById(rootView, id);
      if (ivExamSet == null) {
        break missingId;
      }

      id = R.id.iv_fav_question;
      ImageView ivFavQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivFavQuestion == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_exam_set;
      LinearLayout llExamSet = ViewBindings.findChildViewById(rootView, id);
      if (llExamSet == null) {
        break missingId;
      }

      id = R.id.ll_fav_question;
      LinearLayout llFavQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llFavQuestion == null) {
        break missingId;
      }

      id = R.id.ll_root_parent;
      LinearLayout llRootParent = ViewBindings.findChildViewById(rootView, id);
      if (llRootParent == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_pager_name;
      TextView tvPagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerName == null) {
        break missingId;
      }

      id = R.id.tv_pager_question_score;
      TextView tvPagerQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerQuestionScore == null) {
        break missingId;
      }

      id = R.id.tv_pager_question_type;
      TextView tvPagerQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_hover;
      View viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      id = R.id.vp_do_exam;
      // Last of the eighteen checks; a view of another class under vp_do_exam throws
      // ClassCastException at this assignment instead of breaking out.
      DirectionalViewPager vpDoExam = ViewBindings.findChildViewById(rootView, id);
      if (vpDoExam == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ActivityDoExamBinding((LinearLayout) rootView, ivBack, ivExamSet, ivFavQuestion,
          ivTime, llBack, llExamSet, llFavQuestion, llRootParent, llTime, tvNodeName, tvPageNum,
          tvPagerName, tvPagerQuestionScore, tvPagerQuestionType, tvQuestionType, tvTime, viewHover,
          vpDoExam);
    }
    // Reached only through a break; getResourceName converts the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; for example, if iv_back and tv_time are both
    // absent, the message names iv_back because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
