/*
 * Renders the course's teacher introduction as HTML in a MyWebView placed inside a nested scroll
 * view. Like the chapter tab, it waits for the course-data-ready EventBus event and lets its
 * Handler run initWeb. initWeb installs the web clients, sizes the web view to the scroll
 * container's height both after layout and when a page finishes, and loads the teacher HTML
 * wrapped in a page template. Over-scroll reports from the web view are passed on to the scroll
 * view so it can coordinate scrolling between the two.
 */
package cn.misalor.studentapp.ui.course;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.NestedScrollView;

import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseDetailTeacherBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.widget.MyWebView;

import com.tencent.smtt.sdk.TbsReaderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailTeacherFragment extends BaseFragment<FragmentCourseDetailTeacherBinding> implements TbsReaderView.ReaderCallback {


    private TbsReaderView tbsReaderView;
    /**
     * Defers initWeb to a later message. Exceptions from initWeb are swallowed, for example a null
     * course info on the host activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                initData();
            }catch (Exception e){
            }
            return false;
        }
    });
    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    /**
     * Each call installs fresh clients and listeners and reloads the page, so repeated data-ready
     * events rebuild the content from scratch.
     */
    private void initData(){
        initWeb();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        return;
    }

    /**
     * 加载web数据
     */
    private void initWeb(){
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                //加载完毕时设置webview 的高度 与scrollContainer一样
                LogUtils.e("binding.scrollContainer.getHeight()", "binding.scrollContainer.getHeight()=" + binding.scrollContainer.getHeight());
                // Makes the web view exactly as tall as scrollContainer, so it fills the visible
                // area and scrolls its own content inside that space.
                if (binding.webView != null) {
                    ViewGroup.LayoutParams params = binding.webView.getLayoutParams();
                    params.height = binding.scrollContainer.getHeight();
                    binding.webView.setLayoutParams(params);
                }
            }

            @Override
            public void onLoadResource(WebView webView, String s) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            // The superclass handler cancels the load, so pages with certificate errors are not
            // shown.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        // The web view reports whenever it over-scrolls at an edge, and the nested scroll view
        // uses the stored flag to decide whether it should take over the scroll.
        binding.webView.setOnOverScrollListener(new MyWebView.OnOverScrollListener() {
            @Override
            public void onOverScrolled(MyWebView webView, boolean isTop) {
                //记录webview 是不是在触碰的 底部 是 true 不是false
                binding.scrollView.setIsWebViewOnBottom(isTop);
            }
        });
        // Posting delays the sizing until the view hierarchy has been laid out; before layout,
        // scrollContainer.getHeight() would return 0 and collapse the web view.
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                //刚进入界面时设置webview的高度，与scrollContainer一样
                if (binding.webView != null) {
                    ViewGroup.LayoutParams params = binding.webView.getLayoutParams();
                    params.height = binding.scrollContainer.getHeight();
                    binding.webView.setLayoutParams(params);
                }
            }
        });
        // The base URL is empty, so relative links in the HTML have no origin to resolve against.
        // A null teacherinfo is concatenated as the text "null" and appears as such in the page.
        binding.webView.loadDataWithBaseURL("",getHtmlData(((CourseDetailActivity)getActivity()).mCourseInfoEntity.getTeacherinfo()),"text/html","utf-8",null);

    }

    /**
     * Wraps an HTML fragment in a full page. The viewport follows the device width with zoom off,
     * and images are capped at the screen width while keeping their proportions. For example,
     * "<p>Hi</p>" becomes the head string, then "<p>Hi</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML){
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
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
        // Only the data-ready event triggers a load; other event types are ignored.
        if (AppConstants.EVENT_COURSE_DETAIL_DATA_INIT == event.getType()) {
           handler.sendEmptyMessage(1);
        }
    }

}
