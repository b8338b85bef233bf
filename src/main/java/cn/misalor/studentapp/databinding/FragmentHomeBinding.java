/*
 * Holds typed references to twenty-two views of the fragment_home layout, which has a LinearLayout
 * root. They include a MZBannerView, two RecyclerViews, a SmartRefreshLayout, a MultipleStatusView
 * and several LinearLayout and TextView children. inflate creates the layout and passes its root
 * to bind, which resolves every view by id in a fixed sequence and builds the binding through the
 * private constructor only when all of them are found. A single missing view makes bind throw with
 * that view's resource name, so any existing instance has every field non-null.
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

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Fields are public and final and are set once in the constructor, so callers read them directly
 * and cannot swap in other views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout; getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MZBannerView from the MZBanner library. It is looked up first, so a layout missing it fails
   * before any other lookup runs.
   */
  @NonNull
  public final MZBannerView bannerHome;

  @NonNull
  public final LinearLayout llHomeBranch;

  @NonNull
  public final LinearLayout llHomeCourseMore;

  @NonNull
  public final LinearLayout llHomeExamType;

  @NonNull
  public final LinearLayout llHomeLiveCourse;

  @NonNull
  public final LinearLayout llHomeLocation;

  @NonNull
  public final LinearLayout llHomeMockQuestion;

  @NonNull
  public final LinearLayout llHomeNoticeMessage;

  @NonNull
  public final LinearLayout llHomeOpenCourse;

  @NonNull
  public final LinearLayout llHomeRealQuestion;

  @NonNull
  public final LinearLayout llHomeSearch;

  /**
   * Resolved from its own id, ll_home_search2, separately from llHomeSearch; the layout must
   * contain both for bind to succeed.
   */
  @NonNull
  public final LinearLayout llHomeSearch2;

  @NonNull
  public final LinearLayout llParentBanner;

  @NonNull
  public final RecyclerView rcHomeExam;

  @NonNull
  public final RecyclerView rcHomeRecommend;

  @NonNull
  public final SmartRefreshLayout smartHome;

  @NonNull
  public final MultipleStatusView statusViewHomeList;

  @NonNull
  public final TextView tvBranchText;

  @NonNull
  public final TextView tvExamSection;

  @NonNull
  public final TextView tvHomeLocation;

  /**
   * The exam question statistics binding has a field of the same name, but each binding resolves
   * R.id.tv_live_text inside its own root view.
   */
  @NonNull
  public final TextView tvLiveText;

  @NonNull
  public final TextView tvUnRead;

  /**
   * Takes the views in the same order that bind finds them; only bind calls it, after checking
   * every argument for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MZBannerView bannerHome,
      @NonNull LinearLayout llHomeBranch, @NonNull LinearLayout llHomeCourseMore,
      @NonNull LinearLayout llHomeExamType, @NonNull LinearLayout llHomeLiveCourse,
      @NonNull LinearLayout llHomeLocation, @NonNull LinearLayout llHomeMockQuestion,
      @NonNull LinearLayout llHomeNoticeMessage, @NonNull LinearLayout llHomeOpenCourse,
      @NonNull LinearLayout llHomeRealQuestion, @NonNull LinearLayout llHomeSearch,
      @NonNull LinearLayout llHomeSearch2, @NonNull LinearLayout llParentBanner,
      @NonNull RecyclerView rcHomeExam, @NonNull RecyclerView rcHomeRecommend,
      @NonNull SmartRefreshLayout smartHome, @NonNull MultipleStatusView statusViewHomeList,
      @NonNull TextView tvBranchText, @NonNull TextView tvExamSection,
      @NonNull TextView tvHomeLocation, @NonNull TextView tvLiveText, @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.llHomeBranch = llHomeBranch;
    this.llHomeCourseMore = llHomeCourseMore;
    this.llHomeExamType = llHomeExamType;
    this.llHomeLiveCourse = llHomeLiveCourse;
    this.llHomeLocation = llHomeLocation;
    this.llHomeMockQuestion = llHomeMockQuestion;
    this.llHomeNoticeMessage = llHomeNoticeMessage;
    this.llHomeOpenCourse = llHomeOpenCourse;
    this.llHomeRealQuestion = llHomeRealQuestion;
    this.llHomeSearch = llHomeSearch;
    this.llHomeSearch2 = llHomeSearch2;
    this.llParentBanner = llParentBanner;
    this.rcHomeExam = rcHomeExam;
    this.rcHomeRecommend = rcHomeRecommend;
    this.smartHome = smartHome;
    this.statusViewHomeList = statusViewHomeList;
    this.tvBranchText = tvBranchText;
    this.tvExamSection = tvExamSection;
    this.tvHomeLocation = tvHomeLocation;
    this.tvLiveText = tvLiveText;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater lay out the root for that
    // parent without adding it. addView below attaches it when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each failed check breaks out of the labeled block, skipping the return. Because id is set
    // just before each lookup, it names the view that could not be found.
    missingId: {
      // Lookup order decides which view the error reports. For example, if ll_home_search2 were
      // absent, the eleven lookups before it would succeed, id would be R.id.ll_home_search2 at
      // the break, and the ten lookups after it would never run.
      id = R.id.banner_home;
      MZBannerView bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.ll_home_branch;
      LinearLayout llHomeBranch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeBranch == null) {
        break missingId;
      }

      id = R.id.ll_home_course_more;
      LinearLayout llHomeCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCourseMore == null) {
        break missingId;
      }

      id = R.id.ll_home_exam_type;
      LinearLayout llHomeExamType = ViewBindings.findChildViewById(rootView, id);
      if (llHomeExamType == null) {
        break missingId;
      }

      id = R.id.ll_home_live_course;
      LinearLayout llHomeLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLiveCourse == null) {
        break missingId;
      }

      id = R.id.ll_home_location;
      LinearLayout llHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLocation == null) {
        break missingId;
      }

      id = R.id.ll_home_mock_question;
      LinearLayout llHomeMockQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llHomeMockQuestion == null) {
        break missingId;
      }

      id = R.id.ll_home_notice_message;
      LinearLayout llHomeNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llHomeNoticeMessage == null) {
        break missingId;
      }

      id = R.id.ll_home_open_course;
      LinearLayout llHomeOpenCourse = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOpenCourse == null) {
        break missingId;
      }

      id = R.id.ll_home_real_question;
      LinearLayout llHomeRealQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llHomeRealQuestion == null) {
        break missingId;
      }

      id = R.id.ll_home_search;
      LinearLayout llHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSearch == null) {
        break missingId;
      }

      id = R.id.ll_home_search2;
      LinearLayout llHomeSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_parent_banner;
      LinearLayout llParentBanner = ViewBindings.findChildViewById(rootView, id);
      if (llParentBanner == null) {
        break missingId;
      }

      id = R.id.rc_home_exam;
      RecyclerView rcHomeExam = ViewBindings.findChildViewById(rootView, id);
      if (rcHomeExam == null) {
        break missingId;
      }

      id = R.id.rc_home_recommend;
      RecyclerView rcHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcHomeRecommend == null) {
        break missingId;
      }

      id = R.id.smart_home;
      SmartRefreshLayout smartHome = ViewBindings.findChildViewById(rootView, id);
      if (smartHome == null) {
        break missingId;
      }

      id = R.id.status_view_home_list;
      MultipleStatusView statusViewHomeList = ViewBindings.findChildViewById(rootView, id);
      if (statusViewHomeList == null) {
        break missingId;
      }

      id = R.id.tv_branch_text;
      TextView tvBranchText = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchText == null) {
        break missingId;
      }

      id = R.id.tv_exam_section;
      TextView tvExamSection = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSection == null) {
        break missingId;
      }

      id = R.id.tv_home_location;
      TextView tvHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      id = R.id.tv_live_text;
      TextView tvLiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveText == null) {
        break missingId;
      }

      id = R.id.tv_un_read;
      TextView tvUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerHome, llHomeBranch,
          llHomeCourseMore, llHomeExamType, llHomeLiveCourse, llHomeLocation, llHomeMockQuestion,
          llHomeNoticeMessage, llHomeOpenCourse, llHomeRealQuestion, llHomeSearch, llHomeSearch2,
          llParentBanner, rcHomeExam, rcHomeRecommend, smartHome, statusViewHomeList, tvBranchText,
          tvExamSection, tvHomeLocation, tvLiveText, tvUnRead);
    }
    // getResourceName returns the full resource name in package:type/entry form and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind and both inflate overloads true to their
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
