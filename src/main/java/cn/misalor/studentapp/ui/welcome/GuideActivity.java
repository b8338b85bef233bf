/*
 * Shows three guide pages in a ViewPager above a row of three dot indicators, and reveals the Next
 * button only on the last page, which leads to LoginActivity. onCreate builds three
 * GuideFragments, each given its index as "position", then adds the dots and keeps the dots and
 * the Next button in step through the page-change listener.
 */
package cn.misalor.studentapp.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityGuideBinding;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {
    private MyFragmentStateAdapter fragmentStateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏Next按钮
        binding.llNext.setVisibility(View.GONE);

        //加载三个引导页Fragment
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            guideFragment.setArguments(bundle);
            fragments.add(guideFragment);
        }
        fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // Setting the limit to the page count keeps all three pages alive while swiping.
        binding.vpGuide.setOffscreenPageLimit(fragments.size());
        binding.vpGuide.setAdapter(fragmentStateAdapter);
        fragmentStateAdapter.notifyDataSetChanged();
        //选中第一个Item
        binding.vpGuide.setCurrentItem(0);

        //添加小圆点
        addIndicatorImageViews();
        //监听ViewPager滑动事件
        binding.vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages; swiping back from it hides Next again.
                if (position==2){
                    binding.llNext.setVisibility(View.VISIBLE);
                }else {
                    binding.llNext.setVisibility(View.GONE);
                }
                // The modulo maps the page onto a dot index, and the loop then enables exactly one
                // dot; with three pages, positions are already 0 to 2.
                int currentPosition = position % 3;
                for (int i = 0; i < 3; i++) {
                    binding.llGuideContainer.getChildAt(i).setEnabled(i == currentPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The flag is cleared as soon as the guide opens, not on Next, so leaving early still
        // skips the guide at the next launch. SplashActivity reads it with a default of true.
        SPUtils.setSP(mContext, "sp_is_first_enter", false);
        binding.llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁用返回上个页面
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                // LoginActivity is started before this activity finishes.
                finish();
            }
        });
    }

    @Override
    public void init() {

    }

    private void addIndicatorImageViews() {
        // Clearing first keeps exactly three children, so getChildAt(i) in onPageSelected lines up
        // with the page index.
        binding.llGuideContainer.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(mContext);
            // Each dot is a 10dp square; every dot after the first gets a 7dp left gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10));
            //左边距性质
            params.leftMargin = DensityUtil.dip2px(mContext, i == 0 ? 0 : 7);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.xml_guide_indicator);//小圆点资源
            // Only the first dot starts enabled, matching setCurrentItem(0).
            imageView.setEnabled(i == 0);
            binding.llGuideContainer.addView(imageView);
        }
    }
}
