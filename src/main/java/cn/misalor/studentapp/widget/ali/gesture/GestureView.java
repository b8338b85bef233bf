package cn.misalor.studentapp.widget.ali.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer over the video player that turns touches into player gestures: single tap,
 * double tap, a horizontal drag (seeking), and a vertical drag on the left half (brightness) or the
 * right half (volume). A drag keeps the kind decided by its first move until the finger lifts,
 * which ends it with onGestureEnd.
 */
public class GestureView extends View {

    /**
     * Kind of the drag in progress.
     */
    private static final int NONE = 0;
    private static final int HORIZONTAL = 1;
    private static final int LEFT_VERTICAL = 2;
    private static final int RIGHT_VERTICAL = 3;

    private GestureListener gestureListener;
    private final GestureDetector gestureDetector;
    private int dragKind = NONE;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDoubleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent now, float distanceX, float distanceY) {
                if (down == null || now == null) {
                    return false;
                }
                if (dragKind == NONE) {
                    float dx = Math.abs(now.getX() - down.getX());
                    float dy = Math.abs(now.getY() - down.getY());
                    if (dx >= dy) {
                        dragKind = HORIZONTAL;
                    } else if (down.getX() < getWidth() / 2f) {
                        dragKind = LEFT_VERTICAL;
                    } else {
                        dragKind = RIGHT_VERTICAL;
                    }
                }
                if (gestureListener != null) {
                    if (dragKind == HORIZONTAL) {
                        gestureListener.onHorizontalDistance(down.getX(), now.getX());
                    } else if (dragKind == LEFT_VERTICAL) {
                        gestureListener.onLeftVerticalDistance(down.getY(), now.getY());
                    } else {
                        gestureListener.onRightVerticalDistance(down.getY(), now.getY());
                    }
                }
                return true;
            }
        });
    }

    public void setOnGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only a drag has an end to report; taps are reported by the detector.
            if (dragKind != NONE) {
                dragKind = NONE;
                if (gestureListener != null) {
                    gestureListener.onGestureEnd();
                }
            }
        }
        return handled || super.onTouchEvent(event);
    }

    public interface GestureListener {
        /**
         * Horizontal drag: x where the finger went down and x now, in view pixels.
         */
        void onHorizontalDistance(float downX, float nowX);

        /**
         * Vertical drag that started on the left half: y at the start and y now.
         */
        void onLeftVerticalDistance(float downY, float nowY);

        /**
         * Vertical drag that started on the right half: y at the start and y now.
         */
        void onRightVerticalDistance(float downY, float nowY);

        /**
         * The finger lifted (or the touch was cancelled) after a drag.
         */
        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }
}
