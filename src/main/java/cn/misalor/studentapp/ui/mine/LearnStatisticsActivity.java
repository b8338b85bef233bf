/*
 * Learning-statistics screen with two ViewPager pages, course statistics and exam-question
 * statistics, switched by swiping or by tapping the two tab headers. Both paths end in switchTab,
 * which restyles the headers. The right-hand title opens EditStudyTypeActivity. The activity
 * listens on EventBus for EVENT_EXAM_TYPE_CHANGE and then refreshes that title's text from
 * AppUtils.getHeadExamTitle(). Registration is made in init and removed in onDestroy.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityLearnStatisticsBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学情分析
 */
public class LearnStatisticsActivity extends BaseActivity<ActivityLearnStatisticsBinding> {
  private MyFragmentStateAdapter fragmentStateAdapter;
  
  @Override
  public void init() {
    // Guarded because EventBus rejects a second registration of the same subscriber.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    
    binding.llTitle.tvTitleContent.setText("学情分析");
    binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
    initListener();
  
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new CourseStatisticsFragment());
    fragments.add(new ExamQuestionStatisticsFragment());
    
    fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
    // The limit equals the page count, so neither statistics page is destroyed while the other is
    // shown.
    binding.vpLearnStatistics.setOffscreenPageLimit(fragments.size());
    binding.vpLearnStatistics.setAdapter(fragmentStateAdapter);
    binding.vpLearnStatistics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    // Selecting page 0 on a fresh adapter does not dispatch onPageSelected, so the first tab is
    // styled directly.
    binding.vpLearnStatistics.setCurrentItem(0, true);
    switchTab(0);
  }
  
  private void initListener() {
    binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // The title text is not read back after the editor opens. It changes only when
    // EVENT_EXAM_TYPE_CHANGE is received.
    binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(mContext, EditStudyTypeActivity.class);
        startActivity(intent);
      }
    });
    // Moving the pager also triggers onPageSelected, which calls switchTab with the same index.
    // Calling it twice is harmless because switchTab resets all styling before applying it.
    binding.rlTab1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        binding.vpLearnStatistics.setCurrentItem(0, true);
        switchTab(0);
      }
    });
    binding.rlTab2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        binding.vpLearnStatistics.setCurrentItem(1, true);
        switchTab(1);
      }
    });
  }
  
  /**
   * Restores both headers to gray, normal weight and a hidden indicator, then makes the chosen one
   * black and bold with its indicator visible. Indexes other than 0 and 1 leave both headers
   * inactive.
   */
  private void switchTab(int index) {
    binding.tvTab1.setTextColor(UiUtils.getColor(R.color.text_color_gray));
    binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    binding.tvTab2.setTextColor(UiUtils.getColor(R.color.text_color_gray));
    binding.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    binding.ivTab1.setVisibility(View.INVISIBLE);
    binding.ivTab2.setVisibility(View.INVISIBLE);
    switch (index) {
      case 0:
        binding.tvTab1.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.ivTab1.setVisibility(View.VISIBLE);
        break;
      case 1:
        binding.tvTab2.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.ivTab2.setVisibility(View.VISIBLE);
        break;
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Matches the registration in init. Without it, EventBus would keep a reference to the
    // destroyed activity.
    EventBus.getDefault().unregister(this);
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Delivered on the main thread, as the annotation requires, because the handler updates a
    // view. Other event types are ignored.
    if (event.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
      binding.llTitle.tvTitleRight.setText(AppUtils.getHeadExamTitle());
    }
  }
}
