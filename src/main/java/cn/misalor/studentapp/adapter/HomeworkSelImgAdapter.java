/*
 * Shows the media a student picks for homework as square tiles with rounded corners, three per
 * row. The entries "-1" and "-2" are placeholders that show a selection tip instead of media.
 * Other entries show a video placeholder or a loaded image depending on fileType, which applies to
 * all tiles at once and must be set before binding. Delete taps are passed to OnChildClick with
 * the row position. getVideoThumbnail reads a frame from a video file and returns null on failure.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 作业选择图片,媒体适配器
 */
public class HomeworkSelImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A value of "1" marks the selected media as video. Any other value, including the default
     * "0", loads each path as an image.
     */
    private String fileType = "0";

    private OnChildClick onChildClick;

    public HomeworkSelImgAdapter(List<String> list) {
        super(R.layout.item_homework_sel_img, list);
    }

    /**
     * Existing rows are not refreshed here; they pick up the new value when they are next bound.
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    protected void convert(BaseViewHolder vh, String item) {
        RelativeLayout rlParent = vh.getView(R.id.rl_parent);
        GlideImageView ivImg = vh.getView(R.id.iv_img);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        // The tile side is (screen width − 60dp) / 3. For example, on a 1080px screen taking 60dp
        // as 180px, this gives (1080 − 180) / 3 = 300px.
        llParams.width = llParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 60)) / 3;
        rlParent.setLayoutParams(llParams);
        rlParent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });  // 添加圆角矩形剪裁轮廓
        rlParent.setClipToOutline(true); // 剪裁为轮廓，圆角矩形

        // The delete area is wired on every row, including placeholder tiles. The callback gets
        // getAdapterPosition at click time, which can be -1 while the row is being removed.
        vh.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onDel(vh.getAdapterPosition());
                }
            }
        });
        // "-1" prompts for images or video and "-2" for images only. The tip layout is shown for
        // these entries and hidden for real media, which also resets recycled rows.
        if (item.equals("-1") || item.equals("-2")) {
            vh.setGone(R.id.ll_sel_tip, false);
            if (item.equals("-1")) {
                vh.setText(R.id.tv_sel_tip, "图片或视频");
            } else {
                vh.setText(R.id.tv_sel_tip, "图片");
            }
        } else {
            vh.setGone(R.id.ll_sel_tip, true);
            if (fileType.equals("1")) {
                ivImg.setImageResource(R.mipmap.ic_homework_video_default);
            } else {
                ivImg.load(item);
            }
        }
    }

    /**
     * Creates a retriever on each call and reads the frame that getFrameAtTime picks when given no
     * time argument. The finally block always releases the retriever. An invalid path or a
     * decoding failure is printed and leaves the result null.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public interface OnChildClick {
        void onDel(int position);
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }
}
