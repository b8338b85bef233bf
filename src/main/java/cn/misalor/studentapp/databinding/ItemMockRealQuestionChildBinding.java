/*
 * Binds the item_mock_real_question_child layout: an icon, two text views and a divider view,
 * together with the root. The inflate overloads create the views and call bind. bind looks the
 * four children up in a fixed order and builds the holder only when every one of them is found.
 * The first child that is missing ends bind with a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemMockRealQuestionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final TextView tvPagerTitle;

  @NonNull
  public final TextView tvPractice;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemMockRealQuestionChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPractice, @NonNull TextView tvPagerTitle, @NonNull TextView tvPractice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPractice = ivPractice;
    this.tvPagerTitle = tvPagerTitle;
    this.tvPractice = tvPractice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockRealQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockRealQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_mock_real_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockRealQuestionChildBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so any break carries the current child's id; order
    // matters only in deciding which missing child is reported first.
    missingId: {
      id = R.id.iv_practice;
      ImageView ivPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.tv_pager_title;
      TextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMockRealQuestionChildBinding((LinearLayout) rootView, ivPractice,
          tvPagerTitle, tvPractice, viewLine);
    }
    // Resolves the failing id to its resource name. For example, if both tv_pager_title and
    // view_line are absent, tv_pager_title is searched first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
