package cn.misalor.studentapp.ui.common;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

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
        } catch (RuntimeException e) {
            // The reader needs the X5 core; without it the file cannot be shown here.
            LogUtils.e("DocumentsActivity", "TbsReaderView failed: " + e.getMessage());
            ToastUtils.showCenterToast("打开失败", false);
            binding.tvLoading.setVisibility(View.GONE);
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
