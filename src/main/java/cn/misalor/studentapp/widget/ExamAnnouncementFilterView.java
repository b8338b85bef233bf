/*
 * A bar of three exam-announcement filter tabs, each a label with an arrow. Tapping a tab turns
 * the previously open tab's arrow down, records the tapped tab in lastPosition and calls the
 * listener method for that tab. clickTab opens a tab by turning its arrow up and colouring its
 * label, and resetAllView closes the open one. lastPosition links these calls: 1 is area, 2 is
 * year, 3 is status and -1 is none. The set…Text methods fill the labels with the chosen values.
 */
package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

/**
 * 考试公告筛选器
 */
public class ExamAnnouncementFilterView extends LinearLayout {

    private Context mContext;
    private OnFilterClickListener onFilterClickListener;

    private LinearLayout ll_filter_area;
    private TextView tv_filter_area;
    private ImageView iv_filter_area;

    private LinearLayout ll_filter_year;
    private TextView tv_filter_year;
    private ImageView iv_filter_year;

    private LinearLayout ll_filter_status;
    private TextView tv_filter_status;
    private ImageView iv_filter_status;

    /**
     * Starts at -1, so the first reset rotates no arrow. Any value other than 1, 2 or 3 matches no
     * branch in any method.
     */
    private int lastPosition = -1;

    public ExamAnnouncementFilterView(Context context) {
        super(context);
        init(context);
    }

    public ExamAnnouncementFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExamAnnouncementFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors run this. The layout must be inflated before the listeners that use
     * its children are set.
     */
    private void init(Context context) {
        mContext = context;

        // Passing this view as the root attaches the inflated children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_exam_announcement, this);

        ll_filter_area = view.findViewById(R.id.ll_filter_area);
        tv_filter_area = view.findViewById(R.id.tv_filter_area);
        iv_filter_area = view.findViewById(R.id.iv_filter_area);

        ll_filter_year = view.findViewById(R.id.ll_filter_year);
        tv_filter_year = view.findViewById(R.id.tv_filter_year);
        iv_filter_year = view.findViewById(R.id.iv_filter_year);

        ll_filter_status = view.findViewById(R.id.ll_filter_status);
        tv_filter_status = view.findViewById(R.id.tv_filter_status);
        iv_filter_status = view.findViewById(R.id.iv_filter_status);

        initView();
        initListener();
    }

    private void initListener() {
        ll_filter_area.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The old tab must be closed before lastPosition is overwritten, because
                // resetArrow reads it to find which arrow to turn down.
                resetArrow();

                // Only the number is recorded here. The arrow turns up and the label changes
                // colour only when clickTab is called.
                lastPosition = 1;

                if (onFilterClickListener != null) {
                    onFilterClickListener.onArea();
                }

            }
        });

        ll_filter_year.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                resetArrow();

                // Same order as the area tab: close the old arrow, record 2, then notify.
                lastPosition = 2;

                if (onFilterClickListener != null) {
                    onFilterClickListener.onYear();
                }

            }
        });

        ll_filter_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                resetArrow();

                // Same order again, recording 3 for the status tab.
                lastPosition = 3;

                if (onFilterClickListener != null) {
                    onFilterClickListener.onStatus();
                }

            }
        });
    }

    /**
     * Turns down only the recorded tab's arrow. Unlike resetAllView, it leaves the label colours
     * unchanged.
     */
    private void resetArrow() {
        if (lastPosition == 1) {
            AppUtils.rotateArrowDownAnimation(iv_filter_area);
        }
        if (lastPosition == 2) {
            AppUtils.rotateArrowDownAnimation(iv_filter_year);
        }
        if (lastPosition == 3) {
            AppUtils.rotateArrowDownAnimation(iv_filter_status);
        }
    }

    /**
     * Every label is first reset to text_color_black, then only the chosen tab is raised and
     * coloured. For example, clickTab(2) leaves area and status black and colours year. The arrow
     * of a previously open tab is not turned down here.
     */
    public void clickTab(int position) {
        tv_filter_area.setTextColor(UiUtils.getColor(R.color.text_color_black));
        tv_filter_year.setTextColor(UiUtils.getColor(R.color.text_color_black));
        tv_filter_status.setTextColor(UiUtils.getColor(R.color.text_color_black));

        lastPosition = position;
        if (lastPosition == 1) {
            AppUtils.rotateArrowUpAnimation(iv_filter_area);
            tv_filter_area.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }
        if (lastPosition == 2) {
            AppUtils.rotateArrowUpAnimation(iv_filter_year);
            tv_filter_year.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }
        if (lastPosition == 3) {
            AppUtils.rotateArrowUpAnimation(iv_filter_status);
            tv_filter_status.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }
    }

    /**
     * lastPosition is left unchanged, so it still names the tab whose arrow was just turned down.
     */
    public void resetAllView() {
        if (lastPosition == 1) {
            AppUtils.rotateArrowDownAnimation(iv_filter_area);
        }
        if (lastPosition == 2) {
            AppUtils.rotateArrowDownAnimation(iv_filter_year);
        }
        if (lastPosition == 3) {
            AppUtils.rotateArrowDownAnimation(iv_filter_status);
        }

        tv_filter_area.setTextColor(UiUtils.getColor(R.color.text_color_black));
        tv_filter_year.setTextColor(UiUtils.getColor(R.color.text_color_black));
        tv_filter_status.setTextColor(UiUtils.getColor(R.color.text_color_black));
    }

    private void updateArrow() {
        if (lastPosition == 1) {
            AppUtils.rotateArrowUpAnimation(iv_filter_area);
        }
        if (lastPosition == 2) {
            AppUtils.rotateArrowUpAnimation(iv_filter_year);
        }
        if (lastPosition == 3) {
            AppUtils.rotateArrowUpAnimation(iv_filter_status);
        }
    }

    public void setAreaText(String area) {
        tv_filter_area.setText(area);
    }

    public void setYearText(String year) {
        // The year suffix is appended to any string passed in, so callers pass only the number.
        tv_filter_year.setText(year + "年");
    }

    public void setStatusText(String status) {
        // An empty status shows the "all" label. Codes 1, 2 and 3 map to registration upcoming,
        // open and ended. Any other code leaves the previous text in place.
        if (StringUtils.isEmpty(status)) {
            tv_filter_status.setText("全部");
        } else {
            if (status.equals("1")) {
                tv_filter_status.setText("即将报名");
            } else if (status.equals("2")) {
                tv_filter_status.setText("正在报名");
            } else if (status.equals("3")) {
                tv_filter_status.setText("报名结束");
            }
        }

    }

    private void initView() {

    }

    /**
     * The listener may stay unset. Clicks then still update lastPosition and turn the old arrow
     * down.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * One callback per tab. Each runs after the old arrow is reset and lastPosition is updated.
     */
    public interface OnFilterClickListener {
        void onArea();

        void onYear();

        void onStatus();
    }
}
