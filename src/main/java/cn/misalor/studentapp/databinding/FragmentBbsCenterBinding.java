/*
 * Wraps the fragment_bbs_center layout: a LinearLayout root holding a post RecyclerView, a
 * SmartRefreshLayout and a MultipleStatusView. bind finds the three children by id in that order
 * and builds the holder only if all exist. It looks up views and does not configure them, so
 * adapters, refresh listeners and status changes are all left to the caller.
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
 * A view binding class for the layout fragment_bbs_center.xml.
 */
public final class FragmentBbsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.rc_post, an id also used by the follow and hot layouts; the search is scoped
   * to this root, so the lookup cannot pick up another layout's list.
   */
  @NonNull
  public final RecyclerView rcPost;

  @NonNull
  public final SmartRefreshLayout smartBbsCenter;

  @NonNull
  public final MultipleStatusView statusViewBbsCenter;

  private FragmentBbsCenterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcPost,
      @NonNull SmartRefreshLayout smartBbsCenter,
      @NonNull MultipleStatusView statusViewBbsCenter) {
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
  public static FragmentBbsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout itself; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bbs_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsCenterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to the view that was being sought. For example, a
    // missing status_view_bbs_center after two successes yields its resource name in the thrown
    // message.
    missingId: {
      id = R.id.rc_post;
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBbsCenterBinding((LinearLayout) rootView, rcPost, smartBbsCenter,
          statusViewBbsCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
