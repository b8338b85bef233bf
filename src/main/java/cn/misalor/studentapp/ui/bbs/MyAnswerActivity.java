/*
 * Hosts two tabs, a question list (TiWenFragment) and an answer list (HuiDaFragment), in a
 * ViewPager linked to the tab strip. The titles array gives tab labels in the same order as the
 * fragment list. The status bar is made transparent before the pages are set up, and the back
 * button closes the screen.
 */
package cn.misalor.studentapp.ui.bbs;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.ViewPagerAdapter;
import cn.misalor.studentapp.databinding.ActivityMyAnswerBinding;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerActivity extends BaseActivity<ActivityMyAnswerBinding> {
  private final List<Fragment> list = new ArrayList<>();
  /**
   * Labels are matched to the fragments list by index, so both must keep the same length and
   * order.
   */
  private String[] titles = { "提问", "回答" };

  @Override public void init() {
    setStatusBarDarkTheme(true);
    binding.llBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    list.add(new TiWenFragment());
    list.add(new HuiDaFragment());

    // titles.length - 1 is 1 here, so with two pages the other page stays alive and is not rebuilt
    // on swipe.
    binding.viewpager.setOffscreenPageLimit(titles.length - 1);
    binding.viewpager.setAdapter(
      new ViewPagerAdapter(this.getSupportFragmentManager(), list, titles));
    binding.tab.setViewPager(binding.viewpager);
  }

  /**
   * Passing true removes the translucent flag, lets the window paint the bar background and
   * extends layout under a transparent status bar. Passing false also sets the light-status-bar
   * flag, so the bar icons draw dark.
   */
  private void setStatusBarDarkTheme(boolean bDark) {
    Window window = getWindow();
    if (bDark) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else {
      window.getDecorView()
        .setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }
}
