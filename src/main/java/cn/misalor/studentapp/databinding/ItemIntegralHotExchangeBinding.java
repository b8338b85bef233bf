/*
 * Binds the hot-exchange list item layout to its two required children: a GlideImageView thumbnail
 * and a points TextView. inflate creates the view tree from R.layout.item_integral_hot_exchange
 * and delegates to bind, which either returns a complete holder or throws naming the missing id.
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

import com.sunfusheng.GlideImageView;

public final class ItemIntegralHotExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivThumb;

  @NonNull
  public final TextView tvIntegralNum;

  private ItemIntegralHotExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivThumb, @NonNull TextView tvIntegralNum) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvIntegralNum = tvIntegralNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralHotExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout parameters and attaches manually; attachToParent true with a
   * null parent throws on addView.
   */
  @NonNull
  public static ItemIntegralHotExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_hot_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralHotExchangeBinding bind(@NonNull View rootView) {
    // Tracks the last id tried, so the failure message reports iv_thumb if both children are
    // absent, because it is checked first.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      GlideImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new ItemIntegralHotExchangeBinding((LinearLayout) rootView, ivThumb, tvIntegralNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
