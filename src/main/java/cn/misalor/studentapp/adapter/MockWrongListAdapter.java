/*
 * Lists mock exams with a wrong-answer summary: title, correct and wrong counts, and start-to-end
 * time. Tapping a row's practice control reports that row's current adapter position to the
 * OnChildListener, which looks the exam up itself.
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

public class MockWrongListAdapter extends BaseQuickAdapter<MockExamEntity, BaseViewHolder> {

    private OnChildListener onChildListener;

    public MockWrongListAdapter(List<MockExamEntity> data) {
        super(R.layout.item_mock_wrong, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MockExamEntity item) {
        LinearLayout parentLayout = baseViewHolder.getView(R.id.ll_parent);
        // Only the first row gets 15 dp of top padding; later rows get none, so rows are spaced by
        // bottom padding alone. Both branches set padding because holders are recycled.
        if(baseViewHolder.getAdapterPosition() == 0){
            //第一个item
            parentLayout.setPadding(DensityUtil.dip2px(getContext(),15), DensityUtil.dip2px(getContext(),15), DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));
        }else{
            parentLayout.setPadding(DensityUtil.dip2px(getContext(),15), 0, DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));
        }

        //title
        baseViewHolder.setText(R.id.tv_title,  StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        //答对数
        baseViewHolder.setText(R.id.tv_correct_num,  StringUtils.isEmpty(item.getCorrecttotal()) ? "-" : item.getCorrecttotal());

        //答错数
        baseViewHolder.setText(R.id.tv_wrong_num,  StringUtils.isEmpty(item.getErrortotal()) ? "-" : item.getErrortotal());

        //时间
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        // Built from a prefix, the start time, a dash and the end time. With both times empty it
        // shows the prefix and a lone dash.
        tv_time.setText("考试时间：");
        tv_time.append(StringUtils.isEmpty(item.getStarttime()) ? "" : item.getStarttime());
        tv_time.append("-");
        tv_time.append(StringUtils.isEmpty(item.getEndtime()) ? "" : item.getEndtime());

        //错题练习
        View tv_practice = baseViewHolder.getView(R.id.tv_practice);
        // Each bind replaces the previous listener. The position is read at click time, so it
        // follows the row if items move, and it can be RecyclerView.NO_POSITION while the row is
        // being removed.
        tv_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildListener == null){
                    return;
                }

                onChildListener.onWrongPractice(baseViewHolder.getAdapterPosition());
            }
        });
    }

    public void setOnChildListener(OnChildListener listener) {
        this.onChildListener = listener;
    }

    public interface OnChildListener {
        /**
         * 错题练习
         * @param position 下标
         */
        void onWrongPractice(int position);
    }
}
