/*
 * Shows one of three guide images, chosen by the "position" argument that GuideActivity sets.
 */
package cn.misalor.studentapp.ui.welcome;

import android.os.Bundle;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.databinding.FragmentGuideBinding;

public class GuideFragment extends BaseFragment<FragmentGuideBinding> {
    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Assumes arguments are present; a missing key reads as 0.
        int position = getArguments().getInt("position", 0);
        switch (position) {
            // Default covers position 0 and any value outside 1 and 2, so for example 5 shows the
            // first image.
            default:
                binding.ivGuide.setImageResource(R.mipmap.ic_guide_1);
                break;
            case 1:
                binding.ivGuide.setImageResource(R.mipmap.ic_guide_2);
                break;
            case 2:
                binding.ivGuide.setImageResource(R.mipmap.ic_guide_3);
                break;
        }
    }
}
