/*
 * Binds the views of the fragment_exam_question_statistics layout to typed final fields so callers
 * reach them without repeated id lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up eleven child views by id in a fixed order and builds the
 * instance through the private constructor only when all of them are found. The root must be a
 * RelativeLayout, since bind casts it. If any lookup fails, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

/**
 * Instances cannot change: the constructor is private and every field is final, so bind, directly
 * or through inflate, is the only way to get one.
 */
public final class FragmentExamQuestionStatisticsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final LinearLayout llQuestionBank;

  @NonNull
  public final LinearLayout llQuestionMock;

  @NonNull
  public final LinearLayout llQuestionTrue;

  @NonNull
  public final ProgressBar progressQuestionStatistics;

  @NonNull
  public final RecyclerView rcQuestion;

  @NonNull
  public final TextView tvAccuracyPer;

  @NonNull
  public final TextView tvExceper;

  @NonNull
  public final TextView tvLiveText;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvTotalUseTimes;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor does no checks
   * of its own.
   */
  private FragmentExamQuestionStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPractice, @NonNull LinearLayout llQuestionBank,
      @NonNull LinearLayout llQuestionMock, @NonNull LinearLayout llQuestionTrue,
      @NonNull ProgressBar progressQuestionStatistics, @NonNull RecyclerView rcQuestion,
      @NonNull TextView tvAccuracyPer, @NonNull TextView tvExceper, @NonNull TextView tvLiveText,
      @NonNull TextView tvPracticeCount, @NonNull TextView tvTotalUseTimes) {
    this.rootView = rootView;
    this.llPractice = llPractice;
    this.llQuestionBank = llQuestionBank;
    this.llQuestionMock = llQuestionMock;
    this.llQuestionTrue = llQuestionTrue;
    this.progressQuestionStatistics = progressQuestionStatistics;
    this.rcQuestion = rcQuestion;
    this.tvAccuracyPer = tvAccuracyPer;
    this.tvExceper = tvExceper;
    this.tvLiveText = tvLiveText;
    this.tvPracticeCount = tvPracticeCount;
    this.tvTotalUseTimes = tvTotalUseTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply that parent's layout parameters to the root, while
    // false keeps it detached. Attaching is done separately, so bind always receives the layout's
    // own root. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_exam_question_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed check jump past the return to the throw. Because id is
    // set just before each lookup, it names the view being sought when the jump happens.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, with
      // ll_practice present and ll_question_bank absent, id is R.id.ll_question_bank when the
      // block exits, and the remaining views are never checked.
      id = R.id.ll_practice;
      LinearLayout llPractice = ViewBindings.findChildViewById(rootView, id);
      if (llPractice == null) {
        break missingId;
      }

      id = R.id.ll_question_bank;
      LinearLayout llQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionBank == null) {
        break missingId;
      }

      id = R.id.ll_question_mock;
      LinearLayout llQuestionMock = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionMock == null) {
        break missingId;
      }

      id = R.id.ll_question_true;
      LinearLayout llQuestionTrue = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTrue == null) {
        break missingId;
      }

      id = R.id.progress_question_statistics;
      ProgressBar progressQuestionStatistics = ViewBindings.findChildViewById(rootView, id);
      if (progressQuestionStatistics == null) {
        break missingId;
      }

      id = R.id.rc_question;
      RecyclerView rcQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcQuestion == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_per;
      TextView tvAccuracyPer = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyPer == null) {
        break missingId;
      }

      id = R.id.tv_exceper;
      TextView tvExceper = ViewBindings.findChildViewById(rootView, id);
      if (tvExceper == null) {
        break missingId;
      }

      id = R.id.tv_live_text;
      TextView tvLiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveText == null) {
        break missingId;
      }

      id = R.id.tv_practice_count;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tv_total_use_times;
      TextView tvTotalUseTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUseTimes == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentExamQuestionStatisticsBinding((RelativeLayout) rootView, llPractice,
          llQuestionBank, llQuestionMock, llQuestionTrue, progressQuestionStatistics, rcQuestion,
          tvAccuracyPer, tvExceper, tvLiveText, tvPracticeCount, tvTotalUseTimes);
    }
    // getResourceName yields the full name in package:type/entry form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
