package cn.misalor.studentapp.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityDocumentsBinding;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 资料查看：opens a downloaded course material (extra "path", a local file) in the TBS document
 * reader, with extra "title" as the heading.
 */
public class DocumentsActivity extends BaseActivity<ActivityDocumentsBinding> implements TbsReaderView.ReaderCallback {

    private TbsReaderView tbsReaderView;
    private String mPath = "";

    @Override
    public void init() {
        mPath = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");

        // An empty title falls back to the default heading.
        binding.llTitle.tvTitleContent.setText(StringUtils.isEmpty(title) ? "资料详情" : title);
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (StringUtils.isEmpty(mPath) || !new File(mPath).exists()) {
            ToastUtils.showCenterToast("文件不存在", false);
            finish();
            return;
        }
        initTbs();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * Adds a full-size reader to rlParent and opens mPath. Unknown extensions are opened as "doc".
     */
    private void initTbs() {
        try {
            tbsReaderView = new TbsReaderView(this, this);
        } catch (RuntimeException | IllegalAccessError e) {
            // The reader needs the X5 core and is refused by newer TBS versions; the file then
            // goes to another app that can show it.
            LogUtils.e("DocumentsActivity", "TbsReaderView failed: " + e.getMessage());
            openWithOtherApp();
            return;
        }
        binding.rlParent.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        Bundle bundle = new Bundle();
        bundle.putString("filePath", mPath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "" + File.separator + "temp");

        String contentType = getFileType(mPath);
        LogUtils.e("DocumentsActivity", "contentType=" + contentType + ",mPath=" + mPath);
        // The file is opened only if the reader accepts the type.
        boolean openFileRes = tbsReaderView.preOpen(contentType, false);
        if (openFileRes) {
            tbsReaderView.openFile(bundle);
        } else {
            ToastUtils.showCenterToast("打开失败", false);
        }
        binding.tvLoading.setVisibility(View.GONE);
    }

    /**
     * Hands the file to an installed viewer through the app's FileProvider, then closes this
     * screen. Without a viewer the user is told and the screen stays.
     */
    private void openWithOtherApp() {
        binding.tvLoading.setVisibility(View.GONE);
        try {
            Uri uri = FileProvider.getUriForFile(mContext, "cn.misalor.studentapp.provider", new File(mPath));
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileType(mPath));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            LogUtils.e("DocumentsActivity", "no viewer: " + e.getMessage());
            ToastUtils.showCenterToast("打开失败，请安装可以打开该文件的应用", false);
        }
    }

    /**
     * Extension after the last dot, lower-cased, e.g. "a/b/Notes.PDF" gives "pdf"; "doc" when there
     * is none.
     */
    private String getFileType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1 || path.lastIndexOf(File.separatorChar) > dot) {
            return "doc";
        }
        return path.substring(dot + 1).toLowerCase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader holds the opened file until it is stopped.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }
}
