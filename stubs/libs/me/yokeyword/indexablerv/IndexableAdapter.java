/*
 * Stand-in for IndexableRecyclerView's IndexableAdapter, written for this project from the app's
 * calls: the items of an IndexableLayout. setDatas groups them by the first letter of the pinyin
 * of getFieldIndexBy() ("#" when that is not a letter), letters in alphabetical order and "#"
 * last, each group under a title row; then it calls the IndexCallback with the rows. Titles and
 * items are made and bound by the subclass; a tap on an item calls the
 * OnItemContentClickListener with the item's position in the given list and in the shown list.
 */
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private static Transliterator toPinyin;

    final List<EntityWrapper<T>> rows = new ArrayList<>();
    OnItemContentClickListener<T> onItemContentClickListener;
    IndexableLayout layout;

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        onItemContentClickListener = listener;
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> items = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                if (entity == null) {
                    continue;
                }
                String pinyin = pinyinOf(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                items.add(new EntityWrapper<T>(indexLetter(pinyin), null, pinyin, entity, i,
                        EntityWrapper.TYPE_CONTENT, null));
            }
        }
        final boolean byFullPinyin = layout != null
                && layout.compareMode == IndexableLayout.MODE_ALL_LETTERS;
        // A stable sort: in the default mode items keep their given order inside a letter.
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                int byIndex = compareIndex(a.index, b.index);
                if (byIndex != 0 || !byFullPinyin) {
                    return byIndex;
                }
                return a.pinyin.compareTo(b.pinyin);
            }
        });
        rows.clear();
        String lastIndex = null;
        for (EntityWrapper<T> item : items) {
            if (!item.index.equals(lastIndex)) {
                rows.add(new EntityWrapper<T>(item.index, item.index, null, null, -1,
                        EntityWrapper.TYPE_TITLE, null));
                lastIndex = item.index;
            }
            rows.add(item);
        }
        if (layout != null) {
            layout.rebuild();
        }
        if (callback != null) {
            callback.onFinished(new ArrayList<>(rows));
        }
    }

    private static int compareIndex(String a, String b) {
        boolean aOther = "#".equals(a);
        boolean bOther = "#".equals(b);
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        return a.compareTo(b);
    }

    private static String indexLetter(String pinyin) {
        if (!pinyin.isEmpty()) {
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }

    /** Lower-case pinyin (Latin letters kept as they are) through the platform's ICU data. */
    private static synchronized String pinyinOf(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (toPinyin == null) {
                toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return toPinyin.transliterate(text.trim()).toLowerCase(Locale.ROOT);
        } catch (RuntimeException e) {
            // Without transliteration data, Latin names still group by letter, others under "#".
            return text.trim().toLowerCase(Locale.ROOT);
        }
    }
}
