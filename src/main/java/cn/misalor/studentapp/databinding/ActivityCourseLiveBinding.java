/*
 * Wraps the live-course layout: its root, three FrameLayout containers and an included title bar.
 * Inflating passes the root to bind, which checks the children by id in a fixed order and
 * constructs the binding only once all are found. A missing child stops the search, and bind
 * throws a NullPointerException naming that child's resource.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityCourseLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityVideoChatView;

  @NonNull
  public final FrameLayout foreGroundVideo;

  @NonNull
  public final FrameLayout foreGroundVideo2;

  @NonNull
  public final FrameLayout foreGroundVideo3;

  @NonNull
  public final CommonTitleBinding llTitle;

  /**
   * activityVideoChatView and rootView receive the same object from bind, so both fields point at
   * one view.
   */
  private ActivityCourseLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVideoChatView, @NonNull FrameLayout foreGroundVideo,
      @NonNull FrameLayout foreGroundVideo2, @NonNull FrameLayout foreGroundVideo3,
      @NonNull CommonTitleBinding llTitle) {
    this.rootView = rootView;
    this.activityVideoChatView = activityVideoChatView;
    this.foreGroundVideo = foreGroundVideo;
    this.foreGroundVideo2 = foreGroundVideo2;
    this.foreGroundVideo3 = foreGroundVideo3;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and can never be reported missing;
      // id is still unset at this point, which is safe only because no break comes before the
      // first assignment.
      LinearLayout activityVideoChatView = (LinearLayout) rootView;

      // The lookups run in this order, so if several views are absent, only the first of
      // foreGroundVideo, foreGroundVideo2, foreGroundVideo3, ll_title is reported.
      id = R.id.foreGroundVideo;
      FrameLayout foreGroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (foreGroundVideo == null) {
        break missingId;
      }

      id = R.id.foreGroundVideo2;
      FrameLayout foreGroundVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (foreGroundVideo2 == null) {
        break missingId;
      }

      id = R.id.foreGroundVideo3;
      FrameLayout foreGroundVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (foreGroundVideo3 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding rather than stored as a plain View.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      // Casting the root to LinearLayout throws ClassCastException if the layout root is any other
      // type.
      return new ActivityCourseLiveBinding((LinearLayout) rootView, activityVideoChatView,
          foreGroundVideo, foreGroundVideo2, foreGroundVideo3, binding_llTitle);
    }
    // id here holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
