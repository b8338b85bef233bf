package cn.misalor.studentapp.ui.common;

import android.content.Intent;
import android.net.Uri;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivitySchemeBinding;
import cn.misalor.studentapp.utils.LogUtils;

/**
 * @Description: 接收scheme
 */
public class SchemeActivity extends BaseActivity<ActivitySchemeBinding> {

    @Override
    public void init() {
        Intent intent = getIntent();
        Uri data1 = intent.getData();
        // Without a data URI the activity does nothing. Only the full URI is logged.
        // getQueryParameter returns null when tool_id is absent.
        if (data1 != null) {
            String url = data1.toString();
            String s = data1.getQueryParameter("tool_id");
            LogUtils.e("SchemeActivity", "SchemeActivity-url=" + url);
        }
    }
}
