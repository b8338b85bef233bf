/*
 * Lists a course's attachments, downloads a tapped one to external storage with Aria, and opens
 * downloaded files in DocumentsActivity. The list arrives through EventBus: on the attach-data
 * event the fragment takes the host CoursePlay2Activity's list and posts to the handler, which
 * runs initData. initData marks each entry by whether its file is on disk and builds a new
 * adapter. Download callbacks arrive through the listener proxy registered in onResume. Each finds
 * the row whose fileurl equals the task key and updates that row's status and progress. A long
 * press offers to open the attachment URL in a browser.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CourseAttachListAdapter;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseAttachsBinding;
import cn.misalor.studentapp.entity.CourseAttachEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.ui.common.DocumentsActivity;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseAttachsFragment extends BaseFragment<FragmentCourseAttachsBinding> {
    /**
     * Status values written in this class: 0 means not on disk or cancelled, 1 means started or
     * running, and 2 means the file exists or the download completed.
     */
    private List<CourseAttachEntity> attachEntityList = new ArrayList<>();
    private CourseAttachListAdapter courseAttachListAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Messages other than 66, such as the 1 sent by onMessageEvent, run initData. Returning false
     * leaves the message unconsumed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 66) {
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                String filePath = bundle.getString("filePath");
            } else {
                initData();
            }
            return false;
        }
    });

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Guards against double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with Aria on each resume, so download callbacks reach it through
        // the proxy.
        Aria.download(this).register();
    }

    /**
     * Recomputes each entry's status from disk, then builds a new layout manager and adapter, so
     * every attach-data event replaces the adapter. For example, fileid 12 with filename a.pdf
     * maps to zgAttach/12_a.pdf and gets status 2 if that file exists. Null entries are skipped.
     */
    private void initData() {
        for (int i = 0; i < attachEntityList.size(); i++) {
            CourseAttachEntity attachEntity = attachEntityList.get(i);
            if (attachEntity != null) {
                String path = getAttachPath(attachEntity);
                if (path != null && fileIsExists(path)) {
                    attachEntityList.get(i).setStatus(2);
                } else {
                    attachEntityList.get(i).setStatus(0);
                }
            }
        }
        binding.rcAttachs.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        binding.rcAttachs.setLayoutManager(layoutManager);
        courseAttachListAdapter = new CourseAttachListAdapter(attachEntityList);
        binding.rcAttachs.setAdapter(courseAttachListAdapter);
        courseAttachListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ((attachEntityList.size() > 0) && (position < attachEntityList.size())) {
                    if (position >= 0) {
                        checkPermission(position);
                    }
                }
            }
        });
        courseAttachListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check also covers a negative position, before the entry is indexed.
                if ((attachEntityList.size() > 0) && (position < attachEntityList.size()) && position >= 0) {
                    String fileurl = attachEntityList.get(position).getFileurl();
                    String filename = attachEntityList.get(position).getFilename();
                    // An empty or null filename is shown as "" instead of the text "null" in the
                    // dialog message.
                    if (StringUtils.isEmpty(filename)) {
                        filename = "";
                    }
                    if (!StringUtils.isEmpty(fileurl)) {
                        DialogBuilder dialogBuilder = new DialogBuilder(mContext);
                        dialogBuilder.title("提示").message("您要在手机浏览器中浏览" + filename + "?").rightText("确定")
                                .setRightOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        // The URL is read again by position when the dialog button
                                        // is clicked, not captured when the dialog opens.
                                        Uri content_url = Uri.parse(attachEntityList.get(position).getFileurl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }).leftText("取消").setLeftOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).build().show();
                    } else {
                        // An attachment without a URL gets a centered toast instead of the dialog.
                        ToastUtils.showCenterToast("资料正在整理中，请稍后", false);
                    }
                }
                // Returning true consumes the long press, so the view's click listener does not
                // also run on release.
                return true;
            }
        });
        // The status view switches between the list and its empty state depending on whether any
        // attachments were delivered.
        if (attachEntityList.size() > 0) {
            binding.statusViewAttach.showContent();
        } else {
            binding.statusViewAttach.showEmpty();
        }

    }

    void onTaskPre(DownloadTask task) {
        LogUtils.e("onTaskPre", "-----onTaskPre-----");
    }

    void onTaskFail(DownloadTask task) {
        ToastUtils.showCenterToast("下载失败-" + task.getTaskName(), false);
        LogUtils.e("onTaskPre", "-----onTaskPre-----");
    }

    /**
     * Shows a toast, then marks the matching row as downloading. The loop does not stop at the
     * first match, so if two rows share the same URL only the last one is updated.
     */
    public void taskStart(DownloadTask task) {
        ToastUtils.showCenterToast("开始下载-" + task.getTaskName(), false);
        LogUtils.e("onTaskStart", "-----onTaskStart-----");
        String key = task.getKey();
        if (attachEntityList.size() > 0) {
            int pos = -1;
            for (int i = 0; i < attachEntityList.size(); i++) {
                String fileurl = attachEntityList.get(i).getFileurl();
                // Calling equals on the key tolerates a null fileurl, but the task key itself must
                // not be null.
                if (key.equals(fileurl)) {
                    pos = i;
                }
            }
            if (pos >= 0) {
                if (pos < attachEntityList.size()) {
                    attachEntityList.get(pos).setStatus(1);
                    courseAttachListAdapter.notifyItemChanged(pos);
                }
            }
        }

    }

    public void onTaskStop(DownloadTask task) {
        ToastUtils.showCenterToast("停止下载-" + task.getTaskName(), false);
    }

    /**
     * A cancelled download returns its row to status 0 with progress 0, the same state as an
     * attachment that was never downloaded.
     */
    void taskCancel(DownloadTask task) {
        String key = task.getKey();
        if (attachEntityList.size() > 0) {
            int pos = -1;
            for (int i = 0; i < attachEntityList.size(); i++) {
                String fileurl = attachEntityList.get(i).getFileurl();
                if (key.equals(fileurl)) {
                    pos = i;
                }
            }
            if (pos >= 0) {
                if (pos < attachEntityList.size()) {
                    attachEntityList.get(pos).setProgress(0);
                    attachEntityList.get(pos).setStatus(0);
                    courseAttachListAdapter.notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * Marks the matching row as downloaded (status 2), so the next tap opens the file instead of
     * downloading it.
     */
    void taskComplete(DownloadTask task) {
        LogUtils.e("taskComplete", "-----taskComplete-----");
        String key = task.getKey();
        if (attachEntityList.size() > 0) {
            int pos = -1;
            for (int i = 0; i < attachEntityList.size(); i++) {
                String fileurl = attachEntityList.get(i).getFileurl();
                if (key.equals(fileurl)) {
                    pos = i;
                }
            }
            if (pos >= 0) {
                if (pos < attachEntityList.size()) {
                    attachEntityList.get(pos).setStatus(2);
                    courseAttachListAdapter.notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * Runs on each progress callback, updating the matching row's progress and keeping status 1.
     */
    void taskRunning(DownloadTask task) {
        LogUtils.e("onTaskRunning", "-----onTaskRunning-----");
        String key = task.getKey();
        if (attachEntityList.size() > 0) {
            int pos = -1;
            for (int i = 0; i < attachEntityList.size(); i++) {
                String fileurl = attachEntityList.get(i).getFileurl();
                if (key.equals(fileurl)) {
                    pos = i;
                }
            }
            if (pos >= 0) {
                if (pos < attachEntityList.size()) {
                    // When the file size is 0, progress is set to 0 instead of the task's percent.
                    if (task.getFileSize() == 0) {
                        attachEntityList.get(pos).setProgress(0);
                    } else {
                        attachEntityList.get(pos).setProgress(task.getPercent());
                    }
                    attachEntityList.get(pos).setStatus(1);
                    courseAttachListAdapter.notifyItemChanged(pos);
                }
            }

        }


    }


    /**
     * Requests storage read and write permission. Once granted, it opens the attachment if its
     * file exists and otherwise starts a download to the same path. If a permission is denied
     * permanently, a dialog pointing to the settings is shown.
     */
    private void checkPermission(int position) {
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String title = attachEntityList.get(position).getFilename();
                        String filePath = getAttachPath(attachEntityList.get(position));
                        // A null path means getAttachPath refused the name, so no download is
                        // started and a failure toast is shown.
                        if (filePath == null) {
                            ToastUtils.showCenterToast("下载失败-" + title, false);
                            return;
                        }
                        String key = attachEntityList.get(position).getFileurl();
                        LogUtils.e("filePathES", "--filePath-" + title);
                        LogUtils.e("filePathES", "--filePath-" + filePath);
                        LogUtils.e("filePathES", "--filePath-" + key);

                        if (fileIsExists(filePath)) {
                            LogUtils.e("filePath", "--filePath-" + filePath);

                            Intent intent = new Intent(mContext, DocumentsActivity.class);
                            intent.putExtra("path", filePath);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        } else {
                            // The file is missing at this point, so any task record Aria still
                            // holds for this URL is deleted before a new task is created for the
                            // path.
                            if (Aria.download(mContext).taskExists(key)) {
                                Aria.get(mContext).delRecord(1, filePath, true);
                            }
                            // Passing the fragment rather than mContext routes this task's
                            // callbacks to the fragment through the proxy.
                            Aria.download(CourseAttachsFragment.this)
                                    .load(key)
                                    .setFilePath(filePath)
                                    .create();
                        }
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
     * Builds zgAttach/<fileid>_<filename> under external storage. It returns the path only when
     * the canonical form stays inside that folder. For example, fileid 5 with filename "../../x"
     * resolves above zgAttach and yields null, and an IOException also yields null.
     */
    private String getAttachPath(CourseAttachEntity attachEntity) {
        String basePath = Environment.getExternalStorageDirectory().getPath() + "/zgAttach/";
        String path = basePath + attachEntity.getFileid() + "_" + attachEntity.getFilename();
        try {
            // The downloader writes only into an existing folder.
            new File(basePath).mkdirs();
            // The trailing separator stops a sibling folder such as zgAttachX from passing the
            // prefix check.
            String base = new File(basePath).getCanonicalPath() + File.separator;
            if (new File(path).getCanonicalPath().startsWith(base)) {
                return path;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Returns true only when the file exists. Any exception, including one raised for a null path,
     * gives false.
     */
    public boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateFragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (AppConstants.EVENT_COURSE_ATTACH_DATA_INIT == event.getType()) {
            // The field now points at the activity's own list rather than a copy. The cast
            // requires the host activity to be a CoursePlay2Activity.
            attachEntityList = ((CoursePlay2Activity) getActivity()).courseAttachEntityList;
            LogUtils.e("attachEntityList", "--attachEntityList--" + attachEntityList.size());
            // Posting the message defers initData to the handler. The value 1 takes its non-66
            // branch.
            handler.sendEmptyMessage(1);
        }
    }
}
