package cn.misalor.studentapp.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over a view, by watching how much of the view's
 * window stays visible after each layout. Remove getOnGlobalLayoutListener() from the view's tree
 * observer when done.
 */
public class KeyboardStatusDetector {
    /**
     * A visible height this much smaller than the root (in dp) means the keyboard is up.
     */
    private static final int SOFT_KEY_BOARD_MIN_HEIGHT_DP = 100;
    private KeyboardVisibilityListener mVisibilityListener;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private boolean keyboardVisible = false;

    public KeyboardStatusDetector registerView(final View view) {
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);
                float density = view.getResources().getDisplayMetrics().density;
                boolean visible = heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT_DP * density;
                if (visible != keyboardVisible) {
                    keyboardVisible = visible;
                    if (mVisibilityListener != null) {
                        mVisibilityListener.onVisibilityChanged(visible);
                    }
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        return this;
    }

    public KeyboardStatusDetector setVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }

    public ViewTreeObserver.OnGlobalLayoutListener getOnGlobalLayoutListener() {
        return mOnGlobalLayoutListener;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
