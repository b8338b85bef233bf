/*
 * Wraps the activity_mock_fav layout: back and sort containers, a sort icon, a title TextView, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. The static inflate overloads build
 * the tree and call bind. bind fetches seven views by ID and assembles the binding, or throws when
 * one is absent. Unlike the layouts with a title include, the header views here are plain fields
 * looked up directly.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMockFavBinding implements ViewBinding {
  /**
   * Kept private and exposed via getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rcMockFav;

  @NonNull
  public final SmartRefreshLayout smartMockFav;

  @NonNull
  public final MultipleStatusView statusViewMockFav;

  @NonNull
  public final TextView tvTitleContent;

  private ActivityMockFavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSort, @NonNull RecyclerView rcMockFav,
      @NonNull SmartRefreshLayout smartMockFav, @NonNull MultipleStatusView statusViewMockFav,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llBack = llBack;
    this.llSort = llSort;
    this.rcMockFav = rcMockFav;
    this.smartMockFav = smartMockFav;
    this.statusViewMockFav = statusViewMockFav;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; if attachToParent is true, the view is added to parent afterwards,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_mock_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockFavBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies exactly the view that could not be
    // found.
    int id;
    missingId: {
      // The lookups run in field order, and a failure stops the sequence, so later IDs are neither
      // checked nor reported.
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rc_mock_fav;
      RecyclerView rcMockFav = ViewBindings.findChildViewById(rootView, id);
      if (rcMockFav == null) {
        break missingId;
      }

      id = R.id.smart_mock_fav;
      SmartRefreshLayout smartMockFav = ViewBindings.findChildViewById(rootView, id);
      if (smartMockFav == null) {
        break missingId;
      }

      id = R.id.status_view_mock_fav;
      MultipleStatusView statusViewMockFav = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMockFav == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; a root of any other type throws
      // ClassCastException here.
      return new ActivityMockFavBinding((LinearLayout) rootView, ivSort, llBack, llSort, rcMockFav,
          smartMockFav, statusViewMockFav, tvTitleContent);
    }
    // getResourceName maps the ID to a package:type/entry name. For instance, a missing ll_sort
    // yields a message ending in id/ll_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
