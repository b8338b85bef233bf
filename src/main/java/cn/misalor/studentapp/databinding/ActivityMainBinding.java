/*
 * Binds the activity_main layout, a LinearLayout root holding a CommonTabLayout, a plain View and
 * a NoScrollViewPager, to final fields. inflate builds the layout and delegates to bind, which
 * looks up the three ids and throws on the first missing one.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.NoScrollViewPager;

import com.flyco.tablayout.CommonTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabMain;

  /**
   * Declared as plain View, so any view class carrying the id view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final NoScrollViewPager vpMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabMain,
      @NonNull View viewLine, @NonNull NoScrollViewPager vpMain) {
    this.rootView = rootView;
    this.tabMain = tabMain;
    this.viewLine = viewLine;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is the
    // tree bind must search.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tab_main;
      // The lookup's result is cast to the declared type on assignment, so a view with id tab_main
      // that is not a CommonTabLayout throws ClassCastException instead of being bound.
      CommonTabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_main;
      NoScrollViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, tabMain, viewLine, vpMain);
    }
    // For instance, when vp_main alone is absent, tab_main and view_line are found first and the
    // message names vp_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
