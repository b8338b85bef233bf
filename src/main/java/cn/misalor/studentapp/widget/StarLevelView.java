package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 星级展示 on the teacher profile. It is a StarBar that only displays: set the level with
 * setStarMark, and touches are never taken, whatever the layout says.
 */
public class StarLevelView extends StarBar {

    public StarLevelView(Context context) {
        this(context, null);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
    }
}
