/*
 * Binds the item_question_chapter_list layout: a LinearLayout root holding a LinearLayout, the
 * app's StarBar widget and two TextViews. The inflate overloads build the tree and hand its root
 * to bind, which checks the four children in field order and constructs the holder only when none
 * is absent. A missing child makes bind throw with that child's resource name instead of returning
 * a partial holder.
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

public final class ItemQuestionChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHistoryPractice;

  /**
   * Declared as the app's StarBar, so star_exam in the layout must be a StarBar, or the implicit
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final StarBar starExam;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvNoteName;

  private ItemQuestionChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistoryPractice, @NonNull StarBar starExam,
      @NonNull TextView tvFinishNum, @NonNull TextView tvNoteName) {
    this.rootView = rootView;
    this.llHistoryPractice = llHistoryPractice;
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
  public static ItemQuestionChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always detaches, and parent supplies layout parameters. addView runs only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemQuestionChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChapterListBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still naming it; for example, if star_exam is
    // absent, the later TextView lookups never run.
    missingId: {
      id = R.id.ll_history_practice;
      LinearLayout llHistoryPractice = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryPractice == null) {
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

      return new ItemQuestionChapterListBinding((LinearLayout) rootView, llHistoryPractice,
          starExam, tvFinishNum, tvNoteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
