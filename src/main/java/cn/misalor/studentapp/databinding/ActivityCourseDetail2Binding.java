/*
 * Collects the views of the activity_course_detail2 layout into final, non-null fields under a
 * LinearLayout root: matched sets of tab images, texts and relative layouts, container
 * LinearLayouts, a RecyclerView, a MultipleStatusView, two WebViews, a range of TextViews and a
 * nested CommonTitleBinding. inflate creates the tree and always funnels into bind, and bind is
 * the only path to the private constructor. bind searches for each id in alphabetical order of its
 * name; the first lookup that returns null aborts construction, and that id is named in the thrown
 * NullPointerException. Nothing here sets text, listeners, adapters or web content; the binding
 * only holds references.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.classic.common.MultipleStatusView;

public final class ActivityCourseDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The iv_tab_, tv_tab_ and rl_tab_ ids each come in chapter, course_info and teacher_info
   * variants, so one tab is reached through three fields that share a suffix.
   */
  @NonNull
  public final ImageView ivTabChapter;

  @NonNull
  public final ImageView ivTabCourseInfo;

  @NonNull
  public final ImageView ivTabTeacherInfo;

  /**
   * Each ll_parent_ container has the same suffix as one tab set, which lets a caller pair a tab
   * with its container by name.
   */
  @NonNull
  public final LinearLayout llParentChapter;

  @NonNull
  public final LinearLayout llParentCourseInfo;

  @NonNull
  public final LinearLayout llParentTeacherInfo;

  @NonNull
  public final LinearLayout llTabParent;

  /**
   * A nested binding wrapping the included title, built by CommonTitleBinding.bind from the
   * ll_title view.
   */
  @NonNull
  public final CommonTitleBinding llTitle;

  /**
   * Held without an adapter or layout manager; bind configures neither.
   */
  @NonNull
  public final RecyclerView rcCourseChapter;

  @NonNull
  public final RelativeLayout rlTabChapter;

  @NonNull
  public final RelativeLayout rlTabCourseInfo;

  @NonNull
  public final RelativeLayout rlTabTeacherInfo;

  /**
   * Kept as a plain reference; bind shows no status and sets no content views on it.
   */
  @NonNull
  public final MultipleStatusView statusViewContent;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvCourseDeadline;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTotalSection;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDealBtnRight;

  @NonNull
  public final TextView tvTabChapter;

  @NonNull
  public final TextView tvTabCourseInfo;

  @NonNull
  public final TextView tvTabTeacherInfo;

  /**
   * Both WebViews are stored unconfigured; bind loads no content and changes no settings on them.
   */
  @NonNull
  public final WebView webCourseInfo;

  @NonNull
  public final WebView webTeacherInfo;

  /**
   * Parameter order must match the argument list of the constructor call at the end of bind.
   * Adjacent parameters of the same type, such as the three tab ImageViews, would be silently
   * swapped if the two lists drifted apart.
   */
  private ActivityCourseDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabChapter, @NonNull ImageView ivTabCourseInfo,
      @NonNull ImageView ivTabTeacherInfo, @NonNull LinearLayout llParentChapter,
      @NonNull LinearLayout llParentCourseInfo, @NonNull LinearLayout llParentTeacherInfo,
      @NonNull LinearLayout llTabParent, @NonNull CommonTitleBinding llTitle,
      @NonNull RecyclerView rcCourseChapter, @NonNull RelativeLayout rlTabChapter,
      @NonNull RelativeLayout rlTabCourseInfo, @NonNull RelativeLayout rlTabTeacherInfo,
      @NonNull MultipleStatusView statusViewContent, @NonNull TextView tvCostPrice,
      @NonNull TextView tvCourseDeadline, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTotalSection, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDealBtnRight, @NonNull TextView tvTabChapter,
      @NonNull TextView tvTabCourseInfo, @NonNull TextView tvTabTeacherInfo,
      @NonNull WebView webCourseInfo, @NonNull WebView webTeacherInfo) {
    this.rootView = rootView;
    this.ivTabChapter = ivTabChapter;
    this.ivTabCourseInfo = ivTabCourseInfo;
    this.ivTabTeacherInfo = ivTabTeacherInfo;
    this.llParentChapter = llParentChapter;
    this.llParentCourseInfo = llParentCourseInfo;
    this.llParentTeacherInfo = llParentTeacherInfo;
    this.llTabParent = llTabParent;
    this.llTitle = llTitle;
    this.rcCourseChapter = rcCourseChapter;
    this.rlTabChapter = rlTabChapter;
    this.rlTabCourseInfo = rlTabCourseInfo;
    this.rlTabTeacherInfo = rlTabTeacherInfo;
    this.statusViewContent = statusViewContent;
    this.tvCostPrice = tvCostPrice;
    this.tvCourseDeadline = tvCourseDeadline;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTotalSection = tvCourseTotalSection;
    this.tvCustomerService = tvCustomerService;
    this.tvDealBtnRight = tvDealBtnRight;
    this.tvTabChapter = tvTabChapter;
    this.tvTabCourseInfo = tvTabCourseInfo;
    this.tvTabTeacherInfo = tvTabTeacherInfo;
    this.webCourseInfo = webCourseInfo;
    this.webTeacherInfo = webTeacherInfo;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout through the covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout parameters are left for whoever adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's root and not the parent;
    // otherwise bind would search from the parent.
    View root = inflater.inflate(R.layout.activity_course_detail2, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a true attachToParent with a null parent throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetail2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup is a separate search below rootView, typed by the local variable it lands in.
    // Only one missing id is reported per run: if both rc_course_chapter and web_teacher_info are
    // absent, rc_course_chapter is named, and web_teacher_info shows up only once the first is
    // restored.
    missingId: {
      id = R.id.iv_tab_chapter;
      ImageView ivTabChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivTabChapter == null) {
        break missingId;
      }

      id = R.id.iv_tab_course_info;
      ImageView ivTabCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCourseInfo == null) {
        break missingId;
      }

      id = R.id.iv_tab_teacher_info;
      ImageView ivTabTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTeacherInfo == null) {
        break missingId;
      }

      id = R.id.ll_parent_chapter;
      LinearLayout llParentChapter = ViewBindings.findChildViewById(rootView, id);
      if (llParentChapter == null) {
        break missingId;
      }

      id = R.id.ll_parent_course_info;
      LinearLayout llParentCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llParentCourseInfo == null) {
        break missingId;
      }

      id = R.id.ll_parent_teacher_info;
      LinearLayout llParentTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llParentTeacherInfo == null) {
        break missingId;
      }

      id = R.id.ll_tab_parent;
      LinearLayout llTabParent = ViewBindings.findChildViewById(rootView, id);
      if (llTabParent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title is bound as soon as it is found, before the remaining lookups, so an error
      // raised by CommonTitleBinding.bind appears ahead of any later missing id.
      CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

      id = R.id.rc_course_chapter;
      RecyclerView rcCourseChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcCourseChapter == null) {
        break missingId;
      }

      id = R.id.rl_tab_chapter;
      RelativeLayout rlTabChapter = ViewBindings.findChildViewById(rootView, id);
      if (rlTabChapter == null) {
        break missingId;
      }

      id = R.id.rl_tab_course_info;
      RelativeLayout rlTabCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTabCourseInfo == null) {
        break missingId;
      }

      id = R.id.rl_tab_teacher_info;
      RelativeLayout rlTabTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTabTeacherInfo == null) {
        break missingId;
      }

      id = R.id.status_view_content;
      // The generic lookup infers MultipleStatusView from this variable, so a view of the wrong
      // class gives a ClassCastException here rather than a null.
      MultipleStatusView statusViewContent = ViewBindings.findChildViewById(rootView, id);
      if (statusViewContent == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_deadline;
      TextView tvCourseDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDeadline == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_total_section;
      TextView tvCourseTotalSection = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTotalSection == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_deal_btn_right;
      TextView tvDealBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDealBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_tab_chapter;
      TextView tvTabChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTabChapter == null) {
        break missingId;
      }

      id = R.id.tv_tab_course_info;
      TextView tvTabCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_tab_teacher_info;
      TextView tvTabTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTeacherInfo == null) {
        break missingId;
      }

      id = R.id.web_course_info;
      // The WebView lookups come last in the sequence, so they are checked only after every tab,
      // container and text view has been found.
      WebView webCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (webCourseInfo == null) {
        break missingId;
      }

      id = R.id.web_teacher_info;
      WebView webTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (webTeacherInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the LinearLayout cast throws
      // ClassCastException if the layout root is of some other class.
      return new ActivityCourseDetail2Binding((LinearLayout) rootView, ivTabChapter, ivTabCourseInfo,
          ivTabTeacherInfo, llParentChapter, llParentCourseInfo, llParentTeacherInfo, llTabParent,
          binding_llTitle, rcCourseChapter, rlTabChapter, rlTabCourseInfo, rlTabTeacherInfo,
          statusViewContent, tvCostPrice, tvCourseDeadline, tvCourseName, tvCoursePrice,
          tvCourseTime, tvCourseTotalSection, tvCustomerService, tvDealBtnRight, tvTabChapter,
          tvTabCourseInfo, tvTabTeacherInfo, webCourseInfo, webTeacherInfo);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
