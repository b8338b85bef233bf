/*
 * Wraps the fragment_bbs_hot layout: a LinearLayout root containing a post RecyclerView, a
 * SmartRefreshLayout and a MultipleStatusView. Both inflate overloads lead to bind, which finds
 * the three children by id in order and only then builds the holder. Its views differ from the
 * center and follow bindings only in the ids used for the refresh and status views.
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
 * A view binding class for the layout fragment_bbs_hot.xml.
 */
public final class FragmentBbsHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.rc_post, an id shared with the center and follow layouts; the lookup is
   * confined to this root.
   */
  @NonNull
  public final RecyclerView rcPost;

  @NonNull
  public final SmartRefreshLayout smartBbsHot;

  @NonNull
  public final MultipleStatusView statusViewBbsHot;

  private FragmentBbsHotBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcPost,
      @NonNull SmartRefreshLayout smartBbsHot, @NonNull MultipleStatusView statusViewBbsHot) {
    this.rootView = rootView;
    this.rcPost = rcPost;
    this.smartBbsHot = smartBbsHot;
    this.statusViewBbsHot = statusViewBbsHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after a non-attaching inflate, so bind receives the root itself;
    // this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bbs_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsHotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id unchanged. If rc_post is missing, the message names
    // rc_post and neither of the other lookups runs.
    missingId: {
      id = R.id.rc_post;
      RecyclerView rcPost = ViewBindings.findChildViewById(rootView, id);
      if (rcPost == null) {
        break missingId;
      }

      id = R.id.smart_bbs_hot;
      SmartRefreshLayout smartBbsHot = ViewBindings.findChildViewById(rootView, id);
      if (smartBbsHot == null) {
        break missingId;
      }

      id = R.id.status_view_bbs_hot;
      MultipleStatusView statusViewBbsHot = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBbsHot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBbsHotBinding((LinearLayout) rootView, rcPost, smartBbsHot,
          statusViewBbsHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
