/*
 * Binds the item_teacher_list layout: a LinearLayout root holding a RelativeLayout, three
 * TextViews and a View, each found by ID. Either inflate overload builds the tree and hands its
 * root to bind. The resulting holder exposes those views as final fields, so one lookup per
 * inflated row is enough. bind either returns a holder with every field set or throws, naming the
 * first ID it failed to find.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemTeacherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lineXiangqing;

  @NonNull
  public final TextView tvNume;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLines;

  private ItemTeacherListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lineXiangqing, @NonNull TextView tvNume, @NonNull TextView tvSection,
      @NonNull TextView tvTitle, @NonNull View viewLines) {
    this.rootView = rootView;
    this.lineXiangqing = lineXiangqing;
    this.tvNume = tvNume;
    this.tvSection = tvSection;
    this.tvTitle = tvTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the returned root carries no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below. parent may
    // therefore be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so after a break id names the child that
    // was not found. The five searches stop at the first miss.
    missingId: {
      id = R.id.line_xiangqing;
      RelativeLayout lineXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (lineXiangqing == null) {
        break missingId;
      }

      id = R.id.tv_nume;
      TextView tvNume = ViewBindings.findChildViewById(rootView, id);
      if (tvNume == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTeacherListBinding((LinearLayout) rootView, lineXiangqing, tvNume, tvSection,
          tvTitle, viewLines);
    }
    // Yields the full name, for example "cn.misalor.studentapp:id/tv_title", so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
