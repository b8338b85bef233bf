/*
 * Holds typed references to the views of the activity_edit_personal_info layout, so callers reach
 * them as fields instead of looking each one up by id. Both inflate methods build the view tree
 * from that layout and pass its root to bind. bind finds every required child by id, wraps the
 * included title view in a CommonTitleBinding, and calls the private constructor only after every
 * lookup succeeds. If any id is absent it throws instead of returning an object with null fields,
 * so a built instance always has all fifteen views set and never changes.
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

import com.sunfusheng.GlideImageView;

/**
 * Instances come only from bind, because the constructor is private; each one belongs to a single
 * view tree.
 */
public final class ActivityEditPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llEditAge;

  @NonNull
  public final LinearLayout llEditArea;

  @NonNull
  public final LinearLayout llEditAvatar;

  @NonNull
  public final LinearLayout llEditNickName;

  @NonNull
  public final LinearLayout llEditTrueName;

  @NonNull
  public final LinearLayout llMan;

  /**
   * Not a View but a nested binding for the included title layout; the title's inner views are
   * reached through its own fields.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTrueName;

  /**
   * Stores the references without checking them; bind is the only caller and passes only views it
   * has already found.
   */
  private ActivityEditPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull ImageView ivMan, @NonNull ImageView ivWoman,
      @NonNull LinearLayout llEditAge, @NonNull LinearLayout llEditArea,
      @NonNull LinearLayout llEditAvatar, @NonNull LinearLayout llEditNickName,
      @NonNull LinearLayout llEditTrueName, @NonNull LinearLayout llMan,
      @NonNull CommonTitleBinding llTitle, @NonNull LinearLayout llWoman, @NonNull TextView tvAge,
      @NonNull TextView tvArea, @NonNull TextView tvNickName, @NonNull TextView tvTrueName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llEditAge = llEditAge;
    this.llEditArea = llEditArea;
    this.llEditAvatar = llEditAvatar;
    this.llEditNickName = llEditNickName;
    this.llEditTrueName = llEditTrueName;
    this.llMan = llMan;
    this.llTitle = llTitle;
    this.llWoman = llWoman;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvNickName = tvNickName;
    this.tvTrueName = tvTrueName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from
   * any parent.
   */
  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root by hand, because LayoutInflater returns the
    // parent, not the layout root, when it attaches; bind needs the layout root, and the parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout holding these
   * ids; otherwise the cast on return throws ClassCastException.
   */
  @NonNull
  public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both iv_man and tv_age are absent, the exception names
      // iv_man, the earlier one.
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll_edit_age;
      LinearLayout llEditAge = ViewBindings.findChildViewById(rootView, id);
      if (llEditAge == null) {
        break missingId;
      }

      id = R.id.ll_edit_area;
      LinearLayout llEditArea = ViewBindings.findChildViewById(rootView, id);
      if (llEditArea == null) {
        break missingId;
      }

      id = R.id.ll_edit_avatar;
      LinearLayout llEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llEditAvatar == null) {
        break missingId;
      }

      id = R.id.ll_edit_nick_name;
      LinearLayout llEditNickName = ViewBindings.findChildViewById(rootView, id);
      if (llEditNickName == null) {
        break missingId;
      }

      id = R.id.ll_edit_true_name;
      LinearLayout llEditTrueName = ViewBindings.findChildViewById(rootView, id);
      if (llEditTrueName == null) {
        break missingId;
      }

      id = R.id.ll_man;
      LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the title view was found, so CommonTitleBinding.bind never gets null; its
      // result, not the raw view, is what the llTitle field holds.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.ll_woman;
      LinearLayout llWoman = ViewBindings.findChildViewById(rootView, id);
      if (llWoman == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_true_name;
      TextView tvTrueName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to LinearLayout here,
      // after every child check.
      return new ActivityEditPersonalInfoBinding((LinearLayout) rootView, ivAvatar, ivMan, ivWoman,
          llEditAge, llEditArea, llEditAvatar, llEditNickName, llEditTrueName, llMan, binding_llTitle,
          llWoman, tvAge, tvArea, tvNickName, tvTrueName);
    }
    // getResourceName yields the full name, for example "cn.misalor.studentapp:id/tv_age", so the
    // message points to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout that lacks a view fail at once, rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
