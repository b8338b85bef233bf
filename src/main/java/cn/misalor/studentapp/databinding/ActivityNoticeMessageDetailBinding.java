/*
 * Wraps the activity_notice_message_detail layout in a holder of three views under a LinearLayout
 * root: a nested CommonTitleBinding, a TextView and a WebView. inflate builds the tree and passes
 * its root to bind, which looks the views up in a fixed order and throws naming the first id it
 * cannot find.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityNoticeMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webMessageDetail;

  private ActivityNoticeMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvTime,
      @NonNull WebView webMessageDetail) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvTime = tvTime;
    this.webMessageDetail = webMessageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; a null parent also means no layout params are derived from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_message_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMessageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs right after ll_title is found and before tv_time is searched.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.web_message_detail;
      // Found like any other child; this holder neither configures nor loads the WebView.
      WebView webMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (webMessageDetail == null) {
        break missingId;
      }

      return new ActivityNoticeMessageDetailBinding((LinearLayout) rootView, binding_llTitle,
          tvTime, webMessageDetail);
    }
    // Example: if ll_title is present but tv_time is not, the message names tv_time and
    // web_message_detail is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
