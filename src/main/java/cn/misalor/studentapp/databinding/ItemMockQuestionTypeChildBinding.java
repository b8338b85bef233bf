/*
 * Wraps the item_mock_question_type_child layout, whose only required child is a number label, in
 * a holder that also keeps the root. The inflate methods build the tree and call bind. bind checks
 * for the label and builds the holder. If the label is missing, bind throws a NullPointerException
 * that names it.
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

public final class ItemMockQuestionTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  private ItemMockQuestionTypeChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockQuestionTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockQuestionTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mock_question_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockQuestionTypeChildBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block or id variable; the same constant is
    // used in both the lookup and the error message.
    TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
    if (tvNumber == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_number);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the label check, so a root of the wrong type that does contain the
    // label fails here with ClassCastException.
    return new ItemMockQuestionTypeChildBinding((LinearLayout) rootView, tvNumber);
  }
}
