/*
 * Wraps the activity_history_record layout: two tab containers with their labels and indicator
 * views, a nested title section, and a NoScrollViewPager. The inflate methods produce a root and
 * call bind. bind looks up each child by id, wraps the title view in its own CommonTitleBinding
 * and passes everything to the private constructor. Any absent id ends in a NullPointerException
 * naming it, so no field is null once an instance exists.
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
import cn.misalor.studentapp.widget.NoScrollViewPager;

public final class ActivityHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  /**
   * Holds a CommonTitleBinding rather than a raw view, so the title's children are reached through
   * llTitle's own fields.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View viewTab1;

  @NonNull
  public final View viewTab2;

  @NonNull
  public final NoScrollViewPager vpHistoryRecord;

  private ActivityHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull CommonTitleBinding llTitle, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull View viewTab1, @NonNull View viewTab2,
      @NonNull NoScrollViewPager vpHistoryRecord) {
    this.rootView = rootView;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTitle = llTitle;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
    this.vpHistoryRecord = vpHistoryRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only shapes layout params. An attach, if requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with that child's id.
    int id;
    missingId: {
      id = R.id.ll_tab_1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab_2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Found as a plain View because only its presence is checked here; the typed wrapping is
      // left to CommonTitleBinding.bind.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Called as soon as the title view is found, before the tab lookups. If a later id is
      // absent, this result is discarded when the method throws.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.view_tab_1;
      // viewTab1 and viewTab2 are typed as View, so a view of any kind with these ids passes.
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }

      id = R.id.view_tab_2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }

      id = R.id.vp_history_record;
      NoScrollViewPager vpHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpHistoryRecord == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the constructor receives the title binding
      // rather than the raw title view.
      return new ActivityHistoryRecordBinding((LinearLayout) rootView, llTab1, llTab2,
          binding_llTitle, tvTab1, tvTab2, viewTab1, viewTab2, vpHistoryRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
