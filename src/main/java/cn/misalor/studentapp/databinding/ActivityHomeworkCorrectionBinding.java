/*
 * Holds typed references to the views of the activity_homework_correction layout: the student's
 * content and commit time, a reply section with content and time, a score, a StarBar, an image
 * RecyclerView and a nested title section. The inflate methods create the root and defer to bind.
 * bind resolves nine children in a fixed order, wraps the title in a CommonTitleBinding and only
 * then builds the instance, so every field is set once and is non-null. An absent id stops the
 * search and raises a NullPointerException naming that id.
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
import cn.misalor.studentapp.widget.StarBar;

public final class ActivityHomeworkCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParentReply;

  /**
   * Typed as CommonTitleBinding, giving access to the title's children through that binding's
   * fields.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcImages;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudentCommitTime;

  @NonNull
  public final TextView tvStudentContent;

  private ActivityHomeworkCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParentReply, @NonNull CommonTitleBinding llTitle,
      @NonNull RecyclerView rcImages, @NonNull StarBar starBar, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyTime, @NonNull TextView tvScore,
      @NonNull TextView tvStudentCommitTime, @NonNull TextView tvStudentContent) {
    this.rootView = rootView;
    this.llParentReply = llParentReply;
    this.llTitle = llTitle;
    this.rcImages = rcImages;
    this.starBar = starBar;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvScore = tvScore;
    this.tvStudentCommitTime = tvStudentCommitTime;
    this.tvStudentContent = tvStudentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout itself is returned. When attachToParent is
    // true, the layout is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_homework_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id.
    int id;
    missingId: {
      // Order decides which id the error reports. With rc_images and tv_score both absent,
      // rc_images is reported because it is checked third, and tv_score is never checked.
      id = R.id.ll_parent_reply;
      LinearLayout llParentReply = ViewBindings.findChildViewById(rootView, id);
      if (llParentReply == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title view is wrapped here so that the constructor receives its binding.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_images;
      RecyclerView rcImages = ViewBindings.findChildViewById(rootView, id);
      if (rcImages == null) {
        break missingId;
      }

      id = R.id.star_bar;
      // The lookup result is cast to StarBar on assignment, so a view of another type under
      // star_bar throws ClassCastException.
      StarBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_student_commit_time;
      TextView tvStudentCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_student_content;
      TextView tvStudentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root to be a LinearLayout.
      return new ActivityHomeworkCorrectionBinding((LinearLayout) rootView, llParentReply,
          binding_llTitle, rcImages, starBar, tvReplyContent, tvReplyTime, tvScore,
          tvStudentCommitTime, tvStudentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
