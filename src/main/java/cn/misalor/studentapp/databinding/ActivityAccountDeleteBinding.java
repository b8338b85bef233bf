/*
 * Binds the activity_account_delete layout to typed fields: a LinearLayout root, a nested
 * CommonTitleBinding title bar, the rc_delete_reason RecyclerView and the tv_delete text view.
 * inflate builds the tree without attaching it, adds it to parent if asked, and then calls bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class ActivityAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcDeleteReason;

  @NonNull
  public final TextView tvDelete;

  private ActivityAccountDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcDeleteReason,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcDeleteReason = rcDeleteReason;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match the parent
    // while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view, so the message
    // after the block names it.
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_delete_reason;
      RecyclerView rcDeleteReason = ViewBindings.findChildViewById(rootView, id);
      if (rcDeleteReason == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // bind casts rootView to LinearLayout, so it can only be given a tree whose root is a
      // LinearLayout.
      return new ActivityAccountDeleteBinding((LinearLayout) rootView, binding_llTitle,
          rcDeleteReason, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
