package cn.misalor.studentapp.widget.imagescan;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.databinding.ImageDetailFragmentBinding;
import cn.misalor.studentapp.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One page of the image viewer: loads the image (URL or local path) with a spinner, fits it to the
 * page, and lets the user zoom it (pinch, or double tap for 2x and back) and pan it while zoomed.
 * A single tap closes the viewer.
 */
public class ImageDetailFragment extends BaseFragment<ImageDetailFragmentBinding> {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fit-to-page matrix, and the user's zoom and pan applied on top of it.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float scale = 1f;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        String url = getArguments() == null ? null : getArguments().getString("url");
        binding.image.setScaleType(ImageView.ScaleType.MATRIX);
        binding.loading.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (binding != null) {
                    binding.loading.setVisibility(View.GONE);
                }
                ToastUtils.showCenterToast("图片加载失败", false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (binding != null) {
                    binding.loading.setVisibility(View.GONE);
                    // Fitting needs the page size, so it runs once the new drawable is laid out.
                    binding.image.post(new Runnable() {
                        @Override
                        public void run() {
                            resetZoom();
                        }
                    });
                }
                return false;
            }
        }).into(binding.image);
        initZoom();
    }

    /**
     * Fits the drawable inside the view, centred, like FIT_CENTER, and drops any zoom.
     */
    private void resetZoom() {
        if (binding == null) {
            return;
        }
        ImageView image = binding.image;
        Drawable drawable = image.getDrawable();
        if (drawable == null || image.getWidth() == 0 || image.getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, image.getWidth(), image.getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        scale = 1f;
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        binding.image.setImageMatrix(drawMatrix);
    }

    /**
     * Keeps a zoomed image from being dragged away from the page edges: an image wider than the
     * page cannot leave a gap at either side, a narrower one stays centred (same for height).
     */
    private void keepInBounds() {
        Drawable drawable = binding.image.getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float viewW = binding.image.getWidth();
        float viewH = binding.image.getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewW) {
            dx = viewW / 2f - rect.centerX();
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewW) {
            dx = viewW - rect.right;
        }
        if (rect.height() <= viewH) {
            dy = viewH / 2f - rect.centerY();
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewH) {
            dy = viewH - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The total zoom stays between the fitted size and MAX_SCALE times it.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initZoom() {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(mContext, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    zoomBy(1f / scale, e.getX(), e.getY());
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                applyMatrix();
                return true;
            }
        });
        binding.image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While zoomed, or during a pinch, the pager must not take the drag as a page swipe.
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
                }
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }
}
