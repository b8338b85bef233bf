/*
 * Wraps the views of R.layout.activity_small_class_play in one object that has a typed, non-null
 * field for each view, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up fourteen children by id in a fixed
 * order and only then calls the private constructor, so an instance never exists with a view
 * missing. The first lookup that finds nothing ends bind with a NullPointerException naming that
 * id, and a root that is not a RelativeLayout fails the cast with a ClassCastException.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.CircleDownProgressbar;

import com.sunfusheng.GlideImageView;

public final class ActivitySmallClassPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which is the same view bind received; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CircleDownProgressbar circleDownPb;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final GlideImageView ivHand;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llHand;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTopControl;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rcAllVideo;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and each
   * final field is assigned exactly once.
   */
  private ActivitySmallClassPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardUser, @NonNull CircleDownProgressbar circleDownPb,
      @NonNull ImageView ivCamera, @NonNull GlideImageView ivHand, @NonNull ImageView ivMic,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llCamera, @NonNull LinearLayout llHand,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llTopControl, @NonNull LinearLayout llUser,
      @NonNull RecyclerView rcAllVideo, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.cardUser = cardUser;
    this.circleDownPb = circleDownPb;
    this.ivCamera = ivCamera;
    this.ivHand = ivHand;
    this.ivMic = ivMic;
    this.llBack = llBack;
    this.llCamera = llCamera;
    this.llHand = llHand;
    this.llMic = llMic;
    this.llSwitch = llSwitch;
    this.llTopControl = llTopControl;
    this.llUser = llUser;
    this.rcAllVideo = rcAllVideo;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, the type bind cast it to, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static ActivitySmallClassPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallClassPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment fixed at false so the inflater returns the layout's
    // own root rather than parent, which lets bind always receive that root. When parent is
    // non-null it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_small_class_play, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallClassPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one in this sequence, card_user first.
      id = R.id.card_user;
      // findChildViewById searches below rootView rather than rootView itself. The assignment
      // relies on this id being a CardView in the layout, and any other view type fails here with
      // a ClassCastException.
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.circle_down_pb;
      CircleDownProgressbar circleDownPb = ViewBindings.findChildViewById(rootView, id);
      if (circleDownPb == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      GlideImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_hand;
      LinearLayout llHand = ViewBindings.findChildViewById(rootView, id);
      if (llHand == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_top_control;
      LinearLayout llTopControl = ViewBindings.findChildViewById(rootView, id);
      if (llTopControl == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rc_all_video;
      RecyclerView rcAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcAllVideo == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast is the last point that can
      // still fail, if the root is not a RelativeLayout.
      return new ActivitySmallClassPlayBinding((RelativeLayout) rootView, cardUser, circleDownPb,
          ivCamera, ivHand, ivMic, llBack, llCamera, llHand, llMic, llSwitch, llTopControl, llUser,
          rcAllVideo, surfaceView);
    }
    // This is reached only through a break, and id still holds the lookup that failed. Its full
    // resource name goes into the message, for example "cn.misalor.studentapp:id/iv_mic".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though nothing was dereferenced, so code that
    // catches a missing-view failure has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
