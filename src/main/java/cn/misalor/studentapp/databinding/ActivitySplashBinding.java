/*
 * Binds R.layout.activity_splash, which has a single looked-up child, iv_slo, while the root
 * LinearLayout is exposed both by getRoot and as the splashView field. With only one lookup, bind
 * checks it directly without a labeled block and throws a NullPointerException carrying the
 * resource name when the view is absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlo;

  /**
   * Refers to the same object as rootView, so both getRoot and this field return the root.
   */
  @NonNull
  public final LinearLayout splashView;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlo,
      @NonNull LinearLayout splashView) {
    this.rootView = rootView;
    this.ivSlo = ivSlo;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The search runs below rootView, so only a descendant of this layout can match.
    ImageView ivSlo = ViewBindings.findChildViewById(rootView, R.id.iv_slo);
    if (ivSlo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_slo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // splashView is the root itself rather than a child lookup, so it can never be missing; only
    // the cast can fail, on a root that is not a LinearLayout.
    LinearLayout splashView = (LinearLayout) rootView;

    return new ActivitySplashBinding((LinearLayout) rootView, ivSlo, splashView);
  }
}
