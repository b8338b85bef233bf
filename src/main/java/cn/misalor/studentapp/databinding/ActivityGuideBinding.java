/*
 * Gives typed, null-free access to the four views of the activity_guide layout, whose root is a
 * RelativeLayout. Both inflate methods lead into bind. bind locates each child by id and only then
 * calls the private constructor, throwing a NullPointerException that names the first id it cannot
 * find.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGuideContainer;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvGuideNext;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGuideContainer, @NonNull LinearLayout llNext,
      @NonNull TextView tvGuideNext, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.llGuideContainer = llGuideContainer;
    this.llNext = llNext;
    this.tvGuideNext = tvGuideNext;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the attach is done by hand below. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id.
    int id;
    missingId: {
      // Lookups run in the order ll_guide_container, ll_next, tv_guide_next, vp_guide. If only
      // vp_guide is absent, the three earlier finds succeed and the message names vp_guide.
      id = R.id.ll_guide_container;
      LinearLayout llGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuideContainer == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_guide_next;
      TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      // Assigning the generic lookup result to ViewPager casts it, so a view of another type under
      // this id raises ClassCastException rather than the missing-view error.
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, llGuideContainer, llNext,
          tvGuideNext, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
