/*
 * Binds the views of the activity_course_detail3 layout to typed, final fields, so callers can
 * reach each view without their own findViewById calls. A caller either uses inflate, which builds
 * the layout and passes the new root to bind, or calls bind on a view tree it already holds. bind
 * looks up twenty-two views by id in a fixed order and wraps the ll_title view in a
 * CommonTitleBinding. It then passes them all to the private constructor. If any lookup returns
 * null, bind throws a NullPointerException naming that id, so an instance exists only with every
 * field filled.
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
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

import com.lzy.widget.HeaderViewPager;

public final class ActivityCourseDetail3Binding implements ViewBinding {
    /**
     * Top of the view tree. bind fills it by casting the view it is given to LinearLayout, and
     * getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTabChapter;

    @NonNull
    public final ImageView ivTabCourseInfo;

    @NonNull
    public final ImageView ivTabTeacherInfo;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final LinearLayout llTabParent;

    /**
     * Holds the CommonTitleBinding that bind builds from the ll_title view, not the raw View found
     * under that id.
     */
    @NonNull
    public final CommonTitleBinding llTitle;

    @NonNull
    public final RelativeLayout rlTabChapter;

    @NonNull
    public final RelativeLayout rlTabCourseInfo;

    @NonNull
    public final RelativeLayout rlTabTeacherInfo;

    @NonNull
    public final HeaderViewPager scrollableLayout;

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

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
     * The fields refer to the same view objects in the tree, so a change made through a field
     * changes that tree directly.
     */
    private ActivityCourseDetail3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabChapter,
            @NonNull ImageView ivTabCourseInfo, @NonNull ImageView ivTabTeacherInfo,
            @NonNull LinearLayout llParent, @NonNull LinearLayout llTabParent,
            @NonNull CommonTitleBinding llTitle, @NonNull RelativeLayout rlTabChapter,
            @NonNull RelativeLayout rlTabCourseInfo, @NonNull RelativeLayout rlTabTeacherInfo,
            @NonNull HeaderViewPager scrollableLayout, @NonNull TextView tvCostPrice,
            @NonNull TextView tvCourseDeadline, @NonNull TextView tvCourseName,
            @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTime,
            @NonNull TextView tvCourseTotalSection, @NonNull TextView tvCustomerService,
            @NonNull TextView tvDealBtnRight, @NonNull TextView tvTabChapter,
            @NonNull TextView tvTabCourseInfo, @NonNull TextView tvTabTeacherInfo,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivTabChapter = ivTabChapter;
        this.ivTabCourseInfo = ivTabCourseInfo;
        this.ivTabTeacherInfo = ivTabTeacherInfo;
        this.llParent = llParent;
        this.llTabParent = llTabParent;
        this.llTitle = llTitle;
        this.rlTabChapter = rlTabChapter;
        this.rlTabCourseInfo = rlTabCourseInfo;
        this.rlTabTeacherInfo = rlTabTeacherInfo;
        this.scrollableLayout = scrollableLayout;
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
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root object on every call; nothing is inflated or looked up here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root gets no parent layout params and stays unattached, for a
     * caller that places it itself.
     */
    @NonNull
    public static ActivityCourseDetail3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is then
     * used for addView. A null parent is accepted only when attachToParent is false.
     */
    @NonNull
    public static ActivityCourseDetail3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater
        // would otherwise return the parent rather than the new root, and bind needs the root.
        // Passing parent still gives the root layout params that suit that parent.
        View root = inflater.inflate(R.layout.activity_course_detail3, parent, false);
        // Attaching happens before bind runs, so if bind throws, the new root has already been
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that contains this layout's ids, whether it came from inflate or from
     * elsewhere. rootView itself must be a LinearLayout because of the cast at the end.
     */
    @NonNull
    public static ActivityCourseDetail3Binding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block with its id for the error below.
        int id;
        // The labeled block gives all twenty-two lookups one shared error path. Only the return at
        // its end skips that path.
        missingId: {
            // id always holds the id just tried, so the error names the first absent id in this
            // order. For example, if ll_parent and tv_course_name were both absent, only ll_parent
            // would be reported.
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

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.ll_tab_parent;
            LinearLayout llTabParent = ViewBindings.findChildViewById(rootView, id);
            if (llTabParent == null) {
                break missingId;
            }

            id = R.id.ll_title;
            // Fetched as a plain View because it is only handed to CommonTitleBinding.bind on the
            // next step.
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            // The nested binding is built as soon as ll_title is found, before the remaining
            // lookups run.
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

            id = R.id.scrollableLayout;
            HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollableLayout == null) {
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

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityCourseDetail3Binding((LinearLayout) rootView, ivTabChapter,
                    ivTabCourseInfo, ivTabTeacherInfo, llParent, llTabParent, binding_llTitle,
                    rlTabChapter, rlTabCourseInfo, rlTabTeacherInfo, scrollableLayout, tvCostPrice,
                    tvCourseDeadline, tvCourseName, tvCoursePrice, tvCourseTime,
                    tvCourseTotalSection, tvCustomerService, tvDealBtnRight, tvTabChapter,
                    tvTabCourseInfo, tvTabTeacherInfo, viewPager);
        }
        // Turns the numeric id left in id into its full resource name (package, type and entry),
        // so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with
        // empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
