/*
 * Fragment that shows its bound layout and does nothing when created.
 */
package cn.misalor.studentapp.ui.mock;

import android.os.Bundle;

import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.databinding.FragmentMockNotSupportBinding;

public class MockNotSupportFragment extends BaseFragment<FragmentMockNotSupportBinding> {

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
    }
}
