/*
 * Binds the activity_select_position layout to final, typed references for a search box, a
 * location icon, an included title bar, a map view, two recycler lists, an auto-tip container, a
 * location text and a centre marker view. inflate produces the tree and delegates to bind. bind
 * resolves nine ids in order, wrapping the title include in its own binding. Any absent id aborts
 * with an exception naming it, so a returned instance always has every field set.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.amap.api.maps.MapView;

public final class ActivitySelectPositionBinding implements ViewBinding {
  /**
   * Layout root. bind casts the supplied view to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Holds the nested binding produced from the included title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rcAreaList;

  @NonNull
  public final RecyclerView rcInputList;

  @NonNull
  public final RelativeLayout rlParentAutoTip;

  @NonNull
  public final TextView tvLocationContent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCenter;

  /**
   * Private, so every instance comes from bind with every argument already checked.
   */
  private ActivitySelectPositionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivLocation, @NonNull CommonTitleBinding llTitle,
      @NonNull MapView mapView, @NonNull RecyclerView rcAreaList, @NonNull RecyclerView rcInputList,
      @NonNull RelativeLayout rlParentAutoTip, @NonNull TextView tvLocationContent,
      @NonNull View vCenter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivLocation = ivLocation;
    this.llTitle = llTitle;
    this.mapView = mapView;
    this.rcAreaList = rcAreaList;
    this.rcInputList = rcInputList;
    this.rlParentAutoTip = rlParentAutoTip;
    this.tvLocationContent = tvLocationContent;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own top view. Attaching, if asked,
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_select_position, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPositionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks to the shared error path. The return is reached only when all nine
    // views were found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The included view is passed to CommonTitleBinding.bind, and its result becomes llTitle.
      // This method catches nothing, so anything that call throws passes straight out. It is never
      // reported through the missing-id message below.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rc_area_list;
      RecyclerView rcAreaList = ViewBindings.findChildViewById(rootView, id);
      if (rcAreaList == null) {
        break missingId;
      }

      id = R.id.rc_input_list;
      RecyclerView rcInputList = ViewBindings.findChildViewById(rootView, id);
      if (rcInputList == null) {
        break missingId;
      }

      id = R.id.rl_parent_auto_tip;
      RelativeLayout rlParentAutoTip = ViewBindings.findChildViewById(rootView, id);
      if (rlParentAutoTip == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      TextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes. A non-LinearLayout root fails with
      // ClassCastException.
      return new ActivitySelectPositionBinding((LinearLayout) rootView, etSearch, ivLocation,
          binding_llTitle, mapView, rcAreaList, rcInputList, rlParentAutoTip, tvLocationContent,
          vCenter);
    }
    // Example: if map_view is the first absent view, id still holds R.id.map_view. Its
    // package:type/entry name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
