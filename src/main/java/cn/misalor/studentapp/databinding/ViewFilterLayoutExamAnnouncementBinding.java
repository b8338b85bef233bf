/*
 * Turns the view_filter_layout_exam_announcement layout into a typed holder of its views. inflate
 * builds the view tree and passes it to bind, which looks up nine child views by ID and hands
 * them, with the root, to the private constructor. bind casts the root to LinearLayout, so the
 * layout's top element must be one. If a child is absent, bind stops at the first missing ID and
 * throws, so a caller gets either a complete binding or an exception. All view fields are final
 * and are set once per bound tree.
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

/**
 * The area, status and year filters each get an ImageView, a LinearLayout and a TextView field,
 * and their IDs differ only by prefix.
 */
public final class ViewFilterLayoutExamAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterArea;

  @NonNull
  public final ImageView ivFilterStatus;

  @NonNull
  public final ImageView ivFilterYear;

  @NonNull
  public final LinearLayout llFilterArea;

  @NonNull
  public final LinearLayout llFilterStatus;

  @NonNull
  public final LinearLayout llFilterYear;

  @NonNull
  public final TextView tvFilterArea;

  @NonNull
  public final TextView tvFilterStatus;

  @NonNull
  public final TextView tvFilterYear;

  private ViewFilterLayoutExamAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterArea, @NonNull ImageView ivFilterStatus,
      @NonNull ImageView ivFilterYear, @NonNull LinearLayout llFilterArea,
      @NonNull LinearLayout llFilterStatus, @NonNull LinearLayout llFilterYear,
      @NonNull TextView tvFilterArea, @NonNull TextView tvFilterStatus,
      @NonNull TextView tvFilterYear) {
    this.rootView = rootView;
    this.ivFilterArea = ivFilterArea;
    this.ivFilterStatus = ivFilterStatus;
    this.ivFilterYear = ivFilterYear;
    this.llFilterArea = llFilterArea;
    this.llFilterStatus = llFilterStatus;
    this.llFilterYear = llFilterYear;
    this.tvFilterArea = tvFilterArea;
    this.tvFilterStatus = tvFilterStatus;
    this.tvFilterYear = tvFilterYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterLayoutExamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root is inflated without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterLayoutExamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. The parent only
    // supplies layout params here, and it must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_filter_layout_exam_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewFilterLayoutExamAnnouncementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup stores its ID before the null check, so a break leaves id naming the view that
    // failed. If tv_filter_status is absent, id is R.id.tv_filter_status and the tv_filter_year
    // lookup never runs.
    missingId: {
      id = R.id.iv_filter_area;
      ImageView ivFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArea == null) {
        break missingId;
      }

      id = R.id.iv_filter_status;
      ImageView ivFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStatus == null) {
        break missingId;
      }

      id = R.id.iv_filter_year;
      ImageView ivFilterYear = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterYear == null) {
        break missingId;
      }

      id = R.id.ll_filter_area;
      LinearLayout llFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (llFilterArea == null) {
        break missingId;
      }

      id = R.id.ll_filter_status;
      LinearLayout llFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (llFilterStatus == null) {
        break missingId;
      }

      id = R.id.ll_filter_year;
      LinearLayout llFilterYear = ViewBindings.findChildViewById(rootView, id);
      if (llFilterYear == null) {
        break missingId;
      }

      id = R.id.tv_filter_area;
      TextView tvFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterArea == null) {
        break missingId;
      }

      id = R.id.tv_filter_status;
      TextView tvFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_year;
      TextView tvFilterYear = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterYear == null) {
        break missingId;
      }

      return new ViewFilterLayoutExamAnnouncementBinding((LinearLayout) rootView, ivFilterArea,
          ivFilterStatus, ivFilterYear, llFilterArea, llFilterStatus, llFilterYear, tvFilterArea,
          tvFilterStatus, tvFilterYear);
    }
    // Converts the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
