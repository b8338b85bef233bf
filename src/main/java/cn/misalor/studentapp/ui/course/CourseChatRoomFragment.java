/*
 * Runs the chat panel of a course playback screen. It lists course chat messages in a
 * RecyclerView, sends text messages and replies, and gives teachers mute, unmute and delete
 * actions. Message pages come from a presenter keyed by the host activity's section id and
 * anchored on the first or last loaded message id; the shared loadType field decides whether
 * results are prepended as history or appended as new data. In live mode an MQTT client announces
 * each send, and a Handler polls every LOAD_DURATION ms while MQTT is not connected. EventBus
 * events from other screens drive replies, deletes, mutes, login refreshes, connection state and
 * tab visibility.
 */
package cn.misalor.studentapp.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseChatListAdapter;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseChatRoomBinding;
import cn.misalor.studentapp.entity.CourseMsgEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.RemoveCourseChatMsgResEntity;
import cn.misalor.studentapp.entity.RobRedEnvelopeResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.mqtt.MqttSimple;
import cn.misalor.studentapp.presenter.ForbiddenUserMsgPresenter;
import cn.misalor.studentapp.presenter.GetCourseMsgListPresenter;
import cn.misalor.studentapp.presenter.GetCourseMsgListResEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.RemoveCourseChatMsgPresenter;
import cn.misalor.studentapp.presenter.RemoveForbiddenUserPresenter;
import cn.misalor.studentapp.presenter.RobRedEnvelopePresenter;
import cn.misalor.studentapp.presenter.SendExamAnswerPresenter;
import cn.misalor.studentapp.presenter.SendTextMsgPresenter;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.KeyboardStatusDetector;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.CourseChatMoreDialog;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.ExamAnswerResultDialog;
import cn.misalor.studentapp.widget.dialog.InputEditDialog;
import cn.misalor.studentapp.widget.dialog.LiveQuestionDialog;
import cn.misalor.studentapp.widget.dialog.ScoreRedPackageDialog;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程聊天室
 */
public class CourseChatRoomFragment extends BaseFragment<FragmentCourseChatRoomBinding>
        implements MVPContract.IGetCourseMsgListView, MVPContract.ISendTextMsgView,
        MVPContract.ISendExamAnswerView, MVPContract.IRobRedEnvelopeView,
        MVPContract.IForbiddenUserMsgView, MVPContract.IRemoveCourseChatMsgView,
        MVPContract.IRemoveForbiddenUserView {

    /**
     * Request code for jumpLoginOnResult; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_LOGIN = 101;
    private CourseChatListAdapter courseChatListAdapter;
    /**
     * Kept oldest first: index 0 is the anchor for history requests and the last index is the
     * anchor for new-data requests, so every insertion must keep that order.
     */
    private List<CourseMsgEntity> courseMsgEntityList = new ArrayList<>();
    /**
     * Current draft text. It is handed to each new InputEditDialog as its starting text, sent as
     * "content", and reset to empty after a successful send.
     */
    private String strSendContent = "";
    private LiveQuestionDialog liveQuestionDialog;
    ScoreRedPackageDialog scoreRedPackageDialog;
    /**
     * Exam info from the most recent list response, or null when that response had none; read by
     * handler case 3 and by the answer result check.
     */
    private GetCourseMsgListResEntity.ExamInfoBean mExamInfoBean = null;
    /**
     * Red packet from the most recent list response, or null; read by handler case 4 when it fires
     * 500 ms after the response.
     */
    private GetCourseMsgListResEntity.RedPackageBean mRedPackageBean = null;
    InputEditDialog mInputEditDialog;
    public int LOAD_TYPE_NEW = 1; //普通新数据
    public int LOAD_TYPE_LAST = 2; //普通的历史数据
    /**
     * Polling period in milliseconds for handler message 888 in live mode.
     */
    public int LOAD_DURATION = 3000;
    /**
     * Set just before each list request and read again in the success callback and its scroll
     * runnable, so it decides both the anchor sent and where the returned messages are merged.
     */
    private int loadType = LOAD_TYPE_NEW; //加载数据的类型
    private String mSelOption = "";
    /**
     * Exam ids already shown; a question whose seid is here is never shown again, even if later
     * responses still carry it.
     */
    private List<String> cacheSeIds = new ArrayList<>(); //本地缓存的试题Id数据
    /**
     * Red packet ids already shown, so each packet pops up at most once per fragment instance.
     */
    private List<String> cacheRedPackageIds = new ArrayList<>(); //本地缓存的红包Id数据
    /**
     * Exam id captured when the question dialog is shown; sent as "seid" with the answer.
     */
    private String mSeId = "";
    /**
     * Packet id captured when the red packet dialog is shown; sent as "redpackageid" when
     * grabbing.
     */
    private String mRedPackageId = "";
    /**
     * Message being replied to. When non-null, requestSendTextMsg adds its id as "pmsgid"; it is
     * cleared when the plain input box is tapped or 200 ms after the keyboard hides.
     */
    private CourseMsgEntity replyCourseMsgEntity = null;
    /**
     * Set by the mute and unmute requests so their success callbacks know whether the whole room
     * or one user was affected; only "all" changes isAllForbidden.
     */
    private String forbiddenType = ""; //禁言类型：all-全部，puid-指定用户
    /**
     * Whole-room mute state. It is refreshed from every list response and flipped on successful
     * all-mute or all-unmute; the more dialog is built from it.
     */
    private boolean isAllForbidden = false; //当前是否全禁言
    /**
     * Toggled by the leave-chat and switch-chat page events; while false, the poll tick skips
     * loading but keeps rescheduling itself.
     */
    private boolean currentPageIsShow = true;

    /**
     * MQTT异步调用客户端
     */
    private MqttAndroidClient mqttAndroidClient;
    /**
     * Wrapper around mqttAndroidClient used to publish chat and voice-call notices; stays null
     * outside live mode, so publishing is skipped there.
     */
    MqttSimple mqttSimple;

    /**
     * Builds the list, listeners, user header, pull-to-refresh and keyboard watcher, registers for
     * EventBus, then either starts MQTT plus polling (live) or loads the message list once.
     */
    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        //初始化RecyclerView
        binding.rcCourseChat.setLayoutManager(new LinearLayoutManager(mContext));
        // Zero durations together with disabled change animations make inserts, moves and removals
        // apply without animation.
        binding.rcCourseChat.getItemAnimator().setAddDuration(0);
        binding.rcCourseChat.getItemAnimator().setChangeDuration(0);
        binding.rcCourseChat.getItemAnimator().setMoveDuration(0);
        binding.rcCourseChat.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.rcCourseChat.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) binding.rcCourseChat.getItemAnimator()).setSupportsChangeAnimations(false);
        courseChatListAdapter = new CourseChatListAdapter(courseMsgEntityList);
        binding.rcCourseChat.setAdapter(courseChatListAdapter);

        initListener();

        // The avatar and the teacher-only more button depend on the stored user; the same block
        // runs again after login and on the chat-room login refresh event.
        UserBean userBean = new UserBean(mContext);
        if (!StringUtils.isEmpty(userBean.getAvatar())) {
            binding.ivUserAvatar.loadCircle(userBean.getAvatar());
        }
        if (userBean.getIsteacher().equals("1")) {
            binding.llChatMore.setVisibility(View.VISIBLE);
        } else {
            binding.llChatMore.setVisibility(View.GONE);
        }

        // Only pull-down is used, and it loads older history instead of newer data.
        binding.smartCourseChat.setEnableLoadMore(false); //不需要上拉加载
        binding.smartCourseChat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadLastData();
            }
        });

        //监听软键盘是否弹起
        keyboardStatusDetector = new KeyboardStatusDetector()
                .registerView(getView())
                .setVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean keyboardVisible) {
                        // When the keyboard hides, any open input dialog is closed and, if a reply
                        // was in progress, the reply target and draft are cleared 200 ms later.
                        if (keyboardVisible) {
                            LogUtils.e("KeyboardStatusDetector", "KeyboardStatusDetector-keyboard visible");
                        } else {
                            LogUtils.e("KeyboardStatusDetector", "KeyboardStatusDetector-keyboard hidden");
                            if (mInputEditDialog != null && mInputEditDialog.isShowing()) {
                                mInputEditDialog.dismiss();
                            }

                            if (replyCourseMsgEntity != null) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        replyCourseMsgEntity = null;
                                        strSendContent = "";
                                    }
                                }, 200);
                            }
                        }
                    }
                });
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //是否显示底部发送部分
        if (getIsLive()) {
            // Live mode shows the input bar, starts MQTT and sends message 888 at once; the
            // handler reposts 888 every LOAD_DURATION ms until onDestroy removes it.
            binding.llEtParent.setVisibility(View.VISIBLE);

            //初始化Mqtt消息来推送
            initMqtt();

            //开始新消息的定时查询
            handler.sendEmptyMessage(888);
        } else {
            // Non-live playback hides the input bar and loads the list once; further history comes
            // only from pull-down.
            binding.llEtParent.setVisibility(View.GONE);
            //请求开始加载数据
            loadNewData(false);
        }
    }

    /**
     * Time of the last new-data request, used by loadNewData for its 2000 ms gap; forced loads
     * from onActivityResult and the login event bypass loadNewData and leave it untouched.
     */
    private long lastGetNewMsgTime = 0;

    /**
     * 加载新数据
     */
    private void loadNewData(boolean isForce) {
        // Requests are throttled to one per 2000 ms. If the last fetch was at t=1000 and a poll
        // comes at t=2500, the gap is 1500 and it is skipped. isForce skips the check but still
        // resets the timestamp, so it also delays the next unforced poll.
        // While a history pull is still refreshing, new-data loads are skipped so the load type
        // stays set for its response.
        if (loadType == LOAD_TYPE_LAST && binding.smartCourseChat.getState() == RefreshState.Refreshing) {
            return;
        }
        long gapTime = System.currentTimeMillis() - lastGetNewMsgTime;
        if (gapTime > 2000) { //获取间隔最小2秒
            lastGetNewMsgTime = System.currentTimeMillis();
            loadType = LOAD_TYPE_NEW;
            requestGetMsgList();
        } else if (isForce) {
            lastGetNewMsgTime = System.currentTimeMillis();
            loadType = LOAD_TYPE_NEW;
            requestGetMsgList();
        }
    }

    /**
     * 加载更多的历史数据
     */
    private void loadLastData() {
        handler.removeMessages(1); //清空定时器
        // Setting LAST before the request also makes loadNewData skip polls while this refresh
        // spinner is still showing, so the response is merged as history.
        loadType = LOAD_TYPE_LAST;
        requestGetMsgList();
    }

    /**
     * True after a connect success from the listener or an EventBus event, false after a
     * connection loss; while true, polling and the post-send refresh are skipped and new data is
     * fetched on MQTT arrival events instead.
     */
    private boolean isMqttConnect = false;

    private void initMqtt() {
        // The client is built on the application context and released in onDestroy.
        mqttAndroidClient = new MqttAndroidClient(getActivity().getApplicationContext(), "tcp://mqtt-broker.example:1883", AppUtils.getMqttClientId());
        mqttSimple = new MqttSimple(mqttAndroidClient);
        //添加Mqtt状态监听
        mqttSimple.setOnMqttSimpleListener(new MqttSimple.OnMqttSimpleListener() {
            // Payloads are processed in onMessageEvent under EVENT_MQTT_MESSAGE_ARRIVED, not in
            // this callback.
            @Override
            public void onMessageArrived(String message) {

            }

            @Override
            public void onConnectLost() {
                isMqttConnect = false;
            }

            @Override
            public void onConnectSuccess() {
                LogUtils.e("onConnectSuccess", "------onConnectSuccess------11111111111111");
                isMqttConnect = true;
            }
        });
        // Connecting is asynchronous; isMqttConnect stays false until success, so the poll tick
        // keeps loading in the meantime.
        mqttSimple.connect();
    }

    private void initListener() {
        //底部输入框点击事件
        binding.tvEtContent.setOnClickListener(view -> {
            // Users who are not logged in go to login; otherwise a plain, non-reply input dialog
            // opens prefilled with the draft.
            if (!AppUtils.isLogin()) {
                jumpLoginOnResult(REQUEST_LOGIN);
            } else {
                // Tapping the bottom box always starts a plain message, so any earlier reply
                // target is dropped.
                replyCourseMsgEntity = null;
                mInputEditDialog = new InputEditDialog(mContext, strSendContent, null);
                //回调数据
                mInputEditDialog.setOnTextSendListener(new InputEditDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        // ClickUtils.isSend gates the send; when it refuses, the draft is not
                        // updated and a toast is shown.
                        if (ClickUtils.isSend()) {
                            binding.tvEtContent.setText(msg);
                            binding.tvEtContent.setTextColor(UiUtils.getColor(R.color.text_color_black));// 设置字体颜色
                            strSendContent = msg;

                            handler.removeMessages(1);

                            //请求发送文本消息
                            requestSendTextMsg();
                        } else {
                            ToastUtils.showCenterToast("请勿频繁操作", false);
                        }
                    }

                    @Override
                    public void onTempMsg(String msg) {
                        // Mirrors the draft into the placeholder: non-empty text shows in black,
                        // empty text restores the grey hint.
                        strSendContent = msg;
                        if (!StringUtils.isEmpty(strSendContent)) {
                            binding.tvEtContent.setText(strSendContent);
                            binding.tvEtContent.setTextColor(UiUtils.getColor(R.color.text_color_black));// 设置字体颜色
                        } else {
                            binding.tvEtContent.setText("说点什么吧...");
                            binding.tvEtContent.setTextColor(UiUtils.getColor(R.color.text_color_AAA));//设置字体颜色
                        }
                    }

                    @Override
                    public void onMore() {
                        showMoreDialog();
                    }
                });
                mInputEditDialog.show();
            }
        });
        //发送
        binding.tvSend.setOnClickListener(view -> {
            if (AppUtils.isLogin()) {
                // Sends only when a draft exists; an empty draft does nothing.
                if (!StringUtils.isEmpty(strSendContent)) {
                    //请求发送文本消息
                    requestSendTextMsg();
                }
            } else {
                jumpLoginOnResult(REQUEST_LOGIN);
            }
        });
        //老师更多
        binding.llChatMore.setOnClickListener(view -> {
            // The more button is only made visible to teachers, but login is still checked before
            // showing the dialog.
            if (AppUtils.isLogin()) {
                showMoreDialog();
            } else {
                jumpLoginOnResult(REQUEST_LOGIN);
            }
        });
    }

    /**
     * Kept so the mute and unmute callbacks can resync its switch while it is still showing.
     */
    private CourseChatMoreDialog courseChatMoreDialog;

    //老师更多
    private void showMoreDialog() {
        // A new dialog is built each time from the current isAllForbidden value, so it opens with
        // the switch matching the last known room state.
        courseChatMoreDialog = new CourseChatMoreDialog(mContext, isAllForbidden);
        courseChatMoreDialog.setOnChatMoreListener(new CourseChatMoreDialog.OnChatMoreListener() {
            @Override
            public void onJumpManage() {
                //用户禁言管理
                Intent intent = new Intent(mContext, CourseForbidUserMsgManageActivity.class);
                // Both ids are read from the host activity and passed on to the mute management
                // screen.
                intent.putExtra("csid", ((CoursePlay2Activity) getActivity()).mCsid);
                intent.putExtra("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
                startActivity(intent);
            }

            @Override
            public void onSwitchStopChat(boolean isCheck) {
                // The direction comes from isAllForbidden rather than the isCheck value: a muted
                // room is unmuted, otherwise everyone is muted.
                if (isAllForbidden) {
                    requestRemoveForbidUser("all");
                } else {
                    requestForbidUserMsg("all");
                }
            }
        });
        courseChatMoreDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After login, other pages are told to refresh, the header and teacher button are rebuilt,
        // and the list is reloaded as new data without the 2000 ms throttle.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_PAGE_REFRESH, ""));
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_COURSE_PLAY_LOGIN, ""));
            UserBean userBean = new UserBean(mContext);
            if (!StringUtils.isEmpty(userBean.getAvatar())) {
                binding.ivUserAvatar.loadCircle(userBean.getAvatar());
            }
            if (userBean.getIsteacher().equals("1")) {
                binding.llChatMore.setVisibility(View.VISIBLE);
            } else {
                binding.llChatMore.setVisibility(View.GONE);
            }
            courseChatListAdapter.notifyDataSetChanged();
            // Drops a pending red packet popup; the reload's response schedules message 4 again if
            // a packet is still present.
            handler.removeMessages(4); //直播红包数据取消延迟加载
            loadType = LOAD_TYPE_NEW;
            requestGetMsgList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private GetCourseMsgListPresenter getCourseMsgListPresenter;

    /**
     * 获取课程消息列表
     * 类型 new-新消息，early-历史消息
     */
    private void requestGetMsgList() {
        try {
            // Presenters are created and attached on first use and reused after; this one is
            // detached in onDestroy.
            if (getCourseMsgListPresenter == null) {
                getCourseMsgListPresenter = new GetCourseMsgListPresenter();
                getCourseMsgListPresenter.attachView(this);
            }
            Map<String, String> map = new HashMap<>();
            map.put("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
            // Anchor choice: with loaded ids 10, 11, 12 a new-data request sends startmsgid 12
            // with "new", and a history request sends 10 with "early". An empty list sends "0"
            // with "new", even for a pull-down.
            if (courseMsgEntityList.size() > 0) {
                if (loadType == LOAD_TYPE_NEW) { //请求新数据依然取最底部消息Id
                    map.put("startmsgid", courseMsgEntityList.get(courseMsgEntityList.size() - 1).getMsgid());
                    map.put("datatype", "new");
                } else {
                    map.put("startmsgid", courseMsgEntityList.get(0).getMsgid()); //加载历史数据,取最顶部的消息Id
                    map.put("datatype", "early");
                }
            } else { //没有数据则取默认消息Id
                map.put("startmsgid", "0");
                map.put("datatype", "new");
            }
            getCourseMsgListPresenter.loadGetCourseMsgList(mContext, map, false);
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetCourseMsgListSuccess(GetCourseMsgListResEntity resEntity) {
        try {
            if (resEntity != null) {
                // An exam in the response switches the player to portrait, then message 3 shows
                // the question 500 ms later, unless that seid was already shown.
                mExamInfoBean = resEntity.getExaminfo();
                if (mExamInfoBean != null) {
                    try {
                        ((CoursePlay2Activity) getActivity()).setScreenPortrait();
                    } catch (Exception e) {

                    }
                    handler.sendEmptyMessageDelayed(3, 500);
                }
                mRedPackageBean = resEntity.getRedpackage();
                // Same flow for red packets through message 4, which reads mRedPackageBean when it
                // fires and skips ids already in cacheRedPackageIds.
                if (mRedPackageBean != null) {
                    try {
                        ((CoursePlay2Activity) getActivity()).setScreenPortrait();
                    } catch (Exception e) {

                    }
                    handler.sendEmptyMessageDelayed(4, 500);
                }

                // Mute state is taken from every response, so a change made elsewhere reaches the
                // more dialog on the next fetch.
                isAllForbidden = resEntity.getIsAllforbindden() == 1;
                List<CourseMsgEntity> courseMsgEntities = resEntity.getMsglist();
                if (courseMsgEntities != null && courseMsgEntities.size() > 0) {
                    // History is inserted at the top, new data at the bottom. With 5 loaded and 3
                    // new, the list grows to 8 and rows 5 to 7 are inserted (8 minus 3 gives 5).
                    if (courseMsgEntityList.size() > 0) {//原来就有数据
                        if (loadType == LOAD_TYPE_LAST) { //加载历史数据
                            courseMsgEntityList.addAll(0, courseMsgEntities);
                            courseChatListAdapter.notifyItemRangeInserted(0, courseMsgEntities.size());
                        } else { //新数据
                            courseMsgEntityList.addAll(courseMsgEntities);
                            if (courseChatListAdapter != null) {
                                courseChatListAdapter.notifyItemRangeInserted(courseMsgEntityList.size() - courseMsgEntities.size(), courseMsgEntities.size());
                            }
                        }
                    } else {//原来就没有数据
                        // First page: the list was empty, so a full data-set change is sent
                        // instead of a range insert.
                        courseMsgEntityList.addAll(courseMsgEntities);
                        if (courseChatListAdapter != null) {
                            courseChatListAdapter.notifyDataSetChanged();
                        }
                    }

                    // Posted so the scroll runs after the insert is laid out; it scrolls to the
                    // last row only when the list is idle and the load was not history, so the
                    // user's scrolling is not interrupted.
                    binding.rcCourseChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (courseChatListAdapter != null) {
                                if (binding.rcCourseChat.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

                                    // 非历史数据时滚动到列表底部
                                    if (loadType != LOAD_TYPE_LAST && courseChatListAdapter.getItemCount() > 0) {
                                        binding.rcCourseChat.smoothScrollToPosition(courseChatListAdapter.getItemCount() - 1);
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Sent for every successful response, including an empty one, so the refresh spinner
            // ends and the empty or content view is chosen.
            handler.sendEmptyMessage(2);
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetCourseMsgListFailed(String errMsg) {
        try {
            // A failed fetch only stops a running pull-down spinner with a failure flag; polling
            // simply tries again on the next tick.
            if (binding.smartCourseChat.getState() == RefreshState.Refreshing) {
                binding.smartCourseChat.finishRefresh(false);
            }
        } catch (Exception e) {

        }
    }

    private SendTextMsgPresenter sendTextMsgPresenter;

    /**
     * 发送文本消息,用于学生消息
     */
    private void requestSendTextMsg() {
        if (sendTextMsgPresenter == null) {
            sendTextMsgPresenter = new SendTextMsgPresenter();
            sendTextMsgPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", ((CoursePlay2Activity) getActivity()).mCsid);
        map.put("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
        // The draft is sent as is; the reply target, when present, adds its id as "pmsgid".
        map.put("content", strSendContent);
        if (replyCourseMsgEntity != null) {
            map.put("pmsgid", replyCourseMsgEntity.getMsgid());
        }
        sendTextMsgPresenter.loadSendTextMsg(mContext, map, true);
    }

    @Override
    public void onSendTextMsgSuccess(String successMsg) {
        // On success, a "chat" notice with this user's uid and the section id is published over
        // MQTT, the input resets to the grey hint and the draft is cleared.
        try {
            //通过Mqtt通知有新的聊天消息
            if (mqttSimple != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "chat");
                jsonObject.put("uid", AppUtils.getUID());
                jsonObject.put("sectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
                mqttSimple.publishMessage(jsonObject.toString());
            }
            if (mInputEditDialog != null && mInputEditDialog.isShowing()) {
                mInputEditDialog.dismiss();
            }
            binding.tvEtContent.setText("说点什么吧...");
            binding.tvEtContent.setTextColor(UiUtils.getColor(R.color.text_color_AAA));//设置字体颜色
            strSendContent = "";

            //发送消息成功后，请求最新的消息
            if (!isMqttConnect) {
                loadNewData(true);
            }
        } catch (Exception e) {
            LogUtils.e("onSendTextMsgSuccess", "------onSendTextMsgSuccess------Exception");
        }
    }

    @Override
    public void onSendTextMsgFailed(String errMsg) {
        ToastUtils.showCenterToast(errMsg, false);
    }

    private SendExamAnswerPresenter sendExamAnswerPresenter;

    /**
     * 发送试题答案
     *
     * @param selOption
     */
    private void requestSendExamAnswer(String selOption) {
        // Saved so the success callback can compare the chosen option with the right answer.
        mSelOption = selOption;
        if (sendExamAnswerPresenter == null) {
            sendExamAnswerPresenter = new SendExamAnswerPresenter();
            sendExamAnswerPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("seid", mSeId);
        map.put("answer", selOption);
        sendExamAnswerPresenter.loadSendExamAnswer(mContext, map, true);
    }

    @Override
    public void onSendExamAnswerSuccess(String successMsg) {
        if (liveQuestionDialog != null && liveQuestionDialog.isShowing()) {
            liveQuestionDialog.dismiss();
            // Cleared to null because handler case 3 only opens a new question while
            // liveQuestionDialog is null.
            liveQuestionDialog = null;
        }
        if (mExamInfoBean != null) {
            //弹出结果框
            ExamAnswerResultDialog resultDialog = new ExamAnswerResultDialog(mContext);
            // Correctness is judged locally by comparing the chosen option with getRightanswer()
            // of the current exam info; nothing from the server reply is used.
            if (mSelOption.equals(mExamInfoBean.getRightanswer())) {
                resultDialog.setStatus(true);
            } else {
                resultDialog.setStatus(false);
            }
            resultDialog.setCancelable(true);
            resultDialog.show();
        }
    }

    @Override
    public void onSendExamAnswerFailed(String errMsg) {
        ToastUtils.showCenterToast(errMsg + "请重新选择", false);
    }

    private RobRedEnvelopePresenter robRedEnvelopePresenter;

    /**
     * 抢红包
     */
    private void requestRobRedPackage() {
        if (robRedEnvelopePresenter == null) {
            robRedEnvelopePresenter = new RobRedEnvelopePresenter();
            robRedEnvelopePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("redpackageid", mRedPackageId);
        map.put("csid", ((CoursePlay2Activity) getActivity()).mCsid);
        map.put("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
        robRedEnvelopePresenter.loadRobRedEnvelope(mContext, map, true);
    }

    @Override
    public void onRobRedEnvelopeSuccess(RobRedEnvelopeResEntity resEntity) {
        // The grabbed points are shown only while the packet dialog is still open; a null result
        // is treated as an empty packet.
        if (resEntity != null) {
            if (scoreRedPackageDialog != null && scoreRedPackageDialog.isShowing()) {
                scoreRedPackageDialog.setScore(resEntity.getIntegral());
            }
        } else {
            robScoreFail("红包抢完了!");
        }
    }

    @Override
    public void onRobRedEnvelopeFailed(String errMsg) {
        robScoreFail(errMsg);
    }

    /**
     * Failure text goes to the packet dialog if it is showing, otherwise it is dropped.
     */
    private void robScoreFail(String errMsg) {
        if (scoreRedPackageDialog != null && scoreRedPackageDialog.isShowing()) {
            scoreRedPackageDialog.setRobFail(errMsg);
        }
    }

    private ForbiddenUserMsgPresenter forbiddenUserMsgPresenter;

    /**
     * 用户禁言
     *
     * @param type
     */
    private void requestForbidUserMsg(String type) {
        if (forbiddenUserMsgPresenter == null) {
            forbiddenUserMsgPresenter = new ForbiddenUserMsgPresenter();
            forbiddenUserMsgPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", ((CoursePlay2Activity) getActivity()).mCsid);
        // "all" mutes the whole room; any other value is treated as a user id and sent as "puid".
        // forbiddenType records which case was requested.
        if (type.equals("all")) {
            map.put("type", "all");
            forbiddenType = "all";
        } else {
            map.put("puid", type);
            forbiddenType = "puid";
        }
        map.put("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
        forbiddenUserMsgPresenter.loadForbiddenUserMsg(mContext, map, true);
    }

    @Override
    public void onForbiddenUserMsgSuccess(String successMsg) {
        ToastUtils.showCenterToast("禁言成功", false);
        // Only a whole-room mute changes isAllForbidden; muting one student leaves it as it was.
        if (forbiddenType.equals("all")) {
            isAllForbidden = true;
        }

        if (courseChatMoreDialog != null && courseChatMoreDialog.isShowing()) {
            courseChatMoreDialog.updateSwitch(isAllForbidden);
        }
    }

    @Override
    public void onForbiddenUserMsgFailed(String errMsg) {
        ToastUtils.showCenterToast(errMsg, false);

        // On failure the switch is reset to isAllForbidden, which the failed call left unchanged.
        if (courseChatMoreDialog != null && courseChatMoreDialog.isShowing()) {
            courseChatMoreDialog.updateSwitch(isAllForbidden);
        }
    }

    private RemoveForbiddenUserPresenter removeForbiddenUserPresenter;

    /**
     * 解除用户禁言
     * @param type
     */
    private void requestRemoveForbidUser(String type) {
        if (removeForbiddenUserPresenter == null) {
            removeForbiddenUserPresenter = new RemoveForbiddenUserPresenter();
            removeForbiddenUserPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", ((CoursePlay2Activity) getActivity()).mCsid);
        // Same "all" or user-id split as requestForbidUserMsg, for lifting a mute.
        if (type.equals("all")) {
            map.put("type", "all");
            forbiddenType = "all";
        } else {
            map.put("puid", type);
            forbiddenType = "puid";
        }
        map.put("sesectionid", ((CoursePlay2Activity) getActivity()).mSesectionid);
        removeForbiddenUserPresenter.loadRemoveForbiddenUser(mContext, map, true);
    }

    @Override
    public void onRemoveForbiddenUserSuccess(String successMsg) {
        ToastUtils.showCenterToast("解除成功", false);
        // Only lifting the whole-room mute clears isAllForbidden.
        if (forbiddenType.equals("all")) {
            isAllForbidden = false;
        }

        if (courseChatMoreDialog != null && courseChatMoreDialog.isShowing()) {
            courseChatMoreDialog.updateSwitch(isAllForbidden);
        }
    }

    @Override
    public void onRemoveForbiddenUserFailed(String errMsg) {
        ToastUtils.showCenterToast(errMsg, false);
        if (courseChatMoreDialog != null && courseChatMoreDialog.isShowing()) {
            courseChatMoreDialog.updateSwitch(isAllForbidden);
        }
    }

    private RemoveCourseChatMsgPresenter removeCourseChatMsgPresenter;

    /**
     * 删除课程聊天内容
     *
     * @param msgId
     */
    private void requestRemoveCourseChatMsg(String msgId) {
        if (removeCourseChatMsgPresenter == null) {
            removeCourseChatMsgPresenter = new RemoveCourseChatMsgPresenter();
            removeCourseChatMsgPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("msgid", msgId);
        removeCourseChatMsgPresenter.loadRemoveCourseChatMsg(mContext, map, true);
    }

    @Override
    public void onRemoveCourseChatMsgSuccess(RemoveCourseChatMsgResEntity resEntity) {
        // Only a response carrying a message id removes anything. On API 24 and later removeIf
        // drops every entry with that id; on older versions the loop removes the last matching
        // position.
        if (resEntity != null && !StringUtils.isEmpty(resEntity.getMsgid())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                courseMsgEntityList.removeIf(item -> resEntity.getMsgid().equals(item.getMsgid()));
            } else {
                if (courseMsgEntityList.size() > 0) {
                    int deletePosition = -1;
                    try {
                        for (int i = 0; i < courseMsgEntityList.size(); i++) {
                            if (courseMsgEntityList.get(i).getMsgid().equals(resEntity.getMsgid())) {
                                deletePosition = i;
                            }
                        }

                        if (deletePosition >= 0 && deletePosition < courseMsgEntityList.size()) {
                            courseMsgEntityList.remove(deletePosition);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // A full refresh is used because no removed position is tracked.
            courseChatListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemoveCourseChatMsgFailed(String errMsg) {
        ToastUtils.showCenterToast(errMsg, false);
    }

    /** ----以下是loading部分逻辑----*/
    @Override
    public void showLoadingDialog(String msg, boolean isCannel) {
        // Any loading dialog already shown is dismissed first, so at most one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }

        displayLoadingDialog(msg, isCannel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // All handler messages are removed, including the self-reposting 888 poll, so no tick runs
        // after destruction; EventBus and MQTT are released next.
        super.onDestroy();
        try {
            //中断课程消息列表的定时查询
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(888);
            if (getCourseMsgListPresenter != null) {
                getCourseMsgListPresenter.detachView();
            }

            EventBus.getDefault().unregister(this);

            if (mqttAndroidClient != null) {
                // Unregistering resources before disconnect and close releases the MQTT client's
                // service binding.
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient.disconnect();
                mqttAndroidClient.close();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        // 移除布局监听器
        try {
            // Removes the layout listener the keyboard detector put on the root view; this runs
            // before super.onDestroyView so getView() still returns that view.
            if (keyboardStatusDetector != null) {
                ViewTreeObserver.OnGlobalLayoutListener listener = keyboardStatusDetector.getOnGlobalLayoutListener();
                if (listener != null) {
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                }
            }
        } catch (Exception e) {

        }

        super.onDestroyView();
    }

    /**
     * Message codes: 2 ends the refresh and picks the content or empty view, 3 shows an exam
     * question, 4 shows a red packet, 888 is the live poll tick.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 2) {
            //通知列表数据已经刷新
            try {
                if (binding.smartCourseChat != null && binding.smartCourseChat.getState() == RefreshState.Refreshing) {
                    binding.smartCourseChat.finishRefresh();
                }
                if (binding.statusViewChatRoom != null) {
                    // An empty list, for example after an empty first response, shows the empty
                    // state instead of the list.
                    if (courseMsgEntityList.size() > 0) {
                        binding.statusViewChatRoom.showContent();
                    } else {
                        binding.statusViewChatRoom.showEmpty();
                    }
                }
            } catch (Exception e) {

            }
        } else if (msg.what == 3) {
            // Nothing is shown while a question dialog is still open; its seid is not cached in
            // that case, so a later response can still show it.
            if (liveQuestionDialog == null) {
                // The seid is cached before showing, so repeated responses carrying the same exam
                // never reopen it.
                if (mExamInfoBean != null && !cacheSeIds.contains(mExamInfoBean.getSeid())) { //未曾显示过的试题
                    mSeId = mExamInfoBean.getSeid();
                    cacheSeIds.add(mExamInfoBean.getSeid());
                    liveQuestionDialog = new LiveQuestionDialog(mContext);
                    liveQuestionDialog.setOnSelectOptionListener(new LiveQuestionDialog.OnSelectOptionListener() {
                        @Override
                        public void selOption(String selOption) {
                            if (AppUtils.isLogin()) {
                                requestSendExamAnswer(selOption);
                            } else {
                                jumpLoginOnResult(REQUEST_LOGIN);
                            }
                        }
                    });
                    // The question cannot be dismissed by back or outside touch;
                    // onSendExamAnswerSuccess dismisses it.
                    liveQuestionDialog.setCancelable(false);
                    if (!liveQuestionDialog.isShowing()) {
                        liveQuestionDialog.show();
                    }
                }
            }
        } else if (msg.what == 4) {
            // There is no open-dialog check here: a new packet id builds a new dialog and replaces
            // the field, while a seen id does nothing.
            if (mRedPackageBean != null && !cacheRedPackageIds.contains(mRedPackageBean.getRedpackageid())) {
                mRedPackageId = mRedPackageBean.getRedpackageid();
                cacheRedPackageIds.add(mRedPackageBean.getRedpackageid());
                scoreRedPackageDialog = new ScoreRedPackageDialog(mContext);
                scoreRedPackageDialog.setOnScoreClickListener(new ScoreRedPackageDialog.OnScoreClickListener() {
                    @Override
                    public void getScore() {
                        // ClickUtils.isClick throttles taps so one tap sends one grab request.
                        if (ClickUtils.isClick()) {
                            if (AppUtils.isLogin()) {
                                requestRobRedPackage();
                            } else {
                                jumpLoginOnResult(REQUEST_LOGIN);
                            }
                        }
                    }
                });
                scoreRedPackageDialog.setCancelable(false);
                if (!scoreRedPackageDialog.isShowing()) {
                    scoreRedPackageDialog.show();
                }
            }
        }

        // Checked separately from the cases above. The load is skipped while the chat tab is
        // hidden or MQTT is connected, but the tick is always rescheduled, so polling resumes when
        // either state changes.
        if (msg.what == 888) {
            if (currentPageIsShow && !isMqttConnect) {
                loadNewData(false);
            }
            //再次发送
            this.handler.sendEmptyMessageDelayed(888, LOAD_DURATION);
        }
        return false;
    });

    KeyboardStatusDetector keyboardStatusDetector;

    /**
     * 接收其他页面更新过来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A reply starts from an empty draft and the grey hint, and opens an input dialog carrying
        // the target message.
        if (messageEvent.getType() == AppConstants.EVENT_COURSE_CHAT_REPLY) {//回复课程消息
            if (!StringUtils.isEmpty(messageEvent.getExtra())) {
                CourseMsgEntity courseMsgEntity = new Gson().fromJson(messageEvent.getExtra(), CourseMsgEntity.class);
                if (courseMsgEntity != null) {
                    strSendContent = "";
                    binding.tvEtContent.setText("说点什么吧...");
                    binding.tvEtContent.setTextColor(UiUtils.getColor(R.color.text_color_AAA));//设置字体颜色
                    replyCourseMsgEntity = courseMsgEntity;

                    mInputEditDialog = new InputEditDialog(mContext, strSendContent, replyCourseMsgEntity);
                    //回调数据
                    mInputEditDialog.setOnTextSendListener(new InputEditDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            binding.tvEtContent.setText(msg);
                            binding.tvEtContent.setTextColor(UiUtils.getColor(R.color.text_color_black));// 设置字体颜色
                            strSendContent = msg;

                            //暂缓定时请求数据
                            handler.removeMessages(1);

                            //请求发送文本消息
                            requestSendTextMsg();
                        }

                        @Override
                        public void onTempMsg(String msg) {
                            // Only the draft is stored here; the bottom placeholder is not updated
                            // while replying.
                            strSendContent = msg;
                        }

                        @Override
                        public void onMore() {
                            showMoreDialog();
                        }
                    });
                    mInputEditDialog.show();
                }
            }
        }
        // The extra holds the message as JSON; the delete request is sent only after the user
        // confirms.
        if (messageEvent.getType() == AppConstants.EVENT_COURSE_CHAT_DEL) { //删除课程聊天内容
            CourseMsgEntity courseMsgEntity = new Gson().fromJson(messageEvent.getExtra(), CourseMsgEntity.class);
            if (courseMsgEntity != null) {
                new DialogBuilder(mContext)
                        .title("提示")
                        .message("您确定要删除该条聊天消息吗？")
                        .leftText("取消")
                        .setLeftOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .rightText("确定")
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除聊天内容
                                requestRemoveCourseChatMsg(courseMsgEntity.getMsgid());
                            }
                        })
                        .build()
                        .show();
            }
        }
        // Muting a student sends that message's uid as "puid" after confirmation.
        if (messageEvent.getType() == AppConstants.EVENT_COURSE_CHAT_FORBID) { //禁言
            CourseMsgEntity courseMsgEntity = new Gson().fromJson(messageEvent.getExtra(), CourseMsgEntity.class);
            if (courseMsgEntity != null) {
                new DialogBuilder(mContext)
                        .title("提示")
                        .message("您确定要禁言该学生吗？禁言后该学生将不能参与互动。")
                        .leftText("取消")
                        .setLeftOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .rightText("确定")
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //禁言用户
                                requestForbidUserMsg(courseMsgEntity.getUid());
                            }
                        })
                        .build()
                        .show();
            }
        }
        // Same rebuild as after a login result: header, teacher button, row refresh, dropped red
        // packet popup and an unthrottled new-data reload.
        if (messageEvent.getType() == AppConstants.EVENT_REFRESH_CHAT_ROOM_LOGIN) { //用户信息更新
            UserBean userBean = new UserBean(mContext);
            if (!StringUtils.isEmpty(userBean.getAvatar())) {
                binding.ivUserAvatar.loadCircle(userBean.getAvatar());
            }
            if (userBean.getIsteacher().equals("1")) {
                binding.llChatMore.setVisibility(View.VISIBLE);
            } else {
                binding.llChatMore.setVisibility(View.GONE);
            }
            courseChatListAdapter.notifyDataSetChanged();
            //重新请求所有数据
            handler.removeMessages(4); //直播红包数据取消延迟加载
            loadType = LOAD_TYPE_NEW;
            requestGetMsgList();
        }
        // Payloads are JSON with uid, type and sectionid, and all three must be non-empty. Only
        // "chat" for the current section loads data: this user's own uid forces it, any other uid
        // goes through the 2000 ms throttle, so a notice 1500 ms after the last fetch is skipped.
        if (messageEvent.getType() == AppConstants.EVENT_MQTT_MESSAGE_ARRIVED) {
            LogUtils.e("onMessageArrived", "onMessageArrived------");
            try {
                String message = messageEvent.getExtra();
                if (!StringUtils.isEmpty(message)) {
                    LogUtils.e("onMessageArrived", "onMessageArrived------message=" + message);
                    try {
                        JSONObject jsonObject = new JSONObject(message);

                        LogUtils.e("onMessageArrived", "onMessageArrived------message-chat=" + message);

                        String uid = jsonObject.optString("uid");
                        if (StringUtils.isEmpty(uid)) {
                            return;
                        }

                        String type = jsonObject.optString("type");
                        if (!StringUtils.isEmpty(type)) {
                            String sectionid = jsonObject.optString("sectionid");
                            if (!StringUtils.isEmpty(sectionid)) {
                                if (jsonObject.optString("type").equals("chat") && jsonObject.optString("sectionid").equals(getSectionId())) {
                                    if (jsonObject.optString("uid").equals(AppUtils.getUID())) { //百分之百加载最新数据
                                        loadNewData(true);
                                    } else {
                                        loadNewData(false);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.e("onMessageArrived", "onMessageArrived------JSONException");
                    }
                }
            } catch (Exception e) {

            }
        }
        // These events keep isMqttConnect in step alongside the listener callbacks in initMqtt.
        if (messageEvent.getType() == AppConstants.EVENT_MQTT_CONNECT_SUCCESS) {
            isMqttConnect = true;
        }
        if (messageEvent.getType() == AppConstants.EVENT_MQTT_CONNECT_LOST) {
            isMqttConnect = false;
        }

        // Leaving the chat tab pauses poll loads; switching back resumes them on the next tick.
        if (messageEvent.getType() == AppConstants.EVENT_COURSE_PLAY_PAGE_LEAVE_CHAT) {
            currentPageIsShow = false;
        }
        if (messageEvent.getType() == AppConstants.EVENT_COURSE_PLAY_PAGE_SWITCH_CHAT) {
            currentPageIsShow = true;
        }
        if (messageEvent.getType() == AppConstants.EVENT_COURSE_PLAY_PAGE_SWITCH_CHAT) {
            currentPageIsShow = true;
        }

        // The voice-call payload is published only with a live MQTT wrapper, an active connection
        // and a non-empty extra; otherwise it is dropped.
        if (messageEvent.getType() == AppConstants.EVENT_PUBLISH_VOICE_CALL_MSG) { //开始发起连麦
            LogUtils.e("publish", "publish-----11111111111111111111111111");
            if (mqttSimple != null) {
                LogUtils.e("publish", "publish-----2222222222222222222222222222");
                if (isMqttConnect) {
                    LogUtils.e("publish", "publish-----333333333333333333333333333");
                    if (!StringUtils.isEmpty(messageEvent.getExtra())) {
                        LogUtils.e("publish", "publish-----4444444444444444444444444444444");
                        mqttSimple.publishLianMaiMessage(messageEvent.getExtra());
                    }
                }
            }
        }
        // An empty extra hides the calling banner; otherwise it shows the extra as the student who
        // is on the call.
        if (messageEvent.getType() == AppConstants.EVENT_NOTIFY_CALLING_USER_INFO) {//连麦返回
            if (StringUtils.isEmpty(messageEvent.getExtra())) {
                binding.llParentCalling.setVisibility(View.GONE);
            } else {
                binding.tvCallingUser.setText("学生" + messageEvent.getExtra() + "正在连麦...");
                binding.llParentCalling.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns false when the host is missing or is not a CoursePlay2Activity, because the failed
     * cast or null access is caught.
     */
    public boolean getIsLive() {
        try {
            return ((CoursePlay2Activity) getActivity()).isLive;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns an empty string under the same conditions, which never matches a non-empty sectionid
     * in an MQTT notice.
     */
    public String getSectionId() {
        try {
            return ((CoursePlay2Activity) getActivity()).mSesectionid;
        } catch (Exception e) {
            return "";
        }
    }
}
