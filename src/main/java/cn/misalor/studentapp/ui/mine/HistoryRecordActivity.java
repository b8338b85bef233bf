/*
 * Hosts a two-page ViewPager holding course history and exam history, with a matching pair of tab
 * headers. Page swipes and tab taps both end in switchTab, which restyles the headers to mark the
 * current page.
 */
package cn.misalor.studentapp.ui.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityHistoryRecordBinding;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity<ActivityHistoryRecordBinding> {
  private MyFragmentStateAdapter fragmentStateAdapter;
  
  @Override
  public void init() {
    binding.llTitle.tvTitleContent.setText("历史记录");
    binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
    initListener();
    
    binding.vpHistoryRecord.setScroll(true);
    initFragments();
  }
  
  /**
   * A tab tap restyles the headers first and then moves the pager. The onPageSelected call that
   * follows runs switchTab again with the same index, which changes nothing.
   */
  private void initListener() {
    binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    binding.llTab1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switchTab(0);
        binding.vpHistoryRecord.setCurrentItem(0, true);
      }
    });
    binding.llTab2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switchTab(1);
        binding.vpHistoryRecord.setCurrentItem(1, true);
      }
    });
  }
  
  private void initFragments() {
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new HistoryCourseFragment());
    fragments.add(new HistoryExamFragment());
  
    fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
    // The limit equals the page count, so both fragments stay alive while the other page is shown.
    binding.vpHistoryRecord.setOffscreenPageLimit(fragments.size());
    binding.vpHistoryRecord.setAdapter(fragmentStateAdapter);
    binding.vpHistoryRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      
      }
    
      @Override
      public void onPageSelected(int i) {
        switchTab(i);
      }
    
      @Override
      public void onPageScrollStateChanged(int i) {
      
      }
    });
    // On a new adapter page 0 is already current, so ViewPager does not fire onPageSelected here.
    // The explicit switchTab(0) sets the initial highlight.
    binding.vpHistoryRecord.setCurrentItem(0, true);
    switchTab(0);
  }
  
  /**
   * Resets both headers to the inactive colour and a hidden indicator, then highlights the chosen
   * one. An index other than 0 or 1 leaves both inactive.
   */
  private void switchTab(int index) {
    binding.tvTab1.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
    binding.tvTab2.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
    binding.viewTab1.setVisibility(View.INVISIBLE);
    binding.viewTab2.setVisibility(View.INVISIBLE);
    switch (index) {
      case 0:
        binding.tvTab1.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.viewTab1.setVisibility(View.VISIBLE);
        break;
      case 1:
        binding.tvTab2.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.viewTab2.setVisibility(View.VISIBLE);
        break;
    }
  }
}
