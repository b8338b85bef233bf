/*
 * Binds the dialog_mock_answer_sheet layout, exposing its LinearLayout root, a close LinearLayout,
 * a RecyclerView and a commit TextView. The inflate overloads create the tree and delegate to
 * bind, which looks up the three children in order and throws on the first absent one. The
 * RecyclerView is exposed as found; no adapter or layout manager is set here.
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

public final class DialogMockAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final RecyclerView rcMockQuestionType;

  @NonNull
  public final TextView tvCommit;

  private DialogMockAnswerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClose, @NonNull RecyclerView rcMockQuestionType,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.rcMockQuestionType = rcMockQuestionType;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMockAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMockAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's LayoutParams. Attaching happens only via the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mock_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMockAnswerSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rc_mock_question_type;
      // The generic lookup returns the view with this id typed as RecyclerView, so a different
      // widget type under this id would fail with ClassCastException at this assignment.
      RecyclerView rcMockQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (rcMockQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new DialogMockAnswerSheetBinding((LinearLayout) rootView, llClose, rcMockQuestionType,
          tvCommit);
    }
    // With ll_close present but rc_mock_question_type absent, id still equals
    // R.id.rc_mock_question_type, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
