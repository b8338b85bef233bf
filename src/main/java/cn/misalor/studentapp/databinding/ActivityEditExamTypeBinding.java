/*
 * Binds four required children of a LinearLayout root: a close container, two RecyclerViews and a
 * text view. inflate builds the tree and hands it to bind, which looks up ll_close,
 * rc_exam_section, rc_exam_type and tv_sure in that order and throws a NullPointerException naming
 * the first ID not found.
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

/**
 * Holds the views of activity_edit_exam_type, the exam type and section picker. Every field is set
 * once in bind and is never null afterwards.
 */
public final class ActivityEditExamTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Neither RecyclerView gets an adapter or layout manager from this class; those come from the
   * layout attributes or the caller.
   */
  @NonNull
  public final RecyclerView rcExamSection;

  @NonNull
  public final RecyclerView rcExamType;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only path that creates an instance, and only after all four lookups
   * succeed.
   */
  private ActivityEditExamTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull RecyclerView rcExamSection, @NonNull RecyclerView rcExamType,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.rcExamSection = rcExamSection;
    this.rcExamType = rcExamType;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditExamTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which is what bind and the
    // later cast expect.
    View root = inflater.inflate(R.layout.activity_edit_exam_type, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExamTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.rc_exam_section;
      // If ll_close is found but both RecyclerViews are missing, the break here leaves id at
      // rc_exam_section, so that is the ID reported.
      RecyclerView rcExamSection = ViewBindings.findChildViewById(rootView, id);
      if (rcExamSection == null) {
        break missingId;
      }

      id = R.id.rc_exam_type;
      RecyclerView rcExamType = ViewBindings.findChildViewById(rootView, id);
      if (rcExamType == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ActivityEditExamTypeBinding((LinearLayout) rootView, llClose, rcExamSection,
          rcExamType, tvSure);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message,
    // e.g. one ending in :id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
