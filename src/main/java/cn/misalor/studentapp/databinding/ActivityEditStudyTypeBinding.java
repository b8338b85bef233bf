/*
 * Holds typed references to the views of the activity_edit_study_type layout: seven LinearLayout
 * rows, four RecyclerView lists and two text views. Both inflate methods build the tree from that
 * layout and hand its root to bind. bind looks up the thirteen required children by id in a fixed
 * order and calls the private constructor only when none is missing. If one is absent it throws a
 * NullPointerException naming that id, so every field of a built instance is set and final.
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
 * Created only through bind, because the constructor is private.
 */
public final class ActivityEditStudyTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llExamArea;

  @NonNull
  public final LinearLayout llExamDirection;

  @NonNull
  public final LinearLayout llExamMode;

  @NonNull
  public final LinearLayout llExamSection;

  @NonNull
  public final LinearLayout llExamSubject;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final RecyclerView rcExamDirection;

  @NonNull
  public final RecyclerView rcExamMode;

  @NonNull
  public final RecyclerView rcExamSection;

  @NonNull
  public final RecyclerView rcExamSubject;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSure;

  /**
   * Assigns each reference once; bind is its only caller and passes only views it has already
   * found.
   */
  private ActivityEditStudyTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llExamArea,
      @NonNull LinearLayout llExamDirection, @NonNull LinearLayout llExamMode,
      @NonNull LinearLayout llExamSection, @NonNull LinearLayout llExamSubject,
      @NonNull LinearLayout llSelectArea, @NonNull RecyclerView rcExamDirection,
      @NonNull RecyclerView rcExamMode, @NonNull RecyclerView rcExamSection,
      @NonNull RecyclerView rcExamSubject, @NonNull TextView tvSelectArea,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llExamArea = llExamArea;
    this.llExamDirection = llExamDirection;
    this.llExamMode = llExamMode;
    this.llExamSection = llExamSection;
    this.llExamSubject = llExamSubject;
    this.llSelectArea = llSelectArea;
    this.rcExamDirection = rcExamDirection;
    this.rcExamMode = rcExamMode;
    this.rcExamSection = rcExamSection;
    this.rcExamSubject = rcExamSubject;
    this.tvSelectArea = tvSelectArea;
    this.tvSure = tvSure;
  }

  /**
   * Returns LinearLayout instead of View, so callers need no cast to use layout methods on the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the root is neither attached nor given layout params from any
   * parent.
   */
  @NonNull
  public static ActivityEditStudyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStudyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, because LayoutInflater would then return the parent
    // rather than the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_edit_study_type, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that holds all thirteen ids; a different root class makes the
   * cast on return throw ClassCastException.
   */
  @NonNull
  public static ActivityEditStudyTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if ll_close and tv_sure are both absent, the exception names ll_close.
      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_exam_area;
      LinearLayout llExamArea = ViewBindings.findChildViewById(rootView, id);
      if (llExamArea == null) {
        break missingId;
      }

      id = R.id.ll_exam_direction;
      LinearLayout llExamDirection = ViewBindings.findChildViewById(rootView, id);
      if (llExamDirection == null) {
        break missingId;
      }

      id = R.id.ll_exam_mode;
      LinearLayout llExamMode = ViewBindings.findChildViewById(rootView, id);
      if (llExamMode == null) {
        break missingId;
      }

      id = R.id.ll_exam_section;
      LinearLayout llExamSection = ViewBindings.findChildViewById(rootView, id);
      if (llExamSection == null) {
        break missingId;
      }

      id = R.id.ll_exam_subject;
      LinearLayout llExamSubject = ViewBindings.findChildViewById(rootView, id);
      if (llExamSubject == null) {
        break missingId;
      }

      id = R.id.ll_select_area;
      LinearLayout llSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.rc_exam_direction;
      RecyclerView rcExamDirection = ViewBindings.findChildViewById(rootView, id);
      if (rcExamDirection == null) {
        break missingId;
      }

      id = R.id.rc_exam_mode;
      RecyclerView rcExamMode = ViewBindings.findChildViewById(rootView, id);
      if (rcExamMode == null) {
        break missingId;
      }

      id = R.id.rc_exam_section;
      RecyclerView rcExamSection = ViewBindings.findChildViewById(rootView, id);
      if (rcExamSection == null) {
        break missingId;
      }

      id = R.id.rc_exam_subject;
      RecyclerView rcExamSubject = ViewBindings.findChildViewById(rootView, id);
      if (rcExamSubject == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the root cast happens only here.
      return new ActivityEditStudyTypeBinding((LinearLayout) rootView, llClose, llExamArea,
          llExamDirection, llExamMode, llExamSection, llExamSubject, llSelectArea, rcExamDirection,
          rcExamMode, rcExamSection, rcExamSubject, tvSelectArea, tvSure);
    }
    // The message carries the full resource name, such as "cn.misalor.studentapp:id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail when binding, not at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
