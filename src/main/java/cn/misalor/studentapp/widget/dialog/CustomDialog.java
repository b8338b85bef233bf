/*
 * A base dialog whose content can be wrapped in an overlay root layout when a type other than
 * TYPE_NONE is set. Both setContentView overloads funnel into the View one, which does the
 * wrapping, so the type must be set before content is added for the wrapping to apply. A view
 * stored with setView is added in onCreate on the first show. Touches outside the dialog never
 * cancel it.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.misalor.studentapp.R;

public class CustomDialog extends Dialog {
    private View view = null;
    /**
     * TYPE_NONE means content is used as is; any other value makes setContentView wrap it.
     */
    private int mCurrentType = TYPE_NONE;

    public static final int TYPE_NONE = -1;

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public CustomDialog(Context context, int theme) {
        // The blank drawable replaces the theme's window background.
        super(getParent(context), theme);
        getWindow().setBackgroundDrawableResource(R.drawable.blank);
    }

    public CustomDialog(Context context) {
        super(getParent(context));
        getWindow().setBackgroundDrawableResource(R.drawable.blank);
    }

    /**
     * Walks up through isChild() parents to the outermost Activity. An activity embedded in a
     * parent that is itself embedded resolves to the top one, and non-Activity contexts pass
     * through unchanged.
     */
    private static Context getParent(Context context) {
        if (context instanceof Activity) {
            Activity parent = (Activity) context;

            if (parent.isChild()) {
                parent = (Activity) getParent(parent.getParent());
            }
            return parent;
        }
        return context;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setCurrentType(int type) {
        mCurrentType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view != null) {
            setContentView(view);
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (mCurrentType == TYPE_NONE) {
            super.setContentView(layoutResID);
        } else {
            View v = getLayoutInflater().inflate(layoutResID, null);
            // Inflated without a parent, then routed through the View overload so it gets wrapped.
            setContentView(v);
        }
    }

    @Override
    public void setContentView(View view) {
        if (mCurrentType != TYPE_NONE) {
            view = createDayNightView(view);
        }
        super.setContentView(view);
    }

    /**
     * Returns null for null input, and the unwrapped view if inflating or adding fails.
     */
    protected View createDayNightView(View view) {
        if (view == null) {
            return null;
        }
        try {
            View dialog_root_view = View.inflate(getContext(), R.layout.dialog_root_view, null);
            View viewNight = dialog_root_view.findViewById(R.id.dialog_day_night_view);
            // TYPE_1 gets the shape drawable; any other non-none type, including TYPE_2, gets the
            // mask colour.
            if (mCurrentType == TYPE_1) {
                viewNight.setBackgroundResource(R.drawable.shape_day_color);
            } else {
                viewNight.setBackgroundResource(R.color.mask_day_color);
            }
            ((ViewGroup) dialog_root_view).addView(view, 0);
            return dialog_root_view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

}
