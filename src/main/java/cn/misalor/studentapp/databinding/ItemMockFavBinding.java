/*
 * Binds the item_mock_fav layout to a holder that has direct fields for its four text views and
 * the root. The inflate methods create the tree and defer to bind, which checks that every
 * required child exists before the private constructor runs. llParent is the root, cast rather
 * than found by id. Because that cast happens first, a root of the wrong type fails before any
 * child is searched. A failed search ends in a NullPointerException that carries the missing id's
 * resource name.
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

public final class ItemMockFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvFavNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private ItemMockFavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvFavNum, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvFavNum = tvFavNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the returned view as the item
    // root while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.item_mock_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockFavBinding bind(@NonNull View rootView) {
    int id;
    // The cast comes first and needs no id; id is first set before the tv_fav_num lookup, so every
    // break path out of this block leaves id assigned.
    missingId: {
      // Same object as rootView, so llParent and getRoot refer to one view.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_fav_num;
      TextView tvFavNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavNum == null) {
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

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new ItemMockFavBinding((LinearLayout) rootView, llParent, tvFavNum, tvTime, tvTitle,
          tvWatch);
    }
    // Reached only by a break, so id names the first child in lookup order that was absent:
    // tv_fav_num, tv_time, tv_title, then tv_watch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
