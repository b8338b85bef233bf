/*
 * Binds the layout item_course_practice: a root LinearLayout with one ImageView and two TextViews,
 * each found by id. inflate passes the new view to bind, which looks the three ids up in field
 * order and builds the binding only if all exist; otherwise it throws naming the first one
 * missing. Callers therefore get either a binding with every field non-null or an exception.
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

public final class ItemCoursePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final TextView tvCoursePracticeTitle;

  @NonNull
  public final TextView tvPractice;

  /**
   * Private, so a binding only exists once bind has found all three views.
   */
  private ItemCoursePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPractice, @NonNull TextView tvCoursePracticeTitle,
      @NonNull TextView tvPractice) {
    this.rootView = rootView;
    this.ivPractice = ivPractice;
    this.tvCoursePracticeTitle = tvCoursePracticeTitle;
    this.tvPractice = tvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the addView below handles it, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePracticeBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // A break jumps to the throw after this block with id left at the failing lookup, and the
    // remaining checks are skipped.
    missingId: {
      id = R.id.iv_practice;
      ImageView ivPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.tv_course_practice_title;
      TextView tvCoursePracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePracticeTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only when iv_practice and tv_course_practice_title were
      // both found.
      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even though
      // every child was found.
      return new ItemCoursePracticeBinding((LinearLayout) rootView, ivPractice,
          tvCoursePracticeTitle, tvPractice);
    }
    // getResourceName turns the id into a package:type/entry name so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
