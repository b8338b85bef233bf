/*
 * Holds the root, a nested RecyclerView and a type label from the item_mock_question_type layout.
 * inflate creates the views and bind resolves the two children by id in order, passing them to the
 * private constructor only if both exist. A missing child makes bind throw a NullPointerException
 * with that id's resource name. The holder only holds references; filling the list and the label
 * is left to the caller.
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

public final class ItemMockQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcChild;

  @NonNull
  public final TextView tvType;

  private ItemMockQuestionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcChild, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rcChild = rcChild;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mock_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockQuestionTypeBinding bind(@NonNull View rootView) {
    int id;
    // Before each break, id holds the child being searched for, which lets the shared error path
    // after the block report that exact view.
    missingId: {
      id = R.id.rc_child;
      RecyclerView rcChild = ViewBindings.findChildViewById(rootView, id);
      if (rcChild == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // has both children fails here with ClassCastException.
      return new ItemMockQuestionTypeBinding((LinearLayout) rootView, rcChild, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
