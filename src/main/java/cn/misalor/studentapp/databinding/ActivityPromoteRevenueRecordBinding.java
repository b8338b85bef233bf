/*
 * Binds the activity_promote_revenue_record layout: a LinearLayout root holding a title section, a
 * RecyclerView for records and a MultipleStatusView. Callers get an instance from either inflate
 * overload or by calling bind on an existing view. bind does the lookups and either returns a
 * binding with all three child fields set or throws an exception naming the missing id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;

public final class ActivityPromoteRevenueRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding wrapped around the view at ll_title, so the title section's inner views are reached
   * through this field.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcRevenueRecord;

  @NonNull
  public final MultipleStatusView statusViewRevenueRecord;

  private ActivityPromoteRevenueRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcRevenueRecord,
      @NonNull MultipleStatusView statusViewRevenueRecord) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcRevenueRecord = rcRevenueRecord;
    this.statusViewRevenueRecord = statusViewRevenueRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteRevenueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() into the view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteRevenueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind gets the new root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_promote_revenue_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteRevenueRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id naming that view. Lookups after it never run, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built before the list and status lookups. If rc_revenue_record is then missing, this title
      // binding is dropped and the exception names rc_revenue_record.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_revenue_record;
      RecyclerView rcRevenueRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcRevenueRecord == null) {
        break missingId;
      }

      id = R.id.status_view_revenue_record;
      MultipleStatusView statusViewRevenueRecord = ViewBindings.findChildViewById(rootView, id);
      if (statusViewRevenueRecord == null) {
        break missingId;
      }

      // All three children were found by this point. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityPromoteRevenueRecordBinding((LinearLayout) rootView, binding_llTitle,
          rcRevenueRecord, statusViewRevenueRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
