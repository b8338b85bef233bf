/*
 * Wraps the flow_item_search_record layout, whose root is a TextView. Unlike the other item
 * bindings in this package, it exposes no named field, so callers reach the text only through
 * getRoot.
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
 * A view binding class for the layout flow_item_search_record.xml.
 */
public final class FlowItemSearchRecordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlowItemSearchRecordBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the inflated TextView; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.flow_item_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemSearchRecordBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the root is this cast, which throws ClassCastException for a non-TextView
    // root.
    return new FlowItemSearchRecordBinding((TextView) rootView);
  }
}
