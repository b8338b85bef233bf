/*
 * Binds the views of the activity_course_play layout to typed final fields so callers do not have
 * to look them up one by one. Both inflate overloads build the view tree and pass it to bind. bind
 * can also wrap a tree the caller already holds. bind looks up thirteen required child IDs in a
 * fixed order. If all are found, it passes them with the root to the private constructor.
 * Otherwise the first ID not found ends the lookup with a NullPointerException that names it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.StarBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.sunfusheng.GlideImageView;

public final class ActivityCoursePlayBinding implements ViewBinding {
  /**
   * The top view of the bound tree, narrowed to LinearLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivThumb;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlParentHead;

  @NonNull
  public final RelativeLayout rlParentPlayer;

  @NonNull
  public final StarBar startBar;

  @NonNull
  public final SlidingTabLayout tlCoursePlay;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final ViewPager vpCoursePlay;

  /**
   * Private, so bind is the only way to build an instance; by the time it runs, every argument has
   * already been checked for null.
   */
  private ActivityCoursePlayBinding(@NonNull LinearLayout rootView, @NonNull GlideImageView ivThumb,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSet, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlParentHead, @NonNull RelativeLayout rlParentPlayer,
      @NonNull StarBar startBar, @NonNull SlidingTabLayout tlCoursePlay,
      @NonNull TextView tvCourseName, @NonNull TextView tvStar, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitleContent, @NonNull ViewPager vpCoursePlay) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llBack = llBack;
    this.llSet = llSet;
    this.llShare = llShare;
    this.rlParentHead = rlParentHead;
    this.rlParentPlayer = rlParentPlayer;
    this.startBar = startBar;
    this.tlCoursePlay = tlCoursePlay;
    this.tvCourseName = tvCourseName;
    this.tvStar = tvStar;
    this.tvTeacherName = tvTeacherName;
    this.tvTitleContent = tvTitleContent;
    this.vpCoursePlay = vpCoursePlay;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent rather than the new root, and bind needs the root. The parent is still passed so
    // its layout params are applied to the root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_course_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found and
    // the code after the block can report it.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      // findChildViewById searches the descendants of rootView. Its generic result is inferred
      // from this variable's type, so a view of the wrong class fails with ClassCastException here
      // instead of yielding null.
      GlideImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_parent_head;
      RelativeLayout rlParentHead = ViewBindings.findChildViewById(rootView, id);
      if (rlParentHead == null) {
        break missingId;
      }

      id = R.id.rl_parent_player;
      RelativeLayout rlParentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlParentPlayer == null) {
        break missingId;
      }

      id = R.id.start_bar;
      StarBar startBar = ViewBindings.findChildViewById(rootView, id);
      if (startBar == null) {
        break missingId;
      }

      id = R.id.tl_course_play;
      SlidingTabLayout tlCoursePlay = ViewBindings.findChildViewById(rootView, id);
      if (tlCoursePlay == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.vp_course_play;
      ViewPager vpCoursePlay = ViewBindings.findChildViewById(rootView, id);
      if (vpCoursePlay == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCoursePlayBinding((LinearLayout) rootView, ivThumb, llBack, llSet, llShare,
          rlParentHead, rlParentPlayer, startBar, tlCoursePlay, tvCourseName, tvStar,
          tvTeacherName, tvTitleContent, vpCoursePlay);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name; for example, a missing ll_set gives a message ending in id/ll_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
