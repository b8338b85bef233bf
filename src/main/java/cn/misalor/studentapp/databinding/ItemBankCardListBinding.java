/*
 * Gives typed access to the item_bank_card_list layout: a GlideImageView, a RelativeLayout and two
 * TextViews found by id under a LinearLayout root. inflate builds the view tree and calls bind,
 * which also accepts a root inflated elsewhere. bind checks each child in order and throws on the
 * first absent one, so no field of a returned instance is null.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.sunfusheng.GlideImageView;

public final class ItemBankCardListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GlideImageView ivCardBg;
    /**
     * The root view itself, so it and getRoot() are the same object.
     */
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final RelativeLayout rlParentContent;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvCardNumber;

    /**
     * Private; bind is the only caller, after all lookups have succeeded.
     */
    private ItemBankCardListBinding(@NonNull LinearLayout rootView,
            @NonNull GlideImageView ivCardBg, @NonNull LinearLayout llParent,
            @NonNull RelativeLayout rlParentContent, @NonNull TextView tvBankName,
            @NonNull TextView tvCardNumber) {
        this.rootView = rootView;
        this.ivCardBg = ivCardBg;
        this.llParent = llParent;
        this.rlParentContent = rlParentContent;
        this.tvBankName = tvBankName;
        this.tvCardNumber = tvCardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static ItemBankCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back rather than the parent; the parent
        // only supplies layout params until addView.
        View root = inflater.inflate(R.layout.item_bank_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankCardListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it on the id that failed.
        missingId: {
            id = R.id.iv_card_bg;
            GlideImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBg == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, because findChildViewById searches only
            // the root's descendants; id still holds R.id.iv_card_bg until the next step resets
            // it.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.rl_parent_content;
            RelativeLayout rlParentContent = ViewBindings.findChildViewById(rootView, id);
            if (rlParentContent == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemBankCardListBinding((LinearLayout) rootView, ivCardBg, llParent,
                    rlParentContent, tvBankName, tvCardNumber);
        }
        // Example: with iv_card_bg and rl_parent_content present but no tv_bank_name, id equals
        // R.id.tv_bank_name and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
