/*
 * Binds the item_exam_type_list layout, a LinearLayout root holding one text view for exam
 * content. inflate inflates the view, attaches it if asked, and then calls bind. bind finds
 * tv_exam_content and throws, naming that ID, if it is absent.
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

public final class ItemExamTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExamContent;

  private ItemExamTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExamContent) {
    this.rootView = rootView;
    this.tvExamContent = tvExamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_type_list, parent, false);
    // Attaching requires a non-null parent, because addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTypeListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block exits early only when tv_exam_content is missing,
    // so the exception below always names that ID.
    missingId: {
      id = R.id.tv_exam_content;
      TextView tvExamContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExamContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if bind was given a view
      // of another type.
      return new ItemExamTypeListBinding((LinearLayout) rootView, tvExamContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
