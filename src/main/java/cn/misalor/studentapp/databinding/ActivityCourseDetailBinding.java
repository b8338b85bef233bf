/*
 * Holds typed references to the views of the activity_course_detail layout, among them an
 * InterceptScrollView, an AutofitViewPager and a SmartRefreshLayout. inflate builds the layout and
 * hands its root to bind, and bind can also be called directly on an existing tree. bind checks
 * twenty-six ids one after another and turns the ll_title view into a CommonTitleBinding. Only
 * when all twenty-six are present does it call the private constructor. An absent id ends the
 * method with a NullPointerException naming it, so no partly filled binding is ever returned.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.AutofitViewPager;
import cn.misalor.studentapp.widget.InterceptScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCourseDetailBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received and cast. getRoot hands back exactly this object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerNormal;

    @NonNull
    public final LinearLayout containerTop;

    /**
     * Typed as the project's own InterceptScrollView, so that class's own methods are reachable
     * without a cast.
     */
    @NonNull
    public final InterceptScrollView interceptScrollView;

    @NonNull
    public final ImageView ivTabChapter;

    @NonNull
    public final ImageView ivTabCourseInfo;

    @NonNull
    public final ImageView ivTabTeacherInfo;

    @NonNull
    public final LinearLayout llTabParent;

    /**
     * A nested binding built from the ll_title view, not the view itself.
     */
    @NonNull
    public final CommonTitleBinding llTitle;

    @NonNull
    public final RelativeLayout rlTabChapter;

    @NonNull
    public final RelativeLayout rlTabCourseInfo;

    @NonNull
    public final RelativeLayout rlTabTeacherInfo;

    /**
     * Kept as its SmartRefreshLayout type, so that library's methods can be called directly on
     * this field.
     */
    @NonNull
    public final SmartRefreshLayout smartCourseDetail;

    @NonNull
    public final LinearLayout topInfo;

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
     * Typed as plain View, so only View methods are available through it without a cast.
     */
    @NonNull
    public final View viewPlace;

    /**
     * Typed as the project's own AutofitViewPager rather than a plain ViewPager.
     */
    @NonNull
    public final AutofitViewPager vpCourseDetail;

    /**
     * Private, so bind is the only way to get an instance. It runs only after all twenty-six views
     * were found, and stores references to them, not copies.
     */
    private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerNormal, @NonNull LinearLayout containerTop,
            @NonNull InterceptScrollView interceptScrollView, @NonNull ImageView ivTabChapter,
            @NonNull ImageView ivTabCourseInfo, @NonNull ImageView ivTabTeacherInfo,
            @NonNull LinearLayout llTabParent, @NonNull CommonTitleBinding llTitle,
            @NonNull RelativeLayout rlTabChapter, @NonNull RelativeLayout rlTabCourseInfo,
            @NonNull RelativeLayout rlTabTeacherInfo,
            @NonNull SmartRefreshLayout smartCourseDetail, @NonNull LinearLayout topInfo,
            @NonNull TextView tvCostPrice, @NonNull TextView tvCourseDeadline,
            @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
            @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTotalSection,
            @NonNull TextView tvCustomerService, @NonNull TextView tvDealBtnRight,
            @NonNull TextView tvTabChapter, @NonNull TextView tvTabCourseInfo,
            @NonNull TextView tvTabTeacherInfo, @NonNull View viewPlace,
            @NonNull AutofitViewPager vpCourseDetail) {
        this.rootView = rootView;
        this.containerNormal = containerNormal;
        this.containerTop = containerTop;
        this.interceptScrollView = interceptScrollView;
        this.ivTabChapter = ivTabChapter;
        this.ivTabCourseInfo = ivTabCourseInfo;
        this.ivTabTeacherInfo = ivTabTeacherInfo;
        this.llTabParent = llTabParent;
        this.llTitle = llTitle;
        this.rlTabChapter = rlTabChapter;
        this.rlTabCourseInfo = rlTabCourseInfo;
        this.rlTabTeacherInfo = rlTabTeacherInfo;
        this.smartCourseDetail = smartCourseDetail;
        this.topInfo = topInfo;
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
        this.viewPlace = viewPlace;
        this.vpCourseDetail = vpCourseDetail;
    }

    /**
     * Returns the stored root object every time; no lookup or inflation happens on this call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Variant with no parent: the root is inflated without parent layout params and left
     * unattached.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since it is used for
     * addView.
     */
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, because with true LayoutInflater returns the parent, while
        // bind needs the inflated root. Passing parent still lets the root receive layout params
        // that fit it.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        // The root is added to parent before bind runs, so a failed bind leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding these ids, but rootView must itself be a LinearLayout because of
     * the cast when the binding is built.
     */
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id for the error below.
        int id;
        // All twenty-six lookups share one exit: any break lands after the block, where the error
        // is thrown for whatever id was last assigned.
        missingId: {
            // The order here sets which id gets reported. For example, if container_top and
            // view_place are both absent, container_top is reported, because it is checked earlier
            // and its break stops the method before view_place is tried.
            id = R.id.container_normal;
            LinearLayout containerNormal = ViewBindings.findChildViewById(rootView, id);
            if (containerNormal == null) {
                break missingId;
            }

            id = R.id.container_top;
            LinearLayout containerTop = ViewBindings.findChildViewById(rootView, id);
            if (containerTop == null) {
                break missingId;
            }

            id = R.id.interceptScrollView;
            InterceptScrollView interceptScrollView = ViewBindings.findChildViewById(rootView, id);
            if (interceptScrollView == null) {
                break missingId;
            }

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

            id = R.id.ll_tab_parent;
            LinearLayout llTabParent = ViewBindings.findChildViewById(rootView, id);
            if (llTabParent == null) {
                break missingId;
            }

            id = R.id.ll_title;
            // Looked up as plain View, since its only use is the CommonTitleBinding.bind call that
            // follows.
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            // The title binding is created right away, before the lookups that follow it in this
            // list.
            CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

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

            id = R.id.smart_course_detail;
            SmartRefreshLayout smartCourseDetail = ViewBindings.findChildViewById(rootView, id);
            if (smartCourseDetail == null) {
                break missingId;
            }

            id = R.id.top_info;
            LinearLayout topInfo = ViewBindings.findChildViewById(rootView, id);
            if (topInfo == null) {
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

            id = R.id.view_place;
            // Assigned without a narrower type, matching the plain View type of the viewPlace
            // field.
            View viewPlace = ViewBindings.findChildViewById(rootView, id);
            if (viewPlace == null) {
                break missingId;
            }

            id = R.id.vp_course_detail;
            AutofitViewPager vpCourseDetail = ViewBindings.findChildViewById(rootView, id);
            if (vpCourseDetail == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityCourseDetailBinding((LinearLayout) rootView, containerNormal,
                    containerTop, interceptScrollView, ivTabChapter, ivTabCourseInfo,
                    ivTabTeacherInfo, llTabParent, binding_llTitle, rlTabChapter, rlTabCourseInfo,
                    rlTabTeacherInfo, smartCourseDetail, topInfo, tvCostPrice, tvCourseDeadline,
                    tvCourseName, tvCoursePrice, tvCourseTime, tvCourseTotalSection,
                    tvCustomerService, tvDealBtnRight, tvTabChapter, tvTabCourseInfo,
                    tvTabTeacherInfo, viewPlace, vpCourseDetail);
        }
        // Converts the numeric id left in id into its full resource name (package, type and
        // entry), so the message reads as a layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null return, so callers never have to check the binding's
        // fields for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
