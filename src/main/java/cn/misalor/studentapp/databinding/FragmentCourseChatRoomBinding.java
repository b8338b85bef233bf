/*
 * Gives typed access to the course chat-room layout: an avatar GlideImageView, four LinearLayouts,
 * a chat RecyclerView, a SmartRefreshLayout, a MultipleStatusView and three TextViews. The inflate
 * overloads build the tree and pass it to bind, which looks up ten children by ID in field order
 * and throws on the first absent one. llParent is not looked up but is the root itself, so
 * llParent and getRoot() return the same object.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

public final class FragmentCourseChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llChatMore;

  @NonNull
  public final LinearLayout llEtParent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llParentCalling;

  @NonNull
  public final RecyclerView rcCourseChat;

  @NonNull
  public final SmartRefreshLayout smartCourseChat;

  @NonNull
  public final MultipleStatusView statusViewChatRoom;

  @NonNull
  public final TextView tvCallingUser;

  @NonNull
  public final TextView tvEtContent;

  @NonNull
  public final TextView tvSend;

  /**
   * When called from bind, rootView and llParent are the same LinearLayout instance.
   */
  private FragmentCourseChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivUserAvatar, @NonNull LinearLayout llChatMore,
      @NonNull LinearLayout llEtParent, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llParentCalling, @NonNull RecyclerView rcCourseChat,
      @NonNull SmartRefreshLayout smartCourseChat, @NonNull MultipleStatusView statusViewChatRoom,
      @NonNull TextView tvCallingUser, @NonNull TextView tvEtContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llChatMore = llChatMore;
    this.llEtParent = llEtParent;
    this.llParent = llParent;
    this.llParentCalling = llParentCalling;
    this.rcCourseChat = rcCourseChat;
    this.smartCourseChat = smartCourseChat;
    this.statusViewChatRoom = statusViewChatRoom;
    this.tvCallingUser = tvCallingUser;
    this.tvEtContent = tvEtContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is then not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for LayoutParams; attachRoot false keeps the return value as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_course_chat_room, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseChatRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out with id naming that child. For example, if tv_send alone is
    // absent, all nine earlier lookups succeed and the exception names tv_send.
    missingId: {
      id = R.id.iv_user_avatar;
      GlideImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chat_more;
      LinearLayout llChatMore = ViewBindings.findChildViewById(rootView, id);
      if (llChatMore == null) {
        break missingId;
      }

      id = R.id.ll_et_parent;
      LinearLayout llEtParent = ViewBindings.findChildViewById(rootView, id);
      if (llEtParent == null) {
        break missingId;
      }

      // The root view itself is the ll_parent layout.
      LinearLayout llParent = (LinearLayout) rootView;

      // The cast just above already throws ClassCastException for a root that is not a
      // LinearLayout, before any of the remaining lookups run. Because llParent needs no null
      // check, ll_parent is never the ID reported as missing.
      id = R.id.ll_parent_calling;
      LinearLayout llParentCalling = ViewBindings.findChildViewById(rootView, id);
      if (llParentCalling == null) {
        break missingId;
      }

      id = R.id.rc_course_chat;
      RecyclerView rcCourseChat = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseChat == null) {
        break missingId;
      }

      id = R.id.smart_course_chat;
      SmartRefreshLayout smartCourseChat = ViewBindings.findChildViewById(rootView, id);
      if (smartCourseChat == null) {
        break missingId;
      }

      id = R.id.status_view_chat_room;
      MultipleStatusView statusViewChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (statusViewChatRoom == null) {
        break missingId;
      }

      id = R.id.tv_calling_user;
      TextView tvCallingUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingUser == null) {
        break missingId;
      }

      id = R.id.tv_et_content;
      TextView tvEtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEtContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through llParent, as a public field.
      return new FragmentCourseChatRoomBinding((LinearLayout) rootView, ivUserAvatar, llChatMore,
          llEtParent, llParent, llParentCalling, rcCourseChat, smartCourseChat, statusViewChatRoom,
          tvCallingUser, tvEtContent, tvSend);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
