/*
 * Lets callers reach the views of one inflated layout through typed fields instead of repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind, and a caller
 * that already has a tree can call bind directly. bind looks up twenty-four child views by ID in a
 * fixed order and calls the private constructor only after every lookup succeeds. A missing view
 * stops binding with an exception naming the first absent ID, so no partly filled instance can
 * exist. getRoot returns the same root that bind received, cast to LinearLayout.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

/**
 * Holds the views of activity_do_mock_question, the mock exam answering screen; vpMock pages the
 * questions. Every field is set once in bind and is never null afterwards.
 */
public final class ActivityDoMockQuestionBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root it receives to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field name is the layout ID in camel case, so iv_back becomes ivBack, and it holds
   * the view bind found under that ID.
   */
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

  @NonNull
  public final LinearLayout llParentQuestionProgress;

  @NonNull
  public final LinearLayout llParentQuestionType;

  /**
   * Fields ending in 2 are separate views found under their own IDs, such as
   * ll_parent_question_type2 and tv_question_position2, not aliases of the unsuffixed ones.
   */
  @NonNull
  public final LinearLayout llParentQuestionType2;

  @NonNull
  public final LinearLayout llRootParent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar pbQuestionProgress;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvQuestionPosition;

  @NonNull
  public final TextView tvQuestionPosition2;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvQuestionScore2;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionType2;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so bind accepts a view of any class under view_hover.
   */
  @NonNull
  public final View viewHover;

  /**
   * This binding sets no adapter on the pager; nothing in this class configures it beyond storing
   * the reference.
   */
  @NonNull
  public final ViewPager vpMock;

  /**
   * Private, so the only way to get an instance is through bind after all lookups succeed; the
   * arguments are stored without further checks.
   */
  private ActivityDoMockQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivExamSet, @NonNull ImageView ivFavQuestion, @NonNull ImageView ivTime,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llExamSet,
      @NonNull LinearLayout llFavQuestion, @NonNull LinearLayout llParentQuestionProgress,
      @NonNull LinearLayout llParentQuestionType, @NonNull LinearLayout llParentQuestionType2,
      @NonNull LinearLayout llRootParent, @NonNull LinearLayout llTime,
      @NonNull ProgressBar pbQuestionProgress, @NonNull TextView tvPageTitle,
      @NonNull TextView tvPaperName, @NonNull TextView tvQuestionPosition,
      @NonNull TextView tvQuestionPosition2, @NonNull TextView tvQuestionScore,
      @NonNull TextView tvQuestionScore2, @NonNull TextView tvQuestionType,
      @NonNull TextView tvQuestionType2, @NonNull TextView tvTime, @NonNull View viewHover,
      @NonNull ViewPager vpMock) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExamSet = ivExamSet;
    this.ivFavQuestion = ivFavQuestion;
    this.ivTime = ivTime;
    this.llBack = llBack;
    this.llExamSet = llExamSet;
    this.llFavQuestion = llFavQuestion;
    this.llParentQuestionProgress = llParentQuestionProgress;
    this.llParentQuestionType = llParentQuestionType;
    this.llParentQuestionType2 = llParentQuestionType2;
    this.llRootParent = llRootParent;
    this.llTime = llTime;
    this.pbQuestionProgress = pbQuestionProgress;
    this.tvPageTitle = tvPageTitle;
    this.tvPaperName = tvPaperName;
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvQuestionPosition2 = tvQuestionPosition2;
    this.tvQuestionScore = tvQuestionScore;
    this.tvQuestionScore2 = tvQuestionScore2;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionType2 = tvQuestionType2;
    this.tvTime = tvTime;
    this.viewHover = viewHover;
    this.vpMock = vpMock;
  }

  /**
   * Returns the layout's own top view even when inflate added it to a parent, not that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes get no container to resolve
   * against and the tree stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityDoMockQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityDoMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so inflate returns the layout's own root rather than
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_do_mock_question, parent, false);
    if (attachToParent) {
      // Adding after inflation places the tree in parent while root keeps pointing at the layout's
      // top view, which is what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree carrying the expected IDs; lookups search under rootView, and the cast of
   * rootView itself happens only after all twenty-four views are found.
   */
  @NonNull
  public static ActivityDoMockQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The success path returns from inside this labeled block, so the code after the block runs
    // only after a break.
    missingId: {
      // Checks run in the order listed here, which decides which ID is reported: if both tv_time
      // and vp_mock were absent, the message would name tv_time because its check comes first.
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

      id = R.id.ll_parent_question_progress;
      LinearLayout llParentQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (llParentQuestionProgress == null) {
        break missingId;
      }

      id = R.id.ll_parent_question_type;
      LinearLayout llParentQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (llParentQuestionType == null) {
        break missingId;
      }

      id = R.id.ll_parent_question_type2;
      LinearLayout llParentQuestionType2 = ViewBindings.findChildViewById(rootView, id);
      if (llParentQuestionType2 == null) {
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

      id = R.id.pb_question_progress;
      // findChildViewById is generic, so a view of another class under pb_question_progress fails
      // here with ClassCastException rather than with the missing-view error.
      ProgressBar pbQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_question_position;
      TextView tvQuestionPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPosition == null) {
        break missingId;
      }

      id = R.id.tv_question_position2;
      TextView tvQuestionPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPosition2 == null) {
        break missingId;
      }

      id = R.id.tv_question_score;
      TextView tvQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tv_question_score2;
      TextView tvQuestionScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScore2 == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_question_type2;
      TextView tvQuestionType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType2 == null) {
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

      id = R.id.vp_mock;
      // Last lookup; reaching the return means all twenty-four views were found.
      ViewPager vpMock = ViewBindings.findChildViewById(rootView, id);
      if (vpMock == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ActivityDoMockQuestionBinding((LinearLayout) rootView, ivBack, ivExamSet,
          ivFavQuestion, ivTime, llBack, llExamSet, llFavQuestion, llParentQuestionProgress,
          llParentQuestionType, llParentQuestionType2, llRootParent, llTime, pbQuestionProgress,
          tvPageTitle, tvPaperName, tvQuestionPosition, tvQuestionPosition2, tvQuestionScore,
          tvQuestionScore2, tvQuestionType, tvQuestionType2, tvTime, viewHover, vpMock);
    }
    // Reached only through a break, with id holding the failing ID; getResourceName gives the
    // package:type/entry form, so a missing iv_back reads as something ending in :id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it propagates to whoever called bind or inflate; the missing ID appears
    // only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
