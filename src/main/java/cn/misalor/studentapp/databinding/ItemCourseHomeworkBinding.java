/*
 * Binds the layout item_course_homework: two TextViews looked up by id and llParent, which is the
 * root LinearLayout itself. inflate hands each new view to bind, which returns a complete binding
 * or throws, naming the first TextView id it could not find.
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

public final class ItemCourseHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvHomeworkStatus;

  private ItemCourseHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvHomeworkName,
      @NonNull TextView tvHomeworkStatus) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvHomeworkName = tvHomeworkName;
    this.tvHomeworkStatus = tvHomeworkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built for the root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHomeworkBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      // Cast instead of looked up because llParent is the root; findChildViewById searches only
      // below the root and would not find it.
      LinearLayout llParent = (LinearLayout) rootView;

      // Checked before tv_homework_status, so if both are missing only tv_homework_name is
      // reported.
      id = R.id.tv_homework_name;
      TextView tvHomeworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_homework_status;
      TextView tvHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStatus == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and llParent.
      return new ItemCourseHomeworkBinding((LinearLayout) rootView, llParent, tvHomeworkName,
          tvHomeworkStatus);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
