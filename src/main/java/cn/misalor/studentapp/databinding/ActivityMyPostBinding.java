/*
 * Wraps the activity_my_post layout in a typed holder: inflate turns the layout resource into a
 * view tree, and bind looks up fifteen required descendants by id and keeps them, with the
 * LinearLayout root, in public final fields. Both inflate overloads end in bind, and the private
 * constructor is only called from bind after every lookup has succeeded, so no returned object
 * ever has a null field. The fields never change after construction, so inflating the layout again
 * needs a new holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

public final class ActivityMyPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivMineAvatar;

  @NonNull
  public final LinearLayout linearDian;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rcPost;

  @NonNull
  public final RelativeLayout relaData;

  @NonNull
  public final SmartRefreshLayout smartBbsCenter;

  @NonNull
  public final MultipleStatusView statusViewBbsCenter;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvPostname;

  @NonNull
  public final TextView tvReply;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLins;

  /**
   * Only bind calls this, and only after all fifteen lookups found a view; the argument order must
   * match the order of the new call in bind.
   */
  private ActivityMyPostBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivMineAvatar, @NonNull LinearLayout linearDian,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rcPost, @NonNull RelativeLayout relaData,
      @NonNull SmartRefreshLayout smartBbsCenter, @NonNull MultipleStatusView statusViewBbsCenter,
      @NonNull TextView tvDianzan, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvNikeName, @NonNull TextView tvPostCount, @NonNull TextView tvPostname,
      @NonNull TextView tvReply, @NonNull View viewLins) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.linearDian = linearDian;
    this.llBack = llBack;
    this.rcPost = rcPost;
    this.relaData = relaData;
    this.smartBbsCenter = smartBbsCenter;
    this.statusViewBbsCenter = statusViewBbsCenter;
    this.tvDianzan = tvDianzan;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvNikeName = tvNikeName;
    this.tvPostCount = tvPostCount;
    this.tvPostname = tvPostname;
    this.tvReply = tvReply;
    this.viewLins = viewLins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was handed to bind, which on the inflate paths is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_my_post, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException;
      // the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_mine_avatar;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // declared type on assignment, so an id found on a view of another class throws
      // ClassCastException instead of breaking out.
      GlideImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.linear_dian;
      LinearLayout linearDian = ViewBindings.findChildViewById(rootView, id);
      if (linearDian == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rc_post;
      RecyclerView rcPost = ViewBindings.findChildViewById(rootView, id);
      if (rcPost == null) {
        break missingId;
      }

      id = R.id.rela_data;
      RelativeLayout relaData = ViewBindings.findChildViewById(rootView, id);
      if (relaData == null) {
        break missingId;
      }

      id = R.id.smart_bbs_center;
      SmartRefreshLayout smartBbsCenter = ViewBindings.findChildViewById(rootView, id);
      if (smartBbsCenter == null) {
        break missingId;
      }

      id = R.id.status_view_bbs_center;
      MultipleStatusView statusViewBbsCenter = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBbsCenter == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tv_postname;
      TextView tvPostname = ViewBindings.findChildViewById(rootView, id);
      if (tvPostname == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.view_lins;
      View viewLins = ViewBindings.findChildViewById(rootView, id);
      if (viewLins == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ActivityMyPostBinding((LinearLayout) rootView, ivMineAvatar, linearDian, llBack,
          rcPost, relaData, smartBbsCenter, statusViewBbsCenter, tvDianzan, tvFans, tvFollow,
          tvNikeName, tvPostCount, tvPostname, tvReply, viewLins);
    }
    // Example: if iv_mine_avatar is found but linear_dian is not, id still holds R.id.linear_dian,
    // and getResourceName yields the full name in package:type/entry form ending in
    // id/linear_dian.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so only one missing id is reported per call; later gaps only
    // show up once earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
