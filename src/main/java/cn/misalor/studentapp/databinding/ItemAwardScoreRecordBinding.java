/*
 * Gives typed access to the item_award_score_record layout: three TextViews found by id under a
 * LinearLayout root. inflate builds the views and passes the root to bind; bind can also take a
 * root inflated elsewhere and fails on the first view it cannot find.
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

public final class ItemAwardScoreRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAddTime;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTypeName;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private ItemAwardScoreRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAddTime, @NonNull TextView tvScore, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.tvAddTime = tvAddTime;
        this.tvScore = tvScore;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwardScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwardScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; the parent is used for layout
        // params and attached manually only on request, and a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_award_score_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardScoreRecordBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it pointing at the absent view.
        missingId: {
            id = R.id.tv_add_time;
            TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTime == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Throws ClassCastException when the given root is not a LinearLayout.
            return new ItemAwardScoreRecordBinding((LinearLayout) rootView, tvAddTime, tvScore,
                    tvTypeName);
        }
        // Example: tv_add_time found, tv_score absent; the second check breaks with id equal to
        // R.id.tv_score, and that id's resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
