/*
 * Binds the common_title layout: a LinearLayout root with llBack, tvTitleContent and tvTitleRight.
 * Its bind is used on its own and also by other bindings to wrap an included title view, as
 * ActivityWrongQuestionBinding does with ll_title. Lookups run in field order, and the first one
 * that returns null ends binding with a NullPointerException naming that id.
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

/**
 * Instances exist only through bind, so every public view field is non-null.
 */
public final class CommonTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView tvTitleContent;

    @NonNull
    public final TextView tvTitleRight;

    private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
            @NonNull TextView tvTitleContent, @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.tvTitleContent = tvTitleContent;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the title root itself, which bind then
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.common_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitleBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break skips the constructor call and falls through to the error below.
        missingId: {
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.tv_title_content;
            TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleContent == null) {
                break missingId;
            }

            id = R.id.tv_title_right;
            TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; when bound from an include, that is the included
            // view itself.
            return new CommonTitleBinding((LinearLayout) rootView, llBack, tvTitleContent,
                    tvTitleRight);
        }
        // getResourceName turns the integer id into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
