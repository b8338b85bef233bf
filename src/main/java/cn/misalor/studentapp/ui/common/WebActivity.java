/*
 * Hosts a WebView for the URL in the intent's "webUrl" extra and attaches the SSO token header
 * only to pages whose scheme, host and port match that entry URL. A WebViewClient routes each
 * navigation: same-origin http(s) loads get the header, while dial links, APKs and office
 * documents go to system apps and other schemes go to any activity that resolves them. Web file
 * inputs open a camera/gallery dialog, and its result comes back through onActivityResult to
 * whichever ValueCallback is pending. Pages from the entry origin can call scan, confirm and
 * cancel on a JavaScript bridge, which drive the QR-code login presenters. Once a login id is
 * stored, leaving the screen sends a close request, and the screen finishes when that request
 * answers.
 */
package cn.misalor.studentapp.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityWebBinding;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.QrCodeLoginClosePresenter;
import cn.misalor.studentapp.presenter.QrCodeLoginConfirmPresenter;
import cn.misalor.studentapp.presenter.QrCodeLoginScanPresenter;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.OpenJoyTool;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity<ActivityWebBinding> implements MVPContract.IQrCodeLoginScanView, MVPContract.IQrCodeLoginConfirmView
        , MVPContract.IQrCodeLoginCloseView{

    /**
     * Each presenter is created on its first request and attached to this activity, so it is
     * reused for later calls.
     */
    private QrCodeLoginClosePresenter qrCodeLoginClosePresenter;
    private QrCodeLoginConfirmPresenter qrCodeLoginConfirmPresenter;
    private QrCodeLoginScanPresenter qrCodeLoginScanPresenter;
    /**
     * Mirrors the block-network-image setting, so onProgressChanged lifts the block only once per
     * activity rather than on every 100% progress event.
     */
    private boolean blockLoadingNetworkImage;
    private WebSettings webSettings;

    private WebView mWebView;

    private String htmlPath;

    /**
     * Pending file-chooser callbacks, one for the single-Uri path and one for the array path;
     * while either is non-null, new chooser requests are ignored until onActivityResult or the
     * dialog's cancel handler answers and clears it.
     */
    private ValueCallback<Uri> mUploadMessageFirst;
    private ValueCallback<Uri[]> mUploadMessageSecond;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result and
     * ignore any other code.
     */
    private final int OPEN_CARCME = 888;
    private final int OPEN_PIC = 889;

    /**
     * File URI handed to the camera as EXTRA_OUTPUT; when the capture succeeds it is returned to
     * the page instead of the intent data.
     */
    Uri cameraUri;
    String imagePaths;

    /**
     * Set to a compress.jpg path under external storage each time a dialog item is picked;
     * chosePic runs before that assignment, so it acts on the value left by an earlier pick.
     */
    String compressPath = "";
    /**
     * URL of the first page to finish loading; isHome compares the current URL against it.
     */
    private String oldPath="";
    private String defaultTitle="";

    /**
     * Set to true by the array-callback and single-Uri chooser paths respectively.
     */
    private boolean isMoreFive=false;
    private boolean isLessFive=false;
    /**
     * Set only when a page title contains "error"; onReceivedError swaps in the asset error page
     * only while it is true.
     */
    private boolean loadError=false;

    /**
     * Last login id received from the bridge; while non-empty, back and close send a close request
     * instead of finishing directly.
     */
    private String mLoginId = "";

    private volatile boolean jsFromEntryOrigin = false;


    public WebActivity() {
    }

    @Override
    public void init() {
        // initView must run first because it creates mWebView and webSettings, which setWebView
        // configures; initData loads the URL only after the clients are installed, so the first
        // load passes through them.
        initView();
        setWebView();

        initData();

        initListener();
    }

    private void initData(){
        htmlPath=getIntent().getStringExtra("webUrl");
        defaultTitle=getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(htmlPath)) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put(UiUtils.getString(R.string.web_header_key_ssotoken), AppUtils.getSSOToken());
            // Set before the first load so the bridge is open from the start; onPageStarted
            // recomputes it for every page after that.
            jsFromEntryOrigin = true;
            // Only this first load sends the token directly; later navigations get it through
            // shouldOverrideUrlByKuaiDuibao's origin check.
            mWebView.loadUrl(htmlPath, extraHeaders);
        }

    }

    private void initView() {
        // The WebView is built in code and added to swipeContainer, whose pull-to-refresh is
        // disabled so the page's own scrolling is not taken over.
        mWebView = new WebView(this);
        mWebView.requestDisallowInterceptTouchEvent(true);
        LinearLayout.LayoutParams webviewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(webviewLayoutParams);
        mWebView.setHorizontalScrollBarEnabled(false);// 取消水平滚动条
        binding.swipeContainer.addView(mWebView);
        //禁止SwipeRefreshLayout 下拉刷新功能
        binding.swipeContainer.setEnabled(false);

        // The loading animation shows until the first page finishes, and onPageFinished then hides
        // it.
        binding.loadingWeb.getSettings().setJavaScriptEnabled(true);
        binding.loadingWeb.loadUrl("file:///android_asset/compress_loading.html");

        webSettings = mWebView.getSettings();
    }


    /**
     * 设置webview 的一些参数
     */
    @SuppressWarnings("deprecation")
    private void setWebView() {
        // Above API 19 the view uses a hardware layer; from API 11 to 19 it uses a software layer,
        // and below 11 the layer type is left unchanged.
        if (Build.VERSION.SDK_INT > 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setUseWideViewPort(true);// 将图片调整到适合Webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局

        if (Build.VERSION.SDK_INT > 3) {
            webSettings.setAllowFileAccess(true);// 设置可以访问文件
        }
        //为提高Webview 加载页面的速度,先屏蔽掉所有图片的加载,再在页面整个加载完后再拿掉屏蔽
        webSettings.setBlockNetworkImage(true);
        // The network-image block lets text render first; onProgressChanged lifts it at 100%.
        blockLoadingNetworkImage = true;
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT > 7) {
            webSettings.setDomStorageEnabled(true);
        }
        //开启数据库
        if (Build.VERSION.SDK_INT > 5) {
            webSettings.setDatabaseEnabled(true);
        }
        webSettings.setDefaultTextEncodingName("utf-8");//设置字符编码
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setSupportZoom(false);

        if (Build.VERSION.SDK_INT > 3) {
            webSettings.setBuiltInZoomControls(false);// 关闭内置缩放按钮
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        if (Build.VERSION.SDK_INT > 3) {
            // Appends a fixed token to the default user agent, so served pages can detect the app.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " OpenJoy SDK/2.00");
            mWebView.getSettings().setAllowFileAccess(true);

        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            //网页选择文件时弹出选图对话框
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // A second request while one is pending returns at once, and its uploadMsg is
                // never answered.
                if (mUploadMessageFirst != null) {
                    return;
                }
                mUploadMessageFirst = uploadMsg;
                selectImage();
                isLessFive=true;
            }

            // These overloads have no @Override and all delegate to the two-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells WebView the request is handled, but a request that arrives
                // while one is pending is not stored and gets no answer.
                if (mUploadMessageSecond != null) {
                    return true;
                }
                mUploadMessageSecond = filePathCallback;

                // The chooser dialog is shown on the UI thread.
                WebActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        selectImage();
                        isMoreFive=true;
                    }
                });
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (!TextUtils.isEmpty(title)) {
                    // Matches case-insensitively, so a title such as "404 Error" sets loadError;
                    // no code shown here resets it to false.
                    if (title.toLowerCase().contains("error")) {
                        loadError=true;
                    }
                }

            }

            //加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values below 10 are raised to 10, so a load at 3% still shows a visible sliver
                // of the bar.
                if (newProgress < 10) {
                    newProgress = 10;
                }
               binding.horizontalProgress.setVisibility(View.VISIBLE);
               binding.horizontalProgress.setProgress(newProgress);
                if (newProgress >= 100 && blockLoadingNetworkImage) {
                    //当加载状态达100时,取消图片屏蔽
                        webSettings.setBlockNetworkImage(false);
                    blockLoadingNetworkImage = false;
                }
            }

        });

        mWebView.setWebViewClient(new WebViewClient() {
            //通过此方法判断页面是否加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished URL is kept, so redirects and later pages never replace
                // the home reference.
                if (StringUtils.isEmpty(oldPath)) {
                    oldPath=url;
                }
                LogUtils.e("WebActivity","onPageFinished-url="+url);
                if (view != null) {
                    // A title passed in the intent takes priority over the page's own title.
                    if (!StringUtils.isEmpty(defaultTitle)) {
                        binding.tvTitle.setText(defaultTitle);
                    } else {
                        binding.tvTitle.setText(view.getTitle());
                    }
                    // about:blank is not stored, so the htmlPath equality check in the override
                    // keeps comparing against the last real page.
                    if (!url.equals("about:blank")) {
                        htmlPath = url;
                    }

                    if (binding.loadingWeb!=null) {
                        binding.loadingWeb.setVisibility(View.GONE);
                    }
                    if (mWebView!=null) {
                        mWebView.setVisibility(View.VISIBLE);
                        binding.horizontalProgress.setVisibility(View.GONE);
                    }

                    // Resets the bar to 0 for the next load.
                    binding.horizontalProgress.setProgress(8);
                    binding.horizontalProgress.setProgress(0);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                jsFromEntryOrigin = isEntryOrigin(url);
                binding.tvTitle.setText("加载中...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The close button is hidden whenever a navigation is intercepted, and the back
                // handlers show it again after goBack.
                binding.tvClose.setVisibility(View.GONE);
                return shouldOverrideUrlByKuaiDuibao(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The asset error page replaces the failed load only after a title has already set
                // loadError.
                if(loadError){
                    view.loadUrl("file:///android_asset/error_page.html");
                }
            }

        });
        //创建Android和js交互接口，参数一是实例对象，参数二是网页端js的window下的属性，通过window.ZgLoginJs就可以拿到这个对象
        mWebView.addJavascriptInterface(new MyJavascriptInterface(mContext), "ZgLoginJs");

    }

    /**
     * Sends the WebView's rendered content to the system print service with default attributes and
     * a fixed job name.
     */
    private void doPdfPrint(WebView webView) {

        PrintManager printManager = (PrintManager)getSystemService(Context.PRINT_SERVICE);
        String jobName = "jobName";
        PrintDocumentAdapter pda = webView.createPrintDocumentAdapter();
        printManager.print(jobName, pda,new PrintAttributes.Builder().build());
    }


    /**
     * Compares against the original intent extra rather than htmlPath, so the trusted origin does
     * not move as the user navigates. A missing host or scheme on either URL, or unequal ports,
     * gives false.
     */
    private boolean isEntryOrigin(String url) {
        String entry = getIntent().getStringExtra("webUrl");
        if (TextUtils.isEmpty(entry) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri entryUri = Uri.parse(entry);
        Uri target = Uri.parse(url);
        return entryUri.getHost() != null
                && entryUri.getHost().equalsIgnoreCase(target.getHost())
                && entryUri.getScheme() != null
                && entryUri.getScheme().equalsIgnoreCase(target.getScheme())
                && entryUri.getPort() == target.getPort();
    }

    /**
     * Checks run in order and the first match wins. Reloading the current page re-adds the token
     * for the entry origin, then tel, the marked path, APK, office documents and http(s) are
     * checked. Returning true means the app handled the navigation itself; false lets WebView load
     * it.
     */
    protected boolean shouldOverrideUrlByKuaiDuibao(WebView view, String url){
        Uri uri = Uri.parse(url);
       if(htmlPath.equals(url)){
            if (isEntryOrigin(url)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put(UiUtils.getString(R.string.web_header_key_ssotoken), AppUtils.getSSOToken());
                view.loadUrl(url, extraHeaders);
            } else {
                view.loadUrl(url);
            }
            return true;
        } else if(url.startsWith("tel:")) {
           // 跳转系统拨号界面
            Intent intentCall = new Intent(Intent.ACTION_DIAL,uri);
            startActivity(intentCall);
            return true;
        } else if (uri.getPath() != null && uri.getPath().contains("配置的URL")) {
            return true;
        } else if (url.endsWith(".apk") || url.contains(".apk?")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return true;
        }else if (url.endsWith(".pdf") || url.contains(".pdf?")
                ||url.endsWith(".doc") || url.contains(".doc?")
                ||url.endsWith(".docx") || url.contains(".docx?")
                ||url.endsWith(".xls") || url.contains(".xls?")
                ||url.endsWith(".xlsx") || url.contains(".xlsx?")
                ||url.endsWith(".ppt") || url.contains(".ppt?")
                ||url.endsWith(".pptx") || url.contains(".pptx?")) {
            // 文档交给系统应用打开
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can open the document, the error is only logged; true is still returned,
            // so WebView does not try to render the file.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.e("WebActivity", "no app to open " + url);
            }
            return true;
        }  else if (url.startsWith("http://") || url.startsWith("https://")) {
            if (isEntryOrigin(url)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put(UiUtils.getString(R.string.web_header_key_ssotoken), AppUtils.getSSOToken());
                view.loadUrl(url, extraHeaders);
            } else {
                view.loadUrl(url);
            }
            return true;
        } else {//其他协议交给能处理的系统应用
            // MATCH_DEFAULT_ONLY finds activities that can take an implicit VIEW intent; if none
            // exist, false hands the URL back to WebView.
            PackageManager pm = getPackageManager();
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(uri);
            List<ResolveInfo> resolves = pm.queryIntentActivities(
                    it, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolves.size() >0) {
                startActivity(it);
                return true;
            }
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private void selectImage() {

        // Item positions 0 and 1 must match the switch cases below.
        String[] items = new String[]{"照相机", "相册"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        openCarcme();
                        break;
                    case 1:
                        chosePic();
                        break;
                }
                //创建文件保存压缩后的图片
                compressPath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp";
                new File(compressPath).mkdirs();
                compressPath = compressPath + File.separator + "compress.jpg";
            }
        });

        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Cancelling sends null to any pending callback, so the page's file input is released;
        // clearing both fields lets the next chooser request through.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if ((mUploadMessageFirst != null) && (Build.VERSION.SDK_INT > 7)) {
                    mUploadMessageFirst.onReceiveValue(null);
                }
                if ((mUploadMessageSecond != null) && (Build.VERSION.SDK_INT > 7)) {
                    mUploadMessageSecond.onReceiveValue(null);
                }

                mUploadMessageFirst= null;
                mUploadMessageSecond= null;
            }
        });
        dialog.show();
    }

    /**
     * Each capture writes to a new file named with the current millisecond time. If a file with
     * that name exists it is deleted, otherwise its parent directory is created, so the camera
     * always writes a fresh file.
     */
    protected void openCarcme() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        imagePaths = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp/"
                + System.currentTimeMillis() + ".jpg";
        File file = new File(imagePaths);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }

        // The result is read back from this URI because a camera given EXTRA_OUTPUT may return no
        // data Uri.
        cameraUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, OPEN_CARCME);
    }

    /**
     * Deletes the file at compressPath before opening a gallery picker for any image type.
     */
    private void chosePic(){
        OpenJoyTool.delFile(compressPath);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), OPEN_PIC);
    }

    /**
     * 当前页面是否为首次加载完成的页面
     * @return
     */
    private boolean isHome(){

        // An empty current URL counts as not home; otherwise home means exactly the first finished
        // URL.
        LogUtils.e("WebActivity","mWebView.getUrl()="+mWebView.getUrl());
        LogUtils.e("WebActivity","oldPath="+oldPath);
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            return false;
        }
        return oldPath.equals(mWebView.getUrl());

    }

    // 按返回键时若WebView可以后退且不在首页，则后退一页而不是退出
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Goes back only when history exists and the page is not home; otherwise the default key
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { //表示按返回键
            if (!isHome()) {
                mWebView.goBack(); // 后退
                binding.tvClose.setVisibility(View.VISIBLE);
                return true;
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to other handlers.
        if (requestCode != OPEN_CARCME && requestCode != OPEN_PIC) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK) {
            // A cancelled or failed result leaves null, which is still delivered so the page is
            // not left waiting.
            result = requestCode == OPEN_CARCME ? cameraUri : (data == null ? null : data.getData());
        }
        if (mUploadMessageFirst != null) {
            mUploadMessageFirst.onReceiveValue(result);
        }
        if (mUploadMessageSecond != null) {
            // The array callback gets null, not an empty array, when nothing was picked.
            mUploadMessageSecond.onReceiveValue(result == null ? null : new Uri[]{result});
        }
        // Both callbacks are cleared so the next chooser request is accepted.
        mUploadMessageFirst = null;
        mUploadMessageSecond = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            // Releases the WebView's resources once the activity is torn down.
            mWebView.destroy();
        }
    }


    /**
     * Registered on the page's window as ZgLoginJs; its annotated methods are called from page
     * script on a WebView background thread.
     */
    public class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context){
            this.context=context;
        }

        @JavascriptInterface
        public void scan(String loginId) {
            // Calls are ignored unless the current page shares the entry URL's scheme, host and
            // port.
            if (!jsFromEntryOrigin) {
                return;
            }
            // Storing the id makes later back or close actions send a close request for it.
            mLoginId = loginId;
            LogUtils.e("MyJavascriptInterface","MyJavascriptInterface-----scan="+loginId);
            requestQrCodeLoginScan(loginId);
        }

        @JavascriptInterface
        public void confirm(String loginId) {
            if (!jsFromEntryOrigin) {
                return;
            }
            mLoginId = loginId;
            LogUtils.e("MyJavascriptInterface","MyJavascriptInterface-----confirm="+loginId);
            requestQrCodeLoginConfirm(loginId);
        }

        @JavascriptInterface
        public void cancel(String loginId) {
            if (!jsFromEntryOrigin) {
                return;
            }
            mLoginId = loginId;
            LogUtils.e("MyJavascriptInterface","MyJavascriptInterface-----close="+loginId);
            requestQrCodeLoginClose(loginId);
        }

        //无参数
        @JavascriptInterface
        public void startFunction(){
            // Both startFunction variants only log.
            LogUtils.e("startFunction","----"+"无参");
        }

        //传递参数
        @JavascriptInterface
        public void startFunction(final String param){
            LogUtils.e("startFunction","----"+"有参"+param);
        }

    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back-forward list is read for logging only.
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                LogUtils.e("WebActivity","--mWebBackForwardList.getCurrentIndex()="+mWebBackForwardList.getCurrentIndex());

                // Same rule as the hardware back key; otherwise leaving sends a close request when
                // a login id exists.
                if(mWebView != null && mWebView.canGoBack() && (!isHome())){
                    binding.tvClose.setVisibility(View.VISIBLE);
                    mWebView.goBack();
                }else{
                    binding.tvClose.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(mLoginId)) {
                        finish();
                    } else {
                        requestQrCodeLoginClose(mLoginId);
                    }
                }
            }
        });
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button skips page history entirely.
                if(mWebView != null){
                    if (StringUtils.isEmpty(mLoginId)) {
                        finish();
                    } else {
                        requestQrCodeLoginClose(mLoginId);
                    }
                }
            }
        });

    }

    /**
     * Sends the id under the key "login_id"; the presenter reports back through the success and
     * failure callbacks below.
     */
    private void requestQrCodeLoginScan(String loginId) {

        if (null == qrCodeLoginScanPresenter) {
            qrCodeLoginScanPresenter = new QrCodeLoginScanPresenter();
            qrCodeLoginScanPresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("login_id",loginId);
        qrCodeLoginScanPresenter.loadQrCodeLoginScan(mContext,params,true);
    }

    /**
     * A successful scan changes nothing on screen.
     */
    @Override
    public void onQrCodeLoginScanSuccess(String s) {

    }

    @Override
    public void onQrCodeLoginScanFailed(String s) {
        ToastUtils.showCenterToast(s, false);
    }

    private void requestQrCodeLoginConfirm(String loginId) {

        if (null == qrCodeLoginConfirmPresenter) {
            qrCodeLoginConfirmPresenter = new QrCodeLoginConfirmPresenter();
            qrCodeLoginConfirmPresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("login_id",loginId);

        qrCodeLoginConfirmPresenter.loadQrCodeLoginConfirm(mContext,params,true);
    }

    @Override
    public void onQrCodeLoginConfirmSuccess(String s) {
        // A confirmed login ends the screen.
        finish();
    }

    @Override
    public void onQrCodeLoginConfirmFailed(String s) {
        ToastUtils.showCenterToast(s, false);
    }

    private void requestQrCodeLoginClose(String loginId) {

        if (null == qrCodeLoginClosePresenter) {
            qrCodeLoginClosePresenter = new QrCodeLoginClosePresenter();
            qrCodeLoginClosePresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("login_id",loginId);

        qrCodeLoginClosePresenter.loadQrCodeLoginClose(mContext,params,true);
    }

    @Override
    public void onQrCodeLoginCloseSuccess(String s) {
        finish();
    }

    @Override
    public void onQrCodeLoginCloseFailed(String s) {
        // A failed close still finishes after the toast, so the user is never stuck on the screen.
        ToastUtils.showCenterToast(s, false);
        finish();
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any dialog already showing is dismissed first, so only one loading dialog is visible at
        // a time.
        if (loadingDialog != null) dismissLoadingDialog();
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // The system back action ignores WebView history, unlike the on-screen back button.
        if (StringUtils.isEmpty(mLoginId)) {
            finish();
        } else {
            requestQrCodeLoginClose(mLoginId);
        }
    }

}
