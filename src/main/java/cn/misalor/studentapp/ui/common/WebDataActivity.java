/*
 * Shows an HTML fragment from the intent's "data" extra in a WebView under the "title" extra, or
 * under a fixed heading when no title is given. The fragment is wrapped in an anchor that blocks
 * text selection, then in a page with a device-width viewport and images capped to the screen
 * width. An empty fragment loads a placeholder page from the assets instead.
 */
package cn.misalor.studentapp.ui.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityWebDataBinding;
import cn.misalor.studentapp.utils.StringUtils;

//加载传入的富文本数据，用webview来显示
public class WebDataActivity extends BaseActivity<ActivityWebDataBinding> {

    private String strData = "";//要给webview看到的富文本
    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        // A missing or empty title falls back to the fixed heading.
        if(StringUtils.isEmpty(title)){
            binding.llTitle.tvTitleContent.setText("老师详情");
        }else{
            binding.llTitle.tvTitleContent.setText(title);
        }
        // The fragment is read after the listener is set, and initWebData runs last because it
        // needs strData.
        initListener();
        strData = getIntent().getStringExtra("data");
        //展示传入的html数据
        initWebData();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //执行这个函数,初始化webview来加载一个富文本
    private void initWebData() {
        if (binding.webView != null) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setAllowContentAccess(true);
            binding.webView.getSettings().setAppCacheEnabled(true);
            binding.webView.getSettings().setDisplayZoomControls(true);
            binding.webView.setWebChromeClient(new WebChromeClient());

            //设置不用系统浏览器打开,直接显示在当前Webview
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // An empty fragment shows the bundled placeholder page instead of a blank body.
            if (StringUtils.isEmpty(strData)) {
                binding.webView.loadUrl("file:///android_asset/web/empty.html");
            } else {
                //webview里的文字-点选-不能选中
                String html = "<a onselectstart = \"return false\">" + strData + "</a>";
                binding.webView.loadDataWithBaseURL("", getHtmlData(html), "text/html", "utf-8", null);
            }
        }
    }

    /**
     * 将内容装进去html格式进行显示
     */
    private String getHtmlData(String strData) {
        // The viewport disables user scaling, and the img rule shrinks wide images to fit while
        // keeping their aspect ratio.
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>" +
                "<body>";
        String foot = "</body></html>";
        return head + strData + foot;
    }
}
