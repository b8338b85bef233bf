/*
 * Holds typed references to the views of the activity_write_homework layout, whose root is a
 * SmileyInputRoot. Either inflate overload creates the view tree and passes it to bind. bind looks
 * up ten child views by id in a fixed order and builds the instance only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id. The fields are all set
 * once in the constructor, so a binding stays tied to the one tree it was built from.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.emotioninput.SmileyInputRoot;

/**
 * 写作业
 */
public final class ActivityWriteHomeworkBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is kept private and exposed only through getRoot.
     */
    @NonNull
    private final SmileyInputRoot rootView;

    @NonNull
    public final EditText etHomeworkContent;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llBottomDeal;

    @NonNull
    public final LinearLayout llSelectEmotion;

    @NonNull
    public final LinearLayout llSelectImg;

    @NonNull
    public final LinearLayout llTempSend;

    @NonNull
    public final RecyclerView rcSelectImg;

    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup, so it can
     * never be missing.
     */
    @NonNull
    public final SmileyInputRoot rootSmiley;

    @NonNull
    public final TextView tvChangeTip;

    @NonNull
    public final TextView tvTitleContent;

    @NonNull
    public final TextView tvTitleRight;

    /**
     * Private so that instances come only from bind, which checks that every argument is non-null.
     */
    private ActivityWriteHomeworkBinding(@NonNull SmileyInputRoot rootView,
            @NonNull EditText etHomeworkContent, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llBottomDeal, @NonNull LinearLayout llSelectEmotion,
            @NonNull LinearLayout llSelectImg, @NonNull LinearLayout llTempSend,
            @NonNull RecyclerView rcSelectImg, @NonNull SmileyInputRoot rootSmiley,
            @NonNull TextView tvChangeTip, @NonNull TextView tvTitleContent,
            @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.etHomeworkContent = etHomeworkContent;
        this.llBack = llBack;
        this.llBottomDeal = llBottomDeal;
        this.llSelectEmotion = llSelectEmotion;
        this.llSelectImg = llSelectImg;
        this.llTempSend = llTempSend;
        this.rcSelectImg = rcSelectImg;
        this.rootSmiley = rootSmiley;
        this.tvChangeTip = tvChangeTip;
        this.tvTitleContent = tvTitleContent;
        this.tvTitleRight = tvTitleRight;
    }

    /**
     * Returns SmileyInputRoot, which is narrower than View, so callers can use the root without a
     * cast.
     */
    @Override
    @NonNull
    public SmileyInputRoot getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * attached somewhere.
     */
    @NonNull
    public static ActivityWriteHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityWriteHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the layout root itself is
        // returned and bound; parent is still passed so the root's layout attributes are resolved
        // against it.
        View root = inflater.inflate(R.layout.activity_write_homework, parent, false);
        // Adding the child by hand after inflation keeps the returned view the layout root rather
        // than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWriteHomeworkBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so that, after a break, the error names exactly
        // the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; only a
        // complete set of views reaches the return inside it.
        missingId: {
            id = R.id.et_homework_content;
            EditText etHomeworkContent = ViewBindings.findChildViewById(rootView, id);
            if (etHomeworkContent == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom_deal;
            LinearLayout llBottomDeal = ViewBindings.findChildViewById(rootView, id);
            if (llBottomDeal == null) {
                break missingId;
            }

            id = R.id.ll_select_emotion;
            LinearLayout llSelectEmotion = ViewBindings.findChildViewById(rootView, id);
            if (llSelectEmotion == null) {
                break missingId;
            }

            id = R.id.ll_select_img;
            LinearLayout llSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (llSelectImg == null) {
                break missingId;
            }

            id = R.id.ll_temp_send;
            LinearLayout llTempSend = ViewBindings.findChildViewById(rootView, id);
            if (llTempSend == null) {
                break missingId;
            }

            id = R.id.rc_select_img;
            RecyclerView rcSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (rcSelectImg == null) {
                break missingId;
            }

            // A cast, not a lookup: it throws ClassCastException if the root is not a
            // SmileyInputRoot, and it needs no null check.
            SmileyInputRoot rootSmiley = (SmileyInputRoot) rootView;

            id = R.id.tv_change_tip;
            TextView tvChangeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTip == null) {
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

            return new ActivityWriteHomeworkBinding((SmileyInputRoot) rootView, etHomeworkContent,
                    llBack, llBottomDeal, llSelectEmotion, llSelectImg, llTempSend, rcSelectImg,
                    rootSmiley, tvChangeTip, tvTitleContent, tvTitleRight);
        }
        // Example: if tv_change_tip is absent, id still holds R.id.tv_change_tip, and
        // getResourceName gives a name of the form package:id/tv_change_tip for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
