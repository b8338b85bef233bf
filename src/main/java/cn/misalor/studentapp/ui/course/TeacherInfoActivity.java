package cn.misalor.studentapp.ui.course;

import android.view.View;
import android.webkit.WebSettings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityTeacherInfoBinding;
import cn.misalor.studentapp.entity.CourseTeacherEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

/**
 * 老师介绍：avatar, name, title and rating of the teacher passed as extra "CourseTeacherEntity",
 * with the teacher's HTML introduction below.
 */
public class TeacherInfoActivity extends BaseActivity<ActivityTeacherInfoBinding> {

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("老师介绍");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CourseTeacherEntity teacher = (CourseTeacherEntity) getIntent().getSerializableExtra("CourseTeacherEntity");
        if (teacher == null) {
            ToastUtils.showCenterToast("数据缺失", false);
            finish();
            return;
        }

        binding.ivAvatar.loadCircle(teacher.getAvatar(), R.mipmap.ic_default_avatar);
        binding.tvName.setText(StringUtils.isEmpty(teacher.getNickname()) ? "" : teacher.getNickname());
        binding.tvTeacherTitle.setText(StringUtils.isEmpty(teacher.getTeachertitle()) ? "" : teacher.getTeachertitle());
        // The rating is an integer string such as "4", shown as "4.0" like on the play screen.
        String star = teacher.getTeachestar();
        if (!StringUtils.isEmpty(star) && StringUtils.isNumeric(star)) {
            binding.starLevelView.setStarMark(Float.parseFloat(star));
            binding.tvTeacherStar.setText(star + ".0");
        } else {
            binding.tvTeacherStar.setText("");
        }

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        String content = StringUtils.isEmpty(teacher.getTeachercontent()) ? "暂无老师介绍" : teacher.getTeachercontent();
        binding.webView.loadDataWithBaseURL("", getHtmlData(content), "text/html", "utf-8", null);
    }

    /**
     * Wraps a body fragment in a full page fitted to the device width, with images scaled down to
     * the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    protected void onDestroy() {
        // The page may still be loading images; stop it before the window goes.
        binding.webView.stopLoading();
        binding.webView.destroy();
        super.onDestroy();
    }
}
