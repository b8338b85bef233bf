package cn.misalor.studentapp.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentWebviewBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程介绍 tab (page 0) of CourseDetail3Activity. Shows the course description HTML (csdesc) of the
 * host's mCourseInfoEntity in a WebView, which is also the scroll container the header pager
 * follows. Loads when the view is created and again on every 10005 event.
 */
public class CourseWebViewFragment extends HeaderViewPagerFragment {

    private FragmentWebviewBinding binding;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Failures (no view yet, a host other than CourseDetail3Activity) are dropped; the
            // next 10005 retries.
            try {
                initData();
            } catch (Exception e) {
            }
            return false;
        }
    });

    public CourseWebViewFragment() {
    }

    public static CourseWebViewFragment newInstance() {
        return new CourseWebViewFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Posted so the load runs after this view is returned.
        handler.sendEmptyMessage(1);
        return binding.getRoot();
    }

    @Override
    public View getScrollableView() {
        return binding == null ? null : binding.webView;
    }

    private void initData() {
        if (binding == null) {
            return;
        }
        CourseInfoEntity courseInfoEntity = ((CourseDetail3Activity) getActivity()).mCourseInfoEntity;
        if (courseInfoEntity == null) {
            return;
        }
        String desc = StringUtils.isEmpty(courseInfoEntity.getCsdesc()) ? "暂无课程介绍" : courseInfoEntity.getCsdesc();
        binding.webView.loadDataWithBaseURL("", getHtmlData(desc), "text/html", "utf-8", null);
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
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
