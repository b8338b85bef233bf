/*
 * Binds course attachment entities to rows, showing the file name and a download icon or progress
 * area chosen by each item's status. Row padding depends on position: the first row gets a larger
 * top padding and the last row a larger bottom padding, and the adapter keeps the constructor's
 * list to know which position is last.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseAttachEntity;
import cn.misalor.studentapp.utils.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseAttachListAdapter extends BaseQuickAdapter<CourseAttachEntity, BaseViewHolder> {
    /**
     * Only its size is used, to find the last position during a bind.
     */
    private List<CourseAttachEntity> courseAttachEntityList = new ArrayList<>();

    public CourseAttachListAdapter(List<CourseAttachEntity> mdatas) {
        super(R.layout.item_course_attach_list,mdatas);
        this.courseAttachEntityList = mdatas;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseAttachEntity item) {
        baseViewHolder.setText(R.id.tv_attach_name,item.getFilename());
        LinearLayout llParent = baseViewHolder.getView(R.id.ll_parent);
        int paddingLeft = DensityUtil.dip2px(getContext(),16);
        int paddingTop = DensityUtil.dip2px(getContext(),15);
        int paddingBottom = DensityUtil.dip2px(getContext(),30);
        // The first row uses 30dp on top and 15dp below. The last row uses 15dp on top and 60dp
        // below, and the other rows use 15dp on both sides. With a single item the first-row
        // branch wins.
        if(baseViewHolder.getAdapterPosition()==0){
            llParent.setPadding(paddingLeft,paddingBottom,paddingLeft,paddingTop);
        }else if(baseViewHolder.getAdapterPosition()==(courseAttachEntityList.size()-1)){
            llParent.setPadding(paddingLeft,paddingTop,paddingLeft,paddingBottom*2);
        }else{
            llParent.setPadding(paddingLeft,paddingTop,paddingLeft,paddingTop);
        }
        // Status 1 hides the icon and shows the progress container. Status 2 shows the yellow icon
        // without progress, and any other status shows the gray icon without progress.
        if(item.getStatus()==1){
            baseViewHolder.setImageResource(R.id.iv_download,R.mipmap.ic_attach_download_yellow);
            baseViewHolder.setGone(R.id.iv_download,true);
            baseViewHolder.setGone(R.id.rl_parent_progress,false);
        }else if(item.getStatus()==2){
            baseViewHolder.setImageResource(R.id.iv_download,R.mipmap.ic_attach_download_yellow);
            baseViewHolder.setGone(R.id.iv_download,false);
            baseViewHolder.setGone(R.id.rl_parent_progress,true);
        }else{
            baseViewHolder.setImageResource(R.id.iv_download,R.mipmap.ic_attach_download_gray);
            baseViewHolder.setGone(R.id.iv_download,false);
            baseViewHolder.setGone(R.id.rl_parent_progress,true);
        }
        ProgressBar pbDownload = baseViewHolder.getView(R.id.pb_download);
        // The maximum is reset to 100 on every bind, so any progress set on this bar is read as a
        // percentage.
        pbDownload.setMax(100);
    }
}
