/*
 * Lists past mock exam records with a title, score, rank and start-to-end time, each shown blank
 * when its field is empty. Tapping a row's view-result control reports that row's current adapter
 * position to the OnChildListener. The listener then looks the record up in its own data.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MockRecordListAdapter extends BaseQuickAdapter<MockExamEntity, BaseViewHolder> {

    private OnChildListener onChildListener;

    public MockRecordListAdapter(List<MockExamEntity> data) {
        super(R.layout.item_mock_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MockExamEntity item) {
        LinearLayout parentLayout = baseViewHolder.getView(R.id.ll_parent);
        // Only the first row gets 15 dp of top padding, so the list opens with a gap, while rows
        // after it are spaced by bottom padding alone. Both branches set padding because holders
        // are recycled.
        if(baseViewHolder.getAdapterPosition() == 0){
            //第一个item
            parentLayout.setPadding(DensityUtil.dip2px(getContext(),15), DensityUtil.dip2px(getContext(),15), DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));
        }else{
            parentLayout.setPadding(DensityUtil.dip2px(getContext(),15), 0, DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));
        }

        //title
        baseViewHolder.setText(R.id.tv_title,  StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        //得分
        baseViewHolder.setText(R.id.tv_score, StringUtils.isEmpty(item.getFraction()) ? "" : item.getFraction());

        //排名
        baseViewHolder.setText(R.id.tv_sort, StringUtils.isEmpty(item.getSort()) ? "" : item.getSort());

        //时间
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        // Built from a prefix, the start time, a dash and the end time. With both times empty it
        // shows the prefix and a lone dash.
        tv_time.setText("考试时间：");
        tv_time.append(StringUtils.isEmpty(item.getStarttime()) ? "" : item.getStarttime());
        tv_time.append("-");
        tv_time.append(StringUtils.isEmpty(item.getEndtime()) ? "" : item.getEndtime());

        //查看结果
        View view_result = baseViewHolder.getView(R.id.tv_watch_result);
        // Each bind replaces the previous listener. The position is read when the click happens,
        // not captured at bind, so it stays right after items move; it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        view_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildListener == null){
                    return;
                }
                
                onChildListener.onWatchResult(baseViewHolder.getAdapterPosition());
            }
        });
    }

    public void setOnChildListener(OnChildListener listener) {
        this.onChildListener = listener;
    }

    public interface OnChildListener {
        /**
         * 查看考试结果
         *
         * @param position 下标
         */
        void onWatchResult(int position);
    }
}
