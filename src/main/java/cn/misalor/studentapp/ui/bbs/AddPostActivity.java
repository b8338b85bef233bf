/*
 * Lets the user write a forum post or, when the intent carries a post id, a reply, with text,
 * emoji and up to nine pictures. Picked photos live in two parallel lists, the Photo objects and
 * their paths, and the paths feed the grid adapter. On send, images are uploaded one at a time to
 * object storage. Each success appends a URL and messages the main-thread handler, which starts
 * the next upload or, once every path has a URL, sends the request through the presenter. The
 * presenter's callbacks then close the screen on success or show the error.
 */
package cn.misalor.studentapp.ui.bbs;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.adapter.AddPostSelImgAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityAddPostBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the add-post contract; the presenter drives the loading dialog and reports the
 * result through the overrides at the end.
 */
public class AddPostActivity extends BaseActivity<ActivityAddPostBinding> implements MVPContract.IAddBBSPostView {

    private AddPostSelImgAdapter addPostSelImgAdapter;
    /**
     * Must stay the same length and order as stringList; the delete callback removes the same
     * index from both.
     */
    private List<Photo> photoList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * Its size is both the count of finished uploads and the index of the next path to upload, so
     * clearing it restarts the chain from the first image.
     */
    private List<String> uploadUrlList = new ArrayList<>();
    private AddBBSPostPresenter addBBSPostPresenter;
    /**
     * Captured when send is tapped and read later by requestAddBBSPost, possibly after all uploads
     * finish.
     */
    private String strContent = "";
    /**
     * Empty means a new post; otherwise this is a reply, sent as rpostid, which relaxes the text
     * check and changes the success path.
     */
    private String mPostId = "";

    @Override
    public void init() {
        // Resizes the layout for the keyboard and keeps it hidden at start; the delayed call at
        // the end of init opens it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        EasyPhotos.preLoad(this);

        initListener();
        binding.rootSmiley.initSmiley(binding.etPostContent, binding.llSelectEmotion, binding.llTempSend);

        // Selected images show three per row.
        binding.rcSelectImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        addPostSelImgAdapter = new AddPostSelImgAdapter(stringList);
        binding.rcSelectImg.setAdapter(addPostSelImgAdapter);
        addPostSelImgAdapter.setOnChildClick(new AddPostSelImgAdapter.OnChildClick() {
            @Override
            public void onDel(int position) {
                // Both bounds and both lists are checked so the lists are only trimmed together; a
                // stale position changes nothing.
                if(stringList.size() > 0 && position < stringList.size() && position >= 0){
                    if(photoList.size() > 0 && position < photoList.size()) {
                        stringList.remove(position);
                        photoList.remove(position);
                        addPostSelImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Reply mode restores the draft text and images passed in by the caller.
        mPostId = getIntent().getStringExtra("postid");
        if(!StringUtils.isEmpty(mPostId)){
            String strInput = getIntent().getStringExtra("inputcontent");
            if(!StringUtils.isEmpty(strInput)){
                binding.etPostContent.setText(strInput);
            }
            // Rebuilds the path list from the restored photos so the grid and the upload chain see
            // them.
            ArrayList<Photo> temp = getIntent().getParcelableArrayListExtra("imgs");
            if(temp != null && temp.size() > 0) {
                photoList.clear();
                photoList.addAll(temp);
                stringList.clear();
                for(int i = 0; i < photoList.size(); i++) {
                    stringList.add(photoList.get(i).path);
                }
                addPostSelImgAdapter.notifyDataSetChanged();
            }
        }

        String endpoint = OssConfig.END_POINT;
        //使用AccessKeyID和AccessKeySecret明文指定
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(OssConfig.ACCESS_KEY_ID,
                OssConfig.ACCESS_KEY_SECRET);

        // 15 second connect and socket timeouts, at most 9 concurrent requests, the same as the
        // album's selection limit, and 2 retries per failed request.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // Built once per screen and reused by every uploadToOss call.
        oss = new OSSClient(BaseApp.getContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();

        // Opens the keyboard on the content field 200 ms after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(binding.etPostContent);
            }
        }, 200);
    }

    private void initListener(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text made only of spaces counts as empty.
                strContent = binding.etPostContent.getText().toString().trim();
                // New post with no text is refused; a reply may have empty text if it has images;
                // a reply with neither text nor images is refused below; a new post with text and
                // no images is sent at once.
                if(StringUtils.isEmpty(mPostId) && StringUtils.isEmpty(strContent)){
                    ToastUtils.showCenterToast("请填写帖子内容", false);
                }else{
                    if(stringList.size() > 0){
                        uploadUrlList.clear();
                        // This dialog stays up across all uploads; the final request passes false
                        // so the presenter does not open another.
                        displayLoadingDialog("正在加载...", false);
                        uploadImage();
                    }else {
                        if(!StringUtils.isEmpty(mPostId) && StringUtils.isEmpty(strContent)){
                            ToastUtils.showCenterToast("请填写内容或添加图片", false);
                        }else{
                            uploadUrlList.clear();
                            requestAddBBSPost(true);
                        }
                    }
                }
            }
        });

        binding.llSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and storage must be granted before the album opens.
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Copies the current selection so the album opens with those
                                // photos checked; onResult then replaces the whole selection.
                                ArrayList<Photo> selectedPhotos = new ArrayList<>();
                                selectedPhotos.addAll(photoList);
                                EasyPhotos.createAlbum(AddPostActivity.this, true, false, GlideEngine.getInstance())
                                        .setFileProviderAuthority("cn.misalor.studentapp.provider")
                                        .setCount(9)
                                        .setPuzzleMenu(false)
                                        .setCleanMenu(false)
                                        .setSelectedPhotos(selectedPhotos)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                photoList.clear();
                                                photoList.addAll(photos);
                                                stringList.clear();
                                                for(int i = 0; i < photoList.size(); i++) {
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
                            public void onAction(List<String> permissions) {
                                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                    RuntimeRationale.showSettingDialog(mContext, permissions);
                                }
                            }
                        })
                        .start();
            }
        });
    }

    /*
     *
     * 图片上传，检查任务
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler was built on the main thread, so this runs the next upload step there
            // rather than on the storage callback thread; the message code is ignored.
            uploadImage();
            return false;
        }
    });

    private void uploadImage(){
        // With three paths, after two successes the size is 2 and path 2 is uploaded; after the
        // third, 3 is not below 3, so the post is sent.
        if(uploadUrlList.size() < stringList.size()){
            uploadToOss(stringList.get(uploadUrlList.size()));
        }else{
            requestAddBBSPost(false);
        }
    }

    /*
     *
     * 将选择的图片上传至 服务器
     */
    long uploadTime = 0;

    OSS oss;

    private void uploadToOss(String path){
        // The same timestamp names the object key and is read again in onSuccess; uploads run one
        // after another, so the field still holds this upload's value then.
        uploadTime = System.currentTimeMillis();
        UserBean mUserBean = new UserBean(mContext);

        // Failing to compress or convert stops the whole chain: progress is cleared, the dialog
        // closed, and nothing is posted.
        Bitmap qualityBitmap = AppUtils.qualityCompress(path);
        if(qualityBitmap == null){
            uploadUrlList.clear();
            dismissLoadingDialog();
            ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试");
            return;
        }
        byte[] bytes = AppUtils.bitmapToByte(qualityBitmap);
        if(bytes == null){
            uploadUrlList.clear();
            dismissLoadingDialog();
            ToastUtils.ToastShort(mContext, "OSS上传图片异常，请重试");
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(OssConfig.BUCKET_NAME, "images/"+mUserBean.getUid()+"_"+uploadTime+".jpg", bytes);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Asynchronous; both callbacks run off the main thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                UserBean mUserBean = new UserBean(mContext);
                // Built from the same uid and timestamp as the object key, so it addresses the
                // object just written.
                String imgUrl = "https://avatar-bucket.oss.example/images/"+mUserBean.getUid()+"_"+uploadTime+".jpg";
                LogUtils.e("imgUrl", "--imgUrl--"+imgUrl);
                uploadUrlList.add("https://avatar-bucket.oss.example/images/"+mUserBean.getUid()+"_"+uploadTime+".jpg");
                // Continues the chain on the main thread through the handler.
                handler.sendEmptyMessage(1);
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure ends the chain with nothing posted; clearing progress makes the next
                // send start again from the first image.
                uploadUrlList.clear();
                dismissLoadingDialog();
                // OSS calls back on its own thread; a toast must be made on the main thread.
                runOnUiThread(() -> ToastUtils.ToastShort(mContext, ("OSS上传图片异常，请重试"
                        + (serviceException != null ? serviceException.getErrorCode() : ""))));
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

    /*
     *
     * 请求发送帖子
     */
    private void requestAddBBSPost(boolean showDialog){
        // The presenter is created and attached on first use only.
        if(addBBSPostPresenter == null) {
            addBBSPostPresenter = new AddBBSPostPresenter();
            addBBSPostPresenter.attachView(this);
        }
        Map<String, String> reqMap = new HashMap<>();
        // Empty fields are left out, so a reply with only images has no content key.
        if(!StringUtils.isEmpty(strContent))reqMap.put("content", strContent);
        if(!StringUtils.isEmpty(mPostId))reqMap.put("rpostid", mPostId);

        // Upload URLs are joined in upload order with commas, for example a, b and c become
        // "a,b,c".
        if(uploadUrlList.size() > 0) {
            String strImgs = "";
            for(int i = 0; i < uploadUrlList.size(); i++){
                if(StringUtils.isEmpty(strImgs)) {
                    strImgs = uploadUrlList.get(i);
                }else{
                    strImgs += "," + uploadUrlList.get(i);
                }
            }
            reqMap.put("imgs", strImgs);
        }
        // showDialog is false after uploads because their dialog is already showing.
        addBBSPostPresenter.loadAddBBSPost(mContext, reqMap, showDialog);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancel) {
        // Replaces any dialog already shown rather than stacking a second one.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        // Loading
        displayLoadingDialog(message, cancel);
    }

    @Override
    public void hideLoadingDialog() {
        // Cancel Loading
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onAddBBSPostSuccess(AddBBSPostResEntity postInfoEntity) {
        try{
            // Broadcasts the new-post event to any subscribers on both the new-post and reply
            // paths.
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_ADD_NEW_POST_SUCCESS,""));
            ToastUtils.showCenterToast("发布成功", false);
            // A new post opens its detail page with the returned id; a reply, or a new post with
            // no result entity, returns RESULT_OK to the caller.
            if(StringUtils.isEmpty(mPostId) && postInfoEntity!=null) {
                Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
                intent.putExtra("postid", postInfoEntity.getPostid());
                startActivity(intent);
            }else{
                setResult(RESULT_OK);
            }
            finish();
        }catch (Exception e){

        }
    }

    @Override
    public void onAddBBSPostFailed(String erroMsg) {
        // The inputs are kept, so the user can send again; the send handler clears the upload list
        // before retrying.
        ToastUtils.showCenterToast(erroMsg, false);
    }
}
