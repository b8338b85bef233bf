/*
 * Wraps the fragment_bbs_answer layout: a RelativeLayout root containing an image, a
 * SlidingTabLayout tab strip, a submit text and a ViewPager. bind finds the four children by id in
 * declaration order and builds the holder only when all are present. The tab strip and the pager
 * are only held here, and nothing in this binding links them to each other.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * A view binding class for the layout fragment_bbs_answer.xml.
 */
public final class FragmentBbsAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyanswer;

  /**
   * A tab strip from an external tab library; this binding attaches no pager to it and adds no
   * listener.
   */
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBbsAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyanswer, @NonNull SlidingTabLayout tab, @NonNull TextView tvSubmit,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivMyanswer = ivMyanswer;
    this.tab = tab;
    this.tvSubmit = tvSubmit;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, so root stays the RelativeLayout rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_bbs_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbsAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps sets which id is reported: if iv_myanswer and tab resolve but
    // tv_submit does not, id is R.id.tv_submit at the break and its name is thrown.
    missingId: {
      id = R.id.iv_myanswer;
      ImageView ivMyanswer = ViewBindings.findChildViewById(rootView, id);
      if (ivMyanswer == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentBbsAnswerBinding((RelativeLayout) rootView, ivMyanswer, tab, tvSubmit,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
