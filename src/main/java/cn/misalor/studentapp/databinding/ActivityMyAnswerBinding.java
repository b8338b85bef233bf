/*
 * Collects the views of the activity_my_answer layout, among them a SlidingTabLayout, a ViewPager
 * and a GlideImageView, into final fields of one immutable object. inflate inflates that layout
 * without attaching it through the inflater, optionally adds it to a parent, and passes the root
 * to bind. bind searches each required id in order and builds the object only once every view is
 * found; the first missing id stops it with a NullPointerException naming that id.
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
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.sunfusheng.GlideImageView;

public final class ActivityMyAnswerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GlideImageView ivMineAvatar;

  @NonNull
  public final LinearLayout linItemsss;

  @NonNull
  public final LinearLayout linThumbs;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTui;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvThumbs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityMyAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull GlideImageView ivMineAvatar, @NonNull LinearLayout linItemsss,
      @NonNull LinearLayout linThumbs, @NonNull LinearLayout llBack, @NonNull LinearLayout llTui,
      @NonNull SlidingTabLayout tab, @NonNull TextView tvNikeName, @NonNull TextView tvThumbs,
      @NonNull TextView tvTitle, @NonNull TextView tvVolume, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMineAvatar = ivMineAvatar;
    this.linItemsss = linItemsss;
    this.linThumbs = linThumbs;
    this.llBack = llBack;
    this.llTui = llTui;
    this.tab = tab;
    this.tvNikeName = tvNikeName;
    this.tvThumbs = tvThumbs;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes have no
    // parent to become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_my_answer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so for example if iv_back and iv_mine_avatar are found
      // but lin_itemsss is not, the block is left with id naming lin_itemsss and no later view is
      // searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      GlideImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.lin_itemsss;
      LinearLayout linItemsss = ViewBindings.findChildViewById(rootView, id);
      if (linItemsss == null) {
        break missingId;
      }

      id = R.id.lin_thumbs;
      LinearLayout linThumbs = ViewBindings.findChildViewById(rootView, id);
      if (linThumbs == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_tui;
      LinearLayout llTui = ViewBindings.findChildViewById(rootView, id);
      if (llTui == null) {
        break missingId;
      }

      id = R.id.tab;
      // The generic lookup casts to the declared type here, so a view with this id of a different
      // class raises ClassCastException rather than returning null.
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_thumbs;
      TextView tvThumbs = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityMyAnswerBinding((LinearLayout) rootView, ivBack, ivMineAvatar, linItemsss,
          linThumbs, llBack, llTui, tab, tvNikeName, tvThumbs, tvTitle, tvVolume, viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
