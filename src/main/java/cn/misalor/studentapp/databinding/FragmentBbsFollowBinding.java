/*
 * Wraps the fragment_bbs_follow layout: a LinearLayout root holding a post RecyclerView, a
 * SmartRefreshLayout and a MultipleStatusView. bind resolves them by id in order and fails with a
 * NullPointerException naming the first one absent. It differs from the center binding only in the
 * layout and in the ids used for the refresh and status views.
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
 * A view binding class for the layout fragment_bbs_follow.xml.
 */
public final class FragmentBbsFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the R.id.rc_post id with other layouts; because lookup is confined to this root, only
   * this layout's list is bound.
   */
  @NonNull
  public final RecyclerView rcPost;

  @NonNull
  public final SmartRefreshLayout smartBbsFollow;

  @NonNull
  public final MultipleStatusView statusViewBbsFollow;

  private FragmentBbsFollowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcPost,
      @NonNull SmartRefreshLayout smartBbsFollow,
      @NonNull MultipleStatusView statusViewBbsFollow) {
    this.rootView = rootView;
    this.rcPost = rcPost;
    this.smartBbsFollow = smartBbsFollow;
    this.statusViewBbsFollow = statusViewBbsFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind sees the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bbs_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsFollowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id recording it; if rc_post and smart_bbs_follow
    // resolve but status_view_bbs_follow does not, that last name is reported.
    missingId: {
      id = R.id.rc_post;
      RecyclerView rcPost = ViewBindings.findChildViewById(rootView, id);
      if (rcPost == null) {
        break missingId;
      }

      id = R.id.smart_bbs_follow;
      SmartRefreshLayout smartBbsFollow = ViewBindings.findChildViewById(rootView, id);
      if (smartBbsFollow == null) {
        break missingId;
      }

      id = R.id.status_view_bbs_follow;
      MultipleStatusView statusViewBbsFollow = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBbsFollow == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException.
      return new FragmentBbsFollowBinding((LinearLayout) rootView, rcPost, smartBbsFollow,
          statusViewBbsFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
