/*
 * Binds the small activity_award_score_record layout: a title bar wrapped in its own
 * CommonTitleBinding, a RecyclerView and a SmartRefreshLayout under a LinearLayout root. Inflation
 * and direct binding both end in bind, which checks the three ids in order and either builds the
 * object or throws, naming the first missing id.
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

public final class ActivityAwardScoreRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the title bar, built from the ll_title view during bind.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final RecyclerView rcScoreRecord;

  @NonNull
  public final SmartRefreshLayout smartScoreRecord;

  private ActivityAwardScoreRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding llTitle, @NonNull RecyclerView rcScoreRecord,
      @NonNull SmartRefreshLayout smartScoreRecord) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcScoreRecord = rcScoreRecord;
    this.smartScoreRecord = smartScoreRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the inflated root, not the parent, comes back for bind;
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_award_score_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardScoreRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.ll_title;
      // Kept as a plain View because it is only passed on to CommonTitleBinding.bind.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_score_record;
      RecyclerView rcScoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcScoreRecord == null) {
        break missingId;
      }

      id = R.id.smart_score_record;
      SmartRefreshLayout smartScoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (smartScoreRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAwardScoreRecordBinding((LinearLayout) rootView, binding_llTitle,
          rcScoreRecord, smartScoreRecord);
    }
    // If, say, rc_score_record is absent, id still holds that value here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
