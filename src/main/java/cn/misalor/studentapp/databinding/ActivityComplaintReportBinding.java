/*
 * Gives typed access to the views of the activity_complaint_report layout: an EditText, a
 * TagFlowLayout, two TextViews and a nested CommonTitleBinding under a LinearLayout root. Callers
 * create it with inflate, which hands the new root to bind, or call bind on a root they already
 * have. bind either returns a fully filled binding or throws on the first absent id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityComplaintReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Stored exactly as found; bind sets no adapter or other state on it.
   */
  @NonNull
  public final TagFlowLayout flowComplaintReport;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInputCount;

  private ActivityComplaintReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TagFlowLayout flowComplaintReport,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvCommit,
      @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flowComplaintReport = flowComplaintReport;
    this.llTitle = llTitle;
    this.tvCommit = tvCommit;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_complaint_report, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup skip the constructor. Checks follow alphabetical
    // id order, so et_content is tested first and tv_input_count last, and only the first absent
    // one is reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flow_complaint_report;
      TagFlowLayout flowComplaintReport = ViewBindings.findChildViewById(rootView, id);
      if (flowComplaintReport == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Only the nested binding, not the raw title view, reaches the constructor.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another class throws
      // ClassCastException here.
      return new ActivityComplaintReportBinding((LinearLayout) rootView, etContent,
          flowComplaintReport, binding_llTitle, tvCommit, tvInputCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
