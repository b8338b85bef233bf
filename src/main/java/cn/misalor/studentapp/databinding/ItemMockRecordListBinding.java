/*
 * Gathers the views of the item_mock_record_list layout into one holder: the root, five text
 * views, and llParent. inflate produces the tree and calls bind, which casts the root to get
 * llParent and then looks up the five text views in order. All fields are final and set once in
 * the private constructor, so a holder never has a missing view. The first text view not found
 * ends bind with a NullPointerException naming it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemMockRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchResult;

  /**
   * Takes every view already resolved; rootView and llParent are passed the same object by bind.
   */
  private ItemMockRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvScore, @NonNull TextView tvSort,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWatchResult) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvScore = tvScore;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchResult = tvWatchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attachToRoot is
    // false so the item root is what bind receives.
    View root = inflater.inflate(R.layout.item_mock_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by returning a holder or by a break; the break path always has id
    // set, because id is assigned before each lookup that can fail.
    missingId: {
      // No id lookup for llParent: the root itself is used, which throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_result;
      TextView tvWatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchResult == null) {
        break missingId;
      }

      return new ItemMockRecordListBinding((LinearLayout) rootView, llParent, tvScore, tvSort,
          tvTime, tvTitle, tvWatchResult);
    }
    // Only a break reaches this point. For example, if tv_sort is absent, tv_score is found, id
    // becomes R.id.tv_sort, and the message names tv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
