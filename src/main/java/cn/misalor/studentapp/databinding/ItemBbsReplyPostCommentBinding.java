/*
 * Binds the item_bbs_reply_post_comment layout, whose LinearLayout root holds one TextView with
 * the id tv_comment_content. inflate produces the tree and passes it to bind. bind either wraps
 * the root and that TextView or throws, naming the missing id.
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

public final class ItemBbsReplyPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentContent;

  private ItemBbsReplyPostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentContent) {
    this.rootView = rootView;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsReplyPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsReplyPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when present, only supplies layout params, because attachToRoot is false. The
    // returned view is thus always the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.item_bbs_reply_post_comment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsReplyPostCommentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Only this single view is checked, so any failure names tv_comment_content. rootView must
      // also be a LinearLayout for the cast below.
      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      return new ItemBbsReplyPostCommentBinding((LinearLayout) rootView, tvCommentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
