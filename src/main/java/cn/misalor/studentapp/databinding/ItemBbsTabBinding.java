/*
 * Binds the item_bbs_tab layout to typed fields: inflate builds the view tree and passes its root
 * to bind, which finds ivLine and tvTabName by id and builds a holder with final fields.
 * llItemParent is not looked up; it is the root LinearLayout itself, the same object getRoot
 * returns.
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

public final class ItemBbsTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final LinearLayout llItemParent;

    @NonNull
    public final TextView tvTabName;

    private ItemBbsTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
            @NonNull LinearLayout llItemParent, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.llItemParent = llItemParent;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the layout root that bind needs; a true
        // flag with a null parent then fails on addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_bbs_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsTabBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            // Aliases the root with no search; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout llItemParent = (LinearLayout) rootView;

            id = R.id.tv_tab_name;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            return new ItemBbsTabBinding((LinearLayout) rootView, ivLine, llItemParent, tvTabName);
        }
        // Example: if tv_tab_name is absent, id still holds R.id.tv_tab_name and the message ends
        // with its name in package:id/tv_tab_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
