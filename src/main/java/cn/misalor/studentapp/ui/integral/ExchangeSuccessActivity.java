/*
 * Shows the screen that follows a successful points exchange. It sets the title bar text and wires
 * three buttons. Back closes this screen. The order-list button opens IntegralOrderListActivity
 * and closes this screen. The mall button opens IntegralMallActivity.
 */
package cn.misalor.studentapp.ui.integral;

import android.content.Intent;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityExchangeSuccessBinding;

public class ExchangeSuccessActivity extends BaseActivity<ActivityExchangeSuccessBinding> {
    
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("兑换成功");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvOnceWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IntegralOrderListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.tvIntegralMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntegralMallActivity.class);
                // Unlike the order-list button, this one does not call finish(), so pressing back
                // from the mall returns to this success screen.
                startActivity(intent);
            }
        });
    }
}
