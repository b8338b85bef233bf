/*
 * Binds the layout item_course_day_tab: two TextViews found by id, and llItemParent, which is the
 * root LinearLayout itself. Either inflate overload hands the new view to bind, which builds the
 * binding only after both TextViews are found and otherwise throws naming the missing one.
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

public final class ItemCourseDayTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemParent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  private ItemCourseDayTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemParent, @NonNull TextView tvDay, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llItemParent = llItemParent;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDayTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below rather than by the inflater; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_day_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDayTabBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      // The root is the view kept as llItemParent, so it is cast rather than looked up; a root
      // that is not a LinearLayout throws ClassCastException before any id check.
      LinearLayout llItemParent = (LinearLayout) rootView;

      // The first id checked, so if it is missing the message names tv_day even when tv_week is
      // missing too.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // llItemParent and rootView are the same object passed twice.
      return new ItemCourseDayTabBinding((LinearLayout) rootView, llItemParent, tvDay, tvWeek);
    }
    // getResourceName gives the package:type/entry name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
