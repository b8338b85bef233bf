/*
 * Stand-in for GlideImageView's GlideImageView, written for this project from the app's calls:
 * an ImageView that loads a URL (or file path) through Glide 4.11. load() shows the image
 * centre-cropped, optionally with a placeholder (also shown on error) and rounded corners of the
 * given radius in pixels; loadCircle() crops it to a circle.
 */
package com.sunfusheng;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageView extends ImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(String url) {
        load(url, 0, 0);
    }

    public void load(String url, int placeholderResId) {
        load(url, placeholderResId, 0);
    }

    public void load(String url, int placeholderResId, int radius) {
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().centerCrop();
        loadWith(url, withPlaceholder(options, placeholderResId));
    }

    public void loadCircle(String url) {
        loadCircle(url, 0);
    }

    public void loadCircle(String url, int placeholderResId) {
        loadWith(url, withPlaceholder(new RequestOptions().circleCrop(), placeholderResId));
    }

    private RequestOptions withPlaceholder(RequestOptions options, int placeholderResId) {
        if (placeholderResId != 0) {
            // Resolved here rather than by id: Glide's own lookup by id links against appcompat.
            Drawable placeholder = getContext().getDrawable(placeholderResId);
            return options.placeholder(placeholder).error(placeholder).fallback(placeholder);
        }
        return options;
    }

    private void loadWith(String url, RequestOptions options) {
        // Glide refuses loads for a destroyed activity; a late callback then leaves the view as is.
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
            return;
        }
        Glide.with(this).load(url).apply(options).into(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
