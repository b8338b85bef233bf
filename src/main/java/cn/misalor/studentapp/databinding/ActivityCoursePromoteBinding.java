/*
 * Binds the course promotion layout to typed view references: inflate builds the view tree and
 * hands it to bind, which looks up thirty required views by id in a fixed order and passes them,
 * with the root cast to LinearLayout, to the private constructor. No view is optional, so one
 * absent id makes bind throw instead of returning a partial binding. The binding holds only
 * references: it attaches no listeners, writes no text and keeps no other state, and callers reach
 * the whole tree through getRoot.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;
import cn.misalor.studentapp.widget.ObservableScrollView;

/**
 * Holds the views of activity_course_promote, the course promotion centre: earnings, promoter and
 * student counts, search and the promotable course list. Every field is set once in bind and is
 * never null afterwards.
 */
public final class ActivityCoursePromoteBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; it is the only private field and is read
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * etSearch and etSearchContent are two distinct EditText lookups; the binding links neither to
   * the other, so code reading search text must use the one it means.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final GlideImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPromoteInfoBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBack;

  /**
   * llClearInput and llClearInputHover are separate views with parallel names; the binding keeps
   * both and ties no state between them.
   */
  @NonNull
  public final LinearLayout llClearInput;

  @NonNull
  public final LinearLayout llClearInputHover;

  @NonNull
  public final LinearLayout llParentSearchInput;

  @NonNull
  public final LinearLayout llPromoteMoneyInfo;

  @NonNull
  public final LinearLayout llPromoteRevenue;

  @NonNull
  public final LinearLayout llPromoterNumber;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llStudentList;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTodayStatistics;

  /**
   * Arrives from bind with no adapter or layout manager set by this class; both must be set by the
   * caller before any row can appear.
   */
  @NonNull
  public final RecyclerView rcPromoteCourse;

  @NonNull
  public final ObservableScrollView scrollPromote;

  /**
   * This class attaches no refresh or load listener to the SmartRefreshLayout; that wiring is left
   * to whoever holds the binding.
   */
  @NonNull
  public final SmartRefreshLayout smartCoursePromote;

  /**
   * The TextViews keep whatever text the layout defines until a caller sets it; the binding writes
   * none of them.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHoverSearch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPromoterNumber;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToBalance;

  @NonNull
  public final TextView tvTodayPushNumber;

  @NonNull
  public final TextView tvTotalProfit;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate; it copies
   * references without checking them because bind has already rejected every null.
   */
  private ActivityCoursePromoteBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull EditText etSearchContent, @NonNull GlideImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivPromoteInfoBg, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llClearInput,
      @NonNull LinearLayout llClearInputHover, @NonNull LinearLayout llParentSearchInput,
      @NonNull LinearLayout llPromoteMoneyInfo, @NonNull LinearLayout llPromoteRevenue,
      @NonNull LinearLayout llPromoterNumber, @NonNull LinearLayout llRule,
      @NonNull LinearLayout llStudentList, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTodayStatistics, @NonNull RecyclerView rcPromoteCourse,
      @NonNull ObservableScrollView scrollPromote, @NonNull SmartRefreshLayout smartCoursePromote,
      @NonNull TextView tvBalance, @NonNull TextView tvHoverSearch, @NonNull TextView tvName,
      @NonNull TextView tvPromoterNumber, @NonNull TextView tvSearch,
      @NonNull TextView tvStudentNumber, @NonNull TextView tvTitle, @NonNull TextView tvToBalance,
      @NonNull TextView tvTodayPushNumber, @NonNull TextView tvTotalProfit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.etSearchContent = etSearchContent;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPromoteInfoBg = ivPromoteInfoBg;
    this.ivTopBg = ivTopBg;
    this.llBack = llBack;
    this.llClearInput = llClearInput;
    this.llClearInputHover = llClearInputHover;
    this.llParentSearchInput = llParentSearchInput;
    this.llPromoteMoneyInfo = llPromoteMoneyInfo;
    this.llPromoteRevenue = llPromoteRevenue;
    this.llPromoterNumber = llPromoterNumber;
    this.llRule = llRule;
    this.llStudentList = llStudentList;
    this.llTitle = llTitle;
    this.llTodayStatistics = llTodayStatistics;
    this.rcPromoteCourse = rcPromoteCourse;
    this.scrollPromote = scrollPromote;
    this.smartCoursePromote = smartCoursePromote;
    this.tvBalance = tvBalance;
    this.tvHoverSearch = tvHoverSearch;
    this.tvName = tvName;
    this.tvPromoterNumber = tvPromoterNumber;
    this.tvSearch = tvSearch;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTitle = tvTitle;
    this.tvToBalance = tvToBalance;
    this.tvTodayPushNumber = tvTodayPushNumber;
    this.tvTotalProfit = tvTotalProfit;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root gets no parent-derived
   * layout params and stays unattached.
   */
  @NonNull
  public static ActivityCoursePromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after the tree is inflated.
   */
  @NonNull
  public static ActivityCoursePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, so the attach below happens exactly once.
    View root = inflater.inflate(R.layout.activity_course_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree in both cases, so a layout missing a required id still fails here
    // even after the root was added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree for this layout and either returns a complete binding or
   * throws; it never returns null.
   */
  @NonNull
  public static ActivityCoursePromoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup so that after a break id still names the view that
    // failed; moving a lookup above its id assignment would report the wrong name.
    missingId: {
      id = R.id.et_search;
      // The lookup is generic, so if the view under this id is not an EditText the implicit cast
      // throws ClassCastException instead of breaking out of the block.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The layout must declare a GlideImageView, or a subclass, under iv_avatar; a plain
      // ImageView there makes the assignment throw ClassCastException.
      GlideImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_promote_info_bg;
      ImageView ivPromoteInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoteInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_clear_input;
      LinearLayout llClearInput = ViewBindings.findChildViewById(rootView, id);
      if (llClearInput == null) {
        break missingId;
      }

      id = R.id.ll_clear_input_hover;
      LinearLayout llClearInputHover = ViewBindings.findChildViewById(rootView, id);
      if (llClearInputHover == null) {
        break missingId;
      }

      id = R.id.ll_parent_search_input;
      LinearLayout llParentSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (llParentSearchInput == null) {
        break missingId;
      }

      id = R.id.ll_promote_money_info;
      LinearLayout llPromoteMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPromoteMoneyInfo == null) {
        break missingId;
      }

      id = R.id.ll_promote_revenue;
      LinearLayout llPromoteRevenue = ViewBindings.findChildViewById(rootView, id);
      if (llPromoteRevenue == null) {
        break missingId;
      }

      id = R.id.ll_promoter_number;
      LinearLayout llPromoterNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPromoterNumber == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_student_list;
      LinearLayout llStudentList = ViewBindings.findChildViewById(rootView, id);
      if (llStudentList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_today_statistics;
      LinearLayout llTodayStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llTodayStatistics == null) {
        break missingId;
      }

      id = R.id.rc_promote_course;
      RecyclerView rcPromoteCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcPromoteCourse == null) {
        break missingId;
      }

      id = R.id.scroll_promote;
      // The view under scroll_promote must be the app's ObservableScrollView or a subclass; a
      // stock ScrollView fails the cast here.
      ObservableScrollView scrollPromote = ViewBindings.findChildViewById(rootView, id);
      if (scrollPromote == null) {
        break missingId;
      }

      id = R.id.smart_course_promote;
      SmartRefreshLayout smartCoursePromote = ViewBindings.findChildViewById(rootView, id);
      if (smartCoursePromote == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_hover_search;
      TextView tvHoverSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHoverSearch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_promoter_number;
      TextView tvPromoterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterNumber == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_balance;
      TextView tvToBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvToBalance == null) {
        break missingId;
      }

      id = R.id.tv_today_push_number;
      TextView tvTodayPushNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPushNumber == null) {
        break missingId;
      }

      // Last of the thirty checks; when every id is present control goes straight to the
      // constructor and the code after the block never runs.
      id = R.id.tv_total_profit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ActivityCoursePromoteBinding((LinearLayout) rootView, etSearch, etSearchContent,
          ivAvatar, ivBack, ivPromoteInfoBg, ivTopBg, llBack, llClearInput, llClearInputHover,
          llParentSearchInput, llPromoteMoneyInfo, llPromoteRevenue, llPromoterNumber, llRule,
          llStudentList, llTitle, llTodayStatistics, rcPromoteCourse, scrollPromote,
          smartCoursePromote, tvBalance, tvHoverSearch, tvName, tvPromoterNumber, tvSearch,
          tvStudentNumber, tvTitle, tvToBalance, tvTodayPushNumber, tvTotalProfit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the id instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to handle it; for example, if ll_rule and tv_title are
    // both absent, the message names ll_rule because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
