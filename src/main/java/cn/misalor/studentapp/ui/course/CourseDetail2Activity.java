/*
 * Shows a course detail screen. Course info is fetched through a presenter; the reply fills the
 * header and price labels and the chapter list, and renders the description and teacher HTML in
 * two WebViews. Three tabs choose which panel is visible. While the screen is resumed, a Handler
 * message with what 1 polls a live-list request, and each reply rewrites every section's live URL.
 * The buy or study button and chapter taps open order confirmation or the play screen. The Aliyun
 * download manager is configured, and a pay-success EventBus event re-fetches the course.
 */
package cn.misalor.studentapp.ui.course;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseChapterListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityCourseDetail2Binding;
import cn.misalor.studentapp.entity.CourseChapterEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseSectionEntity;
import cn.misalor.studentapp.entity.GetAllLiveListResEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.LiveEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetAllLiveListPresenter;
import cn.misalor.studentapp.presenter.GetCourseInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.misalor.aliyun.datebase.DatabaseManager;
import com.misalor.aliyun.datebase.LoadDbDatasListener;
import com.misalor.aliyun.download.AliyunDownloadInfoListener;
import com.misalor.aliyun.download.AliyunDownloadManager;
import com.misalor.aliyun.download.AliyunDownloadMediaInfo;
import com.misalor.aliyun.global.Global;
import com.misalor.aliyun.utils.FileUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class CourseDetail2Activity extends BaseActivity<ActivityCourseDetail2Binding> implements MVPContract.IGetCourseInfoView, MVPContract.IGetAllLiveListView {

    /**
     * Created and attached to this view on the first course-info request, then reused for later
     * requests such as the one sent after a pay-success event.
     */
    private GetCourseInfoPresenter getCourseInfoPresenter;

    /**
     * Overwritten in init with the "csid" intent extra, which is null when the extra is absent,
     * and sent as the "csid" request parameter.
     */
    private String mCsId = "";//课程id

    private CourseChapterListAdapter courseChapterListAdapter;

    /**
     * This one list instance is handed to the adapter, so every update clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<CourseChapterEntity> courseChapterEntityList = new ArrayList<>();

    /**
     * Null until a course-info reply carries coursesetinfo. The click handlers and checkIsFree
     * check for null, and switchTab only shows an empty state once this is set.
     */
    public CourseInfoEntity mCourseInfoEntity;

    /**
     * Built in the constructor; a message with what 1 triggers requestAllLiveList, which is the
     * polling tick.
     */
    private Handler handler;

    /**
     * True from onResume until onPause or onDestroy; live-list replies only schedule the next tick
     * while it is set.
     */
    private boolean isPolling;

    /**
     * Set when a live-list request is sent and cleared in both reply callbacks; onResume reads it
     * so it does not start a second request chain beside one still in flight.
     */
    private boolean isLiveRequesting;

    private GetAllLiveListPresenter getAllLiveListPresenter;


    /**
     * Obtained with the application context, then configured in initDownloadManager before any
     * other download call uses it.
     */
    private AliyunDownloadManager mAliyunDownloadManager;
    /**
     * Kept in a field so onDestroy can remove the same instance that initDownLoadListener
     * registered.
     */
    private MyDownloadInfoListener myDownloadInfoListener;


    @Override
    public void init() {
        // onDestroy unregisters, so onMessageEvent receives events for as long as the activity
        // lives.
        EventBus.getDefault().register(this);

        mCsId = getIntent().getStringExtra("csid");

        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("课程详情");

        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        // The blank text keeps the right title view visible; its visible content is the share
        // drawable attached below.
        binding.llTitle.tvTitleRight.setText("  ");

        Drawable drawable = UiUtils.getDrawable(R.mipmap.ic_share);
        if (drawable != null) {
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawable, null);
        }
        // Converts 4 dp to pixels for the current screen density and uses that as the gap between
        // the text and the share icon.
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4));

        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping share only shows a centered toast; nothing is shared.
                ToastUtils.showCenterToast("开发中...", false);
            }
        });

        // ORs the strike-through flag into the existing paint flags, so the original-price label
        // keeps its other flags and is drawn crossed out.
        binding.tvCostPrice.setPaintFlags(binding.tvCostPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        binding.rcCourseChapter.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the field list itself, so later in-place changes plus a notify call are
        // enough to redraw.
        courseChapterListAdapter = new CourseChapterListAdapter(courseChapterEntityList);
        binding.rcCourseChapter.setAdapter(courseChapterListAdapter);


        // Has to run after the adapter is created, because initListener registers a child listener
        // on courseChapterListAdapter.
        initListener();

        // Runs before any course data exists, so mCourseInfoEntity is null and the chapter tab
        // shows content without the empty state.
        switchTab(0);

        //获取课程信息
        requestGetCourseInfo();

        // Order matters: initDataBase and initDownLoadListener both dereference
        // mAliyunDownloadManager, which initDownloadManager assigns.
        initDownloadManager();
        initDataBase();
        initDownLoadListener();
    }

    /**
     * Creates the download database, then sets a 3 s connect timeout, a 5000 ms network timeout
     * and a download folder. The folder path is the FileUtils directory with "download" and a
     * separator appended.
     */
    private void initDownloadManager() {
        DatabaseManager.getInstance().createDataBase(this);
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(this.getApplicationContext());
        DownloaderConfig downloaderConfig = new DownloaderConfig();
        downloaderConfig.mConnectTimeoutS = 3;
        downloaderConfig.mNetworkTimeoutMs = 5000;
        mAliyunDownloadManager.setDownloadDir(FileUtils.getDir(this.getApplicationContext()) + "download" + File.separator);
        mAliyunDownloadManager.setDownloaderConfig(downloaderConfig);
    }

    private void initDataBase() {
        // Replaces the shared global list with a new empty one each time this screen initialises.
        // Stored download records are appended when the database load reports success.
        Global.mDownloadMediaLists = new ArrayList<>();
        mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
            @Override
            public void onLoadSuccess(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList) {
                Global.mDownloadMediaLists.addAll(aliyunDownloadMediaInfoList);
            }
        });
    }


    /**
     * 设置下载监听器
     */
    private void initDownLoadListener() {
        // Registers a listener that holds the activity weakly; its onPrepared sorts results and
        // hands them to onDownloadPrepared.
        myDownloadInfoListener = new MyDownloadInfoListener(this);
        mAliyunDownloadManager.addDownloadInfoListener(myDownloadInfoListener);
    }


    /**
     * Returns silently when the manager is not set up or the video id is empty. Otherwise it
     * builds one VidSts, sets it on the manager and passes it to prepareDownload. Prepared results
     * come back through the listener's onPrepared.
     */
    private void downloadVideo(String videoId, String savePath) {
        if (mAliyunDownloadManager == null) {
            return;
        }

        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        VidSts vidSts = getVidSts(videoId);

        mAliyunDownloadManager.setmVidSts(vidSts);

        mAliyunDownloadManager.prepareDownload(vidSts, savePath);

    }


    /**
     * Builds the source from the video id plus the access key id and secret fields; no other
     * VidSts fields are set here.
     */
    private VidSts getVidSts(String videoId) {
        VidSts vidSts = new VidSts();
        vidSts.setVid(videoId);
        vidSts.setAccessKeyId("YOUR_ACCESS_KEY_ID");
        vidSts.setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
        return vidSts;

    }

    /**
     * Handles the first prepared item; onPrepared has already sorted the list by ascending size,
     * so this is the smallest. A null or empty list does nothing.
     */
    private void onDownloadPrepared(List<AliyunDownloadMediaInfo> infos) {
        if (infos != null && infos.size() > 0) {
            AliyunDownloadMediaInfo aliyunDownloadMediaInfo = infos.get(0);

            // Matching uses AliyunDownloadMediaInfo's equals. A known item whose saved file still
            // exists only shows a duplicate toast. A known item whose file is gone is downloaded
            // again.
            if (Global.mDownloadMediaLists.contains(aliyunDownloadMediaInfo)) {
                AliyunDownloadMediaInfo oldInfo = Global.mDownloadMediaLists
                        .get(Global.mDownloadMediaLists.indexOf(aliyunDownloadMediaInfo));
                String oldSavePath = oldInfo.getSavePath();
                // A null save path becomes an empty string because the File constructor throws
                // NullPointerException on null.
                if (TextUtils.isEmpty(oldSavePath)) {
                    oldSavePath = "";
                }
                File file = new File(oldSavePath);
                if (file.exists()) {
                    Toast.makeText(this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                } else {
                    mAliyunDownloadManager.startDownload(aliyunDownloadMediaInfo);
                }
            } else {
                // New items are started and put at the head of the global list, so the newest
                // download comes first.
                mAliyunDownloadManager.startDownload(aliyunDownloadMediaInfo);
                if (!Global.mDownloadMediaLists.contains(aliyunDownloadMediaInfo)) {
                    Global.mDownloadMediaLists.add(0, aliyunDownloadMediaInfo);
                }
            }
        }
    }


    private void initListener() {

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for external-storage read and write permission and opens customer service
                // only when both are granted. A refusal without "never ask again" ends silently.
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                AppUtils.jumpCustomerService(mContext);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 存储权限获取失败
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                    // 这些权限被用户总是拒绝，弹窗让用户去设置打开权限
                                    RuntimeRationale.showSettingDialog(mContext, permissions);
                                }
                            }
                        }).start();
            }
        });


        // Checks run in order: no course info does nothing, and a free course also does nothing
        // even though the button reads free study. An unbought course (isbuy 0) opens order
        // confirmation with the whole entity as an extra. Otherwise it plays the first section of
        // the first chapter.
        binding.tvDealBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseInfoEntity == null) {
                    return;
                }
                if (checkIsFree()) {
                    return;
                }
                if (mCourseInfoEntity.getIsbuy() == 0) {//未购买，立即购买
                    Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                    intent.putExtra("CourseInfoEntity", mCourseInfoEntity);
                    startActivity(intent);
                } else {//已购买，立即学习
                    // An empty chapter list or a first chapter with no sections makes the tap do
                    // nothing.
                    if (courseChapterEntityList.size() > 0) {
                        List<CourseSectionEntity> sectionlist = courseChapterEntityList.get(0).getSectionlist();

                        if (sectionlist != null && sectionlist.size() > 0) {

                            // A live URL wins over a video id, but both branches pass the same
                            // three extras. For example, liveplayurl "" with videoid "v1" takes
                            // the second branch. A section with neither value gets the not-started
                            // toast.
                            if (!StringUtils.isEmpty(sectionlist.get(0).getLiveplayurl())) {
                                Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                intent.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                                intent.putExtra("videoId", sectionlist.get(0).getVideoid());
                                startActivity(intent);
                            } else if (!StringUtils.isEmpty(sectionlist.get(0).getVideoid())) {
                                Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                intent.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                                intent.putExtra("videoId", sectionlist.get(0).getVideoid());
                                startActivity(intent);
                            } else {
                                ToastUtils.showCenterToast("课程尚未开始", false);
                            }
                        }
                    }
                }
            }
        });

        // Tab indices 0, 1 and 2 match the three cases in switchTab.
        binding.rlTabChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
            }
        });

        binding.rlTabCourseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });

        binding.rlTabTeacherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(2);
            }
        });


        courseChapterListAdapter.setOnChildClickListener(new CourseChapterListAdapter.OnChildClickListener() {
            @Override
            public void onSmallClassReserve(String videoId) {
            }

            @Override
            public void onChildClick(int viewId, int chapterPosition) {
                if (!ClickUtils.isClick()) {
                    return;
                }
                if (courseChapterEntityList.size() <= 0) {
                    return;
                }
                if (chapterPosition >= courseChapterEntityList.size()) {
                    return;
                }
                if (chapterPosition < 0) {
                    return;
                }

                // Only taps on the chapter header view id are handled; any other view id falls
                // through without effect.
                if (viewId == R.id.ll_parent_one) {
                    List<CourseSectionEntity> sectionlist = courseChapterEntityList.get(chapterPosition).getSectionlist();

                    if (sectionlist != null && sectionlist.size() > 0) {
                        // A chapter with several sections toggles its expanded flag and redraws
                        // only that row. A chapter with exactly one section is played directly,
                        // with the same live-before-video rule as the study button.
                        if (sectionlist.size() > 1) {
                            if (courseChapterEntityList.get(chapterPosition).isExpand()) {
                                courseChapterEntityList.get(chapterPosition).setExpand(false);
                            } else {
                                courseChapterEntityList.get(chapterPosition).setExpand(true);
                            }
                            courseChapterListAdapter.notifyItemChanged(chapterPosition);
                        } else {
                            if (!StringUtils.isEmpty(sectionlist.get(0).getLiveplayurl())) { // 直播课
                                Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                intent.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                                intent.putExtra("videoId", sectionlist.get(0).getVideoid());
                                startActivity(intent);
                            } else if (!StringUtils.isEmpty(sectionlist.get(0).getVideoid())) { // 录播课
                                Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                intent.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                                intent.putExtra("videoId", sectionlist.get(0).getVideoid());
                                startActivity(intent);
                            } else  {
                                ToastUtils.showCenterToast("课程尚未开始", false);
                            }
                        }
                    }

                }

            }
        });

    }

    /**
     * Returns false, meaning paid, when no course is loaded or the price is empty. Otherwise the
     * price counts as free when it parses to zero or less: "0" and "0.00" are free, "9.9" is paid.
     * Float.parseFloat throws NumberFormatException on a non-numeric price, and nothing here
     * catches it.
     */
    private boolean checkIsFree() {
        if (mCourseInfoEntity == null) {
            return false;
        }
        if (StringUtils.isEmpty(mCourseInfoEntity.getPrice())) {
            return false;
        }
        return !(Float.parseFloat(mCourseInfoEntity.getPrice()) > 0);
    }


    /**
     * First resets all three tabs to gray normal text, hides every indicator and panel, then
     * highlights the chosen one. Any position other than 0, 1 or 2 leaves all panels hidden.
     */
    private void switchTab(int position) {
        binding.tvTabChapter.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvTabChapter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.tvTabCourseInfo.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvTabCourseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.tvTabTeacherInfo.setTextColor(UiUtils.getColor(R.color.text_color_gray));
        binding.tvTabTeacherInfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.ivTabChapter.setVisibility(View.INVISIBLE);
        binding.ivTabCourseInfo.setVisibility(View.INVISIBLE);
        binding.ivTabTeacherInfo.setVisibility(View.INVISIBLE);

        binding.llParentChapter.setVisibility(View.GONE);
        binding.llParentCourseInfo.setVisibility(View.GONE);
        binding.llParentTeacherInfo.setVisibility(View.GONE);

        switch (position) {
            case 0:
                binding.tvTabChapter.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabChapter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                binding.ivTabChapter.setVisibility(View.VISIBLE);

                binding.llParentChapter.setVisibility(View.VISIBLE);

                // Content is shown first and swapped for the empty view only when a course is
                // loaded and it has no chapters. Before the first reply the chapter panel never
                // looks empty.
                binding.statusViewContent.showContent();

                if (mCourseInfoEntity != null) {
                    if (courseChapterEntityList.size() <= 0) {
                        binding.statusViewContent.showEmpty();
                    }
                }
                break;
            case 1:
                binding.tvTabCourseInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabCourseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                binding.ivTabCourseInfo.setVisibility(View.VISIBLE);

                binding.llParentCourseInfo.setVisibility(View.VISIBLE);

                binding.statusViewContent.showContent();

                if (mCourseInfoEntity != null) {
                    // The empty view is shown for an empty description even though the WebView
                    // itself was loaded with the no-introduction text.
                    if (StringUtils.isEmpty(mCourseInfoEntity.getCsdesc())) {
                        binding.statusViewContent.showEmpty();
                    }
                }
                break;
            case 2:
                binding.tvTabTeacherInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabTeacherInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                binding.ivTabTeacherInfo.setVisibility(View.VISIBLE);

                binding.llParentTeacherInfo.setVisibility(View.VISIBLE);

                binding.statusViewContent.showContent();

                if (mCourseInfoEntity != null) {
                    // Same rule as the description tab, applied to the teacher info text.
                    if (StringUtils.isEmpty(mCourseInfoEntity.getTeacherinfo())) {
                        binding.statusViewContent.showEmpty();
                    }
                }
                break;
            default:
        }


    }

    /**
     * 初始化webview并加载富文本内容
     */
    private void initWebView(WebView webView, String htmlData) {
        // Renders the view in software. The settings enable JavaScript, DOM storage and the
        // database, allow mixed content from Lollipop on, and fit content to one column with the
        // zoom buttons hidden.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //控件初始化（图片、文字）
        webSettings.setBuiltInZoomControls(false);//false代表隐藏缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); // 页面加载完毕后将页面等比例缩放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }

        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // Network loads skip the cache; the HTML itself is passed inline below.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Makes sure network images are allowed once the page has finished loading.
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true swallows every link navigation, so tapping a link in the rich
                // text leaves the page unchanged.
                return true;//true禁止跳转
            }
        });
        // Each call replaces the view's content with the wrapped HTML, so a refresh after payment
        // redraws both panels.
        webView.loadDataWithBaseURL("", getHtmlData(htmlData), "text/html", "utf-8", null);
    }

    /**
     * 加载h5富文本内容
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta sizes the page to the device width and turns off user zoom. The img
        // rule caps images at 100% width, so wide images shrink to fit the screen.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:" + " 100%; width:auto; height:auto!important;}</style></head>";
        // The body is inserted without escaping, so server markup is rendered as HTML. For
        // example, "暂无课程介绍" becomes a complete page whose body is that text.
        return head + "<body>" + bodyHTML + "</body></html>";
    }


    /**
     * 获取课程信息
     */
    private void requestGetCourseInfo() {
        if (getCourseInfoPresenter == null) {
            getCourseInfoPresenter = new GetCourseInfoPresenter();
            getCourseInfoPresenter.attachView(this);
        }
        // The only parameter is "csid"; the presenter call also passes a flag and the loading
        // message text.
        Map<String, String> data = new HashMap<>();
        data.put("csid", mCsId);
        getCourseInfoPresenter.loadGetCourseInfo(mContext, data, true, "加载课程信息...");
    }


    /**
     * 获取课程信息成功
     */
    @Override
    public void onGetCourseInfoSuccess(GetCourseInfoResEntity entity) {

        // Clears first so that both early returns below still notify the adapter with an empty
        // list. A null entity leaves mCourseInfoEntity at its previous value.
        courseChapterEntityList.clear();

        if (entity == null) {
            courseChapterListAdapter.notifyDataSetChanged();
            return;
        }
        mCourseInfoEntity = entity.getCoursesetinfo();
        if (mCourseInfoEntity == null) {
            courseChapterListAdapter.notifyDataSetChanged();
            return;
        }

        //课程名称
        binding.tvCourseName.setText(mCourseInfoEntity.getCsname());
        //课程时段
        binding.tvCourseTime.setText(String.format(UiUtils.getString(R.string.string_format_course_time), mCourseInfoEntity.getCoursestartday(), mCourseInfoEntity.getCourseendday()));
        //有效期限
        binding.tvCourseDeadline.setText(String.format(UiUtils.getString(R.string.string_format_course_deadline), mCourseInfoEntity.getExpireday()));
        //总单元数
        binding.tvCourseTotalSection.setText(String.format(UiUtils.getString(R.string.string_format_course_total_section), String.valueOf(mCourseInfoEntity.getTotalsesection())));
        //是否购买
        int isBuy = mCourseInfoEntity.getIsbuy();

        // The price label and the button both show the formatted price for paid courses. The isbuy
        // check further down runs afterwards, so a bought course's button always ends up reading
        // 立即学习.
        if (checkIsFree()) {
            binding.tvCoursePrice.setText("免费");//课程价格
            binding.tvDealBtnRight.setText("免费学习");//右边按钮
        } else {
            binding.tvCoursePrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit), mCourseInfoEntity.getPrice()));//课程价格
            binding.tvDealBtnRight.setText(String.format(UiUtils.getString(R.string.string_format_price_unit), mCourseInfoEntity.getPrice()));//右边按钮
        }

        // The original price is blanked when it is "0" or the same string as the price, and
        // otherwise shown struck through. The comparison is textual, so "10" against "10.00" still
        // shows. A null cost price passes the first test and then throws NullPointerException on
        // equals.
        if ("0".equals(mCourseInfoEntity.getCostprice())) {
            binding.tvCostPrice.setText("");//课程原价

        } else if (mCourseInfoEntity.getCostprice().equals(mCourseInfoEntity.getPrice())) {
            binding.tvCostPrice.setText("");
        } else {
            binding.tvCostPrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit), mCourseInfoEntity.getCostprice()));
        }
        if (isBuy == 1) {
            binding.tvDealBtnRight.setText("立即学习");
        }


        List<CourseChapterEntity> chapterlist = mCourseInfoEntity.getChapterlist();
        if (chapterlist != null) {
            courseChapterEntityList.addAll(chapterlist);
        }
        // The first chapter starts expanded so its sections are visible without a tap.
        if (courseChapterEntityList.size() > 0) {
            courseChapterEntityList.get(0).setExpand(true);
        }

        // Empty texts are replaced by a fallback message, so both WebViews always have something
        // to display.
        if (StringUtils.isEmpty(mCourseInfoEntity.getCsdesc())) {
            initWebView(binding.webCourseInfo, "暂无课程介绍");//课程介绍
        } else {
            initWebView(binding.webCourseInfo, mCourseInfoEntity.getCsdesc());
        }
        if (StringUtils.isEmpty(mCourseInfoEntity.getTeacherinfo())) {
            initWebView(binding.webTeacherInfo, "暂无老师介绍");//老师介绍
        } else {
            initWebView(binding.webTeacherInfo, mCourseInfoEntity.getTeacherinfo());
        }


        // Every refresh returns to the chapter tab, including the refresh after payment. Now that
        // the course is set, an empty chapter list shows the empty view.
        switchTab(0);

        courseChapterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCourseInfoFailed(String errorMsg) {
        // A failed load shows a dialog that cannot be dismissed by back or outside taps; its only
        // button closes the screen.
        new DialogBuilder(mContext).title("提示").message(errorMsg).rightText("退出").setCancelable(false).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build().show();
    }


    /**
     * 获取直播列表，更新章节中的直播地址
     */
    private void requestAllLiveList() {
        if (getAllLiveListPresenter == null) {
            getAllLiveListPresenter = new GetAllLiveListPresenter();
            getAllLiveListPresenter.attachView(this);
        }
        // Sends an empty parameter map. The flag is set before the call so a resume during the
        // request does not start a parallel chain.
        Map<String, String> data = new HashMap<>();
        isLiveRequesting = true;
        getAllLiveListPresenter.loadGetAllLiveList(mContext, data, false);
    }

    @Override
    public void onGetAllLiveListSuccess(GetAllLiveListResEntity entity) {
        // Cleared before any processing so onResume can issue a fresh request once this reply has
        // been handled.
        isLiveRequesting = false;
        try {
            if (entity != null) {

                // The first pass blanks every section's live URL, so a section missing from the
                // new live list stops counting as live.
                if (courseChapterEntityList.size() > 0) {
                    for (int i = 0; i < courseChapterEntityList.size(); i++) {
                        CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(i);
                        if (courseChapterEntity != null) {
                            List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();
                            if (sectionlist == null) {
                                continue;
                            }
                            for (int j = 0; j < sectionlist.size(); j++) {
                                sectionlist.get(j).setLiveplayurl("");
                            }
                        }
                    }
                }

                // The second pass copies each live entry's URL onto every section with the same
                // id. For example, a list holding only id "s2" with URL "u" leaves s2 set to "u"
                // and every other section blank. A null id in an entry matches nothing.
                List<LiveEntity> livelist = entity.getLivelist();
                if (livelist != null) {
                    for (int i = 0; i < livelist.size(); i++) {
                        String sesectionid = livelist.get(i).getSesectionid();
                        String liveplayurl = livelist.get(i).getLiveplayurl();
                        if (courseChapterEntityList.size() > 0) {
                            for (int j = 0; j < courseChapterEntityList.size(); j++) {
                                CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(j);
                                if (courseChapterEntity != null) {
                                    List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();
                                    if (sectionlist == null) {
                                        continue;
                                    }
                                    for (int k = 0; k < sectionlist.size(); k++) {
                                        if (sesectionid != null && sesectionid.equals(sectionlist.get(k).getSesectionid())) {
                                            sectionlist.get(k).setLiveplayurl(liveplayurl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A null entity skips both passes and this redraw, and the section URLs keep their
                // previous values.
                courseChapterListAdapter.notifyDataSetChanged();
            }
            // Every response while resumed schedules the next live-list request 2000 ms later, even
            // when the entity is null, so the requests form a chain. For example, a resume at t=0
            // requests at once, and the next request goes out 2 s after that reply arrives. Pausing
            // or destroying ends the chain.
            if (isPolling) {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        } catch (Exception ex) {
        }
    }


    @Override
    public void onGetAllLiveListFailed(String errorMsg) {
        // Failures reschedule after the same 2000 ms as successes, so errors are retried on every
        // tick while the screen is resumed.
        isLiveRequesting = false;
        try {
            if (isPolling) {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        } catch (Exception ex) {
        }

    }


    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Dismisses any existing dialog before showing the new one, so repeated calls replace the
        // message rather than stacking dialogs.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag stops replies from rescheduling, and removeMessages drops a queued
        // tick. A request already in flight still completes and clears isLiveRequesting, but it
        // starts no new tick.
        isPolling = false;
        handler.removeMessages(1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops polling. It also removes the download listener so
        // the manager stops delivering events to this screen.
        EventBus.getDefault().unregister(this);
        isPolling = false;
        handler.removeMessages(1);
        if (mAliyunDownloadManager != null && myDownloadInfoListener != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(myDownloadInfoListener);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is an immediate poll on resume, not a delayed one, unless a request is still in
        // flight, whose reply continues the chain.
        isPolling = true;
        if (!isLiveRequesting) {
            // The message is posted to the handler's looper, so the request is sent on that thread
            // after onResume returns.
            handler.sendEmptyMessage(1);
        }
    }

    public CourseDetail2Activity() {
        // Handler with a callback and no Looper argument binds to the constructing thread's
        // looper. The callback handles only what 1 and returns false for every message.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case 1:
                        requestAllLiveList();
                        break;
                }

                return false;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the pay-success type triggers a refresh, so isbuy and the button text update after
        // payment; any other event type is ignored.
        if (event.getType() == AppConstants.EVENT_COURSE_PAY_SUCCESS) {
            //获取课程信息
            requestGetCourseInfo();
        }
    }

    /**
     * Static and holding the activity weakly, so registering it with the application-scoped
     * download manager keeps no strong reference to the screen. Callbacks that need the activity
     * do nothing once it has been collected.
     */
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {

        private WeakReference<CourseDetail2Activity> weakReference;

        public MyDownloadInfoListener(CourseDetail2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Sorts the list in place by ascending size. For example, sizes 300, 100 and 200
            // become 100, 200, 300, so onDownloadPrepared receives the smallest first.
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo o1, AliyunDownloadMediaInfo o2) {
                    if (o1.getSize() > o2.getSize()) {
                        return 1;
                    } else if (o1.getSize() < o2.getSize()) {
                        return -1;
                    }
                    return 0;
                }
            });
            CourseDetail2Activity activity = weakReference.get();
            if (activity != null) {
                activity.onDownloadPrepared(infos);
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo mediaInfo) {
            // Add, start, progress, stop and completion events are only logged; they change no UI
            // or list state.
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onAdd=" + mediaInfo.getVid());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onStart=" + mediaInfo.getVid());
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int percent) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onProgress=" + mediaInfo.getVid() + ",percent=" + percent);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onStop=" + mediaInfo.getVid());
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onCompletion=" + mediaInfo.getVid());
        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requestId) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onError=" + mediaInfo.getVid() + ",code=" + code + ",msg=" + msg);

            CourseDetail2Activity activity = weakReference.get();
            if (activity != null) {

                // Compares numeric values: either of the two expiry codes shows an auth-expired
                // toast, and any other code shows its value with the message. No toast appears if
                // the activity has been collected.
                if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                    Toast.makeText(activity, "鉴权过期", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, code.getValue() + " --- " + msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo mediaInfo) {//文件进度
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo mediaInfo) {
            // Removes the equal entry from the shared list so it matches the deletion; a null item
            // or an empty list is skipped.
            if (mediaInfo != null) {
                if (Global.mDownloadMediaLists.size() > 0) {
                    Global.mDownloadMediaLists.remove(mediaInfo);
                }
            }
        }

        @Override
        public void onDeleteAll() {
            if (Global.mDownloadMediaLists.size() > 0) {
                Global.mDownloadMediaLists.clear();
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo mediaInfo) {

        }
    }


}
