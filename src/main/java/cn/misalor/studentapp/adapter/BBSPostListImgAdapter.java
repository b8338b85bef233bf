/*
 * Shows one post image per cell of the grid that BBSPostListAdapter builds. Each cell is sized as
 * a square from the screen width, clipped to rounded corners, and then loaded from its string.
 */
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

import java.util.ArrayList;
import java.util.List;

public class BBSPostListImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private List<String> stringList = new ArrayList<>();

    public BBSPostListImgAdapter(List<String> data) {
        super(R.layout.item_bbs_post_list_img, data);
        // The field holds the same list given to the base adapter, so the size check below sees
        // the post's full image count.
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        GlideImageView imageView = baseViewHolder.getView(R.id.iv_img);

        if (stringList.size() == 1) {

            // The cast requires iv_img to sit inside a LinearLayout in item_bbs_post_list_img.
            LinearLayout.LayoutParams mp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

            // A lone image gets a square two thirds of the screen width, with the integer division
            // done first: on a 1080 px screen, 1080/3 = 360 and 360*2 = 720 px.
            mp.height = DensityUtil.getScreenWidth(getContext())/3*2;
            mp.width = DensityUtil.getScreenWidth(getContext())/3*2;

            imageView.setLayoutParams(mp);
        } else {

            LinearLayout.LayoutParams mp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

            // With any other count, each side is a third of the screen width minus dip2px(80). If
            // that returned 240 on a 1080 px screen, each side would be (1080-240)/3 = 280 px.
            mp.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 80))/3;
            mp.width = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 80))/3;

            imageView.setLayoutParams(mp);
        }

        // Rounded corners via outline clipping
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius 16 is in pixels, and the outline takes the view's width and height
                // when it is drawn, so it follows the size set above.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        imageView.setClipToOutline(true);

        imageView.load(s);


    }


}
