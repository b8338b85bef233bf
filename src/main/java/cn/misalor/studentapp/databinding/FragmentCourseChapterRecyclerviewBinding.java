/*
 * Gives typed access to the course chapter list layout. It holds a LinearLayout root with an
 * ImageView, a LinearLayout, a RecyclerView, a MultipleStatusView, a SegmentTabLayout and two
 * TextViews, all found by ID. The inflate overloads produce the tree and pass it to bind, which
 * resolves the seven children in a fixed order and throws on the first absent one. Callers
 * therefore get either a fully populated object or an exception.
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
import com.flyco.tablayout.SegmentTabLayout;

public final class FragmentCourseChapterRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultipleStatusView statusViewChapter;

  @NonNull
  public final SegmentTabLayout tabSort;

  @NonNull
  public final TextView tvTabLive;

  @NonNull
  public final TextView tvTabPlayback;

  private FragmentCourseChapterRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSort, @NonNull LinearLayout llSort, @NonNull RecyclerView recyclerView,
      @NonNull MultipleStatusView statusViewChapter, @NonNull SegmentTabLayout tabSort,
      @NonNull TextView tvTabLive, @NonNull TextView tvTabPlayback) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.statusViewChapter = statusViewChapter;
    this.tabSort = tabSort;
    this.tvTabLive = tvTabLive;
    this.tvTabPlayback = tvTabPlayback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseChapterRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseChapterRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so the returned view is the layout root, not the parent; parent is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_course_chapter_recyclerview, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseChapterRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The id set before each lookup survives a break. So when, say, tab_sort is absent, the
    // exception names tab_sort even though the four lookups before it succeeded.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view_chapter;
      MultipleStatusView statusViewChapter = ViewBindings.findChildViewById(rootView, id);
      if (statusViewChapter == null) {
        break missingId;
      }

      id = R.id.tab_sort;
      SegmentTabLayout tabSort = ViewBindings.findChildViewById(rootView, id);
      if (tabSort == null) {
        break missingId;
      }

      id = R.id.tv_tab_live;
      TextView tvTabLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLive == null) {
        break missingId;
      }

      id = R.id.tv_tab_playback;
      TextView tvTabPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPlayback == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCourseChapterRecyclerviewBinding((LinearLayout) rootView, ivSort, llSort,
          recyclerView, statusViewChapter, tabSort, tvTabLive, tvTabPlayback);
    }
    // The numeric ID is turned into its full resource name, package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
