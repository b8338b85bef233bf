/*
 * Loads one notice message by the "msgid" intent extra and shows its time and HTML content. init
 * reads the id and sends the request once through a lazily attached presenter. On success the time
 * text is set, and only if the content is non-empty does initWebView configure the WebView and
 * load the content wrapped by getHtmlData. A failure only shows a toast.
 */
package cn.misalor.studentapp.ui.common;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityNoticeMessageDetailBinding;
import cn.misalor.studentapp.entity.GetNoticeMessageDetailResEntity;
import cn.misalor.studentapp.entity.NoticeMessageEntity;
import cn.misalor.studentapp.presenter.GetNoticeMessageDetailPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 消息详情
 */
public class NoticeMessageDetailActivity extends BaseActivity<ActivityNoticeMessageDetailBinding> implements MVPContract.IGetNoticeMessageDetailView {

    private GetNoticeMessageDetailPresenter getNoticeMessageDetailPresenter;

    /**
     * getStringExtra returns null when the extra is absent, so this can become null after init.
     */
    private String mMsgId = "";//消息id

    /**
     * Filled from the response; initWebView reads it, so it must be assigned before initWebView
     * runs.
     */
    private String mWebContent = "";

    @Override
    public void init() {
        //标题控件
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("详情");
        //监听
        initListener();

        // Read before the request so the parameter map carries the id.
        mMsgId = getIntent().getStringExtra("msgid");

        //请求消息详情
        requestGetNoticeMessageDetail();
    }

    /**
     * @Description: 监听
     */
    private void initListener() {
        //返回按钮点击
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @Description: 初始化WebView
     */
    private void initWebView() {
        //设置WebView不使用硬件加速
        binding.webMessageDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //初始化WebView设置
        WebSettings webSettings = binding.webMessageDetail.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//允许混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);//设置可以运行JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许弹窗
        webSettings.setDomStorageEnabled(true);//开启DOM存储API
        webSettings.setDatabaseEnabled(true);//开启数据库API
        webSettings.setBuiltInZoomControls(false);//设置是否出现缩放工具，false表示不支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);//如果页面宽度超过WebView控件的宽度，那就缩小到WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//隐藏zoom控件
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setAllowFileAccess(true);//设置启用或禁用WebView访问文件数据
        webSettings.setAppCacheEnabled(true);//设置是否应用缓存API
        // The load-no-cache mode makes WebView skip cached responses for this page's resources.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //设置WebViewClient，拦截页面内的跳转
        binding.webMessageDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView on the message, so any link tapped inside the
                // content does nothing.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears any image blocking once the page has finished, so images in the content
                // can load.
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书校验失败时不加载
            }
        });
        // The content is wrapped by getHtmlData; for example "<p>Hi</p>" becomes the fixed head
        // plus "<body><p>Hi</p></body></html>".
        binding.webMessageDetail.loadDataWithBaseURL("", getHtmlData(mWebContent), "text/html", "utf-8", null);
    }

    /**
     * @Description: 获取WebView中需要的图文Html数据代码
     * @param bodyHTML html字符串
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the width to the device and disables user zoom; images are capped at
        // full width with auto height, so wide images scale down and keep their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * @Description: 请求消息详情
     */
    private void requestGetNoticeMessageDetail() {
        if (getNoticeMessageDetailPresenter == null) {
            getNoticeMessageDetailPresenter = new GetNoticeMessageDetailPresenter();
            getNoticeMessageDetailPresenter.attachView(this);
        }
        Map<String, String> getNoticeDetailParams = new HashMap<>();
        // The message id is the only request parameter.
        getNoticeDetailParams.put("msgid", mMsgId);
        getNoticeMessageDetailPresenter.loadGetNoticeMessageDetail(mContext, getNoticeDetailParams, true);
    }

    @Override
    public void onGetNoticeMessageDetailSuccess(GetNoticeMessageDetailResEntity getNoticeMessageDetailResEntity) {
        // A null response or null data leaves the time and WebView untouched.
        if (getNoticeMessageDetailResEntity != null) {
            NoticeMessageEntity noticeMessageEntity = getNoticeMessageDetailResEntity.getData();
            if (noticeMessageEntity != null) {
                //时间
                binding.tvTime.setText(noticeMessageEntity.getAddtime());
                //详情
                mWebContent = noticeMessageEntity.getContent();
                // Empty content skips WebView setup entirely, so nothing is loaded.
                if (!StringUtils.isEmpty(mWebContent)) {
                    initWebView();
                }
            }
        }
    }

    @Override
    public void onGetNoticeMessageDetailFailed(String message) {
        // The failure message is shown as-is, and the screen stays blank.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelAble) {
        // Any dialog already shown is dismissed first, so only one loading dialog is visible.
        if (loadingDialog != null) dismissLoadingDialog();
        displayLoadingDialog(message, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) dismissLoadingDialog();
    }
}
