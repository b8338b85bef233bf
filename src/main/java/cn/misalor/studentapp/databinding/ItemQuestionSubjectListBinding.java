/*
 * Binds the views of the item_question_subject_list layout. The inflate methods build the view
 * tree from that layout and pass its root to bind, which finds five required children by ID and
 * returns them, with the root, in a holder whose fields never change. Callers read the public
 * fields instead of repeating lookups, and getRoot returns the LinearLayout to place in a list or
 * screen. A missing child makes bind throw, so a layout change that drops or renames one of these
 * IDs fails as soon as the view is bound.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.StarBar;

public final class ItemQuestionSubjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistoryPractice;

  @NonNull
  public final LinearLayout llParentChapter;

  @NonNull
  public final StarBar starExam;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvNoteName;

  private ItemQuestionSubjectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistoryPractice, @NonNull LinearLayout llParentChapter,
      @NonNull StarBar starExam, @NonNull TextView tvFinishNum, @NonNull TextView tvNoteName) {
    this.rootView = rootView;
    this.llHistoryPractice = llHistoryPractice;
    this.llParentChapter = llParentChapter;
    this.starExam = starExam;
    this.tvFinishNum = tvFinishNum;
    this.tvNoteName = tvNoteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with parent only supplying layout parameters.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionSubjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block keeps id at the ID of the lookup in progress, and the first null breaks
    // out with that ID still set. For example, if ll_history_practice and ll_parent_chapter are
    // found but star_exam is not, id stays R.id.star_exam and the message names it.
    missingId: {
      id = R.id.ll_history_practice;
      LinearLayout llHistoryPractice = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryPractice == null) {
        break missingId;
      }

      id = R.id.ll_parent_chapter;
      LinearLayout llParentChapter = ViewBindings.findChildViewById(rootView, id);
      if (llParentChapter == null) {
        break missingId;
      }

      id = R.id.star_exam;
      StarBar starExam = ViewBindings.findChildViewById(rootView, id);
      if (starExam == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_note_name;
      TextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemQuestionSubjectListBinding((LinearLayout) rootView, llHistoryPractice,
          llParentChapter, starExam, tvFinishNum, tvNoteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
