/*
 * Binds the activity_select_city layout to final, typed references for the city search box, the
 * indexable city list, the back and location rows, the search result list and the location text.
 * inflate creates the tree and passes the root to bind. bind checks seven child ids in order and
 * throws, naming the first one absent, before any holder is built.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. The inflated layout's top element must be a LinearLayout,
   * because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchCity;

  @NonNull
  public final IndexableLayout indexCityList;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llParentSearchCity;

  @NonNull
  public final RecyclerView rcSearchCity;

  @NonNull
  public final TextView tvLocation;

  /**
   * Only bind calls this, after confirming that all seven views exist.
   */
  private ActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchCity,
      @NonNull IndexableLayout indexCityList, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llParentSearchCity,
      @NonNull RecyclerView rcSearchCity, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.etSearchCity = etSearchCity;
    this.indexCityList = indexCityList;
    this.llBack = llBack;
    this.llLocation = llLocation;
    this.llParentSearchCity = llParentSearchCity;
    this.rcSearchCity = rcSearchCity;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which is what bind
    // expects. The parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    // A null parent combined with attachToParent true fails on addView, so the two must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block funnels every failed lookup to the one throw after it. Normal exit is only
    // through the return.
    missingId: {
      // Updating id before each lookup is what lets the error path report the exact view that was
      // missing.
      id = R.id.et_search_city;
      EditText etSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCity == null) {
        break missingId;
      }

      id = R.id.index_city_list;
      IndexableLayout indexCityList = ViewBindings.findChildViewById(rootView, id);
      if (indexCityList == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_parent_search_city;
      LinearLayout llParentSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (llParentSearchCity == null) {
        break missingId;
      }

      id = R.id.rc_search_city;
      RecyclerView rcSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchCity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The LinearLayout cast happens only on success. A different root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivitySelectCityBinding((LinearLayout) rootView, etSearchCity, indexCityList,
          llBack, llLocation, llParentSearchCity, rcSearchCity, tvLocation);
    }
    // Example: if ll_back is the first view absent, id equals R.id.ll_back. The message then ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
