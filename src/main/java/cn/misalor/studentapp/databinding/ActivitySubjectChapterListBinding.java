/*
 * Binds R.layout.activity_subject_chapter_list, under a LinearLayout root, into a title
 * sub-binding, a RecyclerView and a SmartRefreshLayout. Both inflate overloads route the inflated
 * root through bind. bind resolves ll_title, rc_chapter_list and smart_chapter_list in that order
 * and only then builds the instance, throwing a NullPointerException that names the first id it
 * cannot find.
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

public final class ActivitySubjectChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding produced by CommonTitleBinding.bind from the ll_title view, rather than the
   * view itself.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcChapterList;

  @NonNull
  public final SmartRefreshLayout smartChapterList;

  private ActivitySubjectChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcChapterList,
      @NonNull SmartRefreshLayout smartChapterList) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcChapterList = rcChapterList;
    this.smartChapterList = smartChapterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; when requested, the root is
    // added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_subject_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectChapterListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is bound before the chapter list and refresh lookups, so a failure inside
      // CommonTitleBinding.bind is reported ahead of those views.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_chapter_list;
      RecyclerView rcChapterList = ViewBindings.findChildViewById(rootView, id);
      if (rcChapterList == null) {
        break missingId;
      }

      id = R.id.smart_chapter_list;
      SmartRefreshLayout smartChapterList = ViewBindings.findChildViewById(rootView, id);
      if (smartChapterList == null) {
        break missingId;
      }

      return new ActivitySubjectChapterListBinding((LinearLayout) rootView, binding_llTitle,
          rcChapterList, smartChapterList);
    }
    // id holds the lookup that broke out; for example, a missing list yields
    // "cn.misalor.studentapp:id/rc_chapter_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
