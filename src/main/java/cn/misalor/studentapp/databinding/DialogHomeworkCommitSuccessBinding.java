/*
 * Binds the dialog_homework_commit_success layout, which exposes only its LinearLayout root, so no
 * child lookup is needed. Inflation passes the new tree straight to bind, which wraps it after a
 * null check.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.R;

public final class DialogHomeworkCommitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogHomeworkCommitSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_homework_commit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkCommitSuccessBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked explicitly and rejected with an NPE whose
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws.
    return new DialogHomeworkCommitSuccessBinding((LinearLayout) rootView);
  }
}
