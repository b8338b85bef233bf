/*
 * Holds typed references to the views of the item_mock_wrong layout: a LinearLayout root and five
 * TextViews. The inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each required child by id and either builds the holder or throws, naming the first absent id.
 * Instances are made only through bind, and the fields are fixed once built.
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

public final class ItemMockWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself to fill this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrongNum;

  private ItemMockWrongBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvCorrectNum, @NonNull TextView tvPractice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvCorrectNum = tvCorrectNum;
    this.tvPractice = tvPractice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWrongNum = tvWrongNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters, and attaching happens afterwards with addView. Passing true with a null parent
   * fails at that addView call.
   */
  @NonNull
  public static ItemMockWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mock_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockWrongBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // first absent view, checked in the order tv_correct_num, tv_practice, tv_time, tv_title,
    // tv_wrong_num.
    missingId: {
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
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

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      return new ItemMockWrongBinding((LinearLayout) rootView, llParent, tvCorrectNum, tvPractice,
          tvTime, tvTitle, tvWrongNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
