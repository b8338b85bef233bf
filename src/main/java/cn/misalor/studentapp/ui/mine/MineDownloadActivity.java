/*
 * Lists the course videos held by the Aliyun download manager and lets the user play, pause,
 * resume or delete each one. init binds the adapter to downloadMediaInfoList, resets the shared
 * Global.mDownloadMediaLists, points the manager at a download folder and loads saved entries from
 * the database. It also registers a listener whose progress, stop, completion and wait events go
 * through updateData, and whose delete events go through deleteData. The adapter, the click
 * handlers and those callbacks all read and change the same downloadMediaInfoList, so each change
 * is followed by notifyDataSetChanged. onDestroy detaches the listener from the manager singleton.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CacheCourseListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMineDownloadBinding;
import cn.misalor.studentapp.ui.course.CoursePlayLocalActivity;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.misalor.aliyun.datebase.DatabaseManager;
import com.misalor.aliyun.datebase.LoadDbDatasListener;
import com.misalor.aliyun.download.AliyunDownloadInfoListener;
import com.misalor.aliyun.download.AliyunDownloadManager;
import com.misalor.aliyun.download.AliyunDownloadMediaInfo;
import com.misalor.aliyun.global.Global;
import com.misalor.aliyun.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：我的缓存
 */
public class MineDownloadActivity extends BaseActivity<ActivityMineDownloadBinding> {

    /**
     * Bound to downloadMediaInfoList; after each change to that list, notifyDataSetChanged is
     * called on it.
     */
    private CacheCourseListAdapter cacheCourseListAdapter;
    /**
     * Rows shown on screen: filled by the database load, changed in place by updateData and
     * shortened by deleteData.
     */
    private List<AliyunDownloadMediaInfo> downloadMediaInfoList = new ArrayList<>();

    /**
     * Obtained as a singleton in init, which also registers this screen's listener on it.
     */
    private AliyunDownloadManager mAliyunDownloadManager;

    @Override
    public void init() {

        binding.llTitle.tvTitleContent.setText("缓存课程");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);



        FileUtils.getDir(getApplicationContext());


        initListener();

        //设置列表
        binding.rcCacheCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given this same list instance, so clearing and refilling the list keeps
        // it bound without building a new adapter.
        cacheCourseListAdapter = new CacheCourseListAdapter(downloadMediaInfoList);
        binding.rcCacheCourse.setAdapter(cacheCourseListAdapter);
        cacheCourseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                LogUtils.e("onItemClick","------onItemClick------"+position);
                // The position must lie in [0, size); any other tap is ignored.
                if (downloadMediaInfoList.size() > 0 && position<downloadMediaInfoList.size() && position>=0){

                    AliyunDownloadMediaInfo aliyunDownloadMediaInfo = downloadMediaInfoList.get(position);
                    LogUtils.e("onItemClick","------onItemClick------getStatus="+aliyunDownloadMediaInfo.getStatus().name());
                    // Only a download that is both Complete and at 100 percent opens in the local
                    // player; for example, Complete at 99 percent falls to the start branch below.
                    if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete
                            && aliyunDownloadMediaInfo.getProgress() == 100){

                        AliyunDownloadMediaInfo downloadMediaInfo = downloadMediaInfoList.get(position);
                        if (downloadMediaInfo !=null) {
                            String savePath = downloadMediaInfoList.get(position).getSavePath();
                            if (!StringUtils.isEmpty(savePath)) {
                                // The JSON stored with the download supplies the sesectionid,
                                // csname and videoid extras for the player.
                                String jsonInfo = downloadMediaInfo.getJsonInfo();


                                Intent intent = new Intent(mContext, CoursePlayLocalActivity.class);
                                // optString gives an empty string for an absent key; a parse
                                // failure is only logged, and the player still starts with the
                                // extras set after this block.
                                if (!StringUtils.isEmpty(jsonInfo)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonInfo);
                                        LogUtils.e("onItemClick","------onItemClick------jsonObject="+jsonObject.toString());
                                        intent.putExtra("sesectionid", jsonObject.optString("sesectionid"));
                                        intent.putExtra("csname", jsonObject.optString("csname"));
                                        intent.putExtra("videoid", jsonObject.optString("videoid"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        LogUtils.e("onItemClick","------onItemClick------JSONException=");
                                    }
                                }
                                // liveUrl and videoId are always sent empty from here; only
                                // localPath points at the saved file.
                                intent.putExtra("liveUrl", "");
                                intent.putExtra("videoId", "");
                                intent.putExtra("localPath", savePath);
                                startActivity(intent);

                                LogUtils.e("onItemClick","------onItemClick------startActivity");
                            } else {
                                LogUtils.e("onItemClick","------onItemClick------savePath=null");
                            }
                        }else {
                            ToastUtils.showCenterToast("downloadMediaInfo is null", false);
                        }

                    }else {

                        // A running download is paused; any other status starts it again.
                        if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start){
                            mAliyunDownloadManager.pauseDownload(aliyunDownloadMediaInfo);
                        }else{
                            mAliyunDownloadManager.startDownload(aliyunDownloadMediaInfo);
                        }
                        // Redraws at once; the status the manager sets later reaches the row
                        // through updateData.
                        cacheCourseListAdapter.notifyDataSetChanged();
                    }



                }

            }
        });
        // A long press asks for confirmation before deleting. The row leaves the list only when
        // the manager calls onDelete, which runs deleteData. Returning true consumes the long
        // press.
        cacheCourseListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (downloadMediaInfoList.size() > 0 && position<downloadMediaInfoList.size() && position>=0){
                    //长按删除
                   final AliyunDownloadMediaInfo mediaInfo = downloadMediaInfoList.get(position);
                   if (mediaInfo !=null){
                       DialogBuilder dialogBuilder = new DialogBuilder(mContext);
                       dialogBuilder.title("提示")
                               .message("您确定要删除该课程缓存吗？")
                               .leftText("取消")
                               .setLeftOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {

                                   }
                               })
                               .rightText("确定")
                               .setRightOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       if(mAliyunDownloadManager != null) {
                                           mAliyunDownloadManager.deleteFile(mediaInfo);
                                       }
                                   }
                               }).build().show();
                   }
                }
                return true;
            }
        });

        // Created on first use and emptied on later openings, so the database load below appends
        // to an empty list instead of adding to entries from an earlier visit.
        if (Global.mDownloadMediaLists == null) {
            Global.mDownloadMediaLists = new ArrayList<>();
        } else {
            Global.mDownloadMediaLists.clear();
        }

        // The database is created before findDatasByDb reads from it.
        DatabaseManager.getInstance().createDataBase(this);
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        // Downloads go into a "download" subfolder of the FileUtils directory, with a trailing
        // separator.
        mAliyunDownloadManager.setDownloadDir(FileUtils.getDir(getApplicationContext()) + "download" + File.separator);
        // Loaded entries fill both the global list and this screen's list; the status view shows
        // content only when at least one record was loaded, and the empty state otherwise.
        mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
            @Override
            public void onLoadSuccess(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos) {
                Global.mDownloadMediaLists.addAll(aliyunDownloadMediaInfos);

                LogUtils.e("onLoadSuccess","onLoadSuccess="+Global.mDownloadMediaLists.size());
                if (Global.mDownloadMediaLists.size()>0){

                    // Cleared before adding, so repeated loads replace the rows rather than
                    // doubling them.
                    downloadMediaInfoList.clear();
                    downloadMediaInfoList.addAll(aliyunDownloadMediaInfos);
                    cacheCourseListAdapter.notifyDataSetChanged();
                    binding.statusMineDownload.showContent();

                    for (int i = 0; i < downloadMediaInfoList.size(); i++) {

                        LogUtils.e("onLoadSuccess","onLoadSuccess-getSavePath="+
                                downloadMediaInfoList.get(i).getSavePath());
                    }
                }else{
                    binding.statusMineDownload.showEmpty();
                }

            }
        });
        // Prepare, add and start events only log; the list changes only through updateData and
        // deleteData.
        mAliyunDownloadManager.setDownloadInfoListener(new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onPrepared=");
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo mediaInfo) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onAdd="+mediaInfo.getVid());
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo mediaInfo) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onStart="+mediaInfo.getVid());
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo mediaInfo, int percent) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onProgress="+mediaInfo.getVid()+",percent="+percent);
                if (mediaInfo == null){
                    return;
                }

                updateData(mediaInfo);
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo mediaInfo) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onStop="+mediaInfo.getVid());
                if (mediaInfo == null){
                    return;
                }

                updateData(mediaInfo);
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onCompletion="+mediaInfo.getVid());
                if (mediaInfo == null){
                    return;
                }

                updateData(mediaInfo);

            }

            @Override
            public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requestId) {
                LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onError1="+mediaInfo.getVid()+",code="+code+",msg="+msg);
                // Expired token, expired auth info and unknown errors are retried through refresh,
                // which sets credentials and prepares the item again; every other error code is
                // only logged.
                if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                        || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()
                        || code.getValue() == ErrorCode.ERROR_UNKNOWN.getValue()) {
                    LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onError2="+mediaInfo.getVid()+",code="+code+",msg="+msg);
                    refresh(mediaInfo);
                }else{
                    LogUtils.e("MyDownloadInfoListener","MyDownloadInfoListener--onError3="+mediaInfo.getVid()+",code="+code+",msg="+msg);
                }
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo mediaInfo) {
                if (mediaInfo == null){
                    return;
                }

                updateData(mediaInfo);
            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfos) {
                // The row is removed only here, after the manager reports the deletion started
                // from the long-press dialog.
                deleteData(aliyunDownloadMediaInfos);
            }

            @Override
            public void onDeleteAll() {

            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfos) {

            }
        });
    }

    /**
     * The title bar's back control closes this screen.
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the list one second after each resume; the null check skips the redraw if the
        // adapter has not been created yet.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cacheCourseListAdapter != null) {
                        LogUtils.e("cacheCourseListAdapter", "------cacheCourseListAdapter------");
                        cacheCourseListAdapter.notifyDataSetChanged();
                    }
                }
            }, 1000);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        // The manager is a singleton that can outlive this activity, so its listener is cleared to
        // stop callbacks from reaching this screen's list and binding after it is destroyed.
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.setDownloadInfoListener(null);
        }
        super.onDestroy();
    }

    /**
     * Builds VidSts credentials for the item's vid from string resources and stores them on both
     * the item and the manager, then prepares the download again at quality index 0.
     */
    private void refresh(AliyunDownloadMediaInfo mediaInfo ) {
        VidSts sts = new VidSts();
        sts.setVid(mediaInfo.getVid());
        sts.setAccessKeyId(UiUtils.getString(R.string.ali_access_key_id));
        sts.setAccessKeySecret(UiUtils.getString(R.string.ali_access_key_secret));
        mediaInfo.setVidSts(sts);
        mAliyunDownloadManager.setmVidSts(sts);
        mAliyunDownloadManager.prepareDownloadByQuality(mediaInfo, 0);
    }


    /**
     * Finds the row by indexOf, which compares with AliyunDownloadMediaInfo.equals, and copies
     * status, progress and save path onto it; if no row matches, nothing changes and nothing is
     * redrawn.
     */
    public  void updateData(AliyunDownloadMediaInfo info) {
        int index = downloadMediaInfoList.indexOf(info);
        if (index >= 0 && index < downloadMediaInfoList.size()) {
            downloadMediaInfoList.get(index).setStatus(info.getStatus());
            downloadMediaInfoList.get(index).setProgress(info.getProgress());
            downloadMediaInfoList.get(index).setSavePath(info.getSavePath());

            cacheCourseListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first row equal to info and redraws; an item not in the list is ignored, and
     * Global.mDownloadMediaLists is not changed here.
     */
    public void deleteData(AliyunDownloadMediaInfo info) {
        int index = downloadMediaInfoList.indexOf(info);
        if (index >= 0 && index < downloadMediaInfoList.size()) {

            downloadMediaInfoList.remove(index);
            cacheCourseListAdapter.notifyDataSetChanged();
        }
    }


}
