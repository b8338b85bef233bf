/*
 * Binds the activity_about layout to typed fields: a LinearLayout root, eight row containers, six
 * text views and a nested CommonTitleBinding for the title bar. A caller can use inflate, which
 * builds the view tree and passes it to bind, or can call bind directly on a tree it already has.
 * bind looks up each child by id in a fixed order and stops at the first one it cannot find. Only
 * when all fifteen are found does it construct the binding, and every field is final and set once
 * in the private constructor. So any binding that is returned is complete.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBusinessLicense;

  @NonNull
  public final LinearLayout llDouyin;

  @NonNull
  public final LinearLayout llLinkMail;

  @NonNull
  public final LinearLayout llPhone400;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  /**
   * This field wraps the included title bar. bind finds the ll_title view and passes it to
   * CommonTitleBinding.bind, so this gives typed access to the title's own children rather than to
   * a plain View.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  @NonNull
  public final LinearLayout llWebSite;

  @NonNull
  public final LinearLayout llWeiBo;

  @NonNull
  public final LinearLayout llWxSite;

  @NonNull
  public final TextView tvDouyin;

  @NonNull
  public final TextView tvLinkEmail;

  @NonNull
  public final TextView tvPhone400;

  @NonNull
  public final TextView tvWebSite;

  @NonNull
  public final TextView tvWeiBo;

  @NonNull
  public final TextView tvWxSite;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBusinessLicense, @NonNull LinearLayout llDouyin,
      @NonNull LinearLayout llLinkMail, @NonNull LinearLayout llPhone400,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull CommonTitleBinding llTitle,
      @NonNull LinearLayout llWebSite, @NonNull LinearLayout llWeiBo,
      @NonNull LinearLayout llWxSite, @NonNull TextView tvDouyin, @NonNull TextView tvLinkEmail,
      @NonNull TextView tvPhone400, @NonNull TextView tvWebSite, @NonNull TextView tvWeiBo,
      @NonNull TextView tvWxSite) {
    this.rootView = rootView;
    this.llBusinessLicense = llBusinessLicense;
    this.llDouyin = llDouyin;
    this.llLinkMail = llLinkMail;
    this.llPhone400 = llPhone400;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTitle = llTitle;
    this.llWebSite = llWebSite;
    this.llWeiBo = llWeiBo;
    this.llWxSite = llWxSite;
    this.tvDouyin = tvDouyin;
    this.tvLinkEmail = tvLinkEmail;
    this.tvPhone400 = tvPhone400;
    this.tvWebSite = tvWebSite;
    this.tvWeiBo = tvWeiBo;
    this.tvWxSite = tvWxSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attachToParent false, which is the one combination
    // that never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. LayoutInflater
    // returns the parent when attaching, but bind needs the layout's own root. The parent is still
    // passed so the root gets layout params that match that parent. The addView below then
    // performs the attaching.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for, so the single error path after the block can name that view. The return inside
    // the block is reached only when every lookup has found its view.
    missingId: {
      id = R.id.ll_business_license;
      LinearLayout llBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ll_douyin;
      LinearLayout llDouyin = ViewBindings.findChildViewById(rootView, id);
      if (llDouyin == null) {
        break missingId;
      }

      id = R.id.ll_link_mail;
      LinearLayout llLinkMail = ViewBindings.findChildViewById(rootView, id);
      if (llLinkMail == null) {
        break missingId;
      }

      id = R.id.ll_phone_400;
      LinearLayout llPhone400 = ViewBindings.findChildViewById(rootView, id);
      if (llPhone400 == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View because it is an included layout. The next step wraps it in its
      // own binding instead of casting it.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.ll_web_site;
      LinearLayout llWebSite = ViewBindings.findChildViewById(rootView, id);
      if (llWebSite == null) {
        break missingId;
      }

      id = R.id.ll_wei_bo;
      LinearLayout llWeiBo = ViewBindings.findChildViewById(rootView, id);
      if (llWeiBo == null) {
        break missingId;
      }

      id = R.id.ll_wx_site;
      LinearLayout llWxSite = ViewBindings.findChildViewById(rootView, id);
      if (llWxSite == null) {
        break missingId;
      }

      id = R.id.tv_douyin;
      TextView tvDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvDouyin == null) {
        break missingId;
      }

      id = R.id.tv_link_email;
      TextView tvLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone400;
      TextView tvPhone400 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone400 == null) {
        break missingId;
      }

      id = R.id.tv_web_site;
      TextView tvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSite == null) {
        break missingId;
      }

      id = R.id.tv_wei_bo;
      TextView tvWeiBo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiBo == null) {
        break missingId;
      }

      id = R.id.tv_wx_site;
      TextView tvWxSite = ViewBindings.findChildViewById(rootView, id);
      if (tvWxSite == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Calling bind on a root of
      // another type passes every lookup and then fails here with a ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, llBusinessLicense, llDouyin,
          llLinkMail, llPhone400, llPrivacyPolicy, binding_llTitle, llWebSite, llWeiBo, llWxSite,
          tvDouyin, tvLinkEmail, tvPhone400, tvWebSite, tvWeiBo, tvWxSite);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
