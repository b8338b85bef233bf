/*
 * Gives typed access to the course-detail teacher layout: a RelativeLayout root with a
 * RelativeLayout, a FrameLayout, a MyScrollView and a MyWebView, each found by ID. The inflate
 * overloads build the tree and hand it to bind, which checks the four children in field order and
 * throws on the first absent one.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.MyScrollView;
import cn.misalor.studentapp.widget.MyWebView;

public final class FragmentCourseDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final MyWebView webView;

  private FragmentCourseDetailTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlParent, @NonNull FrameLayout scrollContainer,
      @NonNull MyScrollView scrollView, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false so the returned view is the layout root. The parent only provides
    // LayoutParams, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_course_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each break keeps the id of the child that failed. For example, if only web_view is absent,
    // the three earlier lookups succeed and the exception names web_view.
    missingId: {
      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_view;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentCourseDetailTeacherBinding((RelativeLayout) rootView, rlParent,
          scrollContainer, scrollView, webView);
    }
    // getResourceName turns the ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
