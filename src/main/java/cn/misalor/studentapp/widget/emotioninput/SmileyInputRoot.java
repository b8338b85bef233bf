package cn.misalor.studentapp.widget.emotioninput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Root of the post, question and homework editors. initSmiley puts an emoji panel into the given
 * container and makes the emoji button swap between that panel and the keyboard.
 */
public class SmileyInputRoot extends LinearLayout {

    private SmileyView smileyView;

    public SmileyInputRoot(Context context) {
        this(context, null);
    }

    public SmileyInputRoot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyInputRoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * @param editText       field the emoji go into
     * @param emotionButton  toggles the panel; the keyboard closes while the panel is open
     * @param panelContainer the panel is added at its end, hidden until the button is tapped
     */
    public void initSmiley(final EditText editText, LinearLayout emotionButton, LinearLayout panelContainer) {
        // A second call replaces the panel rather than stacking another one.
        if (smileyView != null && smileyView.getParent() instanceof LinearLayout) {
            ((LinearLayout) smileyView.getParent()).removeView(smileyView);
        }
        smileyView = new SmileyView(getContext());
        smileyView.setInputView(new EmotionInputHandler(editText, null));
        panelContainer.addView(smileyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smileyView.getVisibility() == View.VISIBLE) {
                    smileyView.setVisibility(View.GONE);
                    editText.requestFocus();
                    imm.showSoftInput(editText, 0);
                } else {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    smileyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the field brings up the keyboard, so the panel makes way.
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smileyView.setVisibility(View.GONE);
            }
        });
    }
}
