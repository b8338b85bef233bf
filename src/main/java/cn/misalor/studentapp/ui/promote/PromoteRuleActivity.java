/*
 * Shows the promotion rules, putting the text from the "data" intent extra under a fixed title and
 * closing on the back button.
 */
package cn.misalor.studentapp.ui.promote;

import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityPromoteRuleBinding;
import cn.misalor.studentapp.utils.StringUtils;

public class PromoteRuleActivity extends BaseActivity<ActivityPromoteRuleBinding> {
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("推广规则");
        String data = getIntent().getStringExtra("data");
        // A missing or empty extra leaves the layout's own text in place.
        if (!StringUtils.isEmpty(data)) {
            binding.tvContent.setText(data);
        }
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
