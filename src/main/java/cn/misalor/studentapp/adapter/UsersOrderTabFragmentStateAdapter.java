/*
 * Backs a fragment pager with a fragment list owned by the caller and a list of tab titles. A
 * fixed label is used wherever a title is missing.
 */
package cn.misalor.studentapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsersOrderTabFragmentStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> titles = new ArrayList<>();

    /**
     * Titles are copied here, but the fragment list is kept by reference, so getCount follows
     * later changes to it.
     */
    public UsersOrderTabFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        this.mFragments = fragments;
        titles.clear();
        titles.addAll(titleList);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * Falls back to the default label when titles is empty or position is past its end. For
     * example, three fragments with two titles give the default for page 2.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "分类名称";
        if (titles.size() > 0) {
            if (position < titles.size()) {
                return titles.get(position);
            }
        }
        return title;
    }

    /**
     * POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
