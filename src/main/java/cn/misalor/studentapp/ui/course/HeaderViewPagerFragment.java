package cn.misalor.studentapp.ui.course;

import androidx.fragment.app.Fragment;

import com.lzy.widget.HeaderScrollHelper;

/**
 * 用于复写getScrollableView方法，可以返回一个可以滚动的view，scrollablelayout会根据你返回的view，
 * 判断什么时候应该下拉，什么时候不应该下拉
 */

public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {
}
