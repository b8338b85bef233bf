/*
 * A pull-down header for a chat list that loads more chat messages, holding a text label and a
 * progress bar inflated from a layout. As the refresh layout reports state changes, onStateChanged
 * sets the prompt for idle, pulling, release and refreshing. onStartAnimator shows the spinner.
 * onFinish hides the spinner, shows a success or failure message and tells the layout how long to
 * wait before springing back. The colour, drag and initialization callbacks do nothing.
 */
package cn.misalor.studentapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ChatClassicsHeader2 extends LinearLayout implements RefreshHeader {

    private TextView tv_text;
    private ProgressBar progressBar;

    public ChatClassicsHeader2(Context context) {
        this(context, null);
    }

    public ChatClassicsHeader2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatClassicsHeader2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as the root attaches the layout's children here, so the two
        // lookups search that inflated content.
        View view = View.inflate(context, R.layout.widget_custom_chat_refresh_header, this);
        tv_text = view.findViewById(R.id.tv_text);
        progressBar = view.findViewById(R.id.progressBar);
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the refresh layout move this header along with the content while it is
        // dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

        // Shows the spinner when the refresh animation starts, before the Refreshing state
        // arrives.
        progressBar.setVisibility(View.VISIBLE);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        progressBar.setVisibility(View.GONE);

        if (success) {
            tv_text.setText("加载完成");
        } else {
            tv_text.setText("加载失败");
        }

        // The layout waits this many milliseconds before closing, so the finish message stays
        // readable.
        return 500;//延迟500毫秒之后再弹回
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // States not listed here leave both views as they are. For example, the text set by
        // onFinish stays until None or PullDownToRefresh.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tv_text.setText("下拉开始加载");
                tv_text.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case Refreshing:
                tv_text.setText("正在加载...");
                // The text is set but hidden, so only the spinner is visible until onFinish hides
                // it.
                tv_text.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                tv_text.setText("释放加载更多聊天信息");
                // The label's visibility is left as the previous state set it.
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal dragging is refused, which is why onHorizontalDrag is empty.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public View getView() {
        // The header is itself the view that the refresh layout places.
        return this;
    }
}
