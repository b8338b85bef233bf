/*
 * Binds R.layout.activity_smart_practice, under a LinearLayout root, into a title sub-binding, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads pass the inflated root to bind.
 * bind resolves ll_title, rc_smart_practice and smart_smart_practice in that order and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySmartPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that CommonTitleBinding.bind built from the ll_title view, not the view
   * itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcSmartPractice;

  @NonNull
  public final SmartRefreshLayout smartSmartPractice;

  private ActivitySmartPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcSmartPractice,
      @NonNull SmartRefreshLayout smartSmartPractice) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcSmartPractice = rcSmartPractice;
    this.smartSmartPractice = smartSmartPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its own root, and the attach step below
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Looked up as a plain View, because only CommonTitleBinding.bind depends on its concrete
      // type.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is bound before the other lookups, so anything thrown inside
      // CommonTitleBinding.bind surfaces ahead of a missing rc_smart_practice or
      // smart_smart_practice.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_smart_practice;
      RecyclerView rcSmartPractice = ViewBindings.findChildViewById(rootView, id);
      if (rcSmartPractice == null) {
        break missingId;
      }

      id = R.id.smart_smart_practice;
      SmartRefreshLayout smartSmartPractice = ViewBindings.findChildViewById(rootView, id);
      if (smartSmartPractice == null) {
        break missingId;
      }

      return new ActivitySmartPracticeBinding((LinearLayout) rootView, binding_llTitle,
          rcSmartPractice, smartSmartPractice);
    }
    // id still holds the failed lookup; for example, a missing refresh layout yields
    // "cn.misalor.studentapp:id/smart_smart_practice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
