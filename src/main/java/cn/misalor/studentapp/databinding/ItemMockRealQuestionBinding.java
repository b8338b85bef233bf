/*
 * Holds the year label and nested RecyclerView of the item_mock_real_question layout. inflate
 * builds the tree and calls bind, which finds the RecyclerView first and then the label, stopping
 * at the first one that is absent. The private constructor runs only when both are found. The
 * shared error path turns the failing id into a resource name for a NullPointerException message.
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

public final class ItemMockRealQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcMockRealQuestionChild;

  @NonNull
  public final TextView tvYear;

  private ItemMockRealQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcMockRealQuestionChild, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.rcMockRealQuestionChild = rcMockRealQuestionChild;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the item root, which bind needs;
    // attaching is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.item_mock_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockRealQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still set
    // to the child that was missing.
    missingId: {
      id = R.id.rc_mock_real_question_child;
      RecyclerView rcMockRealQuestionChild = ViewBindings.findChildViewById(rootView, id);
      if (rcMockRealQuestionChild == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ItemMockRealQuestionBinding((LinearLayout) rootView, rcMockRealQuestionChild,
          tvYear);
    }
    // The error code is reached only through a break; a successful bind returns from inside the
    // block. For example, a layout with the RecyclerView but no tv_year arrives here with id equal
    // to R.id.tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
