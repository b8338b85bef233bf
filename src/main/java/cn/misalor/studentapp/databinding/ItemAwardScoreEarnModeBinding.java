/*
 * Gives typed access to the item_award_score_earn_mode layout: an ImageView and four TextViews
 * found by id under a LinearLayout root. inflate builds the view tree and hands it to bind, and
 * bind can also be called on a root inflated elsewhere. Lookups run in a fixed order and the first
 * missing one ends binding with an exception naming it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

public final class ItemAwardScoreEarnModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivMode;
    /**
     * Refers to the root view itself, so it and getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout llItemParent;
    @NonNull
    public final TextView tvModeDeal;
    @NonNull
    public final TextView tvModeDesc;
    @NonNull
    public final TextView tvModeName;
    @NonNull
    public final TextView tvModeScore;

    /**
     * Private; only bind creates instances, once every required view has been found.
     */
    private ItemAwardScoreEarnModeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMode, @NonNull LinearLayout llItemParent,
            @NonNull TextView tvModeDeal, @NonNull TextView tvModeDesc,
            @NonNull TextView tvModeName, @NonNull TextView tvModeScore) {
        this.rootView = rootView;
        this.ivMode = ivMode;
        this.llItemParent = llItemParent;
        this.tvModeDeal = tvModeDeal;
        this.tvModeDesc = tvModeDesc;
        this.tvModeName = tvModeName;
        this.tvModeScore = tvModeScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardScoreEarnModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static ItemAwardScoreEarnModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root; the parent, when given,
        // only supplies layout params until addView below.
        View root = inflater.inflate(R.layout.item_award_score_earn_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardScoreEarnModeBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup failed; reaching the return inside means all
        // succeeded.
        missingId: {
            id = R.id.iv_mode;
            ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
            if (ivMode == null) {
                break missingId;
            }

            // Not looked up: findChildViewById searches only below rootView, so the root itself is
            // cast and reused, and id keeps R.id.iv_mode, which the next step overwrites.
            LinearLayout llItemParent = (LinearLayout) rootView;

            id = R.id.tv_mode_deal;
            TextView tvModeDeal = ViewBindings.findChildViewById(rootView, id);
            if (tvModeDeal == null) {
                break missingId;
            }

            id = R.id.tv_mode_desc;
            TextView tvModeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvModeDesc == null) {
                break missingId;
            }

            id = R.id.tv_mode_name;
            TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvModeName == null) {
                break missingId;
            }

            id = R.id.tv_mode_score;
            TextView tvModeScore = ViewBindings.findChildViewById(rootView, id);
            if (tvModeScore == null) {
                break missingId;
            }

            return new ItemAwardScoreEarnModeBinding((LinearLayout) rootView, ivMode, llItemParent,
                    tvModeDeal, tvModeDesc, tvModeName, tvModeScore);
        }
        // Example: if iv_mode exists but tv_mode_deal does not, id is R.id.tv_mode_deal here and
        // the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
