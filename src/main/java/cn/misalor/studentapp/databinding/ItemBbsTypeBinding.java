/*
 * Wraps the item_bbs_type layout; the holder keeps only its LinearLayout root and names no child
 * views, with inflate building the tree and bind wrapping it.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.R;

public final class ItemBbsTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemBbsTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bbs_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsTypeBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below, which accepts null, and be
        // stored; here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBbsTypeBinding((LinearLayout) rootView);
    }
}
