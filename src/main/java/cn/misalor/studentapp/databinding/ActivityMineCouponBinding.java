/*
 * Wraps the inflated activity_mine_coupon view tree in an object that holds typed references to
 * three tab rows, their labels, three tab indicator views, a title bar and a ViewPager. Callers
 * either use inflate, which builds the tree and passes it to bind, or call bind on a tree they
 * already have. bind resolves every required child by id and only then calls the private
 * constructor, so an instance exists only when all views were found. Every field is final and
 * points into the same tree that getRoot returns; the object keeps no other state.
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
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;

public final class ActivityMineCouponBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts the incoming view to
     * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The tabs come as parallel trios, llTabN, tvTabN and viewTabN, and the shared suffix N links
     * a row to its label and indicator view; all nine are required by bind.
     */
    @NonNull
    public final LinearLayout llTab1;
    @NonNull
    public final LinearLayout llTab2;
    @NonNull
    public final LinearLayout llTab3;
    /**
     * A nested binding built from the view with id ll_title, not a View, so the title's own
     * sub-views are reached through this object.
     */
    @NonNull
    public final CommonTitleBinding llTitle;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    @NonNull
    public final View viewTab1;
    @NonNull
    public final View viewTab2;
    @NonNull
    public final View viewTab3;
    @NonNull
    public final ViewPager vpMineCoupon;

    /**
     * Private so that instances come only from bind after every lookup has succeeded; it only
     * stores the references and checks nothing itself.
     */
    private ActivityMineCouponBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout llTab1,
                                      @NonNull LinearLayout llTab2,
                                      @NonNull LinearLayout llTab3,
                                      @NonNull CommonTitleBinding llTitle,
                                      @NonNull TextView tvTab1,
                                      @NonNull TextView tvTab2,
                                      @NonNull TextView tvTab3,
                                      @NonNull View viewTab1,
                                      @NonNull View viewTab2,
                                      @NonNull View viewTab3,
                                      @NonNull ViewPager vpMineCoupon) {
        this.rootView = rootView;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTitle = llTitle;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.viewTab1 = viewTab1;
        this.viewTab2 = viewTab2;
        this.viewTab3 = viewTab3;
        this.vpMineCoupon = vpMineCoupon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root; attaching
        // is done by hand below because an attaching inflate returns the parent, and bind needs
        // the layout's own root.
        View root = inflater.inflate(R.layout.activity_mine_coupon, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCouponBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it still holds the id of the
        // view that was not found.
        int id;
        // Any break out of this labelled block skips the constructor and falls through to the
        // exception below; reaching the return means every view was found.
        missingId:
        {
            id = R.id.ll_tab_1;
            // findChildViewById searches beneath rootView; its generic result is cast to the
            // local's type on assignment, so a view with the right id but another class throws
            // ClassCastException here.
            LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
            if (llTab1 == null) {
                break missingId;
            }

            id = R.id.ll_tab_2;
            LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
            if (llTab2 == null) {
                break missingId;
            }

            id = R.id.ll_tab_3;
            LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
            if (llTab3 == null) {
                break missingId;
            }

            id = R.id.ll_title;
            View llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            // Only reached once the ll_title view exists, so the nested binding is never built
            // from null.
            CommonTitleBinding binding_llTitle = CommonTitleBinding.bind(llTitle);

            id = R.id.tv_tab_1;
            TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab_2;
            TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tv_tab_3;
            TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = R.id.view_tab_1;
            View viewTab1 = ViewBindings.findChildViewById(rootView, id);
            if (viewTab1 == null) {
                break missingId;
            }

            id = R.id.view_tab_2;
            View viewTab2 = ViewBindings.findChildViewById(rootView, id);
            if (viewTab2 == null) {
                break missingId;
            }

            id = R.id.view_tab_3;
            View viewTab3 = ViewBindings.findChildViewById(rootView, id);
            if (viewTab3 == null) {
                break missingId;
            }

            id = R.id.vp_mine_coupon;
            ViewPager vpMineCoupon = ViewBindings.findChildViewById(rootView, id);
            if (vpMineCoupon == null) {
                break missingId;
            }

            return new ActivityMineCouponBinding((LinearLayout) rootView, llTab1, llTab2, llTab3,
                    binding_llTitle, tvTab1, tvTab2, tvTab3, viewTab1, viewTab2, viewTab3, vpMineCoupon);
        }
        // getResourceName turns the id into its package:type/entry form, so a missing ll_tab_2
        // gives a message ending in id/ll_tab_2; because lookups run in a fixed order, only the
        // first missing view is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
