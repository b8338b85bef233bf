/*
 * Stand-in for IndexableRecyclerView's EntityWrapper, written for this project from the app's
 * calls: one row of an IndexableLayout, either an index title or an item with its index letter
 * and its position in the list the adapter was given.
 */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    final String index;
    final String indexTitle;
    final String pinyin;
    final T data;
    final int originalPosition;
    final int itemType;
    final IndexableHeaderAdapter<T> headerAdapter;

    EntityWrapper(String index, String indexTitle, String pinyin, T data, int originalPosition,
            int itemType, IndexableHeaderAdapter<T> headerAdapter) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
        this.itemType = itemType;
        this.headerAdapter = headerAdapter;
    }

    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public T getData() {
        return data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }
}
