package cn.misalor.studentapp.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;

import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseDetailInfoBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程介绍 tab of CourseDetailActivity. It renders the course description HTML (csdesc) of the
 * hosting activity's mCourseInfoEntity, reloading on every 10005 event.
 */
public class CourseDetailInfoFragment extends BaseFragment<FragmentCourseDetailInfoBinding> {

    /**
     * Loading is posted so it runs after the event has been delivered; any failure (view gone,
     * other host) is dropped.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                initData();
            } catch (Exception e) {
            }
            return false;
        }
    });

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);
        WebSettings webSettings = binding.webCourseInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // The course may already be loaded when this page is created.
        handler.sendEmptyMessage(1);
    }

    private void initData() {
        CourseInfoEntity courseInfoEntity = ((CourseDetailActivity) getActivity()).mCourseInfoEntity;
        if (courseInfoEntity == null) {
            return;
        }
        String desc = StringUtils.isEmpty(courseInfoEntity.getCsdesc()) ? "暂无课程介绍" : courseInfoEntity.getCsdesc();
        binding.webCourseInfo.loadDataWithBaseURL("", getHtmlData(desc), "text/html", "utf-8", null);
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
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        //取消订阅者
        EventBus.getDefault().unregister(this);
    }

    //设置接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 10005: 课程详情加载到数据
        if (AppConstants.EVENT_COURSE_DETAIL_DATA_INIT == event.getType()) {
            handler.sendEmptyMessage(1);
        }
    }
}
