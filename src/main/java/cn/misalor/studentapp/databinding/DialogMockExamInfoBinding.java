/*
 * Binds the dialog_mock_exam_info layout, exposing its LinearLayout root and seven TextViews. They
 * cover duration, fraction, paper type, project name, question total, a start action and subject
 * name. Inflation hands the tree to bind, which resolves the seven children and returns a binding
 * only if each one exists. Callers set the text on these fields; nothing here fills them.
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

public final class DialogMockExamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvQuestionTotal;

  @NonNull
  public final TextView tvStartDo;

  @NonNull
  public final TextView tvSubjectName;

  private DialogMockExamInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDuration,
      @NonNull TextView tvFraction, @NonNull TextView tvPaperType,
      @NonNull TextView tvProjectName, @NonNull TextView tvQuestionTotal,
      @NonNull TextView tvStartDo, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvFraction = tvFraction;
    this.tvPaperType = tvPaperType;
    this.tvProjectName = tvProjectName;
    this.tvQuestionTotal = tvQuestionTotal;
    this.tvStartDo = tvStartDo;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMockExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMockExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the inflated view. The optional
    // addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mock_exam_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMockExamInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null child ends the
    // search, so the later ones are never queried.
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_question_total;
      TextView tvQuestionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTotal == null) {
        break missingId;
      }

      id = R.id.tv_start_do;
      TextView tvStartDo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDo == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMockExamInfoBinding((LinearLayout) rootView, tvDuration, tvFraction,
          tvPaperType, tvProjectName, tvQuestionTotal, tvStartDo, tvSubjectName);
    }
    // If the first five children are found but tv_start_do is missing, id equals R.id.tv_start_do
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
