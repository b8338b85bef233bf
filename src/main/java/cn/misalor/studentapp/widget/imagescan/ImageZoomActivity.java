package cn.misalor.studentapp.widget.imagescan;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityImageZoomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览. Started by AppUtils.startImageZoom with extras "images" (ArrayList of image URLs or
 * paths) and "position" (the image to open first). One zoomable page per image; the title shows
 * "current/total", e.g. "2/5".
 */
public class ImageZoomActivity extends BaseActivity<ActivityImageZoomBinding> {

    private final List<String> images = new ArrayList<>();

    @Override
    public void init() {
        ArrayList<String> extra = getIntent().getStringArrayListExtra("images");
        if (extra != null) {
            images.addAll(extra);
        }
        // Nothing to show: close at once rather than show an empty pager.
        if (images.isEmpty()) {
            finish();
            return;
        }
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= images.size()) {
            position = 0;
        }

        binding.llCommonTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right slot of the shared title bar has no use here.
        binding.llCommonTitleRight.setVisibility(View.GONE);

        List<Fragment> fragments = new ArrayList<>();
        for (String image : images) {
            fragments.add(ImageDetailFragment.newInstance(image));
        }
        binding.pagerImageEdit.setAdapter(new MyFragmentStateAdapter(getSupportFragmentManager(), fragments));
        binding.pagerImageEdit.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        binding.pagerImageEdit.setCurrentItem(position, false);
        showTitle(position);
    }

    private void showTitle(int position) {
        binding.tvCommonTitleText.setText((position + 1) + "/" + images.size());
    }
}
