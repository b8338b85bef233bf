/*
 * Binds favourited mock exams to list rows. convert pads the row, giving the first row extra top
 * padding. It fills in the title, the favourite count and a start-end time line. Taps on the watch
 * button go to the OnChildListener, which gets the holder's adapter position read at click time.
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

public class MockFavListAdapter extends BaseQuickAdapter<MockExamEntity, BaseViewHolder> {
    private OnChildListener onChildListener;

    public MockFavListAdapter(List<MockExamEntity> list) {
        super(R.layout.item_mock_fav, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockExamEntity item) {
        LinearLayout mLlParent = helper.getView(R.id.ll_parent);

        // Only position 0 gets 15 dp of top padding. Later rows have no top padding and are
        // separated by the previous row's 15 dp bottom padding.
        if (helper.getAdapterPosition() == 0) {
            mLlParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15)
            );
        } else {
            mLlParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    0,
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 15)
            );
        }

        helper.setText(R.id.tv_title, StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // A missing favourite count shows a dash rather than 0.
        helper.setText(R.id.tv_fav_num, StringUtils.isEmpty(item.getSctotal()) ? "-" : item.getSctotal());

        TextView mTvTime = helper.getView(R.id.tv_time);
        // The line is built with setText and then append, so each bind starts from the label and
        // text does not pile up on recycled views. With both times missing it reads 考试时间：-.
        mTvTime.setText("考试时间：");
        mTvTime.append(StringUtils.isEmpty(item.getStarttime()) ? "" : item.getStarttime());
        mTvTime.append("-");
        mTvTime.append(StringUtils.isEmpty(item.getEndtime()) ? "" : item.getEndtime());

        // The listener is rebuilt on every bind and reads onChildListener only when tapped, so a
        // listener set after binding still receives the taps.
        helper.getView(R.id.tv_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildListener != null) {
                    onChildListener.onWatch(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public interface OnChildListener {
        void onWatch(int position);
    }
}
