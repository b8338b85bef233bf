/*
 * Wraps the activity_notice_message layout: inflate creates the view tree and bind collects six
 * required descendants into an immutable holder under a LinearLayout root. One of them, ll_title,
 * is not kept as a view but wrapped in a nested CommonTitleBinding. A missing id makes bind throw
 * before any instance exists, so a returned holder has every field set.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public final class ActivityNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MZBannerView bannerNotice;

  @NonNull
  public final LinearLayout llParentBanner;

  /**
   * Holds a binding rather than a view; the title's own views are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcNoticeMessage;

  @NonNull
  public final SmartRefreshLayout smartNoticeMessage;

  @NonNull
  public final MultipleStatusView statusViewNoticeMessage;

  private ActivityNoticeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MZBannerView bannerNotice, @NonNull LinearLayout llParentBanner,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcNoticeMessage,
      @NonNull SmartRefreshLayout smartNoticeMessage,
      @NonNull MultipleStatusView statusViewNoticeMessage) {
    this.rootView = rootView;
    this.bannerNotice = bannerNotice;
    this.llParentBanner = llParentBanner;
    this.llTitle = llTitle;
    this.rcNoticeMessage = rcNoticeMessage;
    this.smartNoticeMessage = smartNoticeMessage;
    this.statusViewNoticeMessage = statusViewNoticeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_notice_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_notice;
      MZBannerView bannerNotice = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotice == null) {
        break missingId;
      }

      id = R.id.ll_parent_banner;
      LinearLayout llParentBanner = ViewBindings.findChildViewById(rootView, id);
      if (llParentBanner == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because it is handed straight to CommonTitleBinding.bind; that
      // call runs before the later ids are checked, so anything it throws surfaces ahead of a
      // missing rc_notice_message.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_notice_message;
      RecyclerView rcNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcNoticeMessage == null) {
        break missingId;
      }

      id = R.id.smart_notice_message;
      SmartRefreshLayout smartNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (smartNoticeMessage == null) {
        break missingId;
      }

      id = R.id.status_view_notice_message;
      MultipleStatusView statusViewNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusViewNoticeMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivityNoticeMessageBinding((LinearLayout) rootView, bannerNotice,
          llParentBanner, binding_llTitle, rcNoticeMessage, smartNoticeMessage,
          statusViewNoticeMessage);
    }
    // Example: with banner_notice and ll_parent_banner present but ll_title absent, id holds
    // R.id.ll_title and the message ends with its resource name; the three later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
