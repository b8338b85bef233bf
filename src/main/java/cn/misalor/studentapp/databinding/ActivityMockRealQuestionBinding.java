/*
 * Binds the ten views of the activity_mock_real_question layout: a custom header (a back
 * container, an arrow icon, title and right-side texts with their container, and a
 * RelativeLayout), plus a RecyclerView, a SmartRefreshLayout and a MultipleStatusView. The inflate
 * overloads create the view tree and pass it to bind. bind resolves nine child IDs one after
 * another and builds the object only when all are found. Otherwise it throws with the name of the
 * first absent ID.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMockRealQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final RecyclerView rcMockRealQuestion;

  @NonNull
  public final RelativeLayout rlParentTitle;

  @NonNull
  public final SmartRefreshLayout smartMockRealQuestion;

  @NonNull
  public final MultipleStatusView statusViewMockRealQuestion;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Private; bind is the only path here, so each field is guaranteed non-null by its preceding
   * lookup.
   */
  private ActivityMockRealQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llBack, @NonNull LinearLayout llTitleRight,
      @NonNull RecyclerView rcMockRealQuestion, @NonNull RelativeLayout rlParentTitle,
      @NonNull SmartRefreshLayout smartMockRealQuestion,
      @NonNull MultipleStatusView statusViewMockRealQuestion, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llBack = llBack;
    this.llTitleRight = llTitleRight;
    this.rcMockRealQuestion = rcMockRealQuestion;
    this.rlParentTitle = rlParentTitle;
    this.smartMockRealQuestion = smartMockRealQuestion;
    this.statusViewMockRealQuestion = statusViewMockRealQuestion;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attaching is done by addView below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mock_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockRealQuestionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so the error path below can name the failing
    // view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // none of these IDs may belong to the root view.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.rc_mock_real_question;
      RecyclerView rcMockRealQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcMockRealQuestion == null) {
        break missingId;
      }

      id = R.id.rl_parent_title;
      RelativeLayout rlParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlParentTitle == null) {
        break missingId;
      }

      id = R.id.smart_mock_real_question;
      SmartRefreshLayout smartMockRealQuestion = ViewBindings.findChildViewById(rootView, id);
      if (smartMockRealQuestion == null) {
        break missingId;
      }

      id = R.id.status_view_mock_real_question;
      MultipleStatusView statusViewMockRealQuestion = ViewBindings.findChildViewById(rootView, id);
      if (statusViewMockRealQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root type throws ClassCastException even with
      // every child found.
      return new ActivityMockRealQuestionBinding((LinearLayout) rootView, ivArrow, llBack,
          llTitleRight, rcMockRealQuestion, rlParentTitle, smartMockRealQuestion,
          statusViewMockRealQuestion, tvTitleContent, tvTitleRight);
    }
    // The reported ID is the earliest absent one in lookup order. If both tv_title_content and
    // tv_title_right are missing, only tv_title_content is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
