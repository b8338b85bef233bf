/*
 * Binds the pop_deal_course_chat layout, a LinearLayout root with three TextViews found by ID. The
 * inflate overloads create the tree and call bind. bind returns a holder with every field set, or
 * throws a NullPointerException naming the first absent ID. Callers keep the holder and use its
 * fields rather than searching the tree again.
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

public final class PopDealCourseChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final TextView tvReply;

  private PopDealCourseChatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvForbid, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvForbid = tvForbid;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDealCourseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDealCourseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation. The root is attached
    // afterwards by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_deal_course_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDealCourseChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run tv_del, tv_forbid, tv_reply. If tv_forbid were missing, id would stay
    // R.id.tv_forbid after the break.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_forbid;
      TextView tvForbid = ViewBindings.findChildViewById(rootView, id);
      if (tvForbid == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new PopDealCourseChatBinding((LinearLayout) rootView, tvDel, tvForbid, tvReply);
    }
    // Gives a name such as "cn.misalor.studentapp:id/tv_del" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
