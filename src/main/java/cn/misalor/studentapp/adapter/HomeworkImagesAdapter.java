/*
 * Shows homework media paths as square tiles with rounded corners, sized so that three fit across
 * the screen. Video paths get a placeholder image, and any other path is loaded into a
 * GlideImageView.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Outline;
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
 * 作业图片,媒体适配器
 */
public class HomeworkImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeworkImagesAdapter(List<String> list) {
        super(R.layout.item_homework_images, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, String item) {
        RelativeLayout rlParent = vh.getView(R.id.rl_parent);
        GlideImageView ivImg = vh.getView(R.id.iv_img);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        // The tile side is (screen width − 105dp) / 3. For example, on a 1080px screen taking
        // 105dp as 315px, this gives (1080 − 315) / 3 = 255px. The cast requires the tile's parent
        // to be a LinearLayout.
        llParams.width = llParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 105)) / 3;
        rlParent.setLayoutParams(llParams);
        rlParent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius of 16 is in pixels, not dp.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });  // 添加圆角矩形剪裁轮廓
        rlParent.setClipToOutline(true); // 剪裁为轮廓，圆角矩形

        // Only a path ending in lowercase ".mp4" is treated as video, and such a path is never
        // loaded as an image.
        if (item.endsWith(".mp4")) {
            ivImg.setImageResource(R.mipmap.ic_homework_video_default);
        } else {
            ivImg.load(item);
        }
    }
}
