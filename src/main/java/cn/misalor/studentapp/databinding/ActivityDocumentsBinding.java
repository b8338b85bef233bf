/*
 * Binds three required children of a LinearLayout root, one of which is wrapped in a nested
 * CommonTitleBinding. inflate builds the tree and passes it to bind, which looks up ll_title,
 * rl_parent and tv_loading in that order and throws naming the first one not found.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

/**
 * Holds the views of R.layout.activity_documents: the common title (include ll_title), the
 * container rl_parent the document reader is added to, and the tv_loading text shown until then.
 */
public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding object rather than the ll_title view, so the title's views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvLoading;

  private ActivityDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlParent = rlParent;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    // id holds the most recently looked-up ID, so breaking out reports the first missing view.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Found as a plain View because it is only handed to CommonTitleBinding.bind; the view
      // itself is not stored.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs before rl_parent is looked up, so a failure inside the nested bind surfaces ahead of
      // any later missing view in this layout.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityDocumentsBinding((LinearLayout) rootView, binding_llTitle, rlParent,
          tvLoading);
    }
    // Only the three IDs checked in this method can be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
