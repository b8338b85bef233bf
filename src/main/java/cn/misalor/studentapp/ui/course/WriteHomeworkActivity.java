/*
 * Lets a student write a homework answer with text plus up to nine images or a single video, and
 * then submit it as new or as an edit. The selected items live in stringList, which the grid
 * adapter also reads. Sentinel entries "-1" and "-2" act as add tiles among the real paths and
 * URLs. On confirm, the real items are copied to waitUploadList, and uploadImage walks them one at
 * a time. Remote URLs are kept as they are, while local files go to OSS, and each success posts a
 * handler message that moves on to the next item. When every item has a URL, the list is joined
 * into a "resources" parameter and sent through the save or change presenter. In edit mode the
 * existing task detail is loaded first to fill in the text and the list.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.adapter.HomeworkSelImgAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityWriteHomeworkBinding;
import cn.misalor.studentapp.entity.CourseHomeworkEntity;
import cn.misalor.studentapp.entity.GetCourseTaskDetailResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.oss.OssConfig;
import cn.misalor.studentapp.presenter.ChangeCourseTaskPresenter;
import cn.misalor.studentapp.presenter.GetCourseTaskDetailPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SaveCourseTaskPresenter;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.GlideEngine;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.HomeworkCommitSuccessDialog;
import cn.misalor.studentapp.widget.dialog.HomeworkSelImgModeDialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenters: one saves new homework, one changes existing homework,
 * and one loads the existing homework detail that edit mode shows.
 */
public class WriteHomeworkActivity extends BaseActivity<ActivityWriteHomeworkBinding>
        implements MVPContract.ISaveCourseTaskView
        , MVPContract.IGetCourseTaskDetailView, MVPContract.IChangeCourseTaskView {

    private HomeworkSelImgAdapter homeworkSelImgAdapter;
    /**
     * Backs the adapter and holds local paths, remote URLs, or the sentinels. "-1" is the lone
     * entry of an empty list and opens the image-or-video choice. "-2" is a trailing tile that
     * adds more images. The code keeps this list non-empty after init.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Trimmed text of the editor, captured at submit time and sent as "content" only when it is
     * not empty.
     */
    private String strContent = "";

    OSS oss;

    /**
     * Real items to send, with the sentinels stripped, in display order.
     */
    private List<String> waitUploadList = new ArrayList<>();
    /**
     * Acts as both the result and the cursor. Its size is the index of the next item in
     * waitUploadList to process. Clearing it restarts the chain from the first item.
     */
    private List<String> uploadUrlList = new ArrayList<>();

    HomeworkCommitSuccessDialog successDialog = null;


    /**
     * Task and section ids read from the launching intent and sent with every request.
     */
    private String mCtId = "";
    private String mSectionId = "";
    private SaveCourseTaskPresenter saveCourseTaskPresenter;
    private GetCourseTaskDetailPresenter getCourseTaskDetailPresenter;
    /**
     * True when the activity was opened to edit submitted homework. It picks the title, whether
     * the detail is loaded, and whether change or save is called at the end.
     */
    private boolean isChange = false;
    private ChangeCourseTaskPresenter changeCourseTaskPresenter;

    @Override
    public void init() {
        mCtId = getIntent().getStringExtra("ctid");
        mSectionId = getIntent().getStringExtra("sesectionid");
        isChange = getIntent().getBooleanExtra("change", false);

        // Shows the attachments in a grid with three columns.
        binding.rcSelectImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        homeworkSelImgAdapter = new HomeworkSelImgAdapter(stringList);
        binding.rcSelectImg.setAdapter(homeworkSelImgAdapter);
        homeworkSelImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a stale position after the list has shrunk, since delete and click
            // can race with notifyDataSetChanged.
            if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                String data = stringList.get(position);
                // The "-1" tile appears only when nothing is attached, so the user may still
                // choose video.
                if (data.equals("-1")) {
                    checkPermissionForAll();
                } else if (data.equals("-2")) {
                    checkPermissionOnlyImage();
                } else {
                    // A single ".mp4" entry is the video mode set by jumpSelectVideo or by the
                    // loaded detail, so a tap opens the player instead of the zoom view.
                    if (stringList.size() == 1 && stringList.get(0).endsWith(".mp4")) {
                        Intent videoIntent = new Intent(mContext, HomeworkPlayerActivity.class);
                        videoIntent.putExtra("url", stringList.get(0));
                        startActivity(videoIntent);
                    } else {
                        // The zoom view gets a copy without sentinels. The code only ever appends
                        // "-2" at the end, so the tapped position still points at the same
                        // picture.
                        List<String> data2 = new ArrayList<>();
                        data2.addAll(stringList);
                        if (data2.contains("-1")) {
                            data2.remove("-1");
                        }
                        if (data2.contains("-2")) {
                            data2.remove("-2");
                        }
                        AppUtils.startImageZoom(mContext, data2, position);
                    }
                }
            }
        });

        // Handles the delete button on an item and then restores the sentinel rules.
        homeworkSelImgAdapter.setOnChildClick(position -> {
            if (stringList.size() > 0 && position < stringList.size() && position >= 0) {
                stringList.remove(position);
                // If only a sentinel is left, the list resets to "-1" so the next add offers video
                // again. For example, [a, "-2"] with a removed leaves ["-2"], which becomes
                // ["-1"].
                if (stringList.size() == 1) {
                    if (stringList.get(0).equals("-1") || stringList.get(0).equals("-2")) {
                        stringList.clear();
                        stringList.add("-1");
                    }
                }
                // Removing the only video empties the list, which then gets the "-1" tile back.
                if (stringList.size() == 0) {
                    stringList.add("-1");
                }
                // Re-adds the "-2" tile when the list was full. For example, nine images without a
                // sentinel, minus one, gives size 8, so "-2" is appended and the size returns to
                // 9.
                if (stringList.size() > 0 && stringList.size() < 9) {
                    if (!stringList.contains("-1") && !stringList.contains("-2")) {
                        stringList.add("-2");
                    }
                }
                homeworkSelImgAdapter.notifyDataSetChanged();
            }
        });

        // Builds one OSS client per activity from the credentials and endpoint in OssConfig. Both
        // upload methods reuse this client.
        String endpoint = OssConfig.END_POINT;
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(OssConfig.ACCESS_KEY_ID, OssConfig.ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(BaseApp.getContext(), endpoint, credentialProvider, conf);
        // Turns on the OSS SDK's own logging.
        OSSLog.enableLog();

        // Starts with the "-1" tile so the grid has something to tap. In edit mode
        // onGetCourseTaskDetailSuccess replaces it.
        stringList.add("-1");
        homeworkSelImgAdapter.notifyDataSetChanged();

        // Edit mode shows its title and tip and fetches the submitted homework. New homework just
        // shows its title.
        if (isChange) {
            binding.tvTitleContent.setText("修改作业");
            binding.tvChangeTip.setVisibility(View.VISIBLE);
            requestGetCourseTaskDetail();
        } else {
            binding.tvTitleContent.setText("做作业");
            binding.tvChangeTip.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        binding.llBack.setOnClickListener(view -> finish());

        // Submitting always goes through a confirm dialog. Its right button picks change or commit
        // by isChange, and its left button only closes the dialog.
        binding.tvTitleRight.setOnClickListener(view -> {
            new DialogBuilder(mContext)
                    .title("")
                    .message("确认提交作业？")
                    .rightText("确认")
                    .setRightOnClickListener(v1 -> {
                        if (isChange) {
                            change();
                        } else {
                            commit();
                        }
                    })
                    .leftText("取消")
                    .setLeftOnClickListener(v12 -> {

                    })
                    .build().show();
        });
    }

    /**
     * Edit path, matching commit except that it ends in requestChangeCourseTask.
     */
    private void change() {
        strContent = binding.etHomeworkContent.getText().toString().trim();
        waitUploadList.clear();
        // List.remove(Object) drops only the first match, which is enough because the list holds
        // at most one of each sentinel.
        waitUploadList.addAll(stringList);
        if (waitUploadList.contains("-1")) {
            waitUploadList.remove("-1");
        }
        if (waitUploadList.contains("-2")) {
            waitUploadList.remove("-2");
        }
        // With attachments, the text may be empty. The loading dialog stays up across the whole
        // upload chain, which ends in requestChangeCourseTask.
        if (waitUploadList.size() > 0) {
            uploadUrlList.clear();
            displayLoadingDialog("正在加载...", false);
            uploadImage();
        } else {
            // With no attachments, text is required, and nothing is sent when it is empty.
            if (StringUtils.isEmpty(strContent)) {
                ToastUtils.showCenterToast("请填写内容或添加图片", false);
                return;
            }
            // Clearing here keeps URLs from an earlier failed or finished attempt out of the
            // request.
            uploadUrlList.clear();
            requestChangeCourseTask();
        }
    }

    /**
     * New-homework path. It captures the text, strips the sentinels, and either starts the upload
     * chain or sends the text alone.
     */
    private void commit() {
        strContent = binding.etHomeworkContent.getText().toString().trim();

        waitUploadList.clear();
        waitUploadList.addAll(stringList);
        if (waitUploadList.contains("-1")) {
            waitUploadList.remove("-1");
        }
        if (waitUploadList.contains("-2")) {
            waitUploadList.remove("-2");
        }
        if (waitUploadList.size() > 0) {
            uploadUrlList.clear();
            displayLoadingDialog("正在加载...", false);
            uploadImage();
        } else {
            if (StringUtils.isEmpty(strContent)) {
                ToastUtils.showCenterToast("请填写内容或添加图片", false);
                return;
            }
            uploadUrlList.clear();
            // Passes true here, but uploadImage passes false, because this activity's loading
            // dialog is already showing after uploads.
            requestSaveHomework(true);
        }
    }

    /**
     * oss上传
     */
    private void uploadImage() {
        if (uploadUrlList.size() < waitUploadList.size()) {
            String path = waitUploadList.get(uploadUrlList.size());
            // Remote URLs come from the loaded detail in edit mode and are sent again without
            // uploading.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                uploadUrlList.add(path);
                uploadImage();
            } else {
                // Lower-casing with Locale.ROOT lets ".JPG" or ".PNG" match regardless of the
                // device language.
                String lowerPath = path.toLowerCase(Locale.ROOT);
                // Matches the end of the string with no dot. Any path that matches none of these
                // endings is uploaded as a video.
                if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg") || lowerPath.endsWith("png") || lowerPath.endsWith("bmp")
                        || lowerPath.endsWith("webp") || lowerPath.endsWith("gif") || lowerPath.endsWith("heic") || lowerPath.endsWith("heif")) {
                    uploadToOss(path);
                } else {
                    uploadToOssVideo(path);
                }
            }
        } else {
            // All items have URLs, so the matching request is sent.
            if (isChange) {
                requestChangeCourseTask();
            } else {
                requestSaveHomework(false);
            }
        }
    }

    /**
     * Timestamp shared by the object key and the URL rebuilt in onSuccess. Uploads run one at a
     * time, because the next one starts only after a success, so the value does not change in
     * between.
     */
    long uploadTime = 0;

    /**
     * Compresses the image, converts it to bytes, and uploads it as "images/<uid>_<time>.jpg".
     */
    private void uploadToOss(String localUrl) {
        uploadTime = System.currentTimeMillis();
        UserBean userBean = new UserBean(mContext);
        Bitmap bitmap = AppUtils.qualityCompress(localUrl);
        // A failed compression stops the chain. It clears progress, closes the loading dialog, and
        // shows a toast.
        if (bitmap == null) {
            uploadUrlList.clear();
            dismissLoadingDialog();
            ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试");
            return;
        }
        byte[] bytes = AppUtils.bitmapToByte(bitmap);
        if (bytes == null) {
            uploadUrlList.clear();
            dismissLoadingDialog();
            ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试");
            return;
        }
        // The key always ends in ".jpg" whatever the source format, and onSuccess must rebuild the
        // same key.
        PutObjectRequest put = new PutObjectRequest(OssConfig.BUCKET_NAME, "images/" + userBean.getUid() + "_" + uploadTime + ".jpg", bytes);
        // Progress is only logged.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload runs asynchronously, and its callbacks arrive on an OSS SDK thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                UserBean userBean = new UserBean(mContext);
                // The public URL is built from a fixed host plus the same key, not read from the
                // result.
                String imgUrl = "https://media-bucket.example/images/" + userBean.getUid() + "_" + uploadTime + ".jpg";
                LogUtils.e("imgUrl", "--imgUrl--" + imgUrl);

                uploadUrlList.add("https://media-bucket.example/images/" + userBean.getUid() + "_" + uploadTime + ".jpg");
                // The handler was created on the main thread with the activity, so this hops back
                // to the main thread to continue the chain.
                handler.sendEmptyMessage(1);
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Clearing the list means the next submit uploads everything again from the first
                // item.
                uploadUrlList.clear();
                dismissLoadingDialog();
                // OSS calls back on its own thread; a toast must be made on the main thread.
                runOnUiThread(() -> ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试"
                        + (serviceException != null ? serviceException.getErrorCode() : "")));
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    long uploadTimeVideo = 0;

    /**
     * Uploads a video straight from its file path, with no compression, as
     * "videos/<uid>_<time>.mp4".
     */
    private void uploadToOssVideo(String localUrl) {
        uploadTimeVideo = System.currentTimeMillis();
        UserBean userBean = new UserBean(mContext);
        // Uses its own timestamp field, and onSuccess rebuilds the key from it.
        PutObjectRequest put = new PutObjectRequest(OssConfig.BUCKET_NAME, "videos/" + userBean.getUid() + "_" + uploadTimeVideo + ".mp4", localUrl);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                UserBean userBean = new UserBean(mContext);
                String imgUrl = "https://media-bucket.example/videos/" + userBean.getUid() + "_" + uploadTimeVideo + ".mp4";
                LogUtils.e("imgUrl", "--imgUrl--" + imgUrl);

                // Adds the URL and continues the chain, the same way as the image upload.
                uploadUrlList.add("https://media-bucket.example/videos/" + userBean.getUid() + "_" + uploadTimeVideo + ".mp4");
                handler.sendEmptyMessage(1);
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure, clears progress and closes the loading dialog the same way as the
                // image upload.
                uploadUrlList.clear();
                dismissLoadingDialog();
                // OSS calls back on its own thread; a toast must be made on the main thread.
                runOnUiThread(() -> ToastUtils.ToastShort(mContext, "OSS上传视频异常，请重试"
                        + (serviceException != null ? serviceException.getErrorCode() : "")));
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    // 每次上传成功后继续上传下一个文件
    Handler handler = new Handler(new Handler.Callback() {
        // Every message, whatever its what value, advances the upload chain by one step.
        @Override
        public boolean handleMessage(Message msg) {
            uploadImage();
            // Returning false lets Handler.handleMessage run as well. That method does nothing for
            // a plain Handler.
            return false;
        }
    });


    /**
     * Shows the success dialog, then closes it and finishes the activity after 2000 ms.
     */
    private void showSuccessDialog() {
        successDialog = new HomeworkCommitSuccessDialog(mContext);
        successDialog.show();

        // A Handler made on the main thread, so the delayed task runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from dismissing or finishing is caught and ignored.
                try {
                    if (successDialog != null) {
                        successDialog.isShowing();
                        successDialog.dismiss();
                    }
                    finish();
                } catch (Exception e) {
                }
            }
        }, 2000);
    }

    /**
     * Asks for camera and storage permissions. If they are granted, it offers the choice of images
     * or video. If one is permanently denied, it shows the settings dialog instead.
     */
    private void checkPermissionForAll() {
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        HomeworkSelImgModeDialog selImgModeDialog = new HomeworkSelImgModeDialog(mContext);
                        selImgModeDialog.setOnItemClick(new HomeworkSelImgModeDialog.OnItemClick() {
                            @Override
                            public void onImage() {
                                jumpSelectImage();
                            }

                            @Override
                            public void onVideo() {
                                jumpSelectVideo();
                            }
                        });
                        selImgModeDialog.show();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A plain denial does nothing. Only a permanently denied permission leads
                        // to the settings dialog.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Same permissions as checkPermissionForAll, but a grant goes straight to the image picker.
     */
    private void checkPermissionOnlyImage() {
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        jumpSelectImage();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Caps the pick so the total stays at nine. With a sentinel present, it counts one more
     * because the sentinel will be removed. For example, ["-1"] gives 10 − 1 = 9, and [a, b, c,
     * "-2"] gives 10 − 4 = 6, for nine in all.
     */
    private void jumpSelectImage() {
        int maxCount;
        if (!stringList.contains("-1") && !stringList.contains("-2")) {
            maxCount = 9 - stringList.size();
        } else {
            maxCount = 10 - stringList.size();
        }

        // Opens the album with the camera button on and size scanning off, using the app's file
        // provider for camera shots.
        EasyPhotos.createAlbum(mContext, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），图片加载引擎
                .setFileProviderAuthority("cn.misalor.studentapp.provider")
                .setCount(maxCount)//最大选择图片数量
                .setPuzzleMenu(false)
                .setCleanMenu(false)//是否显示清空按钮
                .start(new SelectCallback() {//参数说明：返回一个存储着用户选择的图片对象(Photo)的ArrayList
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Strips the sentinels before appending, so the new paths follow the
                        // earlier ones.
                        if (stringList.contains("-1")) {
                            stringList.remove("-1");
                        }
                        if (stringList.contains("-2")) {
                            stringList.remove("-2");
                        }
                        for (int i = 0; i < photos.size(); i++) {
                            stringList.add(photos.get(i).path);
                        }
                        // Puts the "-2" tile back only while fewer than nine items are selected.
                        if (stringList.size() < 9) {
                            stringList.add("-2");
                        }
                        // Tells the adapter these entries are images.
                        homeworkSelImgAdapter.setFileType("0");
                        homeworkSelImgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {//取消选择图片的回调
                    }
                });
    }

    /**
     * Picks exactly one video lasting between 5 and 600 seconds.
     */
    private void jumpSelectVideo() {
        EasyPhotos.createAlbum(mContext, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("cn.misalor.studentapp.provider")
                .onlyVideo()
                .setCount(1)
                .setVideoMinSecond(5)
                .setVideoMaxSecond(600)
                .setPuzzleMenu(false)
                .setCleanMenu(false)//是否显示清空按钮
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // A video replaces everything and gets no sentinel. Deleting it goes back
                        // to "-1" through the child-click handler.
                        stringList.clear();
                        for (int i = 0; i < photos.size(); i++) {
                            stringList.add(photos.get(i).path);
                        }
                        // Tells the adapter the entry is a video.
                        homeworkSelImgAdapter.setFileType("1");
                        homeworkSelImgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {//取消选择视频的回调
                    }
                });
    }


    /**
     * Creates and attaches the presenter on first use and then reuses it.
     */
    private void requestChangeCourseTask() {
        if (changeCourseTaskPresenter == null) {
            changeCourseTaskPresenter = new ChangeCourseTaskPresenter();
            changeCourseTaskPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("ctid", mCtId);
        params.put("sesectionid", mSectionId);
        // The content key is left out when the text is empty, so an attachment-only answer sends
        // no content.
        if (!StringUtils.isEmpty(strContent)) {
            params.put("content", strContent);
        }
        // Joins the URLs with commas. For example, [u1, u2] gives "u1,u2". The key is left out
        // when there are no URLs.
        if (uploadUrlList.size() > 0) {
            String res = "";
            for (int i = 0; i < uploadUrlList.size(); i++) {
                if (StringUtils.isEmpty(res)) {
                    res = uploadUrlList.get(i);
                } else {
                    res = res + "," + uploadUrlList.get(i);
                }
            }
            params.put("resources", res);
        }
        changeCourseTaskPresenter.loadChangeCourseTask(mContext, params, true);
    }

    /**
     * Posts a refresh event through EventBus so subscribers can reload the homework list, then
     * shows the success dialog.
     */
    @Override
    public void onChangeCourseTaskSuccess(String msg) {
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_HOMEWORK_LIST, ""));
        showSuccessDialog();
    }

    /**
     * Shows the server message. The list and the text stay as they are, so the user can retry.
     */
    @Override
    public void onChangeCourseTaskFailed(String msg) {
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * Builds the same parameters as requestChangeCourseTask but sends them through the save
     * presenter.
     */
    private void requestSaveHomework(boolean isShowView) {
        if (saveCourseTaskPresenter == null) {
            saveCourseTaskPresenter = new SaveCourseTaskPresenter();
            saveCourseTaskPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("ctid", mCtId);
        params.put("sesectionid", mSectionId);
        if (!StringUtils.isEmpty(strContent)) {
            params.put("content", strContent);
        }
        if (uploadUrlList.size() > 0) {
            String res = "";
            for (int i = 0; i < uploadUrlList.size(); i++) {
                if (StringUtils.isEmpty(res)) {
                    res = uploadUrlList.get(i);
                } else {
                    res = res + "," + uploadUrlList.get(i);
                }
            }
            params.put("resources", res);
        }
        saveCourseTaskPresenter.loadSaveCourseTask(mContext, params, isShowView);
    }

    /**
     * Posts the same refresh event as the edit path before showing the success dialog.
     */
    @Override
    public void onSaveCourseTaskSuccess(String msg) {
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_HOMEWORK_LIST, ""));

        showSuccessDialog();
    }

    @Override
    public void onSaveCourseTaskFailed(String msg) {
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * Loads the submitted homework for edit mode, keyed by the task and section ids.
     */
    private void requestGetCourseTaskDetail() {
        if (getCourseTaskDetailPresenter == null) {
            getCourseTaskDetailPresenter = new GetCourseTaskDetailPresenter();
            getCourseTaskDetailPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("ctid", mCtId);
        params.put("sesectionid", mSectionId);
        getCourseTaskDetailPresenter.loadGetCourseTaskDetail(mContext, params, true);
    }

    /**
     * Rebuilds the attachment list from the server result.
     */
    @Override
    public void onGetCourseTaskDetailSuccess(GetCourseTaskDetailResEntity entity) {
        stringList.clear();
        if (entity != null) {
            CourseHomeworkEntity data = entity.getTaskdetail();
            if (data != null) {
                // Fills the editor with the saved text and puts the cursor at its end.
                if (!StringUtils.isEmpty(data.getContent())) {
                    binding.etHomeworkContent.setText(data.getContent());
                    binding.etHomeworkContent.setSelection(data.getContent().length());
                }
                // A single ".mp4" resource switches to video mode with no sentinel. Any other
                // non-empty set is treated as images with a trailing "-2" tile.
                List<String> resourcesList = data.getResources();
                if (resourcesList != null && resourcesList.size() > 0) {
                    homeworkSelImgAdapter.setFileType("0");
                    stringList.clear();
                    stringList.addAll(resourcesList);
                    if (stringList.size() == 1) {
                        if (stringList.get(0).endsWith(".mp4")) {
                            homeworkSelImgAdapter.setFileType("1");
                        } else {
                            stringList.add("-2");
                        }
                    } else {
                        stringList.add("-2");
                    }
                    homeworkSelImgAdapter.notifyDataSetChanged();
                }
            }
        }
        // A null entity, a missing detail, or no resources leaves the list empty, so the "-1" tile
        // is restored.
        if (stringList.isEmpty()) {
            stringList.add("-1");
            homeworkSelImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing is done on failure. The grid keeps the "-1" tile added in init, and the editor stays
     * empty.
     */
    @Override
    public void onGetCourseTaskDetailFailed(String msg) {

    }

    /**
     * Closes any loading dialog already showing before opening the new one, so only one is up at a
     * time.
     */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    /**
     * Closes the loading dialog if there is one. With no dialog, it does nothing.
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
