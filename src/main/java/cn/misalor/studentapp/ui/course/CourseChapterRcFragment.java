/*
 * Shows a course's chapters and their sections in an expandable list and turns taps on them into
 * video playback, small-class live rooms, purchase prompts or small-class reservations. The first
 * fill comes from the host CourseDetail3Activity's cached course info: handler message 1 runs
 * initData. Later fills come from GetCourseInfoPresenter reloads, built from the current type ("2"
 * live, "1" playback) and sort order. courseChapterEntityList backs the adapter and is cleared and
 * refilled by each fill, while a repeating live-list request (handler message 666, re-armed 3000
 * ms after each reply) patches live play URLs into its sections. EventBus messages from the host
 * start the first fill, pause or resume that polling, trigger resume-study navigation and force
 * reloads.
 */
package cn.misalor.studentapp.ui.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseChapterListAdapter;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.CourseChapterEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseSectionEntity;
import cn.misalor.studentapp.entity.GetAllLiveListResEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.LiveEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SmallClassTimeEntity;
import cn.misalor.studentapp.presenter.GetAllLiveListPresenter;
import cn.misalor.studentapp.presenter.GetCourseInfoPresenter;
import cn.misalor.studentapp.presenter.GetSmallClassTimePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.ReserveSmallClassSuccessDialog;
import cn.misalor.studentapp.widget.dialog.ReserveSmallClassTimeDialog;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters, each created and attached on first use, and receives
 * their results through the success and failure callbacks below. It also overrides the
 * loading-dialog hooks those presenters call.
 */
public class CourseChapterRcFragment extends HeaderViewPagerFragment implements
        MVPContract.IGetAllLiveListView,
        MVPContract.IGetCourseInfoView,
        MVPContract.IGetSmallClassTimeView {

    /**
     * Titles for the segment tab. Index 0 means ascending and index 1 means descending, matching
     * the branch in onTabSelect.
     */
    private String[] mSortTitles = {"正序", "倒序"};

    private RecyclerView mRecyclerView;
    private TextView tv_tab_live;
    private TextView tv_tab_playback;
    private LinearLayout ll_sort;
    private SegmentTabLayout tab_sort;
    private MultipleStatusView status_view_chapter;
    private ImageView iv_sort;
    private CourseChapterListAdapter courseChapterListAdapter;
    /**
     * The single list the adapter is built on. Each fill mutates this same instance and then calls
     * notifyDataSetChanged, so the adapter never holds a separate copy.
     */
    private List<CourseChapterEntity> courseChapterEntityList = new ArrayList<>();
    private GetSmallClassTimePresenter getSmallClassTimePresenter;
    /**
     * Request code that onActivityResult uses to recognise a return from SmallClassPlayActivity.
     */
    private int REQUEST_JOIN_SMALL_CLASS = 101;

    //回放课pos  1:回放课 2:直播课
    private String type = "2";
    /**
     * Order sent with the latest course-info request. requestGetCourseInfo stores it before the
     * request is issued, so the sort toggle flips relative to the last request even if that
     * request failed.
     */
    private String sort = "asc";

    /**
     * Takes no arguments, because all course data is read from the host activity or fetched by the
     * presenters.
     */
    public static CourseChapterRcFragment newInstance() {
        return new CourseChapterRcFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is attached by the fragment framework.
        View inflate = inflater.inflate(R.layout.fragment_course_chapter_recyclerview, container, false);
        mRecyclerView = inflate.findViewById(R.id.recyclerView);
        tv_tab_live = inflate.findViewById(R.id.tv_tab_live);
        tv_tab_playback = inflate.findViewById(R.id.tv_tab_playback);
        ll_sort = inflate.findViewById(R.id.ll_sort);
        iv_sort = inflate.findViewById(R.id.iv_sort);
        status_view_chapter = inflate.findViewById(R.id.status_view_chapter);
        tab_sort = inflate.findViewById(R.id.tab_sort);


        tab_sort.setTabData(mSortTitles);
        tab_sort.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reloads with the chosen order. requestGetCourseInfo records the order in sort,
                // which keeps the tab and the ll_sort toggle working on the same field.
                if (position == 0) {
                    requestGetCourseInfo("asc", true);
                } else {
                    requestGetCourseInfo("desc", true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Flips between "asc" and "desc" based on the last requested order and sets the icon to
        // the new order. The request and the icon change happen together, so the icon shows the
        // requested order even before the response arrives.
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort.equals("asc")) {
                    requestGetCourseInfo("desc", true);
                    iv_sort.setImageResource(R.mipmap.ic_chapter_sort_desc);
                } else {
                    requestGetCourseInfo("asc", true);
                    iv_sort.setImageResource(R.mipmap.ic_chapter_sort_asc);
                }
            }
        });
        // EventBus throws if the same subscriber is registered twice. onCreateView can run again
        // for a new view while the fragment instance survives, so registration is guarded here and
        // undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Switches to the live list. type must be set before requestGetCourseInfo, because that
        // method reads the field into the "type" parameter. The sort row is hidden because the
        // live list is always requested in ascending order.
        tv_tab_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直播
                tv_tab_live.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_purple);
                tv_tab_live.setTextColor(UiUtils.getColor(R.color.purple_primary));

                tv_tab_playback.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_gray);
                tv_tab_playback.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                ll_sort.setVisibility(View.GONE);
                type = "2";
                requestGetCourseInfo("asc", true);
            }
        });
        // Switches to the playback list. The sort row becomes visible and its icon is reset to
        // ascending, to match the "asc" request sent here.
        tv_tab_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回放
                tv_tab_live.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_gray);
                tv_tab_live.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                tv_tab_playback.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_purple);
                tv_tab_playback.setTextColor(UiUtils.getColor(R.color.purple_primary));
                ll_sort.setVisibility(View.VISIBLE);
                type = "1";
                requestGetCourseInfo("asc", true);
                iv_sort.setImageResource(R.mipmap.ic_chapter_sort_asc);
            }
        });

        // Message 1 runs initData through the handler instead of calling it directly, so the list
        // is filled after this method has returned the view. onStop removes a pending message 1.
        handler.sendEmptyMessage(1);

        return inflate;
    }

    /**
     * Overrides the base class hook by returning the chapter RecyclerView.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }


    /**
     * Fills the list from the host activity's cached course info instead of the network. When that
     * info exists, it sets up the adapter, opens the first chapter, selects the live tab and sends
     * the first live-list request, which starts the 3 s polling cycle. When the list ends up
     * empty, it falls back to the playback tab and requests that list without a loading dialog.
     */
    public void initData() {
        courseChapterEntityList.clear();
        // getActivity() is cast to CourseDetail3Activity here and in every helper below, so this
        // fragment relies on being hosted by that activity.
        if (((CourseDetail3Activity) getActivity()).mCourseInfoEntity != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);

            // Zero animation durations, with change animations turned off, make the frequent
            // notifyDataSetChanged calls from expand toggles and live-URL polling redraw at once
            // instead of cross-fading rows.
            mRecyclerView.getItemAnimator().setAddDuration(0);
            mRecyclerView.getItemAnimator().setChangeDuration(0);
            mRecyclerView.getItemAnimator().setMoveDuration(0);
            mRecyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            // A new adapter is created on every fill. The click listeners belong to the adapter
            // instance, so initItemListener must run after each construction, or taps on the new
            // rows would do nothing.
            courseChapterListAdapter = new CourseChapterListAdapter(courseChapterEntityList);
            mRecyclerView.setAdapter(courseChapterListAdapter);

            initItemListener();

            List<CourseChapterEntity> chapterlist = ((CourseDetail3Activity) getActivity()).mCourseInfoEntity.getChapterlist();

            // A null chapter list from the cached info simply leaves the list empty, which leads
            // to the playback fallback below.
            if (chapterlist != null) {
                courseChapterEntityList.addAll(chapterlist);
            }

            //默认展开
            if (courseChapterEntityList.size() > 0) {
                // Only the first chapter starts expanded; all other chapters keep whatever expand
                // flag the entities carry.
                courseChapterEntityList.get(0).setExpand(true);
            }

            //直播
            tv_tab_live.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_purple);
            tv_tab_live.setTextColor(UiUtils.getColor(R.color.purple_primary));
            tv_tab_playback.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_gray);
            tv_tab_playback.setTextColor(UiUtils.getColor(R.color.text_color_gray));
            ll_sort.setVisibility(View.GONE);
            type = "2";

            // Starts live polling. Both the success and failure callbacks schedule message 666
            // again after 3000 ms, so one call here keeps the cycle running until onDestroy.
            requestAllLiveList();
        }

        courseChapterListAdapter.notifyDataSetChanged();

        // An empty live list switches the UI to playback mode and requests the playback list in
        // ascending order. showDialog is false so this automatic switch shows no loading dialog.
        if (courseChapterEntityList.size() > 0) {
            status_view_chapter.showContent();
        } else {
            status_view_chapter.showEmpty();
            //空数据   切换到回放
            tv_tab_live.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_gray);
            tv_tab_live.setTextColor(UiUtils.getColor(R.color.text_color_gray));
            tv_tab_playback.setBackgroundResource(R.drawable.shape_common_small_btn_solid_white_stroke_purple);
            tv_tab_playback.setTextColor(UiUtils.getColor(R.color.purple_primary));
            ll_sort.setVisibility(View.VISIBLE);
            type = "1";
            requestGetCourseInfo("asc", false);
            iv_sort.setImageResource(R.mipmap.ic_chapter_sort_asc);
        }
    }


    /**
     * Wires the adapter's two click channels. The first handles chapter header taps, where a
     * single-section chapter plays its only section and a multi-section chapter toggles open. The
     * second handles taps on individual section rows. Both channels route small-class reservation
     * taps to requestGetSmallClassTime.
     */
    private void initItemListener() {
        //同一个parentChild相互联动
        courseChapterListAdapter.setOnChildClickListener(new CourseChapterListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int viewType, int position) {

                // Positions come from the adapter and can be stale after a reload, so out-of-range
                // or empty-list taps are ignored.
                if (courseChapterEntityList.size() <= 0) {
                    return;
                }

                if (position >= courseChapterEntityList.size() || position < 0) {
                    return;
                }
                // Only taps on the chapter header view id are handled; other view ids fall through
                // and do nothing.
                if (viewType == R.id.ll_parent_one) {
                    List<CourseSectionEntity> sectionlist = courseChapterEntityList.get(position).getSectionlist();
                    if (sectionlist != null) {
                        if (sectionlist.size() > 0) {
                            // With more than one section the header only toggles expansion. With
                            // exactly one section the header tap acts as a tap on that section,
                            // using the same routing as the section-row listener.
                            if (sectionlist.size() > 1) {
                                //该章名称下面有多个课次
                                if (courseChapterEntityList.get(position).isExpand()) {
                                    courseChapterEntityList.get(position).setExpand(false);
                                } else {
                                    courseChapterEntityList.get(position).setExpand(true);
                                }

                                courseChapterListAdapter.notifyDataSetChanged();
                            } else {
                                String istry = sectionlist.get(0).getIstry();
                                // Access is granted when the course is bought or the section is a
                                // trial section (istry "1"); otherwise the else branch further
                                // down prompts for purchase.
                                if (checkIsBuy() || istry.equals("1")) {
                                    //是否开通小班课
                                    if (sectionlist.get(0).getIsxbk() == 1) {
                                        if (sectionlist.get(0).getLivestatus() == 1) {
                                            ToastUtils.showCenterToast("直播未开始", false);
                                        } else if (sectionlist.get(0).getLivestatus() == 2) {
                                            //直播进行中
                                            //直接进入直播间
                                            if (!StringUtils.isEmpty(sectionlist.get(0).getRoomid())) {

                                                if (!StringUtils.isEmpty(sectionlist.get(0).getLecturer_uid())) {

                                                    // An empty lecturer uid is passed on as "" rather
                                                    // than null, so SmallClassPlayActivity always
                                                    // receives a string extra.
                                                    joinSmallClass(sectionlist.get(0).getRoomid(), sectionlist.get(0).getLecturer_uid());
                                                } else {
                                                    joinSmallClass(sectionlist.get(0).getRoomid(), "");
                                                }
                                            } else {
                                                ToastUtils.showCenterToast("房间不存在,请稍后重试", false);
                                            }

                                        } else if (sectionlist.get(0).getLivestatus() == 3) {
                                            //直播结束   播放回放
                                            if (sectionlist.get(0).getPlaystatus() == 1) {
                                                //可以播放回放...
                                                Intent intent = new Intent(getContext(), CoursePlay2Activity.class);
                                                // The player gets only the section id and the course
                                                // id from getCsId; it looks the content up itself.
                                                intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                                intent.putExtra("csid", getCsId());
                                                startActivity(intent);
                                            } else {
                                                ToastUtils.showCenterToast("回放生成中", false);
                                            }
                                        } else {
                                            ToastUtils.showCenterToast("待直播", false);
                                        }

                                        // Returning here keeps small-class sections out of the
                                        // regular routing below. From here on the order is: a live
                                        // play URL (filled in by live polling) first, then a
                                        // recorded video id, and otherwise a status toast.
                                        return;
                                    }


                                    //播放课程

                                    if (!StringUtils.isEmpty(sectionlist.get(0).getLiveplayurl())) {
                                        //直播链接

                                        Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                                        intent2.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                        intent2.putExtra("csid", getCsId());
                                        startActivity(intent2);
                                    } else if (!StringUtils.isEmpty(sectionlist.get(0).getVideoid())) {
                                        // The section is recorded as last studied, and its
                                        // successor is stored by updateNextSection before the
                                        // player starts. This is done only for recorded video, not
                                        // for live URLs, so resume-study in playback mode finds it
                                        // later.
                                        AppUtils.saveLastStudySection(getCsId(),sectionlist.get(0).getSesectionid());
                                        updateNextSection(sectionlist.get(0).getSesectionid());
                                        //回放视频
                                        Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                                        intent2.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                        intent2.putExtra("csid", getCsId());
                                        startActivity(intent2);
                                    } else {
                                        // sesectiontype "1" always gives the not-started toast.
                                        // Any other type without a URL or video is judged by its
                                        // start time.
                                        if (sectionlist.get(0).getSesectiontype().equals("1")) {
                                            //未开始
                                            ToastUtils.showCenterToast("课程未开始", false);
                                        } else {
                                            //直播
                                            String starttimes = sectionlist.get(0).getStarttimes();
                                            // now is in seconds, so starttimes is compared as Unix
                                            // seconds. For example, starttimes "5000" at now 4000
                                            // gives the not-started toast, and at now 6000 gives
                                            // the replay-being-generated toast.
                                            long now = System.currentTimeMillis() / 1000;
                                            // An empty start time shows no toast at all, so the
                                            // tap has no visible effect.
                                            if (!StringUtils.isEmpty(starttimes)) {
                                                long startStamp = Long.parseLong(starttimes);
                                                if (startStamp > now) {
                                                    //直播未开始
                                                    ToastUtils.showCenterToast("直播未开始", false);
                                                } else {
                                                    //回放生成中
                                                    ToastUtils.showCenterToast("回放生成中", false);
                                                }

                                            }


                                        }
                                    }
                                } else {
                                    // Not bought and not a trial: a free course (price parsed as 0
                                    // or less) goes to the host's freeBuyTip, while a priced
                                    // course shows a "buy first" toast.
                                    if (checkIsFree()) {
                                        ((CourseDetail3Activity) getActivity()).freeBuyTip();

                                    } else {
                                        ToastUtils.showCenterToast("请先购买", false);
                                    }

                                }

                            }
                        }
                    }


                }
            }

            @Override
            public void onSmallClassReserve(String sesectionid) {
                // Reservation taps only fetch the available times; the dialog opens later, in
                // onGetSmallClassTimeSuccess.
                requestGetSmallClassTime(sesectionid);
            }
        });


        //子章联动
        courseChapterListAdapter.setOnChildItemListener(new CourseChapterListAdapter.OnChildItemListener() {
            // Handles taps on a section row inside an expanded chapter, identified by its chapter
            // index and its index within that chapter.
            @Override
            public void onChildClick(int parentPosition, int childPosition) {


                if (courseChapterEntityList.size() <= 0) {
                    return;
                }

                if (parentPosition >= courseChapterEntityList.size() || parentPosition < 0) {
                    return;
                }

                // Looks the chapter up again in the current list, so a tap on a row from before a
                // reload resolves against the new data.
                CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(parentPosition);


                if (courseChapterEntity == null) {
                    return;
                }

                List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();

                if (sectionlist == null) {
                    return;
                }

                //  1:是否试听课程
                String istry = sectionlist.get(childPosition).getIstry();

                //购买状态
                if (!(checkIsBuy() || istry.equals("1"))) {
                    // Same purchase gate as the header path: free courses go to the host's
                    // freeBuyTip and priced courses get a toast. The return stops any playback
                    // routing.
                    if (checkIsFree()) {
                        ((CourseDetail3Activity) getActivity()).freeBuyTip();
                    } else {
                        ToastUtils.showCenterToast("请先购买", false);
                    }
                    return;
                }

                // These bounds checks guard the sectionlist.get(childPosition) calls in the
                // routing below.
                if (sectionlist.size() <= 0) {
                    return;
                }

                if (childPosition >= sectionlist.size() || childPosition < 0) {
                    return;
                }

                //是否开通小班课
                if (sectionlist.get(childPosition).getIsxbk() == 1) {
                    // Same livestatus routing as the single-section header path: 1 not started, 2
                    // join the room, 3 replay if playstatus is 1, anything else a waiting toast.
                    if (sectionlist.get(childPosition).getLivestatus() == 1) {
                        ToastUtils.showCenterToast("直播未开始", false);
                    } else if (sectionlist.get(childPosition).getLivestatus() == 2) {
                        //直播进行中
                        //直接进入直播间
                        if (!StringUtils.isEmpty(sectionlist.get(childPosition).getRoomid())) {

                            if (!StringUtils.isEmpty(sectionlist.get(childPosition).getLecturer_uid())) {

                                joinSmallClass(sectionlist.get(childPosition).getRoomid(), sectionlist.get(childPosition).getLecturer_uid());
                            } else {
                                joinSmallClass(sectionlist.get(childPosition).getRoomid(), "");
                            }

                        } else {
                            ToastUtils.showCenterToast("房间不存在,请稍后重试", false);
                        }
                    } else if (sectionlist.get(childPosition).getLivestatus() == 3) {
                        //直播结束   播放回放
                        if (sectionlist.get(childPosition).getPlaystatus() == 1) {
                            //可以播放回放...
                            Intent intent = new Intent(getContext(), CoursePlay2Activity.class);
                            intent.putExtra("sesectionid", sectionlist.get(childPosition).getSesectionid());
                            intent.putExtra("csid", getCsId());
                            startActivity(intent);
                        } else {
                            ToastUtils.showCenterToast("回放生成中", false);
                        }
                    } else {
                        ToastUtils.showCenterToast("待直播", false);
                    }

                    // Small-class sections never reach the regular URL or video routing below.
                    return;
                }


                // A live play URL exists only while the last live-list poll reported this section,
                // so a live that has ended falls through to the video id check on the next poll.
                if (!StringUtils.isEmpty(sectionlist.get(childPosition).getLiveplayurl())) {
                    //直播链接

                    Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                    intent2.putExtra("sesectionid", sectionlist.get(childPosition).getSesectionid());
                    intent2.putExtra("csid", getCsId());
                    startActivity(intent2);
                } else if (!StringUtils.isEmpty(sectionlist.get(childPosition).getVideoid())) {
                    // The last-studied section and its successor are saved before the player
                    // opens, as in the header path.
                    AppUtils.saveLastStudySection(getCsId(),sectionlist.get(childPosition).getSesectionid());
                    updateNextSection(sectionlist.get(childPosition).getSesectionid());
                    //回放视频
                    Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                    intent2.putExtra("sesectionid", sectionlist.get(childPosition).getSesectionid());
                    intent2.putExtra("csid", getCsId());
                    startActivity(intent2);
                } else {
                    if (sectionlist.get(childPosition).getSesectiontype().equals("1")) {
                        //未开始
                        ToastUtils.showCenterToast("课程未开始", false);


                    } else {
                        //直播
                        String starttimes = sectionlist.get(childPosition).getStarttimes();
                        // Timestamps are in seconds, as in the header path; an empty start time
                        // produces no toast.
                        long now = System.currentTimeMillis() / 1000;
                        if (!StringUtils.isEmpty(starttimes)) {
                            long startStamp = Long.parseLong(starttimes);
                            if (startStamp > now) {
                                //直播未开始
                                ToastUtils.showCenterToast("直播未开始", false);
                            } else {
                                //回放生成中
                                ToastUtils.showCenterToast("回放生成中", false);
                            }

                        }


                    }
                }
            }

            @Override
            public void onSmallClassReserve(String sesectionid) {
                // Stores nothing itself; requestGetSmallClassTime remembers the section id for the
                // reply.
                requestGetSmallClassTime(sesectionid);
            }
        });
    }

    /**
     * Requests microphone, camera and storage permissions through AndPermission, showing
     * RuntimeRationale's explanation when needed. Only after all are granted does it open
     * SmallClassPlayActivity for a result.
     */
    private void joinSmallClass(String roomid, String leid) {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(getContext(), SmallClassPlayActivity.class);
                        intent.putExtra("roomid", roomid);
                        intent.putExtra("leid", leid);
                        // Started for a result so that onActivityResult can show the class-ended
                        // dialog and reload when the room returns RESULT_OK.
                        startActivityForResult(intent, REQUEST_JOIN_SMALL_CLASS);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The settings dialog appears only when a permission has been denied
                        // permanently. An ordinary denial just leaves the user on the list.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), data)) {
                            RuntimeRationale.showSettingDialog(getActivity(), data);
                        }
                    }
                })
                .start();
    }

    /**
     * Opens the time-picker dialog for the section. A successful reservation reloads the list in
     * ascending order, so the section's new reservation state appears, and then shows a
     * confirmation dialog.
     */
    private void showSmallClassReserveDialog(String sesectionid, List<SmallClassTimeEntity> list) {
        ReserveSmallClassTimeDialog reserveSmallClassTimeDialog = new ReserveSmallClassTimeDialog(getActivity(), sesectionid, list);
        reserveSmallClassTimeDialog.setOnChildListener(new ReserveSmallClassTimeDialog.OnChildListener() {
            @Override
            public void onReserveSuccess() {
                // The reload uses the current type field, so it refreshes whichever tab is
                // showing, but it always resets the order to ascending.
                requestGetCourseInfo("asc", true);
                new ReserveSmallClassSuccessDialog(getActivity()).show();
            }
        });
        reserveSmallClassTimeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the small-class room is handled. Other results and request
        // codes are ignored.
        if (requestCode == REQUEST_JOIN_SMALL_CLASS && resultCode == Activity.RESULT_OK) {
            // After a 300 ms delay, shows a non-cancelable "class ended, welcome to book again"
            // dialog. Its confirm button reloads the list in ascending order so finished sections
            // update.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new DialogBuilder(getActivity())
                            .title("")
                            .message("课程已结束，欢迎再次预约~")
                            .setCancelable(false)
                            .rightText("确认")
                            .setRightOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestGetCourseInfo("asc", true);
                                }
                            })
                            .build()
                            .show();
                }
            }, 300);


        }
    }

    /**
     * Remembers which section the pending time request is for, because the success callback
     * receives only the list. A second request before the first reply overwrites it, so both
     * replies open the dialog for the later section.
     */
    private String mTargetReserveSectionId = "";

    private void requestGetSmallClassTime(String sesectionid) {
        mTargetReserveSectionId = sesectionid;
        // The presenter is created and attached once, on first use, and then reused for later
        // requests.
        if (getSmallClassTimePresenter == null) {
            getSmallClassTimePresenter = new GetSmallClassTimePresenter();
            getSmallClassTimePresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("sesectionid", sesectionid);
        // Passing true asks the presenter to show a loading dialog through showLoadingDialog.
        getSmallClassTimePresenter.loadGetSmallClassTime(getContext(), params, true);
    }

    @Override
    public void onGetSmallClassTimeSuccess(List<SmallClassTimeEntity> list) {
        // A null list and an empty list both produce the "no available times" toast; only a
        // non-empty list opens the dialog.
        if (list == null) {
            ToastUtils.showCenterToast("暂无可预约时间", false);
        } else {
            if (list.size() > 0) {
                showSmallClassReserveDialog(mTargetReserveSectionId, list);
            } else {
                ToastUtils.showCenterToast("暂无可预约时间", false);
            }
        }
    }

    @Override
    public void onGetSmallClassTimeFailed(String msg) {
        // The failure message from the presenter is shown to the user unchanged.
        ToastUtils.showCenterToast(msg, false);
    }

    private GetAllLiveListPresenter getAllLiveListPresenter;

    /**
     * Sends the live-list request with no parameters and no loading dialog, since it repeats every
     * few seconds in the background.
     */
    private void requestAllLiveList() {
        if (getAllLiveListPresenter == null) {
            getAllLiveListPresenter = new GetAllLiveListPresenter();
            getAllLiveListPresenter.attachView(this);
        }

        HashMap<String, String> params = new HashMap<>();


        getAllLiveListPresenter.loadGetAllLiveList(getContext(), params, false);
    }

    /**
     * Works in two passes: first it clears every section's live play URL, then for each live entry
     * it sets the URL on every section whose sesectionid matches. For example, with sections a, b
     * and c and a live list holding only b, a and c end with "" and b gets its URL. A section that
     * stops being live therefore loses its URL on the next poll. In every outcome, including
     * exceptions, message 666 is re-armed for 3000 ms later.
     */
    @Override
    public void onGetAllLiveListSuccess(GetAllLiveListResEntity getAllLiveListResEntity) {
        try {
            if (getAllLiveListResEntity != null) {
                //清除播放地址
                if (courseChapterEntityList.size() > 0) {
                    for (int i = 0; i < courseChapterEntityList.size(); i++) {
                        CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(i);
                        if (courseChapterEntity == null) {
                            continue;
                        }
                        List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();
                        if (sectionlist == null) {
                            continue;
                        }
                        for (int j = 0; j < sectionlist.size(); j++) {
                            // Clearing first is what removes URLs for lives that are no longer in
                            // the response; assigning without it would leave old URLs in place.
                            sectionlist.get(j).setLiveplayurl("");
                        }
                    }
                }

                List<LiveEntity> livelist = getAllLiveListResEntity.getLivelist();
                if (livelist != null) {

                    for (int i = 0; i < livelist.size(); i++) {
                        String sesectionid = livelist.get(i).getSesectionid();
                        String liveplayurl = livelist.get(i).getLiveplayurl();
                        if (courseChapterEntityList.size() > 0) {
                            for (int j = 0; j < courseChapterEntityList.size(); j++) {
                                CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(j);
                                if (courseChapterEntity == null) {
                                    continue;
                                }
                                List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();
                                if (sectionlist == null) {
                                    continue;
                                }
                                for (int k = 0; k < sectionlist.size(); k++) {
                                    // Matching scans all chapters, so an id that appears in
                                    // several sections gets the URL in each of them.
                                    if (sesectionid.equals(sectionlist.get(k).getSesectionid())) {
                                        sectionlist.get(k).setLiveplayurl(liveplayurl);
                                    }
                                }

                            }
                        }

                    }
                }

                // A single refresh after both passes redraws every row once.
                courseChapterListAdapter.notifyDataSetChanged();
            }

            // onDestroy sets handler to null, so a reply that arrives after destruction does not
            // re-arm the poll.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(666, 3000);
            }
            LogUtils.e("onGetAllLiveListFailed", "onGetAllLiveListFailed111111111111111111111--------------------------------");
        } catch (Exception e) {
            // The catch still re-arms the poll, so a malformed response does not stop live
            // polling.
            LogUtils.e("onGetAllLiveListFailed", "onGetAllLiveListFailed2222222222222222222222--------------------------------");
            if (handler != null) {
                handler.sendEmptyMessageDelayed(666, 3000);
            }
        }
    }

    /**
     * A failed request is retried on the same 3 s schedule. After onDestroy the handler is null;
     * the resulting exception is caught, so polling stops there.
     */
    @Override
    public void onGetAllLiveListFailed(String msg) {
        try {

            LogUtils.e("onGetAllLiveListFailed", "onGetAllLiveListFailed3333333333333333333333333--------------------------------");
            handler.sendEmptyMessageDelayed(666, 3000);
        } catch (Exception ignored) {
            LogUtils.e("onGetAllLiveListFailed", "onGetAllLiveListFailed44444444444444444444444444--------------------------------");
        }
    }

    private GetCourseInfoPresenter getCourseInfoPresenter;

    //获取课程列表
    private void requestGetCourseInfo(String sort, boolean showDialog) {
        // Requests the chapter list for the host's mCsId with the given order, the current type
        // field, and zcxbk fixed to "1". showDialog decides whether the presenter shows the
        // "loading course catalogue" dialog. Any exception while building or sending the request
        // only dismisses the loading dialog.
        try {
            if (getCourseInfoPresenter == null) {
                getCourseInfoPresenter = new GetCourseInfoPresenter();
                getCourseInfoPresenter.attachView(this);
            }
            Map<String, String> params = new HashMap<>();
            params.put("csid", ((CourseDetail3Activity) getActivity()).mCsId);
            params.put("sort", sort); //按照课次序列排序的方式，asc为正序，desc为倒序
            params.put("type", type);
            params.put("zcxbk", "1");
            // The order is saved before the request is sent, so the ll_sort toggle reads the
            // requested order even while the request is pending or after it fails.
            this.sort = sort;
            getCourseInfoPresenter.loadGetCourseInfo(getContext(), params, showDialog, "加载课程目录...");
        } catch (Exception e) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onGetCourseInfoSuccess(GetCourseInfoResEntity getCourseInfoResEntity) {
        try {
            // The list is cleared even when coursesetinfo is null, in which case the old adapter
            // is notified and the empty view is shown.
            courseChapterEntityList.clear();
            CourseInfoEntity coursesetinfo = getCourseInfoResEntity.getCoursesetinfo();
            if (coursesetinfo != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(linearLayoutManager);

                mRecyclerView.getItemAnimator().setAddDuration(0);
                mRecyclerView.getItemAnimator().setChangeDuration(0);
                mRecyclerView.getItemAnimator().setMoveDuration(0);
                mRecyclerView.getItemAnimator().setRemoveDuration(0);
                ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                courseChapterListAdapter = new CourseChapterListAdapter(courseChapterEntityList);
                mRecyclerView.setAdapter(courseChapterListAdapter);

                initItemListener();

                List<CourseChapterEntity> chapterlist = coursesetinfo.getChapterlist();

                if (chapterlist != null) {
                    courseChapterEntityList.addAll(chapterlist);
                }

                //默认展开
                if (courseChapterEntityList.size() > 0) {
                    courseChapterEntityList.get(0).setExpand(true);
                }
            }

            // Refreshes either the new adapter or, when coursesetinfo is null, the existing one
            // over the now empty list.
            courseChapterListAdapter.notifyDataSetChanged();

            if (courseChapterEntityList.size() > 0) {
                status_view_chapter.showContent();
            } else {
                status_view_chapter.showEmpty();
            }


        } catch (Exception e) {
            // Any exception while rebuilding only dismisses the loading dialog, leaving the list
            // in whatever partly updated state it reached.
            dismissLoadingDialog();
        }
    }

    /**
     * A failed reload keeps the previous list. The status view shows content or the empty view
     * depending on whether that old list has rows.
     */
    @Override
    public void onGetCourseInfoFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.showCenterToast(msg, false);
        if (courseChapterEntityList.size() > 0) {
            status_view_chapter.showContent();
        } else {
            status_view_chapter.showEmpty();
        }
    }


    /**
     * The dialog created by the last displayLoadingDialog call. dismissLoadingDialog reads it and
     * dismisses it only if it is still showing.
     */
    protected CustomProgressDialog loadingDialog;

    /**
     * Dismisses any existing dialog before creating a new one, so one presenter request replacing
     * another does not stack dialogs.
     */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        try {
            if (loadingDialog != null) {
                dismissLoadingDialog();
            }
            displayLoadingDialog(msg, cancelable);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void hideLoadingDialog() {
        try {
            dismissLoadingDialog();
        } catch (Exception ignored) {

        }
    }

    /**
     * 显示圆圈加载动画
     */
    public CustomProgressDialog displayLoadingDialog(String text, boolean isCanceled) {
        // Each call replaces the stored reference with a new CustomProgressDialog, so
        // dismissLoadingDialog acts only on the newest dialog.
        loadingDialog = new CustomProgressDialog(getActivity(), text, true, true);
        return loadingDialog;
    }

    /**
     * 关闭加载动画
     */
    public void dismissLoadingDialog() {
        // Safe to call when no dialog was ever created, and when the dialog is already hidden.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Reads the course id from the host's cached course info, or returns "" when that info is
     * missing. requestGetCourseInfo takes the course id from the host's mCsId field instead.
     */
    private String getCsId() {
        if (((CourseDetail3Activity) getActivity()).mCourseInfoEntity != null) {
            return ((CourseDetail3Activity) getActivity()).mCourseInfoEntity.getCsid();
        }
        return "";
    }

    /**
     * A course counts as free only when its price string is non-empty and parses to 0 or less. For
     * example, "0.00" gives true, "9.9" gives false, and an empty price or missing course info
     * gives false.
     */
    private boolean checkIsFree() {
        if (((CourseDetail3Activity) getActivity()).mCourseInfoEntity == null) {
            return false;
        }
        if (StringUtils.isEmpty(((CourseDetail3Activity) getActivity()).mCourseInfoEntity.getPrice())) {
            return false;
        }

        return !(Float.parseFloat(((CourseDetail3Activity) getActivity()).mCourseInfoEntity.getPrice()) > 0);
    }

    /**
     * Only an isbuy value of exactly 1 counts as bought; missing course info counts as not bought.
     */
    private boolean checkIsBuy() {
        if (((CourseDetail3Activity) getActivity()).mCourseInfoEntity == null) {
            return false;
        }

        return 1 == ((CourseDetail3Activity) getActivity()).mCourseInfoEntity.getIsbuy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Removes only a pending message 1 (initData). The 666 live poll keeps running while stopped
     * and is removed only in onDestroy, with currentPageIsShow pausing its requests.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeMessages(1);
    }

    /**
     * Resume-study action. In live mode it opens the section with a live play URL that comes first
     * in list order. In playback mode it opens the last studied section for this course from
     * AppUtils, or the first section through jumpFirstClass if none is stored. Every exception is
     * swallowed, so a failure simply does nothing.
     */
    private void jumpLastStudy() {

        try {
            if (courseChapterEntityList == null) {
                // The empty-list toast says either "no playback classes" or "no live classes",
                // depending on type.
                ToastUtils.showCenterToast(type.equals("1") ? "暂无回放课" : "暂无直播课", false);
                return;
            }

            if (courseChapterEntityList.size() <= 0) {
                ToastUtils.showCenterToast(type.equals("1") ? "暂无回放课" : "暂无直播课", false);
                return;
            }

            if (type.equals("2")) {
                //直播课
                CourseSectionEntity livesection = null;
                // Walks chapters and sections from last to first, overwriting livesection on every
                // match, so the first match in list order is the one kept. For example, with
                // chapters [s1 no URL, s2 URL] and [s3 URL], the scan visits s3 and then s2, and
                // ends with s2.
                for (int i = (courseChapterEntityList.size() - 1); i >= 0; i--) {
                    CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(i);
                    if (courseChapterEntity == null) {
                        continue;
                    }
                    List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();
                    if (sectionlist == null) {
                        continue;
                    }
                    if (sectionlist.size() <= 0) {
                        continue;
                    }
                    for (int j = sectionlist.size() - 1; j >= 0; j--) {
                        CourseSectionEntity courseSectionEntity = sectionlist.get(j);
                        if (courseSectionEntity == null) {
                            continue;
                        }
                        if (StringUtils.isEmpty(courseSectionEntity.getLiveplayurl())) {
                            continue;
                        }
                        livesection = courseSectionEntity;
                    }
                }

                if (livesection != null) {
                    Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                    intent2.putExtra("sesectionid", livesection.getSesectionid());
                    intent2.putExtra("csid", getCsId());
                    // Unlike the tap paths, this path passes the live URL and video id directly as
                    // extras alongside the section id.
                    intent2.putExtra("liveUrl", livesection.getLiveplayurl());
                    intent2.putExtra("videoId", livesection.getVideoid());
                    startActivity(intent2);
                } else {
                    // No section currently has a live URL from polling, so the user gets a "live
                    // not started yet" toast.
                    ToastUtils.showCenterToast("直播尚未开始", false);
                }


            } else {
                //回放课

                String sesectionid = AppUtils.getCourseLastStudy(getCsId());
                if (StringUtils.isEmpty(sesectionid)) {
                    jumpFirstClass();
                } else {
                    // Saving the same id again also refreshes the stored next section against the
                    // currently loaded list.
                    AppUtils.saveLastStudySection(getCsId(),sesectionid);
                    updateNextSection(sesectionid);
                    Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                    intent2.putExtra("csid", getCsId());
                    intent2.putExtra("sesectionid", sesectionid);
                    startActivity(intent2);
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Records which section follows lastSesectionid under the shared-preferences key
     * sp_course_next_section, as "csid,sesectionid". The key is cleared first, so when no
     * successor is found it ends empty rather than stale. For example, with chapters [[a, b],
     * [c]], last b gives "csid,c", last a gives "csid,b", and last c leaves "". Any exception is
     * swallowed, leaving the cleared value in place.
     */
    private void updateNextSection(String lastSesectionid) {
        try {
            SPUtils.setSP(BaseApp.getContext(), "sp_course_next_section", "");
            int currentParentPos = -1;
            int currentChildPos = -1;
            for (int i = 0; i < courseChapterEntityList.size(); i++) {
                CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(i);
                if (courseChapterEntity == null) {
                    continue;
                }
                List<CourseSectionEntity> sectionlist = courseChapterEntity.getSectionlist();
                if (sectionlist == null) {
                    continue;
                }
                for (int j = 0; j < sectionlist.size(); j++) {
                    CourseSectionEntity courseSectionEntity = sectionlist.get(j);
                    if (courseSectionEntity == null) {
                        continue;
                    }
                    if (StringUtils.isEmpty(courseSectionEntity.getSesectionid())) {
                        continue;
                    }

                    // The scan does not stop at a match, so if an id appears more than once, the
                    // last occurrence sets the position.
                    if (lastSesectionid.equals(courseSectionEntity.getSesectionid())) {
                        currentParentPos = i;
                        currentChildPos = j;
                    }
                }
            }

            // Both positions stay -1 when the id is not in the loaded list, for example when it
            // belongs to the other tab. The key then remains empty.
            if (currentParentPos >= 0 && currentChildPos >= 0) {
                LogUtils.e("updateNextSection", "updateNextSection-------------------------parentPosition=" + currentParentPos + ",childPosition=" + currentChildPos);
                CourseSectionEntity nextChild = null;
                List<CourseSectionEntity> sectionlist = courseChapterEntityList.get(currentParentPos).getSectionlist();
                if (sectionlist != null) {
                    int childPos = currentChildPos + 1;
                    if (childPos < sectionlist.size()) {
                        //同一章次
                        nextChild = sectionlist.get(childPos);

                        if (nextChild != null) {
                            if (!StringUtils.isEmpty(nextChild.getSesectionid())) {
                                SPUtils.setSP(BaseApp.getContext(), "sp_course_next_section", getCsId() + "," + nextChild.getSesectionid());
                            }
                        }

                    } else {
                        // Only the chapter right after the current one is checked. If its section
                        // list is missing or empty, or its first entry has no id, no next section
                        // is stored.
                        if (currentParentPos + 1 < courseChapterEntityList.size()) {
                            CourseChapterEntity courseChapterEntity = courseChapterEntityList.get(currentParentPos + 1);
                            if (courseChapterEntity != null) {
                                List<CourseSectionEntity> list = courseChapterEntity.getSectionlist();
                                if (list != null) {
                                    if (list.size() > 0) {
                                        CourseSectionEntity section = list.get(0);
                                        if (section != null) {
                                            if (!StringUtils.isEmpty(section.getSesectionid())) {
                                                SPUtils.setSP(BaseApp.getContext(), "sp_course_next_section", getCsId() + "," + section.getSesectionid());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the first section of the first chapter if it has either a live URL or a video id,
     * recording it as last studied. Otherwise it shows a "not started" toast. A missing or empty
     * first chapter section list returns silently, without checking later chapters.
     */
    private void jumpFirstClass() {
        if (courseChapterEntityList.size() <= 0) {
            return;
        }
        List<CourseSectionEntity> sectionlist = courseChapterEntityList.get(0).getSectionlist();
        if (sectionlist != null) {
            if (sectionlist.size() <= 0) {
                return;
            }
            if (!StringUtils.isEmpty(sectionlist.get(0).getLiveplayurl())) {
                //直播链接
                AppUtils.saveLastStudySection(getCsId(),sectionlist.get(0).getSesectionid());
                updateNextSection(sectionlist.get(0).getSesectionid());
                Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                intent2.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                intent2.putExtra("csid", getCsId());
                intent2.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                intent2.putExtra("videoId", sectionlist.get(0).getVideoid());
                startActivity(intent2);
            } else if (!StringUtils.isEmpty(sectionlist.get(0).getVideoid())) {
                //回放视频
                AppUtils.saveLastStudySection(getCsId(),sectionlist.get(0).getSesectionid());
                updateNextSection(sectionlist.get(0).getSesectionid());
                Intent intent2 = new Intent(getContext(), CoursePlay2Activity.class);
                intent2.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                intent2.putExtra("csid", getCsId());
                intent2.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                intent2.putExtra("videoId", sectionlist.get(0).getVideoid());
                startActivity(intent2);
            } else {
                ToastUtils.showCenterToast("课程尚未开始", false);
            }
        }
    }

    /**
     * Clears both message types and sets handler to null. The live-list callbacks check for null,
     * or catch the exception, so a late reply does not schedule a new poll.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeMessages(1);
        handler.removeMessages(666);
        handler = null;
    }

    /**
     * Delivered on the main thread. Each event type is checked independently, so one event can
     * match more than one branch only if the constants share a value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {


        // The host signals that its course info is ready; message 1 then builds the list through
        // initData.
        if (AppConstants.EVENT_COURSE_DETAIL_DATA_INIT == event.getType()) {
            handler.sendEmptyMessage(1);
        }
        if (AppConstants.EVENT_COURSE_DETAIL_SWITCH_CHAPTER == event.getType()) {
            // Switching to or away from the chapter page only flips this flag. Live polling keeps
            // its 3 s timer but skips the request while the flag is false.
            currentPageIsShow = true;
            LogUtils.e("EVENT_COURSE_DETAIL_PAGE_ON_RESUME", "EVENT_COURSE_DETAIL_PAGE_ON_RESUME----------------------");
        }
        if (AppConstants.EVENT_COURSE_DETAIL_LEAVE_CHAPTER == event.getType()) {
            currentPageIsShow = false;
            LogUtils.e("EVENT_COURSE_DETAIL_PAGE_ON_PAUSE", "EVENT_COURSE_DETAIL_PAGE_ON_PAUSE----------------------");
        }

        if (AppConstants.EVENT_COURSE_JUMP_FIRST_CLASS == event.getType()) {
            // This event runs jumpLastStudy, which opens the first class only when no last study
            // is stored, or in live mode the first live section.
            jumpLastStudy();
        }

        if (AppConstants.EVENT_REFRESH_CHAPTER_LIST == event.getType()) {
            // Forced reload of the current tab in ascending order with a loading dialog.
            requestGetCourseInfo("asc",true);
        }
    }

    /**
     * Created with the fragment on the thread that constructs it, which for a fragment is the main
     * thread, so initData and the poll touch views safely. Message 1 runs initData; message 666
     * polls the live list while the page is shown, or otherwise just re-arms itself for 3000 ms.
     * Exceptions are swallowed. Returning false lets Handler's own handleMessage run as well,
     * which does nothing for a plain Handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        initData();
                        break;
                    case 666:
                        if (currentPageIsShow) {
                            requestAllLiveList();
                        } else {
                            LogUtils.e("currentPageIsShow", "------currentPageIsShow------false");
                            // While the page is hidden, the timer keeps checking every 3 s without
                            // sending requests, so polling resumes within 3 s of the page becoming
                            // visible again.
                            handler.sendEmptyMessageDelayed(666, 3000);
                        }
                        break;

                }
            } catch (Exception ignored) {
            }
            return false;
        }
    });

    /**
     * Starts true so the first poll started by initData sends a request before any page-switch
     * event arrives.
     */
    private boolean currentPageIsShow = true;

}
