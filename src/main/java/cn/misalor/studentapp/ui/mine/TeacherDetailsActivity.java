/*
 * Shows a teacher's description as HTML under a title taken from the intent's csname extra. The
 * teacherdesc extra decides the view: the text "null" or an empty string shows the no-data view,
 * and anything else is loaded into the WebView.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityTeacherDetailsBinding;

public class TeacherDetailsActivity extends BaseActivity<ActivityTeacherDetailsBinding> {
    @Override
    public void init() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("csname");
        String title = intent.getStringExtra("teacherdesc");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("" + name);
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Log.d("TeacherDetailsES",""+title);

        // The literal text "null" is handled as no description, the same as an empty string.
        if (title.equals("null")){
            binding.courseNoData.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
        }else {
            if (!TextUtils.isEmpty(title)){
                binding.courseNoData.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                String mimeType = "text/html";
                String encoding = "utf-8";
                // With a null base URL, relative links inside the description have no base to
                // resolve against.
                binding.webView.loadDataWithBaseURL(null, title, mimeType,
                        encoding, null);
            }else {
                binding.courseNoData.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
            }

        }

    }
}
