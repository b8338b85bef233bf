/*
 * Gives the feedback screen typed access to its content input, the title bar, the commit button
 * and three type options, each made of a row, an icon and a label. Both inflate methods load
 * activity_add_feedback and hand the root to bind, which can also take a view inflated elsewhere.
 * bind checks twelve children in a fixed order and wraps the title view in CommonTitleBinding. It
 * then passes everything to the private constructor. A missing child ends the search with an
 * exception naming its id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivType3;

  /**
   * Stores the wrapper built by CommonTitleBinding.bind from the ll_title child, not the view
   * itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  private ActivityAddFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackContent, @NonNull ImageView ivType1, @NonNull ImageView ivType2,
      @NonNull ImageView ivType3, @NonNull CommonTitleBinding llTitle,
      @NonNull LinearLayout llType1, @NonNull LinearLayout llType2, @NonNull LinearLayout llType3,
      @NonNull TextView tvCommit, @NonNull TextView tvType1, @NonNull TextView tvType2,
      @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivType3 = ivType3;
    this.llTitle = llTitle;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.tvCommit = tvCommit;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below instead.
    View root = inflater.inflate(R.layout.activity_add_feedback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // Any null lookup jumps past the return to the error code, so a successful return means all
    // twelve children exist.
    missingId: {
      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_type_1;
      ImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.iv_type_2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.iv_type_3;
      ImageView ivType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivType3 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the title view is known to be non-null; its result, not the raw view, goes
      // to the constructor.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.ll_type_1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type_2;
      LinearLayout llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.ll_type_3;
      LinearLayout llType3 = ViewBindings.findChildViewById(rootView, id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException at
      // this cast.
      return new ActivityAddFeedbackBinding((LinearLayout) rootView, etFeedbackContent, ivType1,
          ivType2, ivType3, binding_llTitle, llType1, llType2, llType3, tvCommit, tvType1, tvType2,
          tvType3);
    }
    // If iv_type_2 and tv_commit are both missing, the search stops at iv_type_2, and the message
    // reads "Missing required view with ID: " followed by a name of the form package:id/iv_type_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
