package cn.misalor.studentapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager backed by the caller's fragment list, without titles. The list is kept by
 * reference, so callers change it and then call notifyDataSetChanged.
 */
public class MyFragmentStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public MyFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so a refilled list shows its
     * new fragments instead of the old ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
