/*
 * Binds the activity_promoter_list layout, whose LinearLayout root holds a title section, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. Both inflate overloads route
 * through bind. bind searches the root's descendants for each id and builds the binding only if
 * all of them are present; otherwise it throws an exception naming the first absent id.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPromoterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding created from the view found at ll_title, giving access to the title section's
   * children.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcPromoterList;

  /**
   * Found by its own id, separately from rcPromoterList. Nothing here checks whether one view
   * contains the other.
   */
  @NonNull
  public final SmartRefreshLayout smartPromoterList;

  @NonNull
  public final MultipleStatusView statusViewPromoterList;

  private ActivityPromoterListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcPromoterList,
      @NonNull SmartRefreshLayout smartPromoterList,
      @NonNull MultipleStatusView statusViewPromoterList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcPromoterList = rcPromoterList;
    this.smartPromoterList = smartPromoterList;
    this.statusViewPromoterList = statusViewPromoterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, because attaching would make it return the parent, which bind
    // would then try to cast. Manual attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promoter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first failed lookup exits this block with id naming that view. Reaching the return means
    // all four lookups succeeded.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Created before the later lookups, so it is discarded if rc_promoter_list or a later view
      // is missing.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_promoter_list;
      RecyclerView rcPromoterList = ViewBindings.findChildViewById(rootView, id);
      if (rcPromoterList == null) {
        break missingId;
      }

      id = R.id.smart_promoter_list;
      SmartRefreshLayout smartPromoterList = ViewBindings.findChildViewById(rootView, id);
      if (smartPromoterList == null) {
        break missingId;
      }

      id = R.id.status_view_promoter_list;
      MultipleStatusView statusViewPromoterList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewPromoterList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ActivityPromoterListBinding((LinearLayout) rootView, binding_llTitle,
          rcPromoterList, smartPromoterList, statusViewPromoterList);
    }
    // Example: with status_view_promoter_list absent, id still holds that resource, and the
    // message names it in package:id/status_view_promoter_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
