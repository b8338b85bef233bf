/*
 * Stand-in for IndexableRecyclerView's IndexableLayout, written for this project from the app's
 * calls: a RecyclerView showing the header adapters' blocks first and then the IndexableAdapter's
 * rows grouped by letter, with a side bar of the indexes along the right edge. Touching the bar
 * scrolls the list to that index; after setOverlayStyle_Center() the touched index also shows in
 * a box in the middle. setCompareMode(MODE_ALL_LETTERS) sorts each letter's items by their full
 * pinyin; the default keeps the given order inside a letter.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's IndexableLayout keeps the current index title pinned at the top of the list while
 * it scrolls; this stub draws no such sticky title, so each title row scrolls away with its items.
 */
public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;

    int compareMode = MODE_FAST;
    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private TextView overlay;
    private IndexableAdapter<?> adapter;
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private final List<EntityWrapper<?>> rows = new ArrayList<>();
    private final RowsAdapter rowsAdapter = new RowsAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(rowsAdapter);
        }
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    public void setOverlayStyle_Center() {
        if (overlay != null) {
            return;
        }
        overlay = new TextView(getContext());
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(8));
        overlay.setBackground(background);
        overlay.setVisibility(GONE);
        int size = dp(72);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Rebuilds the shown rows: header blocks in the order added, then the adapter's groups. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        rows.clear();
        List<String> indexes = new ArrayList<>();
        for (IndexableHeaderAdapter header : headerAdapters) {
            if (header.indexTitle != null) {
                rows.add(new EntityWrapper(header.index, header.indexTitle, null, null, -1,
                        EntityWrapper.TYPE_TITLE, null));
            }
            for (int i = 0; i < header.datas.size(); i++) {
                rows.add(new EntityWrapper(header.index, null, null, header.datas.get(i), i,
                        header.getItemViewType(), header));
            }
            addIndex(indexes, header.index);
        }
        if (adapter != null) {
            for (EntityWrapper<?> row : adapter.rows) {
                rows.add(row);
                addIndex(indexes, row.index);
            }
        }
        indexBar.setIndexes(indexes);
        rowsAdapter.notifyDataSetChanged();
    }

    private static void addIndex(List<String> indexes, String index) {
        if (index != null && !indexes.contains(index)) {
            indexes.add(index);
        }
    }

    private void scrollToIndex(String index) {
        for (int i = 0; i < rows.size(); i++) {
            if (index.equals(rows.get(i).index)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private void showOverlay(String index) {
        if (overlay == null) {
            return;
        }
        if (index == null) {
            overlay.setVisibility(GONE);
        } else {
            overlay.setText(index);
            overlay.setVisibility(VISIBLE);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private IndexableHeaderAdapter<?> headerForType(int viewType) {
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            if (header.getItemViewType() == viewType) {
                return header;
            }
        }
        throw new IllegalStateException("No header adapter for view type " + viewType);
    }

    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).itemType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType != EntityWrapper.TYPE_CONTENT) {
                return headerForType(viewType).onCreateContentViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || adapter == null
                            || adapter.onItemContentClickListener == null) {
                        return;
                    }
                    EntityWrapper row = rows.get(position);
                    ((IndexableAdapter.OnItemContentClickListener) adapter.onItemContentClickListener)
                            .onItemClick(v, row.originalPosition, position, row.data);
                }
            });
            return holder;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityWrapper row = rows.get(position);
            if (row.itemType == EntityWrapper.TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.indexTitle);
            } else if (row.itemType == EntityWrapper.TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                row.headerAdapter.onBindContentViewHolder(holder, row.data);
            }
        }
    }

    /** The column of indexes along the right edge; a touch picks the index under the finger. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> indexes = new ArrayList<>();
        private final float rowHeight;

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
            paint.setColor(Color.parseColor("#666666"));
            rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                    getResources().getDisplayMetrics());
            setPadding(dp(6), dp(4), dp(6), dp(4));
        }

        void setIndexes(List<String> newIndexes) {
            indexes.clear();
            indexes.addAll(newIndexes);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = dp(12) + getPaddingLeft() + getPaddingRight();
            int height = (int) (rowHeight * indexes.size()) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float shift = -(metrics.ascent + metrics.descent) / 2;
            for (int i = 0; i < indexes.size(); i++) {
                float y = getPaddingTop() + rowHeight * (i + 0.5f);
                canvas.drawText(indexes.get(i), x, y + shift, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (indexes.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) ((event.getY() - getPaddingTop()) / rowHeight);
                    String index = indexes.get(Math.max(0, Math.min(i, indexes.size() - 1)));
                    scrollToIndex(index);
                    showOverlay(index);
                    return true;
                default:
                    showOverlay(null);
                    return true;
            }
        }
    }
}
