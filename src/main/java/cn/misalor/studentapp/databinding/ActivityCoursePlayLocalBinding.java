/*
 * Binds the views of the activity_course_play_local layout, whose root is a RelativeLayout, to
 * twenty-nine typed final fields. Both inflate overloads build the tree and pass it to bind, which
 * can also wrap a tree the caller already holds. bind checks each required ID in a fixed order,
 * from gesture_view through tv_video_total_position. It stops at the first ID that cannot be found
 * and reports it in a NullPointerException. Only when every lookup succeeds does it call the
 * private constructor, so any instance that exists has every field non-null. The fields are final
 * and set once, so the binding keeps the same view references for as long as it lives.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.ali.gesture.GestureView;

public final class ActivityCoursePlayLocalBinding implements ViewBinding {
  /**
   * The top view of the bound tree, narrowed to RelativeLayout in bind; getRoot returns this
   * object, so callers get the concrete type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSwitchScreen;

  @NonNull
  public final LinearLayout ll4gPlay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llControlBottom;

  @NonNull
  public final LinearLayout llLargeBack;

  @NonNull
  public final LinearLayout llLargeMore;

  @NonNull
  public final LinearLayout llParentLargeTop;

  @NonNull
  public final LinearLayout llParentMore;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llPlayerEvaluateTeacher;

  @NonNull
  public final LinearLayout llPlayerFeedback;

  @NonNull
  public final LinearLayout llPlayerSpeed;

  @NonNull
  public final LinearLayout llPlayerSwitchAudio;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llSwitchScreen;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlParentPlayer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceVideoPlay;

  @NonNull
  public final TextView tv4gPlay;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvLargeTopCourseName;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvVideoTotalPosition;

  /**
   * Private, so bind is the only way to build an instance. The argument order here must match the
   * call at the end of bind, because many parameters share a type; swapping two LinearLayout
   * arguments would still compile but bind the wrong views.
   */
  private ActivityCoursePlayLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureView gestureView, @NonNull ImageView ivPlay, @NonNull ImageView ivSwitchScreen,
      @NonNull LinearLayout ll4gPlay, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llControlBottom, @NonNull LinearLayout llLargeBack,
      @NonNull LinearLayout llLargeMore, @NonNull LinearLayout llParentLargeTop,
      @NonNull LinearLayout llParentMore, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llPlayerEvaluateTeacher, @NonNull LinearLayout llPlayerFeedback,
      @NonNull LinearLayout llPlayerSpeed, @NonNull LinearLayout llPlayerSwitchAudio,
      @NonNull LinearLayout llRestart, @NonNull LinearLayout llSwitchScreen,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlParentPlayer, @NonNull SeekBar seekBar,
      @NonNull SurfaceView surfaceVideoPlay, @NonNull TextView tv4gPlay,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvLargeTopCourseName,
      @NonNull TextView tvRestart, @NonNull TextView tvSpeed, @NonNull TextView tvTitleContent,
      @NonNull TextView tvVideoTotalPosition) {
    this.rootView = rootView;
    this.gestureView = gestureView;
    this.ivPlay = ivPlay;
    this.ivSwitchScreen = ivSwitchScreen;
    this.ll4gPlay = ll4gPlay;
    this.llBack = llBack;
    this.llControlBottom = llControlBottom;
    this.llLargeBack = llLargeBack;
    this.llLargeMore = llLargeMore;
    this.llParentLargeTop = llParentLargeTop;
    this.llParentMore = llParentMore;
    this.llPlay = llPlay;
    this.llPlayerEvaluateTeacher = llPlayerEvaluateTeacher;
    this.llPlayerFeedback = llPlayerFeedback;
    this.llPlayerSpeed = llPlayerSpeed;
    this.llPlayerSwitchAudio = llPlayerSwitchAudio;
    this.llRestart = llRestart;
    this.llSwitchScreen = llSwitchScreen;
    this.llTitle = llTitle;
    this.pbLoading = pbLoading;
    this.rlParentPlayer = rlParentPlayer;
    this.seekBar = seekBar;
    this.surfaceVideoPlay = surfaceVideoPlay;
    this.tv4gPlay = tv4gPlay;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvLargeTopCourseName = tvLargeTopCourseName;
    this.tvRestart = tvRestart;
    this.tvSpeed = tvSpeed;
    this.tvTitleContent = tvTitleContent;
    this.tvVideoTotalPosition = tvVideoTotalPosition;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false in every case, because an attaching inflate would return the parent
    // instead of the layout's own root. Passing parent still lets its layout params be applied. If
    // attachToParent is true, parent must be non-null or addView below cannot run.
    View root = inflater.inflate(R.layout.activity_course_play_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayLocalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is assigned before each search, after a
    // break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.gesture_view;
      // findChildViewById searches only the descendants of rootView, so a non-ViewGroup root finds
      // nothing and fails on this first ID. The result type is inferred from the variable, so a
      // matching view of another class throws ClassCastException here rather than returning null.
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_switch_screen;
      ImageView ivSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchScreen == null) {
        break missingId;
      }

      id = R.id.ll_4g_play;
      LinearLayout ll4gPlay = ViewBindings.findChildViewById(rootView, id);
      if (ll4gPlay == null) {
        break missingId;
      }

      // R.id.ll_back is the same constant used by other bindings in this package; because the
      // search is limited to this root's descendants, each binding resolves it inside its own
      // tree.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_control_bottom;
      LinearLayout llControlBottom = ViewBindings.findChildViewById(rootView, id);
      if (llControlBottom == null) {
        break missingId;
      }

      id = R.id.ll_large_back;
      LinearLayout llLargeBack = ViewBindings.findChildViewById(rootView, id);
      if (llLargeBack == null) {
        break missingId;
      }

      id = R.id.ll_large_more;
      LinearLayout llLargeMore = ViewBindings.findChildViewById(rootView, id);
      if (llLargeMore == null) {
        break missingId;
      }

      id = R.id.ll_parent_large_top;
      LinearLayout llParentLargeTop = ViewBindings.findChildViewById(rootView, id);
      if (llParentLargeTop == null) {
        break missingId;
      }

      id = R.id.ll_parent_more;
      LinearLayout llParentMore = ViewBindings.findChildViewById(rootView, id);
      if (llParentMore == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_player_evaluate_teacher;
      LinearLayout llPlayerEvaluateTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerEvaluateTeacher == null) {
        break missingId;
      }

      id = R.id.ll_player_feedback;
      LinearLayout llPlayerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerFeedback == null) {
        break missingId;
      }

      id = R.id.ll_player_speed;
      LinearLayout llPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.ll_player_switch_audio;
      LinearLayout llPlayerSwitchAudio = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSwitchAudio == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_switch_screen;
      LinearLayout llSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchScreen == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_parent_player;
      // A RelativeLayout nested inside the root, looked up by ID like the others; it is a separate
      // object from rootView even though both have the same class.
      RelativeLayout rlParentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlParentPlayer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surface_video_play;
      // Found like any other view. Whatever is drawn on it depends on code outside this class,
      // which gets the view through this field.
      SurfaceView surfaceVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_4g_play;
      TextView tv4gPlay = ViewBindings.findChildViewById(rootView, id);
      if (tv4gPlay == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_large_top_course_name;
      TextView tvLargeTopCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeTopCourseName == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      // tv_title_content also appears in the course play binding; a layout that lacks it fails
      // here even if every earlier ID was present.
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_video_total_position;
      TextView tvVideoTotalPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalPosition == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The root cast assumes the layout's top
      // element is a RelativeLayout, so any other root type throws ClassCastException. The
      // arguments follow the constructor's parameter order exactly.
      return new ActivityCoursePlayLocalBinding((RelativeLayout) rootView, gestureView, ivPlay,
          ivSwitchScreen, ll4gPlay, llBack, llControlBottom, llLargeBack, llLargeMore,
          llParentLargeTop, llParentMore, llPlay, llPlayerEvaluateTeacher, llPlayerFeedback,
          llPlayerSpeed, llPlayerSwitchAudio, llRestart, llSwitchScreen, llTitle, pbLoading,
          rlParentPlayer, seekBar, surfaceVideoPlay, tv4gPlay, tvCurrentPosition,
          tvLargeTopCourseName, tvRestart, tvSpeed, tvTitleContent, tvVideoTotalPosition);
    }
    // Reached only through a break, with id holding the first ID not found. getResourceName gives
    // its package:type/entry name; for example, a missing seek_bar produces a message ending in
    // id/seek_bar. Views after the failing one are never searched, so only one missing ID is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
