/*
 * Binds each course chapter row, and the row's shape depends on how many sections the chapter has.
 * With no sections (null or empty), only the chapter name shows. With one section, that section's
 * status, trial tag, time and study progress are folded into the chapter row itself. With several
 * sections, an arrow shows, and when the chapter's expand flag is set, a nested list driven by
 * CourseSectionListAdapter shows too. Row taps and reservation taps go out through two optional
 * listener interfaces that the host sets.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseChapterEntity;
import cn.misalor.studentapp.entity.CourseSectionEntity;
import cn.misalor.studentapp.utils.DateUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.CirclePercentView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 课程章节的适配器
 */
public class CourseChapterListAdapter extends BaseQuickAdapter<CourseChapterEntity, BaseViewHolder> {
    /**
     * Every row inflates item_course_chapter, and the given list becomes the adapter's data.
     */
    public CourseChapterListAdapter(List<CourseChapterEntity> data) {
        super(R.layout.item_course_chapter, data);
    }

    /**
     * Runs on every bind of a recycled holder, so each branch sets the visibility of every view it
     * depends on; otherwise state from the previously bound chapter would remain visible.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CourseChapterEntity courseChapterEntity) {
        baseViewHolder.setText(R.id.tv_chapter_name, courseChapterEntity.getChaptername());
        List<CourseSectionEntity> sectionEntities = courseChapterEntity.getSectionlist();
        // Null and empty section lists are handled the same way: every section-related view is
        // hidden, leaving just the chapter name.
        if (sectionEntities == null) {
            baseViewHolder.setGone(R.id.ll_parent_section, true);
            baseViewHolder.setGone(R.id.rl_parent_percent, true);
            baseViewHolder.setGone(R.id.iv_arrow, true);
            baseViewHolder.setGone(R.id.tv_try, true);
            baseViewHolder.setGone(R.id.tv_chapter_time, true);
            baseViewHolder.setGone(R.id.tv_section_type, true);
        } else if (sectionEntities.size() == 0) {
            baseViewHolder.setGone(R.id.ll_parent_section, true);
            baseViewHolder.setGone(R.id.rl_parent_percent, true);
            baseViewHolder.setGone(R.id.iv_arrow, true);
            baseViewHolder.setGone(R.id.tv_try, true);
            baseViewHolder.setGone(R.id.tv_chapter_time, true);
            baseViewHolder.setGone(R.id.tv_section_type, true);
        } else if (sectionEntities.size() == 1) {//单个小节的布局调整
            baseViewHolder.setGone(R.id.ll_parent_section, true);
            baseViewHolder.setGone(R.id.iv_arrow, true);
            StringBuffer sectionStr = new StringBuffer();
            CourseSectionEntity mCourseSectionEntity = sectionEntities.get(0);
            // A section type of "1" counts as recorded; recorded sections never show the
            // reservation views.
            boolean isRecord = mCourseSectionEntity.getSesectiontype().equals("1");
            if (isRecord) {
                sectionStr.append("录播");
                baseViewHolder.setGone(R.id.tv_small_class_reserve_time, true);
                baseViewHolder.setGone(R.id.tv_small_class_reserve, true);
            } else {
                // For small classes, the status comes from livestatus. Ended with playback
                // (livestatus 3, playstatus 1) leaves the label empty, so later steps add no
                // leading separator.
                if (mCourseSectionEntity.getIsxbk() == 1) {//是否为小班课 1是 0 否
                    if (mCourseSectionEntity.getLivestatus() == 2) {//直播状态 1未开播 2直播中 3已下播
                        sectionStr.append("<font color='#923ED3'>直播中</font>");
                    } else if (mCourseSectionEntity.getLivestatus() == 3) {//直播状态 1未开播 2直播中 3已下播
                        if (mCourseSectionEntity.getPlaystatus() == 1) {//回放状态 1有回放
                            sectionStr.append("");
                        } else {
                            sectionStr.append("回放生成中");
                        }
                    } else {
                        sectionStr.append("待直播");//未开播
                    }

                    if (mCourseSectionEntity.getIsyyxbk() == 1) {//是否预约过  1是 0 否
                        // The reserved-time text is set whenever a reservation exists, but it is
                        // only visible while livestatus is 1.
                        baseViewHolder.setText(R.id.tv_small_class_reserve_time, StringUtils.isEmpty(mCourseSectionEntity.getXbkyytime()) ? "" : ("已约" + mCourseSectionEntity.getXbkyytime()));
                        if (mCourseSectionEntity.getLivestatus() == 1) {//直播状态 1未开播 2直播中 3已下播
                            baseViewHolder.setGone(R.id.tv_small_class_reserve_time, false);//没开播显示已约时间
                        } else {
                            baseViewHolder.setGone(R.id.tv_small_class_reserve_time, true);//开播了不显示已约时间
                        }
                        baseViewHolder.setGone(R.id.tv_small_class_reserve, true);//已预约，隐藏预约按钮
                    } else {
                        baseViewHolder.setGone(R.id.tv_small_class_reserve_time, true);//未预约，隐藏已约时间
                        baseViewHolder.setGone(R.id.tv_small_class_reserve, false);//显示预约按钮
                    }
                    // The listener is re-attached on each bind and captures this bind's section,
                    // so a recycled view reports the current section id. It goes to
                    // onChildClickListener, not onChildItemListener.
                    baseViewHolder.getView(R.id.tv_small_class_reserve).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChildClickListener != null) {
                                onChildClickListener.onSmallClassReserve(mCourseSectionEntity.getSesectionid());
                            }

                        }
                    });
                } else {//非小班课，隐藏预约信息
                    baseViewHolder.setGone(R.id.tv_small_class_reserve_time, true);
                    baseViewHolder.setGone(R.id.tv_small_class_reserve, true);

                    // For non-small classes, status is inferred from which fields are present: a
                    // live URL means live, a video id gives an empty label, and otherwise the
                    // start time is compared with now.
                    if (!StringUtils.isEmpty(mCourseSectionEntity.getLiveplayurl())) {//直播
                        sectionStr.append("<font color='#923ED3'>直播中</font>");
                    } else if (!StringUtils.isEmpty(sectionEntities.get(0).getVideoid())) {//录播
                        sectionStr.append("");
                    } else {
                        String starttime = mCourseSectionEntity.getStarttimes();
                        // Converting to seconds implies starttimes is a decimal count of epoch
                        // seconds. For example, a start 600 seconds after now gives 待直播, and any
                        // earlier start gives 回放生成中.
                        long curtimes = System.currentTimeMillis() / 1000;
                        if (!StringUtils.isEmpty(starttime)) {
                            if (Long.parseLong(starttime) > curtimes) {//直播在未来
                                sectionStr.append("待直播");
                            } else {//直播在过去，但没有播放地址
                                sectionStr.append("回放生成中");
                            }
                        } else {
                            sectionStr.append("");
                        }
                    }
                }
            }
            // The trial tag is joined with " | " only when a status already exists, giving for
            // example "录播 | 试听", or just "试听" when the label is empty.
            if (mCourseSectionEntity.getIstry().equals("1")) {//是否试听
                if (sectionStr.length() > 0) {
                    sectionStr.append(" | 试听");
                } else {
                    sectionStr.append("试听");
                }
            } else {
                sectionStr.append("");
            }
            //小节时间
            String starttimes = mCourseSectionEntity.getStarttimes();
            // The end time is formatted as HH:mm only. It is appended after "~" to the start
            // wherever both are present.
            String endtimes = mCourseSectionEntity.getEndtimes();
            Log.d("CourseChapterES", String.valueOf(endtimes));
            String endTimeStr = "";
            String startTimeStr = "";
            if (StringUtils.isEmpty(endtimes)) {
                endTimeStr = "";
            } else {
                endTimeStr = DateUtils.getDateStr(endtimes, "HH:mm");
            }
            if (StringUtils.isEmpty(starttimes)) {
                baseViewHolder.setText(R.id.tv_chapter_time, "");
            } else {
                // Small classes show date and time only when playback exists, otherwise the date
                // alone. startTimeStr keeps the same text for appending to the label later.
                if (mCourseSectionEntity.getIsxbk() == 1) {
                    if (mCourseSectionEntity.getPlaystatus() == 1) {
                        baseViewHolder.setText(R.id.tv_chapter_time, DateUtils.getDateStr(starttimes, "yyyy.MM.dd HH:mm"));
                        startTimeStr = DateUtils.getDateStr(starttimes, "yyyy.MM.dd HH:mm");
                    } else {
                        baseViewHolder.setText(R.id.tv_chapter_time, DateUtils.getDateStr(starttimes, "yyyy.MM.dd"));
                        startTimeStr = DateUtils.getDateStr(starttimes, "yyyy.MM.dd");
                    }
                } else {
                    if (StringUtils.isEmpty(endTimeStr)) {
                        baseViewHolder.setText(R.id.tv_chapter_time, (DateUtils.getDateStr(starttimes, "yyyy.MM.dd HH:mm")));
                    } else {
                        baseViewHolder.setText(R.id.tv_chapter_time, (DateUtils.getDateStr(starttimes, "yyyy.MM.dd HH:mm") + "~" + (endTimeStr)));
                    }
                    startTimeStr = DateUtils.getDateStr(starttimes, "yyyy.MM.dd HH:mm");
                }
            }
            // The separate time view is shown only for upcoming sections. The small-class upcoming
            // branch below hides it again and puts the time into the label instead.
            if (sectionStr.toString().contains("待直播")) {
                baseViewHolder.setGone(R.id.tv_chapter_time, false);//待直播时显示时间布局
            } else {
                baseViewHolder.setGone(R.id.tv_chapter_time, true);//否则隐藏
            }
            String studypercent = mCourseSectionEntity.getStudypercent();
            // For a section that is neither upcoming nor live, show the progress ring when
            // studypercent is a nonzero number, then append the time range to the label.
            if (!sectionStr.toString().contains("待直播") && !sectionStr.toString().contains("直播中")) {
                if (StringUtils.isEmpty(studypercent)) {//判空
                    baseViewHolder.setGone(R.id.rl_parent_percent, true);//隐藏进度
                } else {
                    if (studypercent.equals("0")) {
                        baseViewHolder.setGone(R.id.rl_parent_percent, true);//隐藏进度
                    } else {
                        if (StringUtils.isNumeric(studypercent)) {
                            CirclePercentView circlePercentView = baseViewHolder.getView(R.id.circle_percent_view);
                            circlePercentView.setBgColor(Color.parseColor("#E6E6E6"));
                            circlePercentView.setGradient(true);
                            circlePercentView.setStartColor(Color.parseColor("#8B35CD"));
                            circlePercentView.setEndColor(Color.parseColor("#8B35CD"));
                            circlePercentView.invalidate();
                            // The percentage is mapped to degrees of the ring. For example, "50"
                            // becomes 50 / 100f * 360 = 180.
                            circlePercentView.setPercentage(Integer.parseInt(studypercent) / 100f * 360);
                            baseViewHolder.setGone(R.id.rl_parent_percent, false);//显示进度
                            baseViewHolder.setText(R.id.tv_percent, studypercent + "%");
                        } else {
                            baseViewHolder.setGone(R.id.rl_parent_percent, true);//隐藏进度
                        }
                    }
                }
                // The separator is added only after existing text, so a section with no status or
                // trial tag starts directly with its time.
                if (sectionStr.length() > 0) {
                    sectionStr.append(" | ");
                }
                sectionStr.append(StringUtils.isEmpty(startTimeStr) ? "" : (startTimeStr));
                if (!StringUtils.isEmpty(endTimeStr) && !StringUtils.isEmpty(startTimeStr)) {
                    sectionStr.append("~");
                    sectionStr.append(endTimeStr);
                }
            } else {//待直播或直播中

                // Upcoming small classes carry their time inside the label. Upcoming non-small
                // classes keep the separate time view that was made visible above.
                if (sectionStr.toString().contains("待直播")) {//如果是待直播，情况特殊
                    if (mCourseSectionEntity.getIsxbk() == 1) {//如果是小班课
                        if (sectionStr.length() > 0) {
                            sectionStr.append(" | ");
                        }
                        sectionStr.append(StringUtils.isEmpty(startTimeStr) ? "" : (startTimeStr));
                        if (!StringUtils.isEmpty(endTimeStr) && !StringUtils.isEmpty(startTimeStr)) {
                            sectionStr.append("~");
                            sectionStr.append(endTimeStr);
                        }
                        baseViewHolder.setGone(R.id.rl_parent_percent, true);//隐藏进度
                        baseViewHolder.setGone(R.id.tv_chapter_time, true);
                    } else {
                        baseViewHolder.setGone(R.id.rl_parent_percent, true);//隐藏进度
                        sectionStr.append("");
                    }
                } else {
                    baseViewHolder.setGone(R.id.rl_parent_percent, true);//隐藏进度
                    sectionStr.append("");
                }
            }

            // Html.fromHtml turns the font tags appended above into coloured spans. The label is
            // visible for every single-section row.
            baseViewHolder.setText(R.id.tv_section_type, Html.fromHtml(sectionStr.toString()));
            baseViewHolder.setGone(R.id.tv_section_type, false);

            baseViewHolder.setGone(R.id.tv_try, true);
        } else {
            // With several sections, the chapter shows an arrow and hides the single-section
            // views; the sections themselves go into the nested list.
            baseViewHolder.setGone(R.id.iv_arrow, false);
            baseViewHolder.setGone(R.id.rl_parent_percent, true);
            baseViewHolder.setGone(R.id.tv_try, true);
            baseViewHolder.setGone(R.id.tv_chapter_time, true);
            baseViewHolder.setGone(R.id.tv_section_type, true);
            //设置小节列表展开或不展开
            if (courseChapterEntity.isExpand()) {
                baseViewHolder.setGone(R.id.ll_parent_section, false);
                RecyclerView childRc = baseViewHolder.getView(R.id.rc_course_section);
                childRc.setLayoutManager(new LinearLayoutManager(getContext()));
                // Zero durations and disabled change animations make the nested list update in
                // place, without animating items, whenever it is rebuilt.
                childRc.getItemAnimator().setAddDuration(0);
                childRc.getItemAnimator().setChangeDuration(0);
                childRc.getItemAnimator().setMoveDuration(0);
                childRc.getItemAnimator().setRemoveDuration(0);
                ((SimpleItemAnimator) childRc.getItemAnimator()).setSupportsChangeAnimations(false);
                ((DefaultItemAnimator) childRc.getItemAnimator()).setSupportsChangeAnimations(false);
                // A new section adapter is created on each expanded bind, over the chapter's own
                // section list.
                CourseSectionListAdapter adapter = new CourseSectionListAdapter(sectionEntities);
                childRc.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The section index is checked against the list before forwarding the
                        // chapter's current adapter position and the tapped section index to
                        // onChildItemListener.
                        if (sectionEntities.size() > 0) {
                            if (position < sectionEntities.size()) {
                                if(onChildItemListener!=null)onChildItemListener.onChildClick(baseViewHolder.getAdapterPosition(), position);
                            }
                        }

                    }
                });
                // Reservation taps inside the nested list are forwarded with their section id to
                // onChildItemListener.
                adapter.setOnChildListener(new CourseSectionListAdapter.OnChildListener() {
                    @Override
                    public void onReserve(String sesectionId) {
                        if(onChildItemListener!=null)onChildItemListener.onSmallClassReserve(sesectionId);
                    }
                });
                // The arrow points up when expanded and down when collapsed.
                baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.ic_arrow_up_gray);
            } else {
                baseViewHolder.setGone(R.id.ll_parent_section, true);
                baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.ic_arrow_down_gray);
            }
        }



        // For every row type, a tap on the row container reports the tapped view's id and the
        // holder's current adapter position through onChildClickListener.
        baseViewHolder.getView(R.id.ll_parent_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(v.getId(), baseViewHolder.getAdapterPosition());
                }

            }
        });
    }



    /**
     * Receives taps on sections in the nested list and reservations made there. Unset is allowed,
     * because every call site null-checks it.
     */
    private OnChildItemListener onChildItemListener;

    public interface OnChildItemListener {
        void onChildClick(int id, int position);
        void onSmallClassReserve(String sesectionId);
    }

    /**
     * Replaces any earlier listener; passing null stops nested-section callbacks.
     */
    public void setOnChildItemListener(OnChildItemListener click) {
        onChildItemListener = click;
    }

    //点击整体布局参数外传
    private OnChildClickListener onChildClickListener;

    /**
     * Receives whole-row taps and reservation taps from the single-section layout.
     */
    public interface OnChildClickListener {
        void onChildClick(int id, int position);
        void onSmallClassReserve(String sesectionId);
    }

    /**
     * Replaces any earlier listener; passing null stops row and single-section callbacks.
     */
    public void setOnChildClickListener(OnChildClickListener click) {
        onChildClickListener = click;
    }
}
