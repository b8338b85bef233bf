/*
 * Binds the fragment_course_teacher_webview layout: a FrameLayout root holding one WebView with id
 * webView. The inflate methods hand the inflated root to bind, which returns the holder or throws
 * when the WebView is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class FragmentCourseTeacherWebviewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor and never null once bind has returned a holder.
   */
  @androidx.annotation.NonNull
  public final WebView webView;

  private FragmentCourseTeacherWebviewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCourseTeacherWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseTeacherWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches instead, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_course_teacher_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCourseTeacherWebviewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a FrameLayout.
      return new FragmentCourseTeacherWebviewBinding((FrameLayout) rootView, webView);
    }
    // Only webView can be named here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
