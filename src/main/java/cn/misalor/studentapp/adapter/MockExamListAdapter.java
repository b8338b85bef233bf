/*
 * Binds mock exam entries to list rows. convert sets the row padding and caps the course-name
 * width. It fills in the title and date, and shows the course-analysis link only when the course
 * name, csid and sesectionid are all present. It then picks the join button's text and style from
 * the isstart, isanswer and isend flags. Taps on the button and the course link go to the
 * OnChildListener, which gets the holder's adapter position read at click time.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MockExamListAdapter extends BaseQuickAdapter<MockExamEntity, BaseViewHolder> {
    /**
     * Optional callback; while it is null, taps do nothing. The click handlers read this field
     * when tapped, so it can be set or replaced after rows are bound.
     */
    private OnChildListener onChildListener;

    public MockExamListAdapter(List<MockExamEntity> list) {
        super(R.layout.item_mock_exam, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockExamEntity item) {
        LinearLayout mLlParent = helper.getView(R.id.ll_parent);
        TextView mTvCourseName = helper.getView(R.id.tv_course_name);

        // Reserves 196 dp of the screen width for the rest of the row. For example, with a 1080 px
        // screen and 196 dp converting to 588 px, the course name is capped at 492 px.
        mTvCourseName.setMaxWidth(DensityUtil.getScreenPxWidth(getContext()) - DensityUtil.dip2px(getContext(), 196));

        // Both branches apply the same padding: 15 dp left, right and bottom, with no top padding.
        if (helper.getAdapterPosition() == 0) {
            mLlParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    0,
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
        helper.setText(R.id.tv_date, StringUtils.isEmpty(item.getDates()) ? "" : "考试时间：" + item.getDates());

        // The analysis link needs all three course fields, because the host's onCourse handler
        // works from this entity and a name alone is not shown as a link.
        if (!StringUtils.isEmpty(item.getCoursename()) && !StringUtils.isEmpty(item.getCsid()) && !StringUtils.isEmpty(item.getSesectionid())) {
            helper.setVisible(R.id.ll_parsing_course, true);
        } else {
            helper.setVisible(R.id.ll_parsing_course, false);
        }
        helper.setText(R.id.tv_course_name, StringUtils.isEmpty(item.getCoursename()) ? "" : item.getCoursename());

        String isstart = item.getIsstart();
        String isanswer = item.getIsanswer();
        String isend = item.getIsend();
        // If any flag is empty, the button is given a grey style with no text and its container is
        // hidden. This check comes first, so the equals calls below only run when all three flags
        // are non-empty.
        if (StringUtils.isEmpty(isstart) || StringUtils.isEmpty(isanswer) || StringUtils.isEmpty(isend)) {
            helper.setBackgroundResource(R.id.tv_join, R.drawable.shape_common_btn_corner_bbb);
            helper.setTextColor(R.id.tv_join, UiUtils.getColor(R.color.white));
            helper.setText(R.id.tv_join, "");
            helper.setGone(R.id.ll_join, true);
        } else if (isanswer.equals("1")) {
            if (isend.equals("1")) {
                helper.setBackgroundResource(R.id.tv_join, R.drawable.shape_mock_list_btn_bg_3);
                helper.setTextColor(R.id.tv_join, UiUtils.getColor(R.color.text_color_AAA));
            } else {
                helper.setBackgroundResource(R.id.tv_join, R.drawable.shape_mock_list_btn_bg_2);
                helper.setTextColor(R.id.tv_join, UiUtils.getColor(R.color.purple_primary));
            }
            helper.setText(R.id.tv_join, "报告详情");
            helper.setGone(R.id.ll_join, false);
        } else if (isstart.equals("0")) {
            helper.setBackgroundResource(R.id.tv_join, R.drawable.shape_mock_list_btn_bg_3);
            helper.setTextColor(R.id.tv_join, UiUtils.getColor(R.color.text_color_AAA));
            helper.setText(R.id.tv_join, "等待开考");
            helper.setGone(R.id.ll_join, false);
        } else if (isstart.equals("1") && isend.equals("0")) {
            helper.setBackgroundResource(R.id.tv_join, R.drawable.shape_mock_list_btn_bg_1);
            helper.setTextColor(R.id.tv_join, UiUtils.getColor(R.color.white));
            helper.setText(R.id.tv_join, "参加考试");
            helper.setGone(R.id.ll_join, false);
        } else {
            helper.setBackgroundResource(R.id.tv_join, R.drawable.shape_mock_list_btn_bg_2);
            helper.setTextColor(R.id.tv_join, UiUtils.getColor(R.color.purple_primary));
            helper.setText(R.id.tv_join, "参加补考");
            helper.setGone(R.id.ll_join, false);
        }

        // A new click listener is attached on every bind. It reads getAdapterPosition when tapped,
        // which is -1 (RecyclerView.NO_POSITION) if the holder is no longer bound to a position.
        helper.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildListener != null) {
                    onChildListener.onJoin(helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.ll_parsing_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildListener != null) {
                    onChildListener.onCourse(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    /**
     * Callbacks for the two tappable areas of a row. The host maps each position back to an entity
     * through the adapter's data.
     */
    public interface OnChildListener {
        void onJoin(int position);

        void onCourse(int position);
    }
}
