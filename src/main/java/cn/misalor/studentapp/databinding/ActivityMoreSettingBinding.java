/*
 * Gives typed access to the views of the activity_more_setting layout: clickable rows, several
 * Switch toggles, two text views and the title area, which is wrapped in a nested
 * CommonTitleBinding. Callers create it either through inflate, which inflates the layout and
 * forwards the root to bind, or by calling bind directly on an existing view tree. bind checks
 * every required id in a fixed order, builds the object only if all are found, and otherwise
 * throws a NullPointerException naming the first missing id. Every field is final, so the
 * references are fixed for the life of the binding.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llCheckProblem;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llTestChapter;

  /**
   * Holds a binding rather than a view, so the title area's own children are reached through the
   * fields of llTitle.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final Switch switch4g;

  @NonNull
  public final Switch switchCourseNotify;

  @NonNull
  public final Switch switchCourseSmsNotice;

  @NonNull
  public final Switch switchCourseWechatNotice;

  @NonNull
  public final Switch switchMessageNotify;

  @NonNull
  public final Switch switchSystemNotify;

  @NonNull
  public final TextView tvCacheNum;

  @NonNull
  public final TextView tvNewVersionTip;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null.
   */
  private ActivityMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountSecurity,
      @NonNull LinearLayout llCheckProblem, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llTestChapter, @NonNull CommonTitleBinding llTitle,
      @NonNull LinearLayout llVersionUpdate, @NonNull Switch switch4g,
      @NonNull Switch switchCourseNotify, @NonNull Switch switchCourseSmsNotice,
      @NonNull Switch switchCourseWechatNotice, @NonNull Switch switchMessageNotify,
      @NonNull Switch switchSystemNotify, @NonNull TextView tvCacheNum,
      @NonNull TextView tvNewVersionTip) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAccountSecurity = llAccountSecurity;
    this.llCheckProblem = llCheckProblem;
    this.llClearCache = llClearCache;
    this.llTestChapter = llTestChapter;
    this.llTitle = llTitle;
    this.llVersionUpdate = llVersionUpdate;
    this.switch4g = switch4g;
    this.switchCourseNotify = switchCourseNotify;
    this.switchCourseSmsNotice = switchCourseSmsNotice;
    this.switchCourseWechatNotice = switchCourseWechatNotice;
    this.switchMessageNotify = switchMessageNotify;
    this.switchSystemNotify = switchSystemNotify;
    this.tvCacheNum = tvCacheNum;
    this.tvNewVersionTip = tvNewVersionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built; attachToRoot is false so the
    // returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup failure breaks out of this block with id still holding the id just searched,
    // which is what the message after the block reports.
    missingId: {
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_security;
      LinearLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ll_check_problem;
      LinearLayout llCheckProblem = ViewBindings.findChildViewById(rootView, id);
      if (llCheckProblem == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_test_chapter;
      LinearLayout llTestChapter = ViewBindings.findChildViewById(rootView, id);
      if (llTestChapter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View, not cast, because it is only passed on to
      // CommonTitleBinding.bind.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is never given a null view.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.switch_4g;
      // The generic lookup casts to Switch at this assignment, so a view with this id of another
      // class raises ClassCastException rather than producing null.
      Switch switch4g = ViewBindings.findChildViewById(rootView, id);
      if (switch4g == null) {
        break missingId;
      }

      id = R.id.switch_course_notify;
      Switch switchCourseNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchCourseNotify == null) {
        break missingId;
      }

      id = R.id.switch_course_sms_notice;
      Switch switchCourseSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchCourseSmsNotice == null) {
        break missingId;
      }

      id = R.id.switch_course_wechat_notice;
      Switch switchCourseWechatNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchCourseWechatNotice == null) {
        break missingId;
      }

      id = R.id.switch_message_notify;
      Switch switchMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchMessageNotify == null) {
        break missingId;
      }

      id = R.id.switch_system_notify;
      Switch switchSystemNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchSystemNotify == null) {
        break missingId;
      }

      // For example, if every view through switch_system_notify is found but tv_cache_num is not,
      // the block is left with id set to tv_cache_num and tv_new_version_tip is never searched.
      id = R.id.tv_cache_num;
      TextView tvCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheNum == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root passed to bind must itself be a
      // LinearLayout or this cast fails.
      return new ActivityMoreSettingBinding((LinearLayout) rootView, llAboutUs, llAccountSecurity,
          llCheckProblem, llClearCache, llTestChapter, binding_llTitle, llVersionUpdate, switch4g,
          switchCourseNotify, switchCourseSmsNotice, switchCourseWechatNotice, switchMessageNotify,
          switchSystemNotify, tvCacheNum, tvNewVersionTip);
    }
    // getResourceName turns the numeric id into its full resource name so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
