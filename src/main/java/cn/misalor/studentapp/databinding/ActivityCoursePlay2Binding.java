/*
 * Holds typed references to the views of the activity_course_play2 layout, so callers reach each
 * widget through a field instead of repeated findViewById calls. Control runs from either inflate
 * overload, which builds the view tree with LayoutInflater, into bind, which looks up every
 * required child by resource id in a fixed order and hands them all to the private constructor.
 * bind stops at the first id it cannot find and throws, so an instance exists only when every
 * looked-up view was present and of its declared type. The root is kept both as the private
 * rootView returned by getRoot and as the public llParent field.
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
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.CircleDownProgressbar;
import cn.misalor.studentapp.widget.StarBar;
import cn.misalor.studentapp.widget.ali.gesture.GestureView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sunfusheng.GlideImageView;

public final class ActivityCoursePlay2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and llParent refers to the
   * same object, so a change made through either is made to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor and never reassigned; bind throws
   * before construction if any looked-up view is absent, which is why every field can be marked
   * non-null.
   */
  @NonNull
  public final CircleDownProgressbar circleDownPb;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final GlideImageView ivHand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSwitchScreen;

  @NonNull
  public final ImageView ivTabAttach;

  @NonNull
  public final ImageView ivTabChat;

  @NonNull
  public final ImageView ivTabHomework;

  @NonNull
  public final ImageView ivTabPractice;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideoPlayFengmian;

  @NonNull
  public final LinearLayout ll4gPlay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llControlBottom;

  @NonNull
  public final LinearLayout llHand;

  @NonNull
  public final LinearLayout llLargeBack;

  @NonNull
  public final LinearLayout llLargeMore;

  /**
   * Unlike the other fields, this one is not found by id: bind casts the root view itself into it,
   * so it equals getRoot() by reference.
   */
  @NonNull
  public final LinearLayout llParent;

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
  public final LinearLayout llSelfCalling;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSwitchScreen;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Three fields hold SurfaceView instances, bound from the ids playView, playViewScreen and
   * surface_video_play; all three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final SurfaceView playView;

  @NonNull
  public final SurfaceView playViewScreen;

  @NonNull
  public final RelativeLayout rlParentCallPlay;

  @NonNull
  public final RelativeLayout rlParentHead;

  @NonNull
  public final RelativeLayout rlParentLargeTopBg;

  @NonNull
  public final RelativeLayout rlParentPlayer;

  @NonNull
  public final RelativeLayout rlTabAttach;

  @NonNull
  public final RelativeLayout rlTabChat;

  @NonNull
  public final RelativeLayout rlTabHomework;

  @NonNull
  public final RelativeLayout rlTabPractice;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as the app's StarBar widget and bound from R.id.start_bar_view; if the view under that
   * id were of another class, the assignment in bind would fail with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  public final StarBar startBarView;

  @NonNull
  public final SurfaceView surfaceVideoPlay;

  @NonNull
  public final SlidingTabLayout tlCoursePlay;

  @NonNull
  public final TextView tv4gPlay;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTabAttach;

  @NonNull
  public final TextView tvTabChat;

  @NonNull
  public final TextView tvTabHomework;

  @NonNull
  public final TextView tvTabPractice;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvVideoTotalPosition;

  /**
   * Bound from R.id.vp_course_play, the last id bind checks, so an error naming this id means
   * every earlier lookup succeeded.
   */
  @NonNull
  public final ViewPager vpCoursePlay;

  /**
   * Only bind calls this private constructor, passing the found views positionally in field order.
   * Many parameters share a type, for example eight ImageView parameters in a row, so swapping two
   * arguments in bind would still compile yet wire a field to the wrong widget; keep the call in
   * bind and this list in the same order when adding a view.
   */
  private ActivityCoursePlay2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleDownProgressbar circleDownPb, @NonNull GestureView gestureView,
      @NonNull GlideImageView ivHand, @NonNull ImageView ivPlay, @NonNull ImageView ivSwitchScreen,
      @NonNull ImageView ivTabAttach, @NonNull ImageView ivTabChat,
      @NonNull ImageView ivTabHomework, @NonNull ImageView ivTabPractice,
      @NonNull ImageView ivThumb, @NonNull ImageView ivVideoPlayFengmian,
      @NonNull LinearLayout ll4gPlay, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llControlBottom, @NonNull LinearLayout llHand,
      @NonNull LinearLayout llLargeBack, @NonNull LinearLayout llLargeMore,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llParentLargeTop,
      @NonNull LinearLayout llParentMore, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llPlayerEvaluateTeacher, @NonNull LinearLayout llPlayerFeedback,
      @NonNull LinearLayout llPlayerSpeed, @NonNull LinearLayout llPlayerSwitchAudio,
      @NonNull LinearLayout llRestart, @NonNull LinearLayout llSelfCalling,
      @NonNull LinearLayout llSet, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSwitchScreen, @NonNull ProgressBar pbLoading,
      @NonNull SurfaceView playView, @NonNull SurfaceView playViewScreen,
      @NonNull RelativeLayout rlParentCallPlay, @NonNull RelativeLayout rlParentHead,
      @NonNull RelativeLayout rlParentLargeTopBg, @NonNull RelativeLayout rlParentPlayer,
      @NonNull RelativeLayout rlTabAttach, @NonNull RelativeLayout rlTabChat,
      @NonNull RelativeLayout rlTabHomework, @NonNull RelativeLayout rlTabPractice,
      @NonNull SeekBar seekBar, @NonNull StarBar startBarView,
      @NonNull SurfaceView surfaceVideoPlay, @NonNull SlidingTabLayout tlCoursePlay,
      @NonNull TextView tv4gPlay, @NonNull TextView tvCourseName,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvRestart, @NonNull TextView tvStar,
      @NonNull TextView tvTabAttach, @NonNull TextView tvTabChat, @NonNull TextView tvTabHomework,
      @NonNull TextView tvTabPractice, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitleContent, @NonNull TextView tvVideoTotalPosition,
      @NonNull ViewPager vpCoursePlay) {
    // Stores the reference as passed, so the binding and whoever inflated the layout work on the
    // same widget objects.
    this.rootView = rootView;
    this.circleDownPb = circleDownPb;
    this.gestureView = gestureView;
    this.ivHand = ivHand;
    this.ivPlay = ivPlay;
    this.ivSwitchScreen = ivSwitchScreen;
    this.ivTabAttach = ivTabAttach;
    this.ivTabChat = ivTabChat;
    this.ivTabHomework = ivTabHomework;
    this.ivTabPractice = ivTabPractice;
    this.ivThumb = ivThumb;
    this.ivVideoPlayFengmian = ivVideoPlayFengmian;
    this.ll4gPlay = ll4gPlay;
    this.llBack = llBack;
    this.llControlBottom = llControlBottom;
    this.llHand = llHand;
    this.llLargeBack = llLargeBack;
    this.llLargeMore = llLargeMore;
    // llParent receives the same object bind passed as rootView, so both fields alias one
    // LinearLayout.
    this.llParent = llParent;
    this.llParentLargeTop = llParentLargeTop;
    this.llParentMore = llParentMore;
    this.llPlay = llPlay;
    this.llPlayerEvaluateTeacher = llPlayerEvaluateTeacher;
    this.llPlayerFeedback = llPlayerFeedback;
    this.llPlayerSpeed = llPlayerSpeed;
    this.llPlayerSwitchAudio = llPlayerSwitchAudio;
    this.llRestart = llRestart;
    this.llSelfCalling = llSelfCalling;
    this.llSet = llSet;
    this.llShare = llShare;
    this.llSwitchScreen = llSwitchScreen;
    this.pbLoading = pbLoading;
    this.playView = playView;
    this.playViewScreen = playViewScreen;
    this.rlParentCallPlay = rlParentCallPlay;
    this.rlParentHead = rlParentHead;
    this.rlParentLargeTopBg = rlParentLargeTopBg;
    this.rlParentPlayer = rlParentPlayer;
    this.rlTabAttach = rlTabAttach;
    this.rlTabChat = rlTabChat;
    this.rlTabHomework = rlTabHomework;
    this.rlTabPractice = rlTabPractice;
    this.seekBar = seekBar;
    this.startBarView = startBarView;
    this.surfaceVideoPlay = surfaceVideoPlay;
    this.tlCoursePlay = tlCoursePlay;
    this.tv4gPlay = tv4gPlay;
    this.tvCourseName = tvCourseName;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvRestart = tvRestart;
    this.tvStar = tvStar;
    this.tvTabAttach = tvTabAttach;
    this.tvTabChat = tvTabChat;
    this.tvTabHomework = tvTabHomework;
    this.tvTabPractice = tvTabPractice;
    this.tvTeacherName = tvTeacherName;
    this.tvTitleContent = tvTitleContent;
    this.tvVideoTotalPosition = tvVideoTotalPosition;
    this.vpCoursePlay = vpCoursePlay;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is created detached, so layout_ attributes on the layout's
   * root element have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityCoursePlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly; with null it throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityCoursePlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asks to attach, because LayoutInflater
    // returns the parent rather than the inflated view when attaching, and bind needs the layout's
    // own root. Passing parent still lets the root's layout_ attributes become LayoutParams for
    // that parent.
    View root = inflater.inflate(R.layout.activity_course_play2, parent, false);
    if (attachToParent) {
      // Adds the inflated view as the last child of parent, while root still points at the
      // inflated view rather than at parent.
      parent.addView(root);
    }
    // bind runs only after any attaching, so if it throws for a missing view, the inflated tree
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a LinearLayout, since it is
   * cast twice below, and must contain every id looked up here; otherwise the method throws
   * instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityCoursePlay2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the throw, with
    // id still holding the id that failed; reaching the return means every lookup succeeded.
    // Example: if pb_loading is absent but all ids before it exist, the break happens with id
    // equal to R.id.pb_loading and the later ids are never searched.
    missingId: {
      id = R.id.circle_down_pb;
      // findChildViewById searches below rootView for the id; its result is assigned to the
      // declared type, so a view of another class under this id raises ClassCastException here.
      CircleDownProgressbar circleDownPb = ViewBindings.findChildViewById(rootView, id);
      if (circleDownPb == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      // ivHand uses GlideImageView from the imported com.sunfusheng package; bind treats it like a
      // platform view, finding it by id and casting it to the declared type.
      GlideImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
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

      id = R.id.iv_tab_attach;
      ImageView ivTabAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivTabAttach == null) {
        break missingId;
      }

      id = R.id.iv_tab_chat;
      ImageView ivTabChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTabChat == null) {
        break missingId;
      }

      id = R.id.iv_tab_homework;
      ImageView ivTabHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHomework == null) {
        break missingId;
      }

      id = R.id.iv_tab_practice;
      ImageView ivTabPractice = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPractice == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_play_fengmian;
      ImageView ivVideoPlayFengmian = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayFengmian == null) {
        break missingId;
      }

      id = R.id.ll_4g_play;
      LinearLayout ll4gPlay = ViewBindings.findChildViewById(rootView, id);
      if (ll4gPlay == null) {
        break missingId;
      }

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

      id = R.id.ll_hand;
      LinearLayout llHand = ViewBindings.findChildViewById(rootView, id);
      if (llHand == null) {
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

      // No lookup for this field: the root itself fills it, so this cast throws ClassCastException
      // when bind is given a root that is not a LinearLayout, before any later lookup runs.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.ll_self_calling;
      LinearLayout llSelfCalling = ViewBindings.findChildViewById(rootView, id);
      if (llSelfCalling == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_switch_screen;
      LinearLayout llSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchScreen == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The ids playView and playViewScreen are camel case, unlike the underscored ids around
      // them; R field names match the layout ids exactly, so renaming one in the layout means
      // changing the reference here too.
      id = R.id.playView;
      SurfaceView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.playViewScreen;
      SurfaceView playViewScreen = ViewBindings.findChildViewById(rootView, id);
      if (playViewScreen == null) {
        break missingId;
      }

      id = R.id.rl_parent_call_play;
      RelativeLayout rlParentCallPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlParentCallPlay == null) {
        break missingId;
      }

      id = R.id.rl_parent_head;
      RelativeLayout rlParentHead = ViewBindings.findChildViewById(rootView, id);
      if (rlParentHead == null) {
        break missingId;
      }

      id = R.id.rl_parent_large_top_bg;
      RelativeLayout rlParentLargeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlParentLargeTopBg == null) {
        break missingId;
      }

      id = R.id.rl_parent_player;
      RelativeLayout rlParentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlParentPlayer == null) {
        break missingId;
      }

      id = R.id.rl_tab_attach;
      RelativeLayout rlTabAttach = ViewBindings.findChildViewById(rootView, id);
      if (rlTabAttach == null) {
        break missingId;
      }

      id = R.id.rl_tab_chat;
      RelativeLayout rlTabChat = ViewBindings.findChildViewById(rootView, id);
      if (rlTabChat == null) {
        break missingId;
      }

      id = R.id.rl_tab_homework;
      RelativeLayout rlTabHomework = ViewBindings.findChildViewById(rootView, id);
      if (rlTabHomework == null) {
        break missingId;
      }

      id = R.id.rl_tab_practice;
      RelativeLayout rlTabPractice = ViewBindings.findChildViewById(rootView, id);
      if (rlTabPractice == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The id is start_bar_view while the type is StarBar; the field name follows the id, not the
      // class.
      id = R.id.start_bar_view;
      StarBar startBarView = ViewBindings.findChildViewById(rootView, id);
      if (startBarView == null) {
        break missingId;
      }

      id = R.id.surface_video_play;
      SurfaceView surfaceVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoPlay == null) {
        break missingId;
      }

      id = R.id.tl_course_play;
      SlidingTabLayout tlCoursePlay = ViewBindings.findChildViewById(rootView, id);
      if (tlCoursePlay == null) {
        break missingId;
      }

      id = R.id.tv_4g_play;
      TextView tv4gPlay = ViewBindings.findChildViewById(rootView, id);
      if (tv4gPlay == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_tab_attach;
      TextView tvTabAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAttach == null) {
        break missingId;
      }

      id = R.id.tv_tab_chat;
      TextView tvTabChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChat == null) {
        break missingId;
      }

      id = R.id.tv_tab_homework;
      TextView tvTabHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHomework == null) {
        break missingId;
      }

      id = R.id.tv_tab_practice;
      TextView tvTabPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPractice == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_video_total_position;
      TextView tvVideoTotalPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalPosition == null) {
        break missingId;
      }

      // Final lookup; when it succeeds, control falls through to the return, the only path out of
      // the block that skips the throw.
      id = R.id.vp_course_play;
      ViewPager vpCoursePlay = ViewBindings.findChildViewById(rootView, id);
      if (vpCoursePlay == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and llParent holds the same cast value, so
      // the first argument and llParent are the same object.
      return new ActivityCoursePlay2Binding((LinearLayout) rootView, circleDownPb, gestureView,
          ivHand, ivPlay, ivSwitchScreen, ivTabAttach, ivTabChat, ivTabHomework, ivTabPractice,
          ivThumb, ivVideoPlayFengmian, ll4gPlay, llBack, llControlBottom, llHand, llLargeBack,
          llLargeMore, llParent, llParentLargeTop, llParentMore, llPlay, llPlayerEvaluateTeacher,
          llPlayerFeedback, llPlayerSpeed, llPlayerSwitchAudio, llRestart, llSelfCalling, llSet,
          llShare, llSwitchScreen, pbLoading, playView, playViewScreen, rlParentCallPlay,
          rlParentHead, rlParentLargeTopBg, rlParentPlayer, rlTabAttach, rlTabChat, rlTabHomework,
          rlTabPractice, seekBar, startBarView, surfaceVideoPlay, tlCoursePlay, tv4gPlay,
          tvCourseName, tvCurrentPosition, tvRestart, tvStar, tvTabAttach, tvTabChat,
          tvTabHomework, tvTabPractice, tvTeacherName, tvTitleContent, tvVideoTotalPosition,
          vpCoursePlay);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "cn.misalor.studentapp:id/seek_bar", so the message names the exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as a NullPointerException carrying the resource name, so a layout
    // that lacks a view fails when bind runs rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
