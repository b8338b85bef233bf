/*
 * Wraps the inflated fragment_popular tree and gives typed references to three children: a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. inflate creates the tree from the
 * layout resource and passes it to bind. bind checks the three ids in order and throws on the
 * first one absent.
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

/**
 * Holds the views of fragment_popular, the forum post list page (popular, questions, answers).
 * Every field is set once in bind and is never null afterwards.
 */
public final class FragmentPopularBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcPost;

  @NonNull
  public final SmartRefreshLayout smartBbsCenter;

  /**
   * Assigned from an unchecked generic lookup, so the view with id status_view_bbs_center must be
   * a MultipleStatusView, or bind throws ClassCastException.
   */
  @NonNull
  public final MultipleStatusView statusViewBbsCenter;

  /**
   * Private so that instances come only from bind after all three lookups succeed.
   */
  private FragmentPopularBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcPost,
      @NonNull SmartRefreshLayout smartBbsCenter, @NonNull MultipleStatusView statusViewBbsCenter) {
    this.rootView = rootView;
    this.rcPost = rcPost;
    this.smartBbsCenter = smartBbsCenter;
    this.statusViewBbsCenter = statusViewBbsCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's own root is returned; parent only supplies
    // layout params, and addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the throw names the failing view; with rc_post
      // present and smart_bbs_center absent, the error names smart_bbs_center.
      id = R.id.rc_post;
      // Searches the descendants of rootView and returns null if the root is not a ViewGroup.
      RecyclerView rcPost = ViewBindings.findChildViewById(rootView, id);
      if (rcPost == null) {
        break missingId;
      }

      id = R.id.smart_bbs_center;
      SmartRefreshLayout smartBbsCenter = ViewBindings.findChildViewById(rootView, id);
      if (smartBbsCenter == null) {
        break missingId;
      }

      id = R.id.status_view_bbs_center;
      MultipleStatusView statusViewBbsCenter = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBbsCenter == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new FragmentPopularBinding((LinearLayout) rootView, rcPost, smartBbsCenter,
          statusViewBbsCenter);
    }
    // Resolves the id to its package:type/entry resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
