/*
 * Shows the forum screen: a horizontal strip of four fixed tabs kept in step with a swipeable
 * pager of four child fragments, plus a button that opens the post editor, or the login screen
 * when no user is logged in. Setup runs in two stages: onCreateFragment wires up the strip and its
 * click handler, then loadDataStart fills the tab list and builds the pager. Tab clicks and page
 * swipes both go through scrollCenterPosition. That method moves the single selected flag, centres
 * the strip and switches the page, and lastLabelIndex remembers which tab to clear next time.
 */
package cn.misalor.studentapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.adapter.BBSTabAdapter;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.databinding.FragmentBbsBinding;
import cn.misalor.studentapp.entity.BBSTabEntity;
import cn.misalor.studentapp.ui.bbs.AddPostActivity;
import cn.misalor.studentapp.ui.bbs.BBSAnswerFragment;
import cn.misalor.studentapp.ui.bbs.BBSCenterFragment;
import cn.misalor.studentapp.ui.bbs.BBSFollowFragment;
import cn.misalor.studentapp.ui.bbs.BBSHotFragment;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BBSFragment extends BaseLazyFragment<FragmentBbsBinding> {

    /**
     * Request code sent with the post-editor launch so that a returning result can be matched to
     * it.
     */
    public static final int REQUEST_ADD_POST = 2001;

    /**
     * Backing list shared with the tab adapter; its order must match the fragment order built in
     * initFragments, because one position index drives both.
     */
    public List<BBSTabEntity> bbsTabEntityList = new ArrayList<>();

    private BBSTabAdapter bbsTabAdapter;
    private CenterLayoutManager centerLayoutManager;
    private MyFragmentStateAdapter fragmentStateAdapter;
    /**
     * Index of the tab currently flagged as selected; it starts at 0, which matches initFragments
     * selecting the first tab.
     */
    private int lastLabelIndex;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // initListener only touches the binding, so it can run before the adapter exists.
        initListener();

        bbsTabAdapter = new BBSTabAdapter(bbsTabEntityList, getActivity());

        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rcBbsTab.setLayoutManager(centerLayoutManager);
        binding.rcBbsTab.setAdapter(bbsTabAdapter);
        binding.vpBbsMain.setScroll(true); // 设置可以左右滑动
        // A tab click reuses the same path as a page swipe, so the strip and the pager stay in
        // step.
        bbsTabAdapter.setOnLabelClickListener(new BBSTabAdapter.OnLabelClickListener() {
            @Override
            public void onClick(BBSTabEntity bbsTabEntity, int position) {
                scrollCenterPosition(position);
            }
        });
    }

    private void initListener() {
        binding.llAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user goes to the editor, and only that launch expects a result;
                // otherwise the login screen is opened plainly.
                if (AppUtils.isLogin()) {
                    Intent mainIntent = new Intent(mContext, AddPostActivity.class);
                    startActivityForResult(mainIntent,REQUEST_ADD_POST);
                }else{
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void loadDataStart() {
        // The four tabs are appended in the same order as the four pages in initFragments, so tab
        // i always labels page i.
        BBSTabEntity bbsTabEntity = new BBSTabEntity();
        bbsTabEntity.setTitle("精选");
        bbsTabEntityList.add(bbsTabEntity);

        BBSTabEntity bbsTabEntity2 = new BBSTabEntity();
        bbsTabEntity2.setTitle("问答");
        bbsTabEntityList.add(bbsTabEntity2);

        BBSTabEntity bbsTabEntity3 = new BBSTabEntity();
        bbsTabEntity3.setTitle("关注");
        bbsTabEntityList.add(bbsTabEntity3);

        BBSTabEntity bbsTabEntity4 = new BBSTabEntity();
        bbsTabEntity4.setTitle("热榜");
        bbsTabEntityList.add(bbsTabEntity4);

        // The whole list changed, so the adapter rebinds every row before the pager is built.
        bbsTabAdapter.notifyDataSetChanged();

        initFragments();
    }

    //Fragments: 添加对应的fragment
    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new BBSCenterFragment());
        fragments.add(new BBSAnswerFragment());
        fragments.add(new BBSFollowFragment());
        fragments.add(new BBSHotFragment());

        fragmentStateAdapter = new MyFragmentStateAdapter(getChildFragmentManager(), fragments);
        // The limit equals the page count (4), so swiping never destroys and recreates a child
        // fragment.
        binding.vpBbsMain.setOffscreenPageLimit(fragments.size());
        binding.vpBbsMain.setAdapter(fragmentStateAdapter);

        // A swipe to a page reselects the matching tab; the scroll callbacks are not needed.
        binding.vpBbsMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollCenterPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Start on page 0 and run the selection path once, so tab 0 is shown as selected before
        // any user input.
        binding.vpBbsMain.setCurrentItem(0);
        scrollCenterPosition(0);
    }

    /**
     * Clears the old tab's flag, sets the new one, and refreshes only those two rows with the
     * UPDATE_STATE payload so the adapter can do a partial rebind. Example: going from tab 0 to
     * tab 2, row 0 is set to 0 and row 2 to 1, the strip scrolls to centre row 2, and the pager
     * moves to page 2. The position must be a valid index in bbsTabEntityList.
     */
    private void scrollCenterPosition(int position) {
        bbsTabEntityList.get(lastLabelIndex).setSelected(0);
        bbsTabAdapter.notifyItemChanged(lastLabelIndex,BBSTabAdapter.UPDATE_STATE);
        centerLayoutManager.smoothScrollToPosition(binding.rcBbsTab, new RecyclerView.State(), position);
        bbsTabEntityList.get(position).setSelected(1);
        bbsTabAdapter.notifyItemChanged(position,BBSTabAdapter.UPDATE_STATE);
        // Recorded before the pager call so that the next selection clears this tab.
        lastLabelIndex = position;
        binding.vpBbsMain.setCurrentItem(position);
    }

}
