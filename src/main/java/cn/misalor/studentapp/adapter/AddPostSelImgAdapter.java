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
 * 发帖/提问 已选图片适配器. Each entry is the local path of a picked image, shown in a three-column
 * grid with a delete button.
 */
public class AddPostSelImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnChildClick onChildClick;

    public AddPostSelImgAdapter(List<String> list) {
        super(R.layout.item_add_post_sel_img, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, String item) {
        RelativeLayout rlParent = vh.getView(R.id.rl_parent);
        GlideImageView ivImg = vh.getView(R.id.iv_img);
        // Square tiles, three per row after a 60dp margin: 1080 px with 60dp = 180 px gives
        // (1080 - 180) / 3 = 300 px. rl_parent must sit directly in the LinearLayout root.
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        llParams.width = llParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 60)) / 3;
        rlParent.setLayoutParams(llParams);
        rlParent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });  // 添加圆角矩形剪裁轮廓
        rlParent.setClipToOutline(true); // 剪裁为轮廓，圆角矩形

        ivImg.load(item);

        vh.getView(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    // Read at click time, so it follows removals; -1 once the row is gone.
                    onChildClick.onDel(vh.getAdapterPosition());
                }
            }
        });
    }

    public interface OnChildClick {
        void onDel(int position);
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }
}
