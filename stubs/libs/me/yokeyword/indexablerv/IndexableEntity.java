/*
 * Stand-in for IndexableRecyclerView's IndexableEntity, written for this project from the app's
 * calls: what an item of an IndexableAdapter implements. getFieldIndexBy() is the text the list
 * groups and sorts by (a city's name); IndexableAdapter reports its pinyin through
 * setFieldPinyinIndexBy; setFieldIndexBy lets the text be replaced.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
