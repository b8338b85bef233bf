/*
 * Binds the activity_promote_posters layout. It inflates a view tree or accepts an existing one,
 * finds a title section, a tab list, a share label and a ViewPager among the root's descendants,
 * and keeps them in final fields. Both inflate overloads go through bind, so every instance holds
 * four non-null children and a LinearLayout root. A missing child stops construction with an
 * exception instead.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

public final class ActivityPromotePostersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the title section's own binding, created from the view found at ll_title, not the view
   * itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcPostersModelTab;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager vpPosters;

  private ActivityPromotePostersBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcPostersModelTab,
      @NonNull TextView tvShare, @NonNull ViewPager vpPosters) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcPostersModelTab = rcPostersModelTab;
    this.tvShare = tvShare;
    this.vpPosters = vpPosters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotePostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotePostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, when it attaches, it returns the parent instead
    // of the new root. Attaching manually below lets bind always see the inflated layout; this
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promote_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotePostersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null leaves this block. For example, with only
    // vp_posters absent, three lookups succeed and the exception names vp_posters.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_posters_model_tab;
      RecyclerView rcPostersModelTab = ViewBindings.findChildViewById(rootView, id);
      if (rcPostersModelTab == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vp_posters;
      ViewPager vpPosters = ViewBindings.findChildViewById(rootView, id);
      if (vpPosters == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new ActivityPromotePostersBinding((LinearLayout) rootView, binding_llTitle,
          rcPostersModelTab, tvShare, vpPosters);
    }
    // getResourceName turns the saved integer id into its package:type/name form, so the error
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
