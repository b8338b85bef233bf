/*
 * Binds the today-promote layout, exposing a shared title bar, a RecyclerView, a
 * SmartRefreshLayout and a MultipleStatusView as final fields. The inflate overloads create the
 * view tree from the layout and defer to bind. bind finds each required child in turn and throws,
 * naming the first missing id. The title view is wrapped in its own CommonTitleBinding before it
 * is stored.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTodayPromoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built in bind from the view with id ll_title, so the title's own child views
   * are reached through it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcTodayPromote;

  @NonNull
  public final SmartRefreshLayout smartTodayPromote;

  @NonNull
  public final MultipleStatusView statusViewTodayPromote;

  private ActivityTodayPromoteBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcTodayPromote,
      @NonNull SmartRefreshLayout smartTodayPromote,
      @NonNull MultipleStatusView statusViewTodayPromote) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcTodayPromote = rcTodayPromote;
    this.smartTodayPromote = smartTodayPromote;
    this.statusViewTodayPromote = statusViewTodayPromote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_today_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayPromoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The title is looked up and wrapped before the list views; if it is missing, bind throws for
    // ll_title without searching for the rest.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_today_promote;
      RecyclerView rcTodayPromote = ViewBindings.findChildViewById(rootView, id);
      if (rcTodayPromote == null) {
        break missingId;
      }

      id = R.id.smart_today_promote;
      SmartRefreshLayout smartTodayPromote = ViewBindings.findChildViewById(rootView, id);
      if (smartTodayPromote == null) {
        break missingId;
      }

      id = R.id.status_view_today_promote;
      MultipleStatusView statusViewTodayPromote = ViewBindings.findChildViewById(rootView, id);
      if (statusViewTodayPromote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the arguments must follow the
      // constructor's parameter order.
      return new ActivityTodayPromoteBinding((LinearLayout) rootView, binding_llTitle,
          rcTodayPromote, smartTodayPromote, statusViewTodayPromote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
