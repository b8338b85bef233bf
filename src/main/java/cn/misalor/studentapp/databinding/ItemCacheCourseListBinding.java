/*
 * Binds the item_cache_course_list layout: inflate creates the view tree and bind resolves eight
 * required children, a course-info container, a progress bar and six text views, into final public
 * fields. Callers then update these views directly, and getRoot returns the top LinearLayout for
 * adapters or containers to use. Construction happens only through bind, so a holder exists only
 * when every child was found.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemCacheCourseListBinding implements ViewBinding {
    /**
     * Private; reachable only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCourseInfo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvChildName;

    @NonNull
    public final TextView tvCostPrice;

    @NonNull
    public final TextView tvCoursePrice;

    @NonNull
    public final TextView tvDownloadStatus;

    @NonNull
    public final TextView tvNodeName;

    private ItemCacheCourseListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCourseInfo, @NonNull ProgressBar progressBar,
            @NonNull TextView tvBuy, @NonNull TextView tvChildName, @NonNull TextView tvCostPrice,
            @NonNull TextView tvCoursePrice, @NonNull TextView tvDownloadStatus,
            @NonNull TextView tvNodeName) {
        this.rootView = rootView;
        this.llCourseInfo = llCourseInfo;
        this.progressBar = progressBar;
        this.tvBuy = tvBuy;
        this.tvChildName = tvChildName;
        this.tvCostPrice = tvCostPrice;
        this.tvCoursePrice = tvCoursePrice;
        this.tvDownloadStatus = tvDownloadStatus;
        this.tvNodeName = tvNodeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCacheCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so LayoutInflater returns the layout root itself instead of
        // the parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_cache_course_list, parent, false);
        if (attachToParent) {
            // Manual attach; a true flag with a null parent throws NullPointerException here
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCacheCourseListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.ll_course_info;
            LinearLayout llCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCourseInfo == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_child_name;
            TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
            if (tvChildName == null) {
                break missingId;
            }

            id = R.id.tv_cost_price;
            TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCostPrice == null) {
                break missingId;
            }

            id = R.id.tv_course_price;
            TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCoursePrice == null) {
                break missingId;
            }

            id = R.id.tv_download_status;
            TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadStatus == null) {
                break missingId;
            }

            id = R.id.tv_node_name;
            TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeName == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null, so every public field is set;
            // the root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemCacheCourseListBinding((LinearLayout) rootView, llCourseInfo,
                    progressBar, tvBuy, tvChildName, tvCostPrice, tvCoursePrice, tvDownloadStatus,
                    tvNodeName);
        }
        // Example: if tv_download_status is missing, id was last set to R.id.tv_download_status,
        // so that name is reported even if tv_node_name is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
