/*
 * Binds R.layout.activity_task_details into seven typed child views under a LinearLayout root,
 * with no nested bindings. Both inflate overloads hand the inflated root to bind. bind resolves
 * course_no_data, linear_right, ll_back, nodata, recycle_taskdetails, tv_title_content and
 * tv_title_right in that order. The first id that is not found ends bind with a
 * NullPointerException, so an instance always holds all seven views.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseNoData;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView nodata;

  @NonNull
  public final RecyclerView recycleTaskdetails;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Called only from bind, once every lookup has succeeded, so none of the seven arguments is
   * null.
   */
  private ActivityTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseNoData, @NonNull LinearLayout linearRight,
      @NonNull LinearLayout llBack, @NonNull ImageView nodata,
      @NonNull RecyclerView recycleTaskdetails, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.courseNoData = courseNoData;
    this.linearRight = linearRight;
    this.llBack = llBack;
    this.nodata = nodata;
    this.recycleTaskdetails = recycleTaskdetails;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout that bind cast it to, so callers get it without casting.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root rather than parent.
    // Attachment follows only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these checks decides which id is reported when several views are missing;
    // course_no_data is checked first and tv_title_right last.
    missingId: {
      id = R.id.course_no_data;
      // The search covers descendants of rootView only, and a view with this id but of another
      // type fails the assignment with a ClassCastException.
      LinearLayout courseNoData = ViewBindings.findChildViewById(rootView, id);
      if (courseNoData == null) {
        break missingId;
      }

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.nodata;
      ImageView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.recycle_taskdetails;
      RecyclerView recycleTaskdetails = ViewBindings.findChildViewById(rootView, id);
      if (recycleTaskdetails == null) {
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

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new ActivityTaskDetailsBinding((LinearLayout) rootView, courseNoData, linearRight,
          llBack, nodata, recycleTaskdetails, tvTitleContent, tvTitleRight);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view, for example "cn.misalor.studentapp:id/tv_title_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
