/*
 * Coupon screen with three pages, each a CouponListFragment that receives its page index, and
 * three tab headers kept in step with the pager. Swipes reach switchTab through onPageSelected.
 * Taps call switchTab before moving the pager, so the purple highlight follows the current page
 * either way.
 */
package cn.misalor.studentapp.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMineCouponBinding;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCouponActivity extends BaseActivity<ActivityMineCouponBinding> {
  private MyFragmentStateAdapter fragmentStateAdapter;
  
  @Override
  public void init() {
    binding.llTitle.tvTitleContent.setText("优惠券");
    binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
    initListener();
    
    List<Fragment> fragments = new ArrayList<>();
    // The loop count must match the three tab headers and the three cases in switchTab. Each
    // fragment receives its index (0, 1 or 2) under the key "position", set before the fragment is
    // added to the adapter.
    for (int i = 0; i < 3; i++) {
      CouponListFragment fragment = new CouponListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("position", i);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
  
    fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
    // With a limit of 3, all coupon pages stay alive while switching.
    binding.vpMineCoupon.setOffscreenPageLimit(fragments.size());
    binding.vpMineCoupon.setAdapter(fragmentStateAdapter);
    binding.vpMineCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    // Page 0 is already current, so no onPageSelected fires here. The initial highlight comes from
    // the direct switchTab(0).
    binding.vpMineCoupon.setCurrentItem(0, true);
    switchTab(0);
  }
  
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
        binding.vpMineCoupon.setCurrentItem(0, true);
      }
    });
    binding.llTab2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switchTab(1);
        binding.vpMineCoupon.setCurrentItem(1, true);
      }
    });
    binding.llTab3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switchTab(2);
        binding.vpMineCoupon.setCurrentItem(2, true);
      }
    });
  }
  
  /**
   * All three headers are reset to the inactive colour with hidden indicators before the chosen
   * one turns purple. An index outside 0 to 2 leaves none highlighted.
   */
  private void switchTab(int index) {
    binding.tvTab1.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
    binding.tvTab2.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
    binding.tvTab3.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
    binding.viewTab1.setVisibility(View.INVISIBLE);
    binding.viewTab2.setVisibility(View.INVISIBLE);
    binding.viewTab3.setVisibility(View.INVISIBLE);
    switch (index) {
      case 0:
        binding.tvTab1.setTextColor(UiUtils.getColor(R.color.purple_primary));
        binding.viewTab1.setVisibility(View.VISIBLE);
        break;
      case 1:
        binding.tvTab2.setTextColor(UiUtils.getColor(R.color.purple_primary));
        binding.viewTab2.setVisibility(View.VISIBLE);
        break;
      case 2:
        binding.tvTab3.setTextColor(UiUtils.getColor(R.color.purple_primary));
        binding.viewTab3.setVisibility(View.VISIBLE);
        break;
    }
  }
}
