/*
 * Gives typed access to the views of the item_address_list layout: a LinearLayout root plus one
 * LinearLayout and four TextViews looked up by id. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or pass an inflated root straight to bind. bind
 * throws at the first child it cannot find, so an instance never holds a null field.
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

public final class ItemAddressListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final TextView tvAddressInfo;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvReceiverMobile;
    @NonNull
    public final TextView tvReceiverName;

    /**
     * Private, so instances come only from bind, which calls this after all five lookups succeed.
     */
    private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEdit,
            @NonNull TextView tvAddressInfo, @NonNull TextView tvDefault,
            @NonNull TextView tvReceiverMobile, @NonNull TextView tvReceiverName) {
        this.rootView = rootView;
        this.llEdit = llEdit;
        this.tvAddressInfo = tvAddressInfo;
        this.tvDefault = tvDefault;
        this.tvReceiverMobile = tvReceiverMobile;
        this.tvReceiverName = tvReceiverName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and gets no container layout
     * params.
     */
    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView below throws
     * NullPointerException.
     */
    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root, not the parent; a given
        // parent still supplies layout params, and attaching is done by hand next.
        View root = inflater.inflate(R.layout.item_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tv_address_info;
            TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressInfo == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_receiver_mobile;
            TextView tvReceiverMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverMobile == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverName == null) {
                break missingId;
            }

            // Throws ClassCastException if the view handed to bind is not a LinearLayout.
            return new ItemAddressListBinding((LinearLayout) rootView, llEdit, tvAddressInfo,
                    tvDefault, tvReceiverMobile, tvReceiverName);
        }
        // Example: with no ll_edit child the first check breaks out with id equal to R.id.ll_edit,
        // and the message ends with a name such as cn.misalor.studentapp:id/ll_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
