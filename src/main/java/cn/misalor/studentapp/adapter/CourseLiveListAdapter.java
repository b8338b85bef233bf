/*
 * Binds each CourseLiveInfoEntity to an item_course_live_list row: course name, start time, a
 * status tip, an action button, and a horizontal list of up to three teacher avatars. convert
 * picks the button's state by splitting first on getIsxbk() == 1, then on getIsyyxbk(), the live
 * or playback fields, and the start timestamp against the current second, and finally on whether
 * getIsbuy() is "1". When a bought course starts later the same day, a CountDownTimer relabels the
 * button every second. Each timer is stored in countDownMap, keyed by the button view's hashCode,
 * so the next bind of that recycled row cancels it first. Button taps, avatar taps and countdown
 * ends go to the single OnClickChildListener, and cancelAllTimers stops every stored countdown.
 */
package cn.misalor.studentapp.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseLiveInfoEntity;
import cn.misalor.studentapp.entity.CourseTeacherEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DateUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveListAdapter extends BaseQuickAdapter<CourseLiveInfoEntity, BaseViewHolder> {

    /**
     * Only read inside convert to pick the row background, so changing it affects rows bound
     * afterwards; rows already on screen keep their background until rebound.
     */
    private boolean isMineCourse = false;
    /**
     * Running countdowns keyed by the hashCode of each row's tv_enter_btn view; a recycled holder
     * keeps the same view, so its key stays stable and put replaces that row's previous entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public CourseLiveListAdapter(List<CourseLiveInfoEntity> data) {
        super(R.layout.item_course_live_list, data);
    }

    public void setIsMineCourse(boolean isMineCourse) {
        this.isMineCourse = isMineCourse;
    }

    /**
     * Each branch below sets the tip text and the button's text, background and visibility, and
     * all but the empty-start branch also set its colour, so a recycled view never keeps the
     * previous item's button state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CourseLiveInfoEntity item) {
        TextView tv_start_time = helper.getView(R.id.tv_start_time);
        RecyclerView rc_student_avatar = helper.getView(R.id.rc_student_avatar);

        //复用的条目先停掉之前的倒计时
        CountDownTimer oldTimer = countDownMap.get(helper.getView(R.id.tv_enter_btn).hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        //直播课列表背景不一样
        if (isMineCourse) {
            helper.setBackgroundResource(R.id.ll_parent_content, R.drawable.shape_list_item_bg_mine_live_list);
        } else {
            helper.setBackgroundResource(R.id.ll_parent_content, R.drawable.shape_list_item_bg);
        }

        helper.setText(R.id.tv_course_name, StringUtils.isEmpty(item.getCoursename()) ? "" : item.getCoursename());
        tv_start_time.setText("开课时间：");
        // For getIsxbk() == 1, getStarttimes() is a seconds value (parsed with Long.parseLong
        // below), shown as HH:mm when getIsyyxbk() is 1 and as MM月dd日 otherwise; an empty value
        // shows 待返回. Other items show the preformatted getStarttime() string unchanged.
        if (item.getIsxbk() == 1) {
            if (StringUtils.isEmpty(item.getStarttimes())) {
                tv_start_time.append("待返回");
            } else {
                if (item.getIsyyxbk() == 1) {
                    tv_start_time.append(DateUtils.getDateStr(item.getStarttimes(), "HH:mm"));
                } else {
                    tv_start_time.append(DateUtils.getDateStr(item.getStarttimes(), "MM月dd日"));
                }
            }
        } else {
            tv_start_time.append(StringUtils.isEmpty(item.getStarttime()) ? "" : item.getStarttime());
        }
        //是否购买 1-已购买
        String isBuy = StringUtils.isEmpty(item.getIsbuy()) ? "" : item.getIsbuy();
        if (item.getIsxbk() == 1) {
            if (item.getIsyyxbk() == 1) {  //有预约权限的才能点击进入直播

                // Only values 2 and 3 get their own state; any other value falls through to the
                // start-time logic.
                if (item.getLivestatus() == 2) {   //直播状态
                    helper.setText(R.id.tv_status_tip, "直播中");
                    helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "进入直播" : "立即报名");
                    helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.white));
                    helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small);
                    helper.setGone(R.id.tv_enter_btn, false);
                } else if (item.getLivestatus() == 3) {
                    helper.setText(R.id.tv_status_tip, "");
                    if (item.getPlaystatus() == 1) {  //是否回放视频  1：可以查看回放  否则展示回放生成中
                        helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "查看回放" : "立即报名");
                    } else {
                        helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "回放生成中" : "立即报名");
                    }
                    helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                    helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                    helper.setGone(R.id.tv_enter_btn, false);
                } else {         //未开始直播
                    String startTimes = item.getStarttimes();
                    // Current time in whole seconds, the same unit as getStarttimes(), so the two
                    // compare directly.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    // With no start time the button is blanked and hidden, and no timer is
                    // created.
                    if (StringUtils.isEmpty(startTimes)) {
                        helper.setText(R.id.tv_status_tip, "");
                        helper.setText(R.id.tv_enter_btn, "");
                        helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small);
                        helper.setGone(R.id.tv_enter_btn, true);
                    } else {
                        // A non-numeric start time makes Long.parseLong throw. A start equal to
                        // the current second counts as already started and takes the else branch.
                        if (Long.parseLong(startTimes) > currentTimeMillis) {  //说明还没有开课
                            // Both timestamps are formatted with the same pattern, so the equals
                            // check compares only the day: a start later today gets a countdown,
                            // and a start on a later day gets the reminder button.
                            String start_date = DateUtils.getDateStr(startTimes, "yyyy-MM-dd");
                            String today_date = DateUtils.getDateStr(String.valueOf(currentTimeMillis), "yyyy-MM-dd");
                            if (isBuy.equals("1")) {
                                if (start_date.equals(today_date)) { //只比较日期

                                    // Example: a start 5400 seconds from now gives
                                    // countDownSeconds 5400, a 5,400,000 ms timer ticking every
                                    // 1000 ms; onTick receives the remaining milliseconds.
                                    final long countDownSeconds = Long.parseLong(startTimes) - currentTimeMillis;
                                    //倒计时
                                    CountDownTimer countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // The remaining milliseconds are cast to int and
                                            // handed to AppUtils.getTimeFromInt, whose result
                                            // becomes the label.
                                            helper.setText(R.id.tv_enter_btn, AppUtils.getTimeFromInt((int) millisUntilFinished));
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Only the label changes here and the listener is
                                            // told; the adapter itself does not rebind the row.
                                            helper.setText(R.id.tv_enter_btn, "倒计时结束");
                                            if (onClickChildListener != null) {
                                                onClickChildListener.onCountDownFinish();
                                            }
                                        }
                                    }.start();
                                    // Registered under the same key read at the top of convert, so
                                    // the next bind of this holder finds and cancels it.
                                    countDownMap.put(helper.getView(R.id.tv_enter_btn).hashCode(), countDownTimer);
                                    helper.setText(R.id.tv_status_tip, "倒计时");
                                    helper.setText(R.id.tv_enter_btn, "00:00:00");
                                    helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                                    helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                                } else {
                                    // 是否已添加上课提醒
                                    boolean isAddRemind = AppUtils.isAddRemind(item.getSesectionid());
                                    helper.setText(R.id.tv_status_tip, "");
                                    if (isAddRemind) {
                                        //已经预约的
                                        helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.text_color_AAA));
                                        helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_small_btn_solid_white_stroke_e6);
                                    } else {
                                        helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                                        helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_small_btn_solid_white_stroke_purple);
                                    }
                                    helper.setText(R.id.tv_enter_btn, isAddRemind ? "已预约" : "提醒上课");
                                }
                            } else {
                                //未购买的全部显示 立即报名
                                helper.setText(R.id.tv_status_tip, "");
                                helper.setText(R.id.tv_enter_btn, "立即报名");
                                helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                                helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_small_btn_solid_white_stroke_purple);
                            }
                            helper.setGone(R.id.tv_enter_btn, false);
                        } else {
                            //说明已经开课了
                            helper.setText(R.id.tv_status_tip, "");
                            // The start time has passed but getLivestatus() is neither 2 nor 3, so
                            // buyers see 待直播.
                            helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "待直播" : "立即报名");
                            helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                            helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                            helper.setGone(R.id.tv_enter_btn, false);
                        }
                    }
                }

            } else {
                // Without getIsyyxbk() == 1, no live, playback or countdown state is shown, only
                // the booking or enroll label.
                helper.setText(R.id.tv_status_tip, "");
                helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "立即预约" : "立即报名");
                helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.white));
                helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small);
                helper.setGone(R.id.tv_enter_btn, false);
            }
        } else {  //无预约直播
            // For these items, a live play URL and then a video id decide the state instead of a
            // status code; the start time is used only when both are empty.
            if (!StringUtils.isEmpty(item.getLiveplayurl())) {  //是否有直播
                helper.setText(R.id.tv_status_tip, "直播中");
                helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "进入直播" : "立即报名");
                helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.white));
                helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small);
                helper.setGone(R.id.tv_enter_btn, false);

            } else if (!StringUtils.isEmpty(item.getVideoid())) {  //是否有回放视频
                helper.setText(R.id.tv_status_tip, "");
                helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "查看回放" : "立即报名");
                helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                helper.setGone(R.id.tv_enter_btn, false);
            } else {         //未开始直播
                // Same start-time logic as the branch above, except for the reminder key and the
                // label shown once the start has passed.
                String startTimes = item.getStarttimes();
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                if (StringUtils.isEmpty(startTimes)) {
                    helper.setText(R.id.tv_status_tip, "");
                    helper.setText(R.id.tv_enter_btn, "");
                    helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small);
                    helper.setGone(R.id.tv_enter_btn, true);
                } else {
                    if (Long.parseLong(startTimes) > currentTimeMillis) {  //说明还没有开课
                        String start_date = DateUtils.getDateStr(startTimes, "yyyy-MM-dd");
                        String today_date = DateUtils.getDateStr(String.valueOf(currentTimeMillis), "yyyy-MM-dd");
                        if (isBuy.equals("1")) {
                            if (start_date.equals(today_date)) { //只比较日期

                                final long countDownSeconds = Long.parseLong(startTimes) - currentTimeMillis;
                                //倒计时
                                CountDownTimer countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        helper.setText(R.id.tv_enter_btn, AppUtils.getTimeFromInt((int) millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        helper.setText(R.id.tv_enter_btn, "倒计时结束");
                                        if (onClickChildListener != null) {
                                            onClickChildListener.onCountDownFinish();
                                        }
                                    }
                                }.start();
                                countDownMap.put(helper.getView(R.id.tv_enter_btn).hashCode(), countDownTimer);
                                helper.setText(R.id.tv_status_tip, "倒计时");
                                helper.setText(R.id.tv_enter_btn, "00:00:00");
                                helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                                helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                            } else {
                                // 是否已添加上课提醒
                                boolean isAddRemind = AppUtils.isAddRemind(item.getCsid());
                                helper.setText(R.id.tv_status_tip, "");
                                if (isAddRemind) {
                                    //已经预约的
                                    helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.text_color_AAA));
                                    helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_small_btn_solid_white_stroke_e6);
                                } else {
                                    helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                                    helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_small_btn_solid_white_stroke_purple);
                                }
                                helper.setText(R.id.tv_enter_btn, isAddRemind ? "已预约" : "提醒上课");
                            }
                        } else {
                            //未购买的全部显示 立即报名
                            helper.setText(R.id.tv_status_tip, "");
                            helper.setText(R.id.tv_enter_btn, "立即报名");
                            helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                            helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_small_btn_solid_white_stroke_purple);
                        }
                        helper.setGone(R.id.tv_enter_btn, false);
                    } else {
                        //说明已经开课了
                        helper.setText(R.id.tv_status_tip, "");
                        // Unlike the branch above, a passed start time here shows 回放生成中 to buyers.
                        helper.setText(R.id.tv_enter_btn, isBuy.equals("1") ? "回放生成中" : "立即报名");
                        helper.setTextColor(R.id.tv_enter_btn, UiUtils.getColor(R.color.purple_primary));
                        helper.setBackgroundResource(R.id.tv_enter_btn, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                        helper.setGone(R.id.tv_enter_btn, false);
                    }
                }
            }
        }

        //头像列表
        rc_student_avatar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rc_student_avatar.getItemAnimator().setAddDuration(0);
        rc_student_avatar.getItemAnimator().setChangeDuration(0);
        rc_student_avatar.getItemAnimator().setMoveDuration(0);
        rc_student_avatar.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rc_student_avatar.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) rc_student_avatar.getItemAnimator()).setSupportsChangeAnimations(false);

        // At most three teachers are shown: five entries give the first three through subList(0,
        // 3), two entries give both. A null or empty list hides the view and binds an empty
        // adapter.
        List<CourseTeacherEntity> temp = new ArrayList<>();
        List<CourseTeacherEntity> data = item.getTeacherinfolist();
        if (data != null && data.size() > 0) {
            if (data.size() > 3) {
                temp.addAll(data.subList(0, 3));
            } else {
                temp.addAll(data);
            }
            helper.setVisible(R.id.rc_student_avatar, true);
        } else {
            temp.clear();
            helper.setVisible(R.id.rc_student_avatar, false);
        }
        // A new avatar adapter is made on each bind; its taps report the outer row position, read
        // at tap time, together with the avatar's position within the row.
        CourseChildAvatarAdapter avatarAdapter = new CourseChildAvatarAdapter(temp);
        rc_student_avatar.setAdapter(avatarAdapter);
        avatarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onClickChildListener != null) {
                    onClickChildListener.itemAvatar(helper.getAdapterPosition(), position);
                }
            }
        });

        //按钮点击事件
        helper.getView(R.id.tv_enter_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChildListener != null) {
                    onClickChildListener.onEnter(helper.getAdapterPosition());
                }
            }
        });
    }

    //-------------------------------------内部点击事件  start----------------------------
    public interface OnClickChildListener {
        void itemAvatar(int position, int childPosition);  //老师头像

        void onEnter(int position);           //直播入口

        void onCountDownFinish();                     //倒计时结束
    }

    /**
     * Read inside the timer and click callbacks when they fire, so replacing it later also
     * redirects events from rows already bound.
     */
    public OnClickChildListener onClickChildListener;

    public void setOnClickChildListener(OnClickChildListener listener) {
        this.onClickChildListener = listener;
    }

    //---------------------------------------内部点击事件  end-------------------------

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        SparseArray<CountDownTimer> countDownMap1 = countDownMap;
        for (int i = 0, length = countDownMap1.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap1.get(countDownMap1.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
