/*
 * Gives typed access to the course-detail info layout: a RelativeLayout root and one
 * AutoFitHeightWebView. inflate builds the tree and passes it to bind, which finds the web view by
 * ID and throws an exception naming web_course_info if it is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.AutoFitHeightWebView;

public final class FragmentCourseDetailInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitHeightWebView webCourseInfo;

  private FragmentCourseDetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitHeightWebView webCourseInfo) {
    this.rootView = rootView;
    this.webCourseInfo = webCourseInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so the layout root is returned; parent only supplies LayoutParams,
    // and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_course_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // Only one lookup, so a break always leaves id as R.id.web_course_info.
    missingId: {
      id = R.id.web_course_info;
      AutoFitHeightWebView webCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (webCourseInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a RelativeLayout throws
      // ClassCastException.
      return new FragmentCourseDetailInfoBinding((RelativeLayout) rootView, webCourseInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind never hands back an
    // incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
