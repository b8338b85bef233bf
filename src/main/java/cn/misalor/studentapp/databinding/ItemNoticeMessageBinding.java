/*
 * Binds the item_notice_message layout, whose LinearLayout root holds a time TextView and a title
 * TagTextView. inflate inflates the layout and defers to bind, which looks both children up and
 * throws naming the first one absent.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.TagTextView;

/**
 * 消息/通知公告
 */
public final class ItemNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Typed as the app's TagTextView, so the tv_title view in this layout must be that class or the
   * implicit cast in bind fails.
   */
  @NonNull
  public final TagTextView tvTitle;

  private ItemNoticeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageTime, @NonNull TagTextView tvTitle) {
    this.rootView = rootView;
    this.tvMessageTime = tvMessageTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached with attachToParent false and adds the root to parent afterwards only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMessageBinding bind(@NonNull View rootView) {
    int id;
    // tv_message_time is checked before tv_title, so when both are absent the message names
    // tv_message_time.
    missingId: {
      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TagTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoticeMessageBinding((LinearLayout) rootView, tvMessageTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
