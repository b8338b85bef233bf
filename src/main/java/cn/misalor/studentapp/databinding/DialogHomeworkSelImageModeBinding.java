/*
 * Binds the dialog_homework_sel_image_mode layout, exposing its LinearLayout root and three child
 * LinearLayouts for cancel, image selection and video selection. Either inflate overload hands the
 * tree to bind. bind checks the children in the order cancel, image, video and builds the binding
 * only when all three are found.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class DialogHomeworkSelImageModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSelImg;

  @NonNull
  public final LinearLayout llSelVideo;

  private DialogHomeworkSelImageModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSelImg,
      @NonNull LinearLayout llSelVideo) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llSelImg = llSelImg;
    this.llSelVideo = llSelVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkSelImageModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkSelImageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. It is attached afterwards only if
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_homework_sel_image_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkSelImageModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_sel_img;
      LinearLayout llSelImg = ViewBindings.findChildViewById(rootView, id);
      if (llSelImg == null) {
        break missingId;
      }

      id = R.id.ll_sel_video;
      LinearLayout llSelVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSelVideo == null) {
        break missingId;
      }

      return new DialogHomeworkSelImageModeBinding((LinearLayout) rootView, llCancel, llSelImg,
          llSelVideo);
    }
    // id names the first absent child: with ll_cancel and ll_sel_img found but ll_sel_video
    // missing, the message reports ll_sel_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
