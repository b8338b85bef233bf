/*
 * Shows one homework attachment and sends the student on to the writing or correction screens.
 * init reads its data from the launching Intent in mode "1" (a CourseHomeworkEntity) or mode "2"
 * (separate string extras) and builds a local path under zgAttach. It then either opens an
 * existing file in a TbsReaderView or starts an Aria download, whose completion arrives through
 * the listener proxy, sets mPath and opens the reader. Each onResume asks
 * GetCourseTaskDetailPresenter for the task status; the success callback stores mIsMake and
 * mIsChange and labels tvWrite, and the tvWrite click handler reads the same two fields to pick
 * the next screen.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityHomeworkDetailBinding;
import cn.misalor.studentapp.entity.CourseHomeworkEntity;
import cn.misalor.studentapp.entity.GetCourseTaskDetailResEntity;
import cn.misalor.studentapp.presenter.GetCourseTaskDetailPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.share.OnShareListener;
import cn.misalor.studentapp.share.ShareKeeper;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

//作业详情
public class HomeworkDetailActivity extends BaseActivity<ActivityHomeworkDetailBinding> implements TbsReaderView.ReaderCallback, MVPContract.IGetCourseTaskDetailView {


    /**
     * Filled only in mode "1"; the mode-"1" branches in init, the click handler and
     * requestGetCourseTaskDetail all dereference it, so init finishes the activity when it is
     * null.
     */
    private CourseHomeworkEntity mCourseHomeworkEntity = null;
    /**
     * Read from the "Homework" extra and compared with "1" and "2" throughout; init calls equals
     * on it directly, so the extra must be present, and any other value skips both file-opening
     * branches.
     */
    private String mHomework; //1作业列表 2课程详情
    /**
     * Local path of the attachment, set only once the file is known to exist; while it is empty,
     * initTbs returns at once and shareHomeWork refuses to share.
     */
    private String mPath = "";
    private String mTitle = "";
    private String mFileName = "";
    private String mUrl = "";
    /**
     * Status codes copied from the task detail response; mIsChange falls back to "" so its equals
     * calls never see null, and an empty mIsMake makes a tap on tvWrite do nothing.
     */
    private String mIsMake = "";
    private String mIsChange = "";
    /**
     * Set only in mode "2", where they take the place of the entity's ctid and sesectionid in
     * paths, intents and request parameters.
     */
    private String mCtid;//课程id
    private String mSesectionid;//地区id
    private GetCourseTaskDetailPresenter getCourseTaskDetailPresenter;


    private TbsReaderView tbsReaderView;

    /**
     * Required by TbsReaderView.ReaderCallback; reader actions are ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void init() {
        mCourseHomeworkEntity = (CourseHomeworkEntity) getIntent().getSerializableExtra("CourseHomeworkEntity");
        mHomework = getIntent().getStringExtra("Homework");
        // Mode "1" needs the entity plus a non-empty file name, URL and ctid; if any of them is
        // missing, the screen closes before the reader, Aria or the title bar is touched.
        if (mHomework.equals("1")) {//作业列表
            if (mCourseHomeworkEntity == null) {
                ToastUtils.showCenterToast("数据缺失", false);
                finish();
                return;
            }
            mTitle = mCourseHomeworkEntity.getTitle();
            mFileName = mCourseHomeworkEntity.getFilename();
            mUrl = mCourseHomeworkEntity.getEnclosuresrc();
            if (StringUtils.isEmpty(mFileName) || StringUtils.isEmpty(mUrl) || StringUtils.isEmpty(mCourseHomeworkEntity.getCtid())) {
                ToastUtils.showCenterToast("数据缺失", false);
                finish();
                return;
            }
            Log.d("HomeworkDetailES", "titles1：" + mTitle);
            Log.d("HomeworkDetailES", "filenames1：" + mFileName);
            Log.d("HomeworkDetailES", "enclosuresrcs1：" + mUrl);

        } else if (mHomework.equals("2")) {//课程详情
            // Mode "2" copies the extras as given, with no emptiness check here, unlike mode "1".
            String titles = getIntent().getStringExtra("titles");
            String filenames = getIntent().getStringExtra("filenames");
            String enclosuresrcs = getIntent().getStringExtra("enclosuresrcs");
            mCtid = getIntent().getStringExtra("ctid");//课程id
            mSesectionid = getIntent().getStringExtra("sesectionid");//地区id
            mTitle = titles;
            mFileName = filenames;
            mUrl = enclosuresrcs;

            Log.d("HomeworkDetailES", "titles：" + mTitle);
            Log.d("HomeworkDetailES", "filenames：" + mFileName);
            Log.d("HomeworkDetailES", "enclosuresrcs：" + mUrl);

        }

        // These TBS settings are applied before initTbs can create a TbsReaderView later in this
        // method.
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // Registering lets Aria deliver task events to this activity through the proxy class;
        // onDestroy undoes it.
        Aria.download(this).register();

        binding.llTitle.tvTitleContent.setText(StringUtils.isEmpty(mTitle) ? "作业详情" : mTitle);
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        // The visible content of this view is the share icon attached below as a right compound
        // drawable; the text itself is a single space.
        binding.llTitle.tvTitleRight.setText(" ");
        Drawable drawable = UiUtils.getDrawable(R.mipmap.ic_share);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
            // minimum size; without bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawable, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4));
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHomeWork();
            }
        });

        //初始化侦听器
        initListener();

        // Both modes run the same steps with a different id: build the path, open the file if it
        // is already on disk, or else download it there; a null path closes the screen. Example:
        // ctid 12 and a.pdf give zgAttach/12_zy_a.pdf, so reopening the same homework reuses the
        // earlier download.
        if (mHomework.equals("1")) {//作业列表
            String filePath = buildAttachPath(mCourseHomeworkEntity.getCtid());
            if (filePath == null) {
                ToastUtils.showCenterToast("数据缺失", false);
                finish();
                return;
            }
            if (fileIsExists(filePath)) {
                mPath = filePath;
                initTbs();
            } else {
                // An earlier Aria record for this URL is deleted, keyed by the target path, before
                // create() queues a new task; the result arrives later in taskComplete or
                // onTaskFail.
                if (Aria.download(mContext).taskExists(mUrl)) {
                    Aria.get(mContext).delRecord(1, filePath, true);//如果存在，删除
                }
                Aria.download(this)
                        .load(mUrl)
                        .setFilePath(filePath)
                        .create();
            }
        } else if (mHomework.equals("2")) {
            String filePath = buildAttachPath(mCtid);
            if (filePath == null) {
                ToastUtils.showCenterToast("数据缺失", false);
                finish();
                return;
            }
            if (fileIsExists(filePath)) {
                mPath = filePath;
                initTbs();
            } else {
                if (Aria.download(mContext).taskExists(mUrl)) {
                    Aria.get(mContext).delRecord(1, filePath, true);//如果存在，删除
                }
                Aria.download(this)
                        .load(mUrl)
                        .setFilePath(filePath)
                        .create();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is requested on each resume, not just once, so the button label is refreshed
        // after returning from the write or correction screen.
        requestGetCourseTaskDetail();
    }

    @Override
    public void onGetCourseTaskDetailSuccess(GetCourseTaskDetailResEntity data) {
        // The tip starts hidden and is shown again only in the made-and-changeable case. Mapping:
        // ismake "1" with ischange "1" gives 提交记录; "1" with anything else shows the tip and gives
        // 修改作业; "2" gives 批改详情; any other non-empty value gives 去做作业. A null response, a null
        // detail or an empty ismake hides the button. Example: ismake "1" with ischange missing
        // gives mIsChange "", so the tip shows with 修改作业.
        binding.tvChangeTip.setVisibility(View.GONE);
        if (data != null) {//获取任务详情接口
            CourseHomeworkEntity res = data.getTaskdetail();
            if (res != null) {
                if (!StringUtils.isEmpty(res.getIsmake())) {
                    mIsMake = res.getIsmake();//是否做了
                    mIsChange = StringUtils.isEmpty(res.getIschange()) ? "" : res.getIschange();//是否需要交还作业
                    if (mIsMake.equals("1")) {//已做
                        if (mIsChange.equals("1")) {//不需要
                            binding.tvWrite.setText("提交记录");
                        } else {//需要
                            binding.tvChangeTip.setVisibility(View.VISIBLE);
                            binding.tvWrite.setText("修改作业");
                        }
                    } else if (mIsMake.equals("2")) {//已批
                        binding.tvWrite.setText("批改详情");
                    } else {//未做
                        binding.tvWrite.setText("去做作业");
                    }
                    binding.tvWrite.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWrite.setVisibility(View.GONE);
                }

            } else {
                binding.tvWrite.setVisibility(View.GONE);
            }
        } else {
            binding.tvWrite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCourseTaskDetailFailed(String msg) {
        // Both views are hidden so that no status from an earlier response stays visible.
        binding.tvWrite.setVisibility(View.GONE);
        binding.tvChangeTip.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog(String content, boolean isCanCancel) {
        // Any dialog already showing is dismissed first, so a request on each resume does not
        // stack dialogs.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(content, isCanCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the labels set in onGetCourseTaskDetailSuccess: 提交记录 and 批改详情 open
                // HomeworkCorrectionActivity, 修改作业 opens WriteHomeworkActivity with change=true,
                // and 去做作业 opens it without the flag. Ids come from the entity in mode "1" and
                // from the extras in mode "2", where the "" + concatenation turns a null id into
                // the string "null".
                if (!StringUtils.isEmpty(mIsMake)) {
                    if (mIsMake.equals("1")) {//已做
                        if (mIsChange.equals("1")) {//不需要
                            if (mHomework.equals("1")) {
                                Intent intent = new Intent(mContext, HomeworkCorrectionActivity.class);
                                intent.putExtra("ctid", mCourseHomeworkEntity.getCtid());//课程id
                                intent.putExtra("sesectionid", mCourseHomeworkEntity.getSesectionid());//地区id
                                startActivity(intent);
                            } else if (mHomework.equals("2")) {
                                Intent intent = new Intent(mContext, HomeworkCorrectionActivity.class);
                                intent.putExtra("ctid", "" + mCtid);//课程id
                                intent.putExtra("sesectionid", "" + mSesectionid);//地区id
                                startActivity(intent);
                            }
                        } else {//需要
                            if (mHomework.equals("1")) {
                                Intent intent = new Intent(mContext, WriteHomeworkActivity.class);
                                intent.putExtra("ctid", mCourseHomeworkEntity.getCtid());//课程id
                                intent.putExtra("sesectionid", mCourseHomeworkEntity.getSesectionid());//地区id
                                intent.putExtra("change", true);//是否修改
                                startActivity(intent);
                            } else if (mHomework.equals("2")) {
                                Intent intent = new Intent(mContext, WriteHomeworkActivity.class);
                                intent.putExtra("ctid", "" + mCtid);//课程id
                                intent.putExtra("sesectionid", "" + mSesectionid);//地区id
                                intent.putExtra("change", true);//是否修改
                                startActivity(intent);
                            }
                        }
                    } else if (mIsMake.equals("2")) {//已批
                        if (mHomework.equals("1")) {
                            Intent intent = new Intent(mContext, HomeworkCorrectionActivity.class);
                            intent.putExtra("ctid", mCourseHomeworkEntity.getCtid());//课程id
                            intent.putExtra("sesectionid", mCourseHomeworkEntity.getSesectionid());//地区id
                            startActivity(intent);
                        } else if (mHomework.equals("2")) {
                            Intent intent = new Intent(mContext, HomeworkCorrectionActivity.class);
                            intent.putExtra("ctid", "" + mCtid);//课程id
                            intent.putExtra("sesectionid", "" + mSesectionid);//地区id
                            startActivity(intent);
                        }
                    } else {//未做
                        if (mHomework.equals("1")) {
                            Intent intent = new Intent(mContext, WriteHomeworkActivity.class);
                            intent.putExtra("ctid", mCourseHomeworkEntity.getCtid());//课程id
                            intent.putExtra("sesectionid", mCourseHomeworkEntity.getSesectionid());//地区id
                            startActivity(intent);
                        } else if (mHomework.equals("2")) {
                            Intent intent = new Intent(mContext, WriteHomeworkActivity.class);
                            intent.putExtra("ctid", "" + mCtid);//课程id
                            intent.putExtra("sesectionid", "" + mSesectionid);//地区id
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 分享
     */
    private void shareHomeWork() {
        // mPath is set only after the file exists, so a tap before the download finishes shows an
        // error toast instead of sharing.
        if (StringUtils.isEmpty(mFileName) || StringUtils.isEmpty(mPath)) {
            ToastUtils.showCenterToast("分享数据异常", false);
        } else {
            // The local file path goes to ShareKeeper through setWebUrl; success and cancel are
            // silent, and only a failure shows its message.
            ShareKeeper.getInstance().builder(mContext)
                    .setPlatform(3)
                    .setShareType(104)
                    .setTitle(mFileName)
                    .setDesc("分享一个文档试试看")
                    .setWebUrl(mPath)
                    .setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareSuccess(int type, int errorCode) {
                        }

                        @Override
                        public void onShareFailed(int type, int errorCode, String error) {
                            ToastUtils.showCenterToast(error, false);
                        }

                        @Override
                        public void onCancleShare(int type, int errorCode, String error) {
                        }
                    }).share();
        }
    }

    /**
     * Runs from init when the file is already on disk, or from taskComplete after a download; it
     * adds a full-size reader to rlParent and opens mPath in it.
     */
    private void initTbs() {
        if (StringUtils.isEmpty(mPath)) {
            return;
        }

        //x5
        tbsReaderView = new TbsReaderView(this, this);
        binding.rlParent.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        final Bundle bundle = new Bundle();
        bundle.putString("filePath", mPath);
        // Scratch folder for the reader under external storage, passed alongside the file path it
        // is asked to open.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "" + File.separator + "temp");

        // Extension to reader type: .pdf gives pdf, every other extension first gives doc, and the
        // later check then overrides .ppt and .pptx to ppt. Example: slides.pptx matches none of
        // the first three tests, becomes doc, then ppt.
        String contentType;
        if (mPath.endsWith(".doc")) {
            contentType = "doc";
        } else if (mPath.endsWith(".docx")) {
            contentType = "doc";
        } else if (mPath.endsWith(".pdf")) {
            contentType = "pdf";
        } else {
            contentType = "doc";
        }
        if (mPath.endsWith(".ppt") || mPath.endsWith(".pptx")) {
            contentType = "ppt";
        }
        LogUtils.e("contentType", "contentType=========" + contentType);
        LogUtils.e("contentType", "contentType=========" + "mPath=" + mPath);
        // preOpen reports whether the reader can take this type; only then is the bundle opened,
        // and otherwise a toast is shown.
        boolean openFileRes = tbsReaderView.preOpen(contentType, false);
        if (openFileRes) {
            tbsReaderView.openFile(bundle);
        } else {
            ToastUtils.showCenterToast("打开失败", false);
        }

        // The loading text is hidden whether or not opening succeeded.
        binding.tvLoading.setVisibility(View.GONE);
    }


    /**
     * Returns the MIME type probed by java.nio on API 26 and above; on older devices or after an
     * IO error it returns null, and probeContentType itself may also return null.
     */
    public String getContentType(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path path = Paths.get(filePath);
            try {
                return Files.probeContentType(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 生成附件保存路径，路径须位于zgAttach目录内
     */
    private String buildAttachPath(String id) {
        String baseDirPath = Environment.getExternalStorageDirectory().getPath() + "/zgAttach/";
        String name = id + "_zy_" + mFileName;
        try {
            File baseDir = new File(baseDirPath);
            // The downloader writes only into an existing folder.
            baseDir.mkdirs();
            // The trailing separator makes the prefix test reject sibling folders whose names
            // merely start with zgAttach.
            String basePath = baseDir.getCanonicalPath() + File.separator;
            String targetPath = new File(baseDir, name).getCanonicalPath();
            if (targetPath.startsWith(basePath)) {
                // The non-canonical string is returned, so the download and the exists check both
                // use the form of the path built here.
                return baseDirPath + name;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileIsExists(String strFile) {
        // A missing file or any exception counts as absent, which sends init down the download
        // branch.
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    void onTaskPre(DownloadTask task) {
        LogUtils.e("onTaskPre", "-----onTaskPre-----");
    }

    /**
     * Unlike the other handlers, this one has no key check, so a failure of any task the proxy
     * reports is toasted.
     */
    void onTaskFail(DownloadTask task) {
        ToastUtils.showCenterToast("下载失败-" + task.getTaskName(), false);
        LogUtils.e("onTaskPre", "-----onTaskPre-----");
    }

    // 此方法是被观察的调用
    public void taskStart(DownloadTask task) {
        // Events are matched to this screen by comparing the task key with mUrl, the address
        // passed to load().
        LogUtils.e("onTaskStart", "-----onTaskStart-----");
        if (task.getKey().equals(mUrl)) {
            ToastUtils.showCenterToast("开始下载-" + task.getTaskName(), false);
        }
    }

    //正在运行
    void taskRunning(DownloadTask task) {
        // Only logs; the matching branch has no body.
        LogUtils.e("onTaskRunning", "-----onTaskRunning-----");
        if (task.getKey().equals(mUrl)) {
        }
    }

    // 此方法是被观察的调用
    public void onTaskStop(DownloadTask task) {
        if (task.getKey().equals(mUrl)) {
            ToastUtils.showCenterToast("停止下载-" + task.getTaskName(), false);
        }
    }

    //取消下载
    void taskCancel(DownloadTask task) {
        // Cancellation has no effect here.
        if (task.getKey().equals(mUrl)) {
        }
    }

    void taskComplete(final DownloadTask task) {
        LogUtils.e("taskComplete", "-----taskComplete-----");
        // The path comes from the finished task, not from buildAttachPath; posting through a
        // Handler on this thread's looper runs initTbs as a later message rather than inside the
        // callback.
        if (task.getKey().equals(mUrl)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mPath = task.getFilePath();
                    //完成下载
                    initTbs();
                }
            });
        }
    }

    /**
     * 获取预做作业详情接口
     */
    private void requestGetCourseTaskDetail() {
        // The presenter is created and attached once, then reused on every later resume. Mode "1"
        // sends empty strings for blank ids, while mode "2" passes the extras as given, null
        // included.
        if (getCourseTaskDetailPresenter == null) {
            getCourseTaskDetailPresenter = new GetCourseTaskDetailPresenter();
            getCourseTaskDetailPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        if (mHomework.equals("1")) {
            params.put("ctid", StringUtils.isEmpty(mCourseHomeworkEntity.getCtid()) ? "" : mCourseHomeworkEntity.getCtid());//课程id
            params.put("sesectionid", StringUtils.isEmpty(mCourseHomeworkEntity.getSesectionid()) ? "" : mCourseHomeworkEntity.getSesectionid());//地区id
        } else if (mHomework.equals("2")) {
            params.put("ctid", mCtid);//课程id
            params.put("sesectionid", mSesectionid);//地区id
        }
        getCourseTaskDetailPresenter.loadGetCourseTaskDetail(mContext, params, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops the reader and unregisters from Aria; any exception is swallowed, so
        // destruction does not fail from here.
        try {
            if (tbsReaderView != null) {
                tbsReaderView.onStop();
                tbsReaderView = null;
            }
            Aria.download(this).unRegister();
        } catch (Exception e) {
        }
    }
}
