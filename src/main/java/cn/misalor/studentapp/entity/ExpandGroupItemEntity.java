/*
 * Generic group entry that pairs a parent item of type G with its child list of type S and an
 * expanded flag. The flag starts false, so a new group reads as collapsed until setExpand(true) is
 * called; children are stored by reference.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 左侧ExpandListView实体,点击item展开下个层级
 * @param <G> 父类
 * @param <S> 子类
 * */
public class ExpandGroupItemEntity<G, S> {

	private G mParent;
	private List<S> mChildList;
	private boolean mExpand;

	public G getParent() {
		return mParent;
	}

	public void setParent(G parent) {
		mParent = parent;
	}

	public List<S> getChildList() {
		return mChildList;
	}

	public void setChildList(List<S> childList) {
		mChildList = childList;
	}

	public boolean isExpand() {
		return mExpand;
	}

	public void setExpand(boolean expand) {
		mExpand = expand;
	}
}
