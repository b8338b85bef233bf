/*
 * Binds the web-page layout, giving typed access to its horizontal progress bar, back image, two
 * relative layouts, WebView, SwipeRefreshLayout and close and title texts. It holds no nested
 * binding; every field is a view looked up directly by id in bind. The inflate overloads build the
 * tree from the layout and call bind. bind searches for the eight children in a fixed order and,
 * on the first absent one, throws a NullPointerException carrying that id's resource name. The
 * fields are final and set only in the private constructor, so a binding that exists always has
 * all of them.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id horizontal_progress; like every field here it is non-null once the constructor
   * has run.
   */
  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftMain;

  @NonNull
  public final WebView loadingWeb;

  @NonNull
  public final RelativeLayout rlTitleBg;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar horizontalProgress, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftMain, @NonNull WebView loadingWeb,
      @NonNull RelativeLayout rlTitleBg, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.ivBack = ivBack;
    this.leftMain = leftMain;
    this.loadingWeb = loadingWeb;
    this.rlTitleBg = rlTitleBg;
    this.swipeContainer = swipeContainer;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but without attaching; the view is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order; a break skips the constructor call and leaves id set to the
    // one view that was not found, which the lines after the block report.
    missingId: {
      id = R.id.horizontal_progress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.left_main;
      RelativeLayout leftMain = ViewBindings.findChildViewById(rootView, id);
      if (leftMain == null) {
        break missingId;
      }

      id = R.id.loading_web;
      WebView loadingWeb = ViewBindings.findChildViewById(rootView, id);
      if (loadingWeb == null) {
        break missingId;
      }

      id = R.id.rl_title_bg;
      RelativeLayout rlTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBg == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityWebBinding((LinearLayout) rootView, horizontalProgress, ivBack, leftMain,
          loadingWeb, rlTitleBg, swipeContainer, tvClose, tvTitle);
    }
    // Converts the failing numeric id into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
