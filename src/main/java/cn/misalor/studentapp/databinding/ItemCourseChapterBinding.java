/*
 * Binds the item_course_chapter layout to sixteen typed child views, including a
 * CirclePercentView, a nested RecyclerView, image views, containers and text views. The inflate
 * overloads build the tree from R.layout.item_course_chapter and pass its root to bind, which
 * looks up each child by id in a fixed order and builds the holder only when all are present.
 * Fields are final and public, so callers read and update the views directly, and getRoot returns
 * the top LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.CirclePercentView;

public final class ItemCourseChapterBinding implements ViewBinding {
    /**
     * Kept private; exposed via getRoot with LinearLayout as its return type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CirclePercentView circlePercentView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCache;

    @NonNull
    public final LinearLayout llCache;

    @NonNull
    public final LinearLayout llParentOne;

    @NonNull
    public final LinearLayout llParentSection;

    /**
     * A RecyclerView inside each item; the binding only finds it, so setting its adapter and
     * layout manager is left to callers.
     */
    @NonNull
    public final RecyclerView rcCourseSection;

    @NonNull
    public final RelativeLayout rlParentPercent;

    @NonNull
    public final TextView tvCache;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvChapterTime;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvSectionType;

    @NonNull
    public final TextView tvSmallClassReserve;

    @NonNull
    public final TextView tvSmallClassReserveTime;

    @NonNull
    public final TextView tvTry;

    /**
     * Private so instances come only from bind, after every child has been checked.
     */
    private ItemCourseChapterBinding(@NonNull LinearLayout rootView,
            @NonNull CirclePercentView circlePercentView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivCache, @NonNull LinearLayout llCache,
            @NonNull LinearLayout llParentOne, @NonNull LinearLayout llParentSection,
            @NonNull RecyclerView rcCourseSection, @NonNull RelativeLayout rlParentPercent,
            @NonNull TextView tvCache, @NonNull TextView tvChapterName,
            @NonNull TextView tvChapterTime, @NonNull TextView tvPercent,
            @NonNull TextView tvSectionType, @NonNull TextView tvSmallClassReserve,
            @NonNull TextView tvSmallClassReserveTime, @NonNull TextView tvTry) {
        this.rootView = rootView;
        this.circlePercentView = circlePercentView;
        this.ivArrow = ivArrow;
        this.ivCache = ivCache;
        this.llCache = llCache;
        this.llParentOne = llParentOne;
        this.llParentSection = llParentSection;
        this.rcCourseSection = rcCourseSection;
        this.rlParentPercent = rlParentPercent;
        this.tvCache = tvCache;
        this.tvChapterName = tvChapterName;
        this.tvChapterTime = tvChapterTime;
        this.tvPercent = tvPercent;
        this.tvSectionType = tvSectionType;
        this.tvSmallClassReserve = tvSmallClassReserve;
        this.tvSmallClassReserveTime = tvSmallClassReserveTime;
        this.tvTry = tvTry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the call returns the layout root itself, which bind
        // requires; a non-null parent still provides layout params for it.
        View root = inflater.inflate(R.layout.item_course_chapter, parent, false);
        if (attachToParent) {
            // Attaching is done by hand; with a null parent this throws NullPointerException
            // before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseChapterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.circle_percent_view;
            // The CirclePercentView type comes from the assignment; a view with this id of another
            // class throws ClassCastException instead of reaching the null check.
            CirclePercentView circlePercentView = ViewBindings.findChildViewById(rootView, id);
            if (circlePercentView == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_cache;
            ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
            if (ivCache == null) {
                break missingId;
            }

            id = R.id.ll_cache;
            LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
            if (llCache == null) {
                break missingId;
            }

            id = R.id.ll_parent_one;
            LinearLayout llParentOne = ViewBindings.findChildViewById(rootView, id);
            if (llParentOne == null) {
                break missingId;
            }

            id = R.id.ll_parent_section;
            LinearLayout llParentSection = ViewBindings.findChildViewById(rootView, id);
            if (llParentSection == null) {
                break missingId;
            }

            id = R.id.rc_course_section;
            RecyclerView rcCourseSection = ViewBindings.findChildViewById(rootView, id);
            if (rcCourseSection == null) {
                break missingId;
            }

            // rl_parent_percent is a separate required id from circle_percent_view and tv_percent;
            // none of the three is derived from another, so each must be present.
            id = R.id.rl_parent_percent;
            RelativeLayout rlParentPercent = ViewBindings.findChildViewById(rootView, id);
            if (rlParentPercent == null) {
                break missingId;
            }

            id = R.id.tv_cache;
            TextView tvCache = ViewBindings.findChildViewById(rootView, id);
            if (tvCache == null) {
                break missingId;
            }

            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_chapter_time;
            TextView tvChapterTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterTime == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_section_type;
            TextView tvSectionType = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionType == null) {
                break missingId;
            }

            id = R.id.tv_small_class_reserve;
            TextView tvSmallClassReserve = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallClassReserve == null) {
                break missingId;
            }

            // tv_small_class_reserve_time is checked separately from tv_small_class_reserve; both
            // must exist, and the earlier one is reported first if both are absent.
            id = R.id.tv_small_class_reserve_time;
            TextView tvSmallClassReserveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallClassReserveTime == null) {
                break missingId;
            }

            id = R.id.tv_try;
            TextView tvTry = ViewBindings.findChildViewById(rootView, id);
            if (tvTry == null) {
                break missingId;
            }

            // All sixteen lookups succeeded to reach here; the cast of the root throws
            // ClassCastException if it is not a LinearLayout.
            return new ItemCourseChapterBinding((LinearLayout) rootView, circlePercentView, ivArrow,
                    ivCache, llCache, llParentOne, llParentSection, rcCourseSection,
                    rlParentPercent, tvCache, tvChapterName, tvChapterTime, tvPercent,
                    tvSectionType, tvSmallClassReserve, tvSmallClassReserveTime, tvTry);
        }
        // Example: if only tv_try is missing, fifteen lookups succeed, id holds R.id.tv_try, and
        // the message ends with its name in package:id/tv_try form.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not an IllegalStateException, for a layout that
        // lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
