/*
 * Binds course section rows: the title, a status line built as an HTML string, a separate time
 * view, a circular study-progress ring and, for small-class live sections, a reserve button or a
 * reserved-time label. convert first builds the status text from the section type, live state and
 * replay fields. It then checks that text for the pending or live-now label to decide which time
 * and progress views appear. Reserve taps are passed on through an OnChildListener registered with
 * setOnChildListener.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseSectionEntity;
import cn.misalor.studentapp.utils.DateUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.CirclePercentView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CourseSectionListAdapter extends BaseQuickAdapter<CourseSectionEntity, BaseViewHolder> {
    /**
     * Read when the reserve button is clicked rather than when the row is bound, so a listener set
     * after binding still receives taps; while null, taps are ignored.
     */
    private OnChildListener onChildListener;

    public interface OnChildListener {
        void onReserve(String courseSectionId);
    }


    public CourseSectionListAdapter(List<CourseSectionEntity> list) {
        super(R.layout.item_course_section, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSectionEntity item) {
        helper.setText(R.id.tv_section_name, item.getSesectionname());
        // Collects status fragments joined by " | ". It may hold font tags, so it is rendered with
        // Html.fromHtml at the end rather than as plain text.
        StringBuffer sb_bottom = new StringBuffer();
        // Type "1" is recorded; every other value takes the live branch below.
        if (item.getSesectiontype().equals("1")) {// 录播
            sb_bottom.append("录播");
        } else {
            // 直播
            if (item.getIsxbk() == 1) {// 小班课
                // For small classes the live status picks the label: 2 is live now, 3 is finished
                // (no label when playstatus is 1, otherwise replay generating), and any other
                // value is pending.
                if (item.getLivestatus() == 2) {
                    sb_bottom.append("<font color='#923ED3'>直播中</font>");
                } else if (item.getLivestatus() == 3) {
                    if (item.getPlaystatus() == 1) {
                        // 回放
                        sb_bottom.append("");
                    } else {
                        // 回放生成中
                        sb_bottom.append("回放生成中");
                    }
                } else {
                    sb_bottom.append("待直播");
                }
                // A reserved small class hides the reserve button and shows the reserved-time
                // label only while livestatus is 1; an unreserved one shows the button instead.
                // Both views are set in each branch here because rows are recycled.
                if (item.getIsyyxbk() == 1) {// isyyxbk 是否是预约小班课 1：是
                    helper.setText(R.id.tv_small_class_reserve_time, StringUtils.isEmpty(item.getXbkyytime()) ? "" : "已约" + item.getXbkyytime());
                    if (item.getLivestatus() == 1) {
                        // 未开始
                        helper.setGone(R.id.tv_small_class_reserve_time, false);
                    } else {
                        helper.setGone(R.id.tv_small_class_reserve_time, true);
                    }
                    helper.setGone(R.id.tv_small_class_reserve, true);
                } else {
                    helper.setGone(R.id.tv_small_class_reserve_time, true);
                    helper.setGone(R.id.tv_small_class_reserve, false);
                }
                // A new listener is attached on every bind so the captured item is the one this
                // recycled row currently shows.
                helper.getView(R.id.tv_small_class_reserve).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChildListener != null) {
                            onChildListener.onReserve(item.getSesectionid());
                        }
                    }
                });
            } else {// 普通直播
                // A normal live section is live now when it has a play URL, gets no label when it
                // has a video id, and otherwise is classified by its start time.
                if (!StringUtils.isEmpty(item.getLiveplayurl())) {
                    sb_bottom.append("<font color='#923ED3'>直播中</font>");
                } else {
                    if (!StringUtils.isEmpty(item.getVideoid())) {
                        // 回放
                        sb_bottom.append("");
                    } else {
                        // starttimes is compared with the current time in seconds: a later start
                        // gives the pending label, an earlier or equal one the replay-generating
                        // label, and an empty value no label. A non-numeric value makes
                        // Long.parseLong throw NumberFormatException.
                        String startTimeSec = item.getStarttimes();
                        long currentSec = System.currentTimeMillis() / 1000L;
                        if (StringUtils.isEmpty(startTimeSec)) {
                            sb_bottom.append("");
                        } else {
                            long startTimeLong = Long.parseLong(startTimeSec);
                            if (startTimeLong > currentSec) {
                                sb_bottom.append("待直播");
                            } else {
                                // 回放生成中
                                sb_bottom.append("回放生成中");
                            }
                        }
                    }
                }
            }
        }

        // Trial sections add the trial label, with a " | " in front only when a status label
        // already exists, e.g. "录播 | 试听".
        if (item.getIstry().equals("1")) {
            if (sb_bottom.length() > 0) {
                sb_bottom.append(" | ");
                sb_bottom.append("试听");
            } else {
                sb_bottom.append("试听");
            }
        } else {
            sb_bottom.append("");
        }
        // The range is formatted once here and used both for tv_section_time and for the status
        // line below. Start uses yyyy.MM.dd HH:mm and end uses HH:mm; an empty end time drops the
        // "~end" part.
        String beginTime = item.getStarttimes();
        String endTime = item.getEndtimes();
        String strEndTime = "";
        if (!StringUtils.isEmpty(endTime)) {
            strEndTime = DateUtils.getDateStr(endTime, "HH:mm");
        }
        String strStartTime = "";
        if (StringUtils.isEmpty(beginTime)) {
            helper.setText(R.id.tv_section_time, "");
        } else {
            if (StringUtils.isEmpty(strEndTime)) {
                helper.setText(R.id.tv_section_time, DateUtils.getDateStr(beginTime, "yyyy.MM.dd HH:mm"));
            } else {
                helper.setText(R.id.tv_section_time, DateUtils.getDateStr(beginTime, "yyyy.MM.dd HH:mm") + "~" + strEndTime);
            }
            strStartTime = DateUtils.getDateStr(beginTime, "yyyy.MM.dd HH:mm");
        }

        // The separate time view is shown only for pending sections; other states either fold the
        // range into the status line or omit it.
        if (sb_bottom.toString().contains("待直播")) {
            helper.setGone(R.id.tv_section_time, false);
        } else {
            helper.setGone(R.id.tv_section_time, true);
        }
        String studyPercentString = item.getStudypercent();
        // Sections that are neither pending nor live show progress and append the time range to
        // the status line, e.g. "录播 | 试听 | start~end".
        if (!sb_bottom.toString().contains("待直播") && !sb_bottom.toString().contains("直播中")) {
            if (StringUtils.isEmpty(studyPercentString)) {
                helper.setGone(R.id.rl_parent_percent, true);
            } else {
                // Progress of "0", empty or non-numeric hides the ring; only a numeric value is
                // drawn.
                if (studyPercentString.equals("0")) {
                    helper.setGone(R.id.rl_parent_percent, true);
                } else {
                    if (StringUtils.isNumeric(studyPercentString)) {
                        CirclePercentView mCirclePercentView = helper.getView(R.id.circle_percent_view);
                        mCirclePercentView.setBgColor(Color.parseColor("#E6E6E6"));
                        mCirclePercentView.setGradient(true);
                        mCirclePercentView.setStartColor(Color.parseColor("#8B35CD"));
                        mCirclePercentView.setEndColor(Color.parseColor("#8B35CD"));
                        mCirclePercentView.invalidate();
                        // The percent becomes a sweep angle in degrees: "50" gives 50 / 100 × 360
                        // = 180.
                        mCirclePercentView.setPercentage(Integer.parseInt(studyPercentString) / 100f * 360f);
                        helper.setGone(R.id.rl_parent_percent, false);
                        helper.setText(R.id.tv_percent, studyPercentString + "%");
                    } else {
                        helper.setGone(R.id.rl_parent_percent, true);
                    }
                }
            }
            if (sb_bottom.length() > 0) {
                sb_bottom.append(" | ");
            }
            if (StringUtils.isEmpty(strStartTime)) {
                sb_bottom.append("");
            } else {
                sb_bottom.append(strStartTime);
            }
            // The end time is appended only together with a start time, so the text never begins
            // with "~".
            if (!StringUtils.isEmpty(strEndTime) && !StringUtils.isEmpty(strStartTime)) {// 如果结束时间不为空，则显示
                sb_bottom.append("~");
                sb_bottom.append(strEndTime);
            }

        } else {
            // Pending small classes move the range into the status line, hiding the time view
            // shown above and the ring. Live-now sections and pending normal sections only hide
            // the ring.
            if (sb_bottom.toString().contains("待直播") && item.getIsxbk() == 1) {// 待直播的小班课一直显示时间
                if (sb_bottom.length() > 0) {
                    sb_bottom.append(" | ");
                }
                if (StringUtils.isEmpty(strStartTime)) {
                    sb_bottom.append("");
                } else {
                    sb_bottom.append(strStartTime);
                }
                if (!StringUtils.isEmpty(strEndTime) && !StringUtils.isEmpty(strStartTime)) {// 如果结束时间不为空，则显示
                    sb_bottom.append("~");
                    sb_bottom.append(strEndTime);
                }
                helper.setGone(R.id.rl_parent_percent, true);
                helper.setGone(R.id.tv_section_time, true);
            } else {
                helper.setGone(R.id.rl_parent_percent, true);
                sb_bottom.append("");
            }
        }

        // Html.fromHtml turns the font tags into coloured spans on the status view.
        helper.setText(R.id.tv_section_type, Html.fromHtml(sb_bottom.toString()));

        ((LinearLayout) helper.getView(R.id.ll_cache)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }


}
