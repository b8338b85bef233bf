package cn.misalor.studentapp.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import cn.misalor.studentapp.R;

/**
 * TextView that can start its text with a small rounded tag, e.g. a red "未读" before a message
 * title. setText keeps working as usual and drops any tag.
 */
public class TagTextView extends TextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows tag as a red rounded label followed by content. The tag is padded with a space on each
     * side inside its label; any gap after it comes from content, e.g. "  title".
     */
    public void setSingleTagAndContent(String tag, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tagText = " " + (tag == null ? "" : tag) + " ";
        builder.append(tagText);
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        builder.setSpan(new RoundBackGroundColorSpan(getResources().getColor(R.color.red), getResources().getColor(R.color.white), radius),
                0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }
}
