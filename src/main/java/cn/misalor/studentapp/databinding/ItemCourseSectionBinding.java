/*
 * Binds the item_course_section layout to typed fields so callers can reach its twelve child views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up every required child by ID in a fixed order. It constructs the binding only once all of them
 * are found, and the first missing ID aborts with an exception that names it. All fields are
 * final, so the set of views is fixed for the life of the binding.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.CirclePercentView;

public final class ItemCourseSectionBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind obtains it by casting the view it
   * was given, so it is a LinearLayout whenever construction succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePercentView circlePercentView;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final RelativeLayout rlParentPercent;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionTime;

  @NonNull
  public final TextView tvSectionType;

  @NonNull
  public final TextView tvSmallClassReserve;

  @NonNull
  public final TextView tvSmallClassReserveTime;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ItemCourseSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePercentView circlePercentView, @NonNull ImageView ivCache,
      @NonNull LinearLayout llCache, @NonNull RelativeLayout rlParentPercent,
      @NonNull TextView tvCache, @NonNull TextView tvLive, @NonNull TextView tvPercent,
      @NonNull TextView tvSectionName, @NonNull TextView tvSectionTime,
      @NonNull TextView tvSectionType, @NonNull TextView tvSmallClassReserve,
      @NonNull TextView tvSmallClassReserveTime) {
    this.rootView = rootView;
    this.circlePercentView = circlePercentView;
    this.ivCache = ivCache;
    this.llCache = llCache;
    this.rlParentPercent = rlParentPercent;
    this.tvCache = tvCache;
    this.tvLive = tvLive;
    this.tvPercent = tvPercent;
    this.tvSectionName = tvSectionName;
    this.tvSectionTime = tvSectionTime;
    this.tvSectionType = tvSectionType;
    this.tvSmallClassReserve = tvSmallClassReserve;
    this.tvSmallClassReserveTime = tvSmallClassReserveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // suited to that parent, while attachment is left to the next step.
    View root = inflater.inflate(R.layout.item_course_section, parent, false);
    // Attaching happens after inflation and before binding. With attachToParent true the parent
    // must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this labelled
    // block, id holds the first ID that was not found. For example, if iv_cache is absent, binding
    // stops there and the later views are never searched.
    missingId: {
      id = R.id.circle_percent_view;
      // ViewBindings.findChildViewById returns null when no view with this ID exists under
      // rootView. The result is assigned to CirclePercentView, so a view of another class under
      // this ID fails with a ClassCastException rather than a null.
      CirclePercentView circlePercentView = ViewBindings.findChildViewById(rootView, id);
      if (circlePercentView == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.rl_parent_percent;
      RelativeLayout rlParentPercent = ViewBindings.findChildViewById(rootView, id);
      if (rlParentPercent == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_time;
      TextView tvSectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTime == null) {
        break missingId;
      }

      id = R.id.tv_section_type;
      TextView tvSectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionType == null) {
        break missingId;
      }

      id = R.id.tv_small_class_reserve;
      TextView tvSmallClassReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallClassReserve == null) {
        break missingId;
      }

      id = R.id.tv_small_class_reserve_time;
      TextView tvSmallClassReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallClassReserveTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a view of another type to bind throws
      // ClassCastException even when all the children are present.
      return new ItemCourseSectionBinding((LinearLayout) rootView, circlePercentView, ivCache,
          llCache, rlParentPercent, tvCache, tvLive, tvPercent, tvSectionName, tvSectionTime,
          tvSectionType, tvSmallClassReserve, tvSmallClassReserveTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
