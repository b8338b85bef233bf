/*
 * Holds typed references to the views of the activity_fav_question layout: the included title, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStatusView. Both inflate methods build the tree
 * from that layout and pass its root to bind. bind looks up the four required children by id in a
 * fixed order and wraps the title in a CommonTitleBinding. It returns an instance only when every
 * view exists, and otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivityFavQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title, not a View; its fields give access to the title's
   * inner views.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcFavQuestion;

  @NonNull
  public final SmartRefreshLayout smartFavQuestion;

  @NonNull
  public final MultipleStatusView statusFavQuestion;

  /**
   * Only bind calls this, after it has found every view.
   */
  private ActivityFavQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcFavQuestion,
      @NonNull SmartRefreshLayout smartFavQuestion,
      @NonNull MultipleStatusView statusFavQuestion) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcFavQuestion = rcFavQuestion;
    this.smartFavQuestion = smartFavQuestion;
    this.statusFavQuestion = statusFavQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the root itself; with true, LayoutInflater would return the
    // parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_fav_question, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding these four ids; another root class makes the cast on
   * return throw ClassCastException.
   */
  @NonNull
  public static ActivityFavQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both ll_title and status_fav_question are absent, the exception
      // names ll_title.
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs only once the title view exists, so CommonTitleBinding.bind never gets null.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_fav_question;
      RecyclerView rcFavQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcFavQuestion == null) {
        break missingId;
      }

      id = R.id.smart_fav_question;
      SmartRefreshLayout smartFavQuestion = ViewBindings.findChildViewById(rootView, id);
      if (smartFavQuestion == null) {
        break missingId;
      }

      id = R.id.status_fav_question;
      MultipleStatusView statusFavQuestion = ViewBindings.findChildViewById(rootView, id);
      if (statusFavQuestion == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout here.
      return new ActivityFavQuestionBinding((LinearLayout) rootView, binding_llTitle,
          rcFavQuestion, smartFavQuestion, statusFavQuestion);
    }
    // The message names the first missing id in full, for example
    // "cn.misalor.studentapp:id/rc_fav_question".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing makes a layout that lacks a view fail at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
