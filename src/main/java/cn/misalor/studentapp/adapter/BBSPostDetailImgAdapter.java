package cn.misalor.studentapp.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * One cell of the image grid on the post detail page. The screen picks 1, 2 (for four images) or 3
 * columns; a lone image gets a large square, any other count a third-width square.
 */
public class BBSPostDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> stringList;

    public BBSPostDetailImgAdapter(List<String> data) {
        super(R.layout.item_bbs_post_detail_img, data);
        // Kept so each cell can check the total image count.
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        GlideImageView imageView = baseViewHolder.getView(R.id.iv_img);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // iv_img must sit directly in the LinearLayout root, or this cast throws.
        LinearLayout.LayoutParams mp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (stringList.size() == 1) {
            // A lone image is two-thirds of the screen width, e.g. 1080/3*2 = 720 px square.
            mp.width = mp.height = screenWidth / 3 * 2;
        } else {
            // Otherwise 60dp is taken off first, e.g. (1080 - 180)/3 = 300 px when 60dp is 180 px.
            // Four images use the same cell in two columns, so they form a 2 by 2 block.
            mp.width = mp.height = (screenWidth - DensityUtil.dip2px(getContext(), 60)) / 3;
        }
        imageView.setLayoutParams(mp);

        // Rounded corners via outline clipping (16 px radius).
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        imageView.setClipToOutline(true);

        imageView.load(s);
    }
}
