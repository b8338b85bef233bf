/*
 * Binds the views of the activity_check_problem layout to final fields: a LinearLayout root, a
 * nested CommonTitleBinding, a TextClock and a set of TextViews. inflate builds the view tree and
 * passes its root to bind. bind looks up each id in turn, stops at the first one that is absent
 * and reports it by resource name, and otherwise calls the private constructor with every view it
 * found.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityCheckProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Typed as TextClock, so the view under tv_current_time must be a TextClock or a subclass; any
   * other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextClock tvCurrentTime;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvUmId;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserMobile;

  /**
   * Private, so instances come only from bind after every lookup succeeded; parameters arrive in
   * the same order that bind finds them.
   */
  private ActivityCheckProblemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvAndroidVersion,
      @NonNull TextView tvAppVersion, @NonNull TextClock tvCurrentTime,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvNetStatus, @NonNull TextView tvNetType,
      @NonNull TextView tvUmId, @NonNull TextView tvUserId, @NonNull TextView tvUserMobile) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvAppVersion = tvAppVersion;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvNetStatus = tvNetStatus;
    this.tvNetType = tvNetType;
    this.tvUmId = tvUmId;
    this.tvUserId = tvUserId;
    this.tvUserMobile = tvUserMobile;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, while a
    // non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_check_problem, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckProblemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A null lookup jumps past the constructor with id still set to the id just tried. Lookups are
    // alphabetical by id name, so with tv_net_type and tv_user_id both missing, tv_net_type is
    // reported.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is bound right after its lookup, so a failure inside CommonTitleBinding.bind
      // surfaces before the later TextViews are checked.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextClock tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_net_type;
      TextView tvNetType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetType == null) {
        break missingId;
      }

      id = R.id.tv_um_id;
      TextView tvUmId = ViewBindings.findChildViewById(rootView, id);
      if (tvUmId == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      return new ActivityCheckProblemBinding((LinearLayout) rootView, binding_llTitle,
          tvAndroidVersion, tvAppVersion, tvCurrentTime, tvDeviceInfo, tvNetStatus, tvNetType,
          tvUmId, tvUserId, tvUserMobile);
    }
    // getResources().getResourceName maps the failed id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
