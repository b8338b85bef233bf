/*
 * Stand-in for hongyang's FlowLayout TagFlowLayout, written for this project from the app's
 * calls: a FlowLayout filled from a TagAdapter. Tapping a tag calls the OnTagClickListener with
 * the tag's view and position, then toggles the tag's selection (no limit on how many are
 * selected, unless setMaxSelectCount sets one; 1 moves a single selection to the tapped tag). The
 * adapter's onSelected / unSelected restyle the view.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        selectedPositions.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getLayoutParams() == null) {
                tag.setLayoutParams(generateDefaultLayoutParams());
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position, tag);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggleSelection(int position, View tag) {
        if (selectedPositions.contains(position)) {
            setTagSelected(position, tag, false);
            return;
        }
        if (maxSelectCount == 1 && !selectedPositions.isEmpty()) {
            int previous = selectedPositions.iterator().next();
            setTagSelected(previous, getChildAt(previous), false);
        } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
            return;
        }
        setTagSelected(position, tag, true);
    }

    private void setTagSelected(int position, View tag, boolean selected) {
        tag.setSelected(selected);
        if (selected) {
            selectedPositions.add(position);
            tagAdapter.onSelected(position, tag);
        } else {
            selectedPositions.remove(position);
            tagAdapter.unSelected(position, tag);
        }
    }
}
