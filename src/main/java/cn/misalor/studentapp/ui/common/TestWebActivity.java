/*
 * Activity with an empty init, so it adds nothing to its base screen.
 */
package cn.misalor.studentapp.ui.common;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityTestWebBinding;

public class TestWebActivity extends BaseActivity<ActivityTestWebBinding>{


    @Override
    public void init() {
    }
}
