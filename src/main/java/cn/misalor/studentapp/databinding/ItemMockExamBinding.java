/*
 * Collects typed references to the views of the item_mock_exam layout. inflate builds the tree,
 * bind checks for and gathers the six required children, and the private constructor stores them
 * with the root in final fields. llParent is the root itself after a cast, so it and getRoot
 * return the same object. Lookups run in a fixed order, and the first one that finds nothing ends
 * bind with a NullPointerException naming that id, so later children are never searched.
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

public final class ItemMockExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llParsingCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  private ItemMockExamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJoin,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llParsingCourse,
      @NonNull TextView tvCourseName, @NonNull TextView tvDate, @NonNull TextView tvJoin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llJoin = llJoin;
    this.llParent = llParent;
    this.llParsingCourse = llParsingCourse;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because the addView call
    // below does the attaching. Passing true would make the inflater return the parent, not the
    // item root, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.item_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockExamBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id whose lookup failed. For example, if tv_date is absent,
    // the earlier lookups succeed, id becomes R.id.tv_date, and the message names that resource.
    missingId: {
      id = R.id.ll_join;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast throws ClassCastException before tv_*
      // lookups otherwise.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_parsing_course;
      LinearLayout llParsingCourse = ViewBindings.findChildViewById(rootView, id);
      if (llParsingCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMockExamBinding((LinearLayout) rootView, llJoin, llParent, llParsingCourse,
          tvCourseName, tvDate, tvJoin, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
