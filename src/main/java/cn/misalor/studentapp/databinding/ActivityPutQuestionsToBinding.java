/*
 * Binds the activity_put_questions_to layout, whose root is a SmileyInputRoot. The children are a
 * post text field, a send icon, several clickable LinearLayouts, a RecyclerView of selected
 * images, a tips RelativeLayout and two title TextViews. Both inflate overloads pass the inflated
 * root to bind, which looks up each child in a fixed order and either returns a binding with every
 * field set or throws an exception naming the first missing id. The root is exposed twice, through
 * getRoot and through rootSmiley.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.emotioninput.SmileyInputRoot;

public final class ActivityPutQuestionsToBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to SmileyInputRoot; it is the same object stored in
   * rootSmiley.
   */
  @NonNull
  private final SmileyInputRoot rootView;

  @NonNull
  public final EditText etPostContent;

  @NonNull
  public final ImageView icSend;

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

  @NonNull
  public final RelativeLayout relaTips;

  /**
   * Not found by id lookup: bind stores the root itself here, so this field and getRoot() always
   * refer to the same object.
   */
  @NonNull
  public final SmileyInputRoot rootSmiley;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleRight;

  private ActivityPutQuestionsToBinding(@NonNull SmileyInputRoot rootView,
      @NonNull EditText etPostContent, @NonNull ImageView icSend, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottomDeal, @NonNull LinearLayout llSelectEmotion,
      @NonNull LinearLayout llSelectImg, @NonNull LinearLayout llTempSend,
      @NonNull RecyclerView rcSelectImg, @NonNull RelativeLayout relaTips,
      @NonNull SmileyInputRoot rootSmiley, @NonNull TextView tvTitleContent,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.etPostContent = etPostContent;
    this.icSend = icSend;
    this.llBack = llBack;
    this.llBottomDeal = llBottomDeal;
    this.llSelectEmotion = llSelectEmotion;
    this.llSelectImg = llSelectImg;
    this.llTempSend = llTempSend;
    this.rcSelectImg = rcSelectImg;
    this.relaTips = relaTips;
    this.rootSmiley = rootSmiley;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public SmileyInputRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutQuestionsToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutQuestionsToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind receives the SmileyInputRoot rather than the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_put_questions_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutQuestionsToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ten id lookups run in sequence, and the first null breaks out with id still naming that
    // view. Lookups after it are skipped, so only one missing view is ever reported.
    missingId: {
      id = R.id.et_post_content;
      EditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.ic_send;
      ImageView icSend = ViewBindings.findChildViewById(rootView, id);
      if (icSend == null) {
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

      id = R.id.rela_tips;
      RelativeLayout relaTips = ViewBindings.findChildViewById(rootView, id);
      if (relaTips == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by a direct
      // cast instead. If the root is not a SmileyInputRoot, ClassCastException is thrown here
      // before the title lookups run.
      SmileyInputRoot rootSmiley = (SmileyInputRoot) rootView;

      // Title views are looked up after the root cast, so a wrong root type is reported even when
      // these views are also missing.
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

      // All lookups succeeded. The same root object is passed twice, once as rootView and once as
      // rootSmiley.
      return new ActivityPutQuestionsToBinding((SmileyInputRoot) rootView, etPostContent, icSend,
          llBack, llBottomDeal, llSelectEmotion, llSelectImg, llTempSend, rcSelectImg, relaTips,
          rootSmiley, tvTitleContent, tvTitleRight);
    }
    // Example: if everything through rela_tips exists but tv_title_content does not, id holds
    // R.id.tv_title_content, and the message ends with id/tv_title_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
