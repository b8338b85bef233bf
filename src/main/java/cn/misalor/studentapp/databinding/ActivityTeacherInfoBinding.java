/*
 * Wraps the inflated teacher-info layout so a screen can reach its avatar image, title bar, star
 * rating view, three text views and WebView through typed fields instead of repeated id lookups.
 * Both inflate overloads build the view tree from the layout resource and hand it to bind. bind
 * resolves every required child in a fixed order and throws on the first one it cannot find,
 * naming its resource. All fields are set once in the private constructor, so a binding either
 * holds every view or is never created.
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
import cn.misalor.studentapp.widget.StarLevelView;

import com.sunfusheng.GlideImageView;

public final class ActivityTeacherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivAvatar;

  /**
   * Holds a nested binding rather than a View, because bind passes the view found under ll_title
   * to CommonTitleBinding.bind before storing it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final StarLevelView starLevelView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherStar;

  @NonNull
  public final TextView tvTeacherTitle;

  @NonNull
  public final WebView webView;

  private ActivityTeacherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivAvatar, @NonNull CommonTitleBinding llTitle,
      @NonNull StarLevelView starLevelView, @NonNull TextView tvName,
      @NonNull TextView tvTeacherStar, @NonNull TextView tvTeacherTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llTitle = llTitle;
    this.starLevelView = starLevelView;
    this.tvName = tvName;
    this.tvTeacherStar = tvTeacherStar;
    this.tvTeacherTitle = tvTeacherTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout parameters from it, while false
    // keeps the view detached so that attaching depends only on the check below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the view that was
    // missing, and the code after the block can report it.
    missingId: {
      id = R.id.iv_avatar;
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.star_level_view;
      StarLevelView starLevelView = ViewBindings.findChildViewById(rootView, id);
      if (starLevelView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_star;
      TextView tvTeacherStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherStar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      TextView tvTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTeacherInfoBinding((LinearLayout) rootView, ivAvatar, binding_llTitle,
          starLevelView, tvName, tvTeacherStar, tvTeacherTitle, webView);
    }
    // Turns the numeric id into its package:type/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
