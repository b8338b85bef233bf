/*
 * Binds R.layout.activity_teacher_details, under a LinearLayout root, into a LinearLayout, a title
 * sub-binding, an ImageView and a WebView. Both inflate overloads pass the inflated root to bind.
 * bind checks course_no_data, ll_title, nodata and webView in that order. It wraps the title view
 * with CommonTitleBinding.bind as soon as the view is found and throws a NullPointerException
 * naming the first id that is missing.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityTeacherDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseNoData;

  /**
   * A nested binding made from the ll_title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final ImageView nodata;

  @NonNull
  public final WebView webView;

  private ActivityTeacherDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseNoData, @NonNull CommonTitleBinding llTitle,
      @NonNull ImageView nodata, @NonNull WebView webView) {
    this.rootView = rootView;
    this.courseNoData = courseNoData;
    this.llTitle = llTitle;
    this.nodata = nodata;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.course_no_data;
      LinearLayout courseNoData = ViewBindings.findChildViewById(rootView, id);
      if (courseNoData == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is bound before nodata and webView are checked, so an error from
      // CommonTitleBinding.bind is reported ahead of those views.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.nodata;
      ImageView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.webView;
      // This lookup uses the camel-case id webView, unlike the underscored ids above, and it must
      // resolve to a WebView or the assignment throws a ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTeacherDetailsBinding((LinearLayout) rootView, courseNoData,
          binding_llTitle, nodata, webView);
    }
    // id holds the lookup that broke out; for example, a missing web view yields
    // "cn.misalor.studentapp:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
