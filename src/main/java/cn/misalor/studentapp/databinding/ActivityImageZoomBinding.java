/*
 * Gives typed, non-null access to the activity_image_zoom layout: left and right title containers,
 * the title text and a HackyViewPager, all under a LinearLayout root. Both inflate methods produce
 * the root and pass it to bind. bind resolves the four children by id in a fixed order before
 * calling the private constructor. An absent id ends in a NullPointerException naming it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.imagescan.HackyViewPager;

public final class ActivityImageZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommonTitleLeft;

  @NonNull
  public final LinearLayout llCommonTitleRight;

  @NonNull
  public final HackyViewPager pagerImageEdit;

  @NonNull
  public final TextView tvCommonTitleText;

  private ActivityImageZoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommonTitleLeft, @NonNull LinearLayout llCommonTitleRight,
      @NonNull HackyViewPager pagerImageEdit, @NonNull TextView tvCommonTitleText) {
    this.rootView = rootView;
    this.llCommonTitleLeft = llCommonTitleLeft;
    this.llCommonTitleRight = llCommonTitleRight;
    this.pagerImageEdit = pagerImageEdit;
    this.tvCommonTitleText = tvCommonTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. A requested attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZoomBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id.
    int id;
    missingId: {
      id = R.id.ll_common_title_left;
      LinearLayout llCommonTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLeft == null) {
        break missingId;
      }

      id = R.id.ll_common_title_right;
      LinearLayout llCommonTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleRight == null) {
        break missingId;
      }

      id = R.id.pager_image_edit;
      // The generic lookup is cast to HackyViewPager on assignment, so a view of another type
      // under pager_image_edit throws ClassCastException.
      HackyViewPager pagerImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (pagerImageEdit == null) {
        break missingId;
      }

      id = R.id.tv_common_title_text;
      TextView tvCommonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleText == null) {
        break missingId;
      }

      // Reached only after all four finds succeed; the cast requires a LinearLayout root.
      return new ActivityImageZoomBinding((LinearLayout) rootView, llCommonTitleLeft,
          llCommonTitleRight, pagerImageEdit, tvCommonTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
