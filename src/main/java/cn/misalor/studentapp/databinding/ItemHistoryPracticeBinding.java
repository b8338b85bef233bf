/*
 * Binds the item_history_practice layout: a LinearLayout root plus a nested LinearLayout,
 * llPracticeResult, and four TextViews: tvCorrectRate, tvNumber, tvTime and tvTotal. bind resolves
 * the five children in that fixed order, stops at the first absent one and throws with its
 * resource name. Every public field is final, set once in the private constructor, and non-null.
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

/**
 * A view binding for the layout {@code R.layout.item_history_practice}. This
 * class provides access to the open widget references.
 */
public final class ItemHistoryPracticeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a different view from rootView even though both are LinearLayouts; getRoot returns the
   * outer one.
   */
  @NonNull
  public final LinearLayout llPracticeResult;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  private ItemHistoryPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPracticeResult, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvNumber, @NonNull TextView tvTime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llPracticeResult = llPracticeResult;
    this.tvCorrectRate = tvCorrectRate;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The layout is inflated detached and added
    // with parent.addView only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Example: a tree lacking only tv_time passes this lookup and the next two, then breaks with
      // id set to R.id.tv_time. tv_total is never looked up.
      id = R.id.ll_practice_result;
      LinearLayout llPracticeResult = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeResult == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemHistoryPracticeBinding((LinearLayout) rootView, llPracticeResult,
          tvCorrectRate, tvNumber, tvTime, tvTotal);
    }
    // The NullPointerException carries the full resource name, for example package:id/tv_time in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
