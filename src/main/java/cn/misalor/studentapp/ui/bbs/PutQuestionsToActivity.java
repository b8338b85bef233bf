/*
 * Lets the user write a question with text and up to nine picked photos, then sends it. The send
 * button checks the input. With photos, uploadImage uploads them to OSS one by one, and the
 * handler brings each step back to the main thread. Without photos, requestAddBBSPost sends at
 * once. photoList and stringList are kept index-aligned, so both hold the same photo at each
 * index. uploadUrlList grows by one URL per successful upload. When opened with a "postid" extra,
 * the page is prefilled and may send images without text. On success it posts an EventBus event,
 * sets RESULT_OK and finishes.
 */
package cn.misalor.studentapp.ui.bbs;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.adapter.AddPostSelImgAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityPutQuestionsToBinding;
import cn.misalor.studentapp.entity.AddBBSPostResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.oss.OssConfig;
import cn.misalor.studentapp.presenter.AddBBSPostPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.GlideEngine;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 提问
 */
public class PutQuestionsToActivity extends BaseActivity<ActivityPutQuestionsToBinding> implements MVPContract.IAddBBSPostView {

    /**
     * Renders stringList in the grid and must be notified after every change to that list.
     */
    private AddPostSelImgAdapter addPostSelImgAdapter;
    /**
     * Photo objects from the picker. They are handed back as the preselected photos, so reopening
     * the album keeps the earlier choice.
     */
    private List<Photo> photoList = new ArrayList<>();
    /**
     * Local file paths, one per entry of photoList at the same index. The adapter shows these, and
     * the upload chain reads them in order.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Remote URLs in upload order. Its size is the index of the next path to upload, and it is
     * cleared on every new send and on any failure.
     */
    private List<String> uploadUrlList = new ArrayList<>();

    /**
     * Trimmed text read at send time. If it is empty, no "content" key is sent.
     */
    private String strContent = "";
    private AddBBSPostPresenter addBBSPostPresenter;
    /**
     * When this is non-empty the page is in reply mode: it is prefilled, the text check is
     * relaxed, and "rpostid" is sent.
     */
    private String mPostId = "";

    @Override
    public void init() {
        // ADJUST_RESIZE shrinks the layout above the keyboard. STATE_HIDDEN keeps the keyboard
        // closed until the delayed showSoftInput call at the end of init.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        EasyPhotos.preLoad(PutQuestionsToActivity.this);
        initListener();
        binding.rootSmiley.initSmiley(binding.etPostContent, binding.llSelectEmotion, binding.llTempSend);
        // Three columns, so the nine-photo maximum fills three rows.
        binding.rcSelectImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        addPostSelImgAdapter = new AddPostSelImgAdapter(stringList);
        binding.rcSelectImg.setAdapter(addPostSelImgAdapter);
        addPostSelImgAdapter.setOnChildClick(new AddPostSelImgAdapter.OnChildClick() {
            @Override
            public void onDel(int pos) {
                // Both lists are checked because they must shrink together. Removing the same
                // index from each keeps every path paired with its Photo, and an out-of-range pos
                // changes nothing.
                if (stringList.size() > 0 && pos < stringList.size() && pos >= 0
                        && photoList.size() > 0 && pos < photoList.size()) {
                    stringList.remove(pos);
                    photoList.remove(pos);
                    addPostSelImgAdapter.notifyDataSetChanged();
                }
            }
        });

        // The "inputcontent" and "imgs" extras are read only when "postid" is present.
        mPostId = getIntent().getStringExtra("postid");
        if (!StringUtils.isEmpty(mPostId)) {
            String contents = getIntent().getStringExtra("inputcontent");
            if (!StringUtils.isEmpty(contents)) {
                binding.etPostContent.setText(contents);
            }
            ArrayList<Photo> photos = getIntent().getParcelableArrayListExtra("imgs");
            if (photos != null && photos.size() > 0) {
                // Both lists are rebuilt from the passed photos, so that index i names the same
                // image in each.
                photoList.clear();
                photoList.addAll(photos);
                stringList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    stringList.add(photoList.get(i).path);
                }
                addPostSelImgAdapter.notifyDataSetChanged();
            }
        }

        // Built once per activity. uploadToOss relies on oss already holding this client.
        String endpoint = OssConfig.END_POINT;
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(OssConfig.ACCESS_KEY_ID, OssConfig.ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(BaseApp.getContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();

        // Opens the keyboard on the content field 200 ms after init, since STATE_HIDDEN above kept
        // it closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(binding.etPostContent);
            }
        }, 200);
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once per tap. The value is used later by requestAddBBSPost, which may run
                // only after all the async uploads finish.
                strContent = binding.etPostContent.getText().toString().trim();
                // Reply mode skips this text check. Its empty-text case is handled below, and only
                // when no images are picked.
                if (!StringUtils.isEmpty(mPostId)) {
                }
                else{
                    if (StringUtils.isEmpty(strContent)) {
                        ToastUtils.showCenterToast("请填写帖子内容", false);
                        return;
                    }
                }
                // Clearing the URL list resets the upload index to 0. The dialog shown here stays
                // up, and uploadImage later sends with showDialog false.
                if (stringList.size() > 0) {
                    uploadUrlList.clear();
                    displayLoadingDialog("正在加载...", false);
                    uploadImage();
                } else {
                    // In reply mode with no images, text is still required. For example, postid
                    // "5" with empty text and no photos shows the toast and sends nothing.
                    if (!StringUtils.isEmpty(mPostId)) {
                        if (StringUtils.isEmpty(strContent)) {
                            ToastUtils.showCenterToast("请填写内容或添加图片", false);
                            return;
                        }
                    }
                    uploadUrlList.clear();
                    // No dialog is up yet on this path, so the presenter is asked to show one.
                    requestAddBBSPost(true);
                }
            }
        });

        binding.llSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and both storage permissions are requested together. The picker opens
                // only from onGranted.
                AndPermission.with(PutQuestionsToActivity.this.mContext)
                        .runtime()
                        .permission(new String[]{
                                Permission.CAMERA,
                                Permission.WRITE_EXTERNAL_STORAGE,
                                Permission.READ_EXTERNAL_STORAGE,
                        })
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // A copy of the current selection is passed as preselected, so
                                // setCount(9) limits the total and not just the new picks.
                                ArrayList<Photo> photos = new ArrayList();
                                photos.addAll(photoList);
                                EasyPhotos.createAlbum(PutQuestionsToActivity.this, true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据，图片加载引擎
                                        .setFileProviderAuthority("cn.misalor.studentapp.provider")
                                        .setCount(9)//参数说明：最大可选择数
                                        .setPuzzleMenu(false)
                                        .setCleanMenu(false)
                                        .setSelectedPhotos(photos)
                                        .start(new SelectCallback() {//参数说明：回调
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {//photos：选择结果回调，isOriginal：选择原图时为true
                                                // The picker result replaces the whole selection
                                                // instead of adding to it. Cancelling leaves both
                                                // lists untouched.
                                                photoList.clear();
                                                photoList.addAll(photos);
                                                stringList.clear();
                                                for (int i = 0; i < photoList.size(); i++) {
                                                    stringList.add(photoList.get(i).path);
                                                }
                                                addPostSelImgAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // The settings dialog appears only for permanently denied
                                // permissions. An ordinary denial does nothing.
                                if (AndPermission.hasAlwaysDeniedPermission(PutQuestionsToActivity.this.mContext, data)) {
                                    RuntimeRationale.showSettingDialog(PutQuestionsToActivity.this.mContext, data);
                                }
                            }
                        })
                        .start();
            }
        });

    }


    /**
     * Uploads the images one at a time. The size of uploadUrlList is the index of the next path.
     * Each success adds one URL and sends message 1, which calls this method again. When both sizes
     * match, the question is sent. With 3 images it uploads indices 0, 1 and 2, then sends at 3 ==
     * 3.
     */
    private void uploadImage() {
        if (uploadUrlList.size() < stringList.size()) {
            uploadToOss(stringList.get(uploadUrlList.size()));
        } else {
            requestAddBBSPost(false);
        }
    }

    /**
     * Created in init. uploadToOss needs it set.
     */
    OSS oss;
    private void uploadToOss(final String str) {
        // Stored in a field because the success callback rebuilds the URL from it. The chain is
        // sequential, since the next upload starts only after onSuccess, so the URL matches this
        // key.
        uploadTime = System.currentTimeMillis();
        final Bitmap bitmap = AppUtils.qualityCompress(str);
        // A failed compression aborts the whole chain: the URLs are cleared, the dialog is
        // dismissed, and the next send starts again from index 0.
        if (bitmap == null) {
            uploadUrlList.clear();
            dismissLoadingDialog();
            ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试");
            return;
        }
        byte[] arraygg = AppUtils.bitmapToByte(bitmap);
        if (arraygg == null) {
            uploadUrlList.clear();
            dismissLoadingDialog();
            ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试");
            return;
        }
        // The object key is images/<uid>_<millis>.jpg. For example, uid 42 at 123456 ms gives
        // images/42_123456.jpg.
        PutObjectRequest put = new PutObjectRequest(OssConfig.BUCKET_NAME, "images/" + new UserBean(mContext).getUid() + "_" + uploadTime + ".jpg", arraygg);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final UserBean user = new UserBean(mContext);
                // Uses the same uid and uploadTime as the key, so the URL points at the object
                // just stored.
                String imgUrl = "https://uploads.oss.example/" + "images" + "/" + user.getUid() + "_" + uploadTime + ".jpg";
                LogUtils.e("imgUrl", "--imgUrl--" + imgUrl);
                // The list grows by one, which moves uploadImage's index to the next path.
                uploadUrlList.add("https://uploads.oss.example/" + "images" + "/" + user.getUid() + "_" + uploadTime + ".jpg");
                // Hands control back to the main thread. There, uploadImage starts the next upload
                // or sends the question.
                handler.sendEmptyMessage(1);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Resets the index, so a later send uploads every image again from the first.
                uploadUrlList.clear();
                dismissLoadingDialog();
                // OSS calls back on its own thread; a toast must be made on the main thread.
                runOnUiThread(() -> ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试"
                        + (serviceException != null ? serviceException.getErrorCode() : "")));
                // 请求异常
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

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there. Any message, whatever its what, advances the upload chain.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            uploadImage();
            return false;
        }
    });
    long uploadTime = 0;

    /**
     * Sends the question as AddPostActivity sends a post: the text, "rpostid" with a postid, and the
     * uploaded image URLs comma-joined in upload order.
     */
    private void requestAddBBSPost(boolean showDialog) {
        // Created and attached on the first send, then reused for retries.
        if (addBBSPostPresenter == null) {
            addBBSPostPresenter = new AddBBSPostPresenter();
            addBBSPostPresenter.attachView(this);
        }
        Map<String, String> reqMap = new HashMap<>();
        // Only non-empty values become keys. For example, text "hi", no postid and URLs a and b
        // give content=hi and imgs=a,b.
        if (!StringUtils.isEmpty(strContent)) reqMap.put("content", strContent);
        if (!StringUtils.isEmpty(mPostId)) reqMap.put("rpostid", mPostId);
        if (uploadUrlList.size() > 0) reqMap.put("imgs", TextUtils.join(",", uploadUrlList));
        addBBSPostPresenter.loadAddBBSPost(mContext, reqMap, showDialog);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancel) {
        // Any dialog already shown is dismissed first, so only one is up at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onAddBBSPostSuccess(AddBBSPostResEntity result) {
        // The forum lists reload (event 10037); the page closes with its result.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_ADD_NEW_POST_SUCCESS, ""));
        // Success ends the page, so the text and images are not kept.
        ToastUtils.showCenterToast("发布成功", false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddBBSPostFailed(String message) {
        // Failure only shows the message. Text and images stay, and the next tap clears
        // uploadUrlList and uploads again.
        ToastUtils.showCenterToast(message, false);
    }
}
