/*
 * Binds the dialog_input_edit layout: a RelativeLayout root with a message EditText, an avatar
 * ImageView, a LinearLayout and a send TextView. Inflation always ends in bind, which resolves the
 * four children one after another. bind stops at the first child not found, so a returned binding
 * never has a null field.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class DialogInputEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMsgContent;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llChatMore;

  @NonNull
  public final TextView tvSend;

  private DialogInputEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMsgContent,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llChatMore,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMsgContent = etMsgContent;
    this.ivUserAvatar = ivUserAvatar;
    this.llChatMore = llChatMore;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the method always binds the inflated
    // view itself. With attachToParent true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.dialog_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_msg_content;
      EditText etMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (etMsgContent == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chat_more;
      LinearLayout llChatMore = ViewBindings.findChildViewById(rootView, id);
      if (llChatMore == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout.
      return new DialogInputEditBinding((RelativeLayout) rootView, etMsgContent, ivUserAvatar,
          llChatMore, tvSend);
    }
    // For example, if et_msg_content and iv_user_avatar exist but ll_chat_more does not, id is
    // R.id.ll_chat_more and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
