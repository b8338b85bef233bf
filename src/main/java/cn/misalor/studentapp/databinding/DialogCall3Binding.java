/*
 * Gives typed access to the dialog_call3 layout: its RelativeLayout root, two ImageViews and two
 * TextViews. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id, then either returns a binding with every field set or throws. The fields
 * are final and set once, so a binding always refers to a single tree.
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

import cn.misalor.studentapp.R;

public final class DialogCall3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBeijing;

  @NonNull
  public final ImageView ivQuanxiao;

  @NonNull
  public final TextView tvFuzhi;

  @NonNull
  public final TextView tvWeixin;

  private DialogCall3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBeijing,
      @NonNull ImageView ivQuanxiao, @NonNull TextView tvFuzhi, @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.ivBeijing = ivBeijing;
    this.ivQuanxiao = ivQuanxiao;
    this.tvFuzhi = tvFuzhi;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCall3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply LayoutParams. The
    // separate addView below keeps the returned root as the inflated view rather than the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_call3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCall3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_beijing;
      ImageView ivBeijing = ViewBindings.findChildViewById(rootView, id);
      if (ivBeijing == null) {
        break missingId;
      }

      id = R.id.iv_quanxiao;
      ImageView ivQuanxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanxiao == null) {
        break missingId;
      }

      id = R.id.tv_fuzhi;
      TextView tvFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvFuzhi == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogCall3Binding((RelativeLayout) rootView, ivBeijing, ivQuanxiao, tvFuzhi,
          tvWeixin);
    }
    // id still holds the last id tried: if iv_beijing is found but iv_quanxiao is not, the
    // exception names iv_quanxiao's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
