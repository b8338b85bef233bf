/*
 * Wraps the fragment_bbs layout: a LinearLayout root with an add-post container, a RecyclerView
 * used for tabs and a NoScrollViewPager. Both inflate overloads reach bind, which resolves the
 * three children by id and throws a NullPointerException naming the first one missing.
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
import cn.misalor.studentapp.widget.NoScrollViewPager;

/**
 * A view binding class for the layout fragment_bbs.xml.
 */
public final class FragmentBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddPost;

  @NonNull
  public final RecyclerView rcBbsTab;

  /**
   * Declared with the app's own NoScrollViewPager type, so the view under vp_bbs_main must be that
   * class.
   */
  @NonNull
  public final NoScrollViewPager vpBbsMain;

  private FragmentBbsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddPost,
      @NonNull RecyclerView rcBbsTab, @NonNull NoScrollViewPager vpBbsMain) {
    this.rootView = rootView;
    this.llAddPost = llAddPost;
    this.rcBbsTab = rcBbsTab;
    this.vpBbsMain = vpBbsMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the LinearLayout root; a manual addView follows only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block skips the return on the first null lookup; id then holds that lookup's id,
    // e.g. R.id.rc_bbs_tab if ll_add_post was found but rc_bbs_tab was not.
    missingId: {
      id = R.id.ll_add_post;
      LinearLayout llAddPost = ViewBindings.findChildViewById(rootView, id);
      if (llAddPost == null) {
        break missingId;
      }

      id = R.id.rc_bbs_tab;
      RecyclerView rcBbsTab = ViewBindings.findChildViewById(rootView, id);
      if (rcBbsTab == null) {
        break missingId;
      }

      id = R.id.vp_bbs_main;
      NoScrollViewPager vpBbsMain = ViewBindings.findChildViewById(rootView, id);
      if (vpBbsMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBbsBinding((LinearLayout) rootView, llAddPost, rcBbsTab, vpBbsMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
