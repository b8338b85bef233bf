/*
 * Stand-in for MultipleStatusView's MultipleStatusView, written for this project from the app's
 * calls: a RelativeLayout whose XML children are the content. showLoading / showEmpty / showError /
 * showNoNetwork hide the content and show a status view built in code (a spinner, or a centred
 * message); showContent brings the content back. A click on the empty, error or no-network view
 * calls the OnRetryClickListener. getViewStatus() is 0 while the content shows, 1 loading,
 * 2 empty, 3 error, 4 no network.
 */
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_EMPTY = 2;
    private static final int STATUS_ERROR = 3;
    private static final int STATUS_NO_NETWORK = 4;

    private int viewStatus = STATUS_CONTENT;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private final List<View> statusViews = new ArrayList<>();
    private View.OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(statusViews.contains(child) ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            LinearLayout box = centredBox();
            box.addView(new ProgressBar(getContext()));
            loadingView = addStatusView(box, false);
        }
        showStatus(STATUS_LOADING, loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStatusView(messageBox("暂无数据"), true);
        }
        showStatus(STATUS_EMPTY, emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStatusView(messageBox("加载失败，点击重试"), true);
        }
        showStatus(STATUS_ERROR, errorView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = addStatusView(messageBox("网络异常，点击重试"), true);
        }
        showStatus(STATUS_NO_NETWORK, noNetworkView);
    }

    private void showStatus(int status, View statusView) {
        viewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
    }

    private View addStatusView(View view, boolean retries) {
        if (retries) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
        }
        statusViews.add(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private LinearLayout centredBox() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        return box;
    }

    private View messageBox(String message) {
        LinearLayout box = centredBox();
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.parseColor("#767676"));
        box.addView(text);
        return box;
    }
}
