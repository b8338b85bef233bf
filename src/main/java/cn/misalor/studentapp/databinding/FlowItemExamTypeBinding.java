/*
 * Wraps the flow_item_exam_type layout, whose single root view is a TextView. Each inflate path
 * ends in bind, which reuses the root as the content field.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.R;

/**
 * A view binding class for the layout flow_item_exam_type.xml.
 */
public final class FlowItemExamTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as rootView; no child lookup is made.
   */
  @NonNull
  public final TextView tvContent;

  private FlowItemExamTypeBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemExamTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemExamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added to parent only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.flow_item_exam_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemExamTypeBinding bind(@NonNull View rootView) {
    // Guards against a null argument, which the annotation alone does not prevent.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new FlowItemExamTypeBinding((TextView) rootView, tvContent);
  }
}
