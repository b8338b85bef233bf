/*
 * Binds the add-post screen, whose root is a SmileyInputRoot. It exposes the post text input, the
 * back, bottom, emotion, image and send rows, the image RecyclerView and two title labels. The
 * inflate methods load activity_add_post and delegate to bind. bind finds nine children, takes
 * rootSmiley from the root itself rather than by lookup, and creates the instance through the
 * private constructor. Because rootView and rootSmiley come from the same cast, both fields refer
 * to the one root object.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.emotioninput.SmileyInputRoot;

public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  private final SmileyInputRoot rootView;

  @NonNull
  public final EditText etPostContent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottomDeal;

  @NonNull
  public final LinearLayout llSelectEmotion;

  @NonNull
  public final LinearLayout llSelectImg;

  @NonNull
  public final LinearLayout llTempSend;

  @NonNull
  public final RecyclerView rcSelectImg;

  /**
   * Same object as rootView; it is never looked up, so it cannot be the missing view in an error.
   */
  @NonNull
  public final SmileyInputRoot rootSmiley;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleRight;

  private ActivityAddPostBinding(@NonNull SmileyInputRoot rootView, @NonNull EditText etPostContent,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottomDeal,
      @NonNull LinearLayout llSelectEmotion, @NonNull LinearLayout llSelectImg,
      @NonNull LinearLayout llTempSend, @NonNull RecyclerView rcSelectImg,
      @NonNull SmileyInputRoot rootSmiley, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.etPostContent = etPostContent;
    this.llBack = llBack;
    this.llBottomDeal = llBottomDeal;
    this.llSelectEmotion = llSelectEmotion;
    this.llSelectImg = llSelectImg;
    this.llTempSend = llTempSend;
    this.rcSelectImg = rcSelectImg;
    this.rootSmiley = rootSmiley;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleRight = tvTitleRight;
  }

  /**
   * Narrows the return type to SmileyInputRoot, so callers need no cast to use the root's own
   * methods.
   */
  @Override
  @NonNull
  public SmileyInputRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step below is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // A null lookup breaks to the error code after this block; only a full set of nine children
    // reaches the return.
    missingId: {
      id = R.id.et_post_content;
      EditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_deal;
      LinearLayout llBottomDeal = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDeal == null) {
        break missingId;
      }

      id = R.id.ll_select_emotion;
      LinearLayout llSelectEmotion = ViewBindings.findChildViewById(rootView, id);
      if (llSelectEmotion == null) {
        break missingId;
      }

      id = R.id.ll_select_img;
      LinearLayout llSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImg == null) {
        break missingId;
      }

      id = R.id.ll_temp_send;
      LinearLayout llTempSend = ViewBindings.findChildViewById(rootView, id);
      if (llTempSend == null) {
        break missingId;
      }

      id = R.id.rc_select_img;
      RecyclerView rcSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectImg == null) {
        break missingId;
      }

      // The cast runs before the last two lookups, so a root that is not a SmileyInputRoot throws
      // ClassCastException here even if tv_title_content is also missing.
      SmileyInputRoot rootSmiley = (SmileyInputRoot) rootView;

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

      return new ActivityAddPostBinding((SmileyInputRoot) rootView, etPostContent, llBack,
          llBottomDeal, llSelectEmotion, llSelectImg, llTempSend, rcSelectImg, rootSmiley,
          tvTitleContent, tvTitleRight);
    }
    // If ll_back and tv_title_right are both absent, only ll_back is reported, since it is checked
    // first; the name has the form package:id/ll_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
