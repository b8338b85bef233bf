/*
 * Binds the item_pop_question_area layout, which exposes only its LinearLayout root and no child
 * views.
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

public final class ItemPopQuestionAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPopQuestionAreaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopQuestionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * requires parent to be non-null.
   */
  @NonNull
  public static ItemPopQuestionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_question_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to resolve, bind only checks the root. A null root throws
   * NullPointerException with the message rootView, and a root that is not a LinearLayout throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static ItemPopQuestionAreaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPopQuestionAreaBinding((LinearLayout) rootView);
  }
}
