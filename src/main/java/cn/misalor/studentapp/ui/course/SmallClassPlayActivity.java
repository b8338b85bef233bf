/*
 * Runs the student side of a small live class using the Zego Express engine. It reads a room ID
 * and a teacher user ID from the launching intent, logs into the room, publishes the student's own
 * camera stream, and shows remote streams either in a list or on the single large surface.
 * zegoStreamList backs the list adapter and is changed by the buttons, the room stream callback
 * and teacher commands. mHostStream is whatever is drawn on the large surface, and it is taken out
 * of the list when it gets there. Broadcast messages carry the commands both ways: the student's
 * buttons send hand and device notices, and the teacher's messages switch the main stream, toggle
 * the local camera or microphone, or close the screen.
 */
package cn.misalor.studentapp.ui.course;

import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.SmallVideoViewAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.constants.ZegoConstants;
import cn.misalor.studentapp.databinding.ActivitySmallClassPlayBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.CircleDownProgressbar;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SmallClassPlayActivity extends BaseActivity<ActivitySmallClassPlayBinding> {

    /**
     * Shared with the adapter as the same list instance, so every add or remove here must be
     * followed by a notify call. The teacher's stream goes in at position 0 when it is not on the
     * large surface, other streams are appended, and the student's own placeholder entry is added
     * first.
     */
    private List<ZegoStream> zegoStreamList =new ArrayList<>();
    /**
     * Created in initEngineAndUser. It stays null when init finishes early because the room ID is
     * missing, which is why the click handlers and onDestroy check it.
     */
    ZegoExpressEngine engine;
    private SmallVideoViewAdapter smallVideoViewAdapter;
    /**
     * Stream currently drawn on binding.surfaceView. It is null until the teacher's stream arrives
     * or a switch command comes in, and it is used to skip repeated streams and to return the old
     * main stream to the list.
     */
    ZegoStream mHostStream=null;
    /**
     * Mirrors the local microphone state. Both the mic button and the teacher's openAudio and
     * closeAudio commands update it, so the icon stays in step with the engine.
     */
    private boolean isOpenMic=true;     //麦克风开启状态
    private boolean isOpenCamera=true;  //摄像头开启状态
    private String mRoomId="";          //房间ID
    /**
     * When empty, every stream is appended to the list and broadcasts from any sender are acted
     * on. When set, only messages from this user ID are handled, and this user's stream is the
     * first one put on the large surface.
     */
    private String mLeId="";            //老师的UID
    ZegoVideoConfig config;             //视频配置
    ZegoUser meUser;
    /**
     * Only the student's own switch button changes this value. A teacher-driven switchStreamToHost
     * leaves it as it was.
     */
    private int meType=0;               //角色大的类型，0代表在列表，1代表在大屏
    /**
     * Reads the intent extras, attaches the adapter, starts the engine, then wires the buttons.
     * The room ID check comes before engine creation, so a missing ID closes the screen without
     * ever logging in.
     */
    @Override
    public void init() {
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mRoomId=getIntent().getStringExtra("roomid");
        mLeId=getIntent().getStringExtra("leid");
        LogUtils.e("roomid","roomid=="+mRoomId);
        if (StringUtils.isEmpty(mRoomId)){
            ToastUtils.showCenterToast("房间不存在,请稍后重试",false);
            finish();
            return;
        }
        binding.rcAllVideo.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter must exist before initEngineAndUser runs, because that method hands it the
        // engine and inserts the student's own placeholder entry.
        smallVideoViewAdapter=new SmallVideoViewAdapter(zegoStreamList);
        binding.rcAllVideo.setAdapter(smallVideoViewAdapter);

        initEngineAndUser();

        //切换功能
        binding.llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When meType is 0, the student's own preview sits in the list and is moved to the
                // large surface; otherwise it is sent back to the list.
                if (meType==0){
                    switchPublishToScreen();
                }else {
                    switchPublishToList();
                }
            }
        });

        //举手
        binding.llHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays disabled until the countdown listener below re-enables it, so
                // at most one hand message goes out per 5000 ms countdown.
                binding.llHand.setEnabled(false);
                if (engine != null) {
                    try {
                        JSONObject jsonObject=new JSONObject();
                        // Sends the payload {"type":"hand","uid":<own uid>}. It is only sent when
                        // the engine exists, but the countdown UI below starts either way.
                        jsonObject.put("type","hand");
                        jsonObject.put("uid", AppUtils.getUID());
                        engine.sendBroadcastMessage(mRoomId, jsonObject.toString(), new IZegoIMSendBroadcastMessageCallback() {
                            @Override
                            public void onIMSendBroadcastMessageResult(int errorCode, long messageID) {
                                // The send result is only logged. A failed send neither re-enables
                                // the button nor shortens the countdown.
                                LogUtils.e("onIMSendBroadcastMessageResult","onIMSendBroadcastMessageResult,errorCode="+errorCode+",messageID="+messageID);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                binding.ivHand.setImageResource(R.mipmap.ic_voice_call_hand_nor);
                binding.circleDownPb.setVisibility(View.VISIBLE);
                // When the countdown finishes, this listener restores the selectable icon,
                // re-enables the button and hides the progress ring.
                binding.circleDownPb.setOnDurationFinishListener(new CircleDownProgressbar.OnDurationFinishListener() {
                    @Override
                    public void onFinish() {
                        binding.llHand.setEnabled(true);
                        binding.ivHand.setImageResource(R.mipmap.ic_voice_call_hand_sel);
                        binding.circleDownPb.setVisibility(View.INVISIBLE);
                    }
                });
                binding.circleDownPb.startProgress(5000);
            }
        });

        //麦克风点击事件监听
        binding.llMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isOpenMic, swaps the icon, mutes or unmutes the microphone, and
                // broadcasts closeAudio or openAudio to the room. The flag and icon change even
                // when the engine is null.
                if (isOpenMic){
                    isOpenMic=false;
                    binding.ivMic.setImageResource(R.mipmap.ic_small_class_live_mic_close);
                    if (engine!=null){
                        engine.muteMicrophone(true);
                        notifyTeacherDeviceChange("closeAudio");
                    }
                }else {
                    isOpenMic=true;
                    binding.ivMic.setImageResource(R.mipmap.ic_small_class_live_mic_open);
                    if (engine!=null){
                        engine.muteMicrophone(false);
                        notifyTeacherDeviceChange("openAudio");
                    }
                }
            }
        });

        //摄像头开启关闭
        binding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works the same way as the mic toggle but calls enableCamera and broadcasts
                // closeVideo or openVideo. The local publish keeps running; only the camera source
                // is switched.
                if (isOpenCamera){
                    isOpenCamera=false;
                    binding.ivCamera.setImageResource(R.mipmap.ic_small_class_live_camera_close);
                    if (engine!=null){
                        engine.enableCamera(false);
                        notifyTeacherDeviceChange("closeVideo");

                    }
                }else {
                    isOpenCamera=true;
                    binding.ivCamera.setImageResource(R.mipmap.ic_small_class_live_camera_open);
                    if (engine!=null){
                        engine.enableCamera(true);
                        notifyTeacherDeviceChange("openVideo");

                    }
                }
            }
        });

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //点击用户头像
        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar toggles the user card between VISIBLE and GONE.
                if (binding.cardUser.getVisibility()==View.VISIBLE){
                    binding.cardUser.setVisibility(View.GONE);
                }else {
                    binding.cardUser.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Broadcasts {"type":type,"streamid":"streamid_<uid>","uid":<uid>} to the room; note that the
     * key here is lowercase "streamid". It dereferences engine directly, so callers must check
     * that engine is non-null first. A JSONException is only printed.
     */
    private void notifyTeacherDeviceChange(String type){
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("type",type);
            jsonObject.put("streamid","streamid_" + AppUtils.getUID());
            jsonObject.put("uid", AppUtils.getUID());
            engine.sendBroadcastMessage(mRoomId, jsonObject.toString(), new IZegoIMSendBroadcastMessageCallback() {
                @Override
                public void onIMSendBroadcastMessageResult(int errorCode, long messageID) {
                    LogUtils.e("onIMSendBroadcastMessageResult","onIMSendBroadcastMessageResult,errorCode="+errorCode+",messageID="+messageID);
                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs every time the screen stops, not only when it closes. Each time, it posts an EventBus
     * MessageEvent with AppConstants.EVENT_REFRESH_CHAPTER_LIST and ends the hand countdown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_CHAPTER_LIST,""));
        binding.circleDownPb.end();
    }

    /**
     * The order of steps matters. The event and API handlers are set before loginRoom so that
     * early room callbacks are received. loginRoom creates meUser, which the placeholder stream
     * below needs. The adapter gets the engine before the placeholder is inserted so it can render
     * that entry.
     */
    private void initEngineAndUser() {
        engine = ZegoExpressEngine.createEngine(ZegoConstants.appID(), ZegoConstants.appSign(), false, ZegoScenario.GENERAL,
                getApplication(), null);//创建zegoEngine实例
        setEventHandler();
        setApiCalledResult();
        // Starts from the 180P preset and then overrides it to 15 fps, a 640 x 360 encode size and
        // a bitrate of 600, which the engine treats as kbps.
        config = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_180P);
        config.setVideoFPS(15);
        // The height is 640 × 9 / 16.0 = 360.0. The multiplications by 1.0f leave both values
        // unchanged, so the encode size is 640 and 360.
        config.setEncodeResolution((int) (640 * 1.0f), (int) ((640 * (9 / 16.0)) * 1.0f));
        config.setVideoBitrate(600);
        engine.setVideoConfig(config);

        // Tells the engine the app is rotated 90 degrees, so the captured video is encoded in that
        // orientation.
        engine.setAppOrientation(ZegoOrientation.ORIENTATION_90);
        smallVideoViewAdapter.setEngine(engine);

        loginRoom();

        //写死一条流，为了给自己创建一个布局用
        ZegoStream zegoStream=new ZegoStream();
        zegoStream.streamID= "streamid_" + AppUtils.getUID();
        zegoStream.user=meUser;
        zegoStreamList.add(zegoStream);
        // The list holds only this entry at this point, so getStreamIndex resolves it to position
        // 0.
        smallVideoViewAdapter.notifyItemChanged(getStreamIndex(zegoStream.streamID,zegoStreamList));
        engine.startPublishingStream("streamid_" + AppUtils.getUID());
    }

    //切换到主屏幕
    private void switchPublishToScreen(){
        // Looks up the student's own entry by its published stream ID. If it is in the list, the
        // preview is stopped and the cell removed before the preview restarts on the large
        // surface. When it is already absent, only the preview restart and meType change happen.
        int index=getStreamIndex("streamid_" + AppUtils.getUID(),zegoStreamList);
        if (index>=0){
            LogUtils.e("switchScreen","------switchScreen------index="+index);
            engine.stopPreview();
            zegoStreamList.remove(index);
            smallVideoViewAdapter.notifyItemRemoved(index);
        }
        ZegoCanvas canvas = new ZegoCanvas(binding.surfaceView);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPreview(canvas);
        meType=1;
    }

    //切换到列表小屏幕
    private void switchPublishToList(){
        // Acts only when the student's own entry is missing from the list. It then stops the
        // large-surface preview and appends a fresh placeholder at the end. If the entry is
        // already listed, nothing changes, including meType.
        int index=getStreamIndex("streamid_" + AppUtils.getUID(),zegoStreamList);
        if (index==-1){
            engine.stopPreview();
            ZegoStream zegoStream=new ZegoStream();
            zegoStream.streamID= "streamid_" + AppUtils.getUID();
            zegoStream.user=meUser;
            zegoStreamList.add(zegoStream);
            smallVideoViewAdapter.notifyItemInserted(zegoStreamList.size()-1);
            meType=0;
        }
    }

    private void loginRoom() {
        ZegoRoomConfig config = new ZegoRoomConfig();
        // Turning on user status notifications is what makes onRoomUserUpdate fire for people
        // joining and leaving.
        config.isUserStatusNotify = true;

        UserBean bean=new UserBean(mContext);
        // The user ID comes from AppUtils.getUID() and the user name is the phone number stored in
        // UserBean. Stream IDs elsewhere are built from the same UID.
        meUser=new ZegoUser(AppUtils.getUID(),bean.getPhonenumber());

        engine.loginRoom(mRoomId, meUser, config);

        // Turns the camera, microphone and speaker on, which matches the initial true values of
        // isOpenCamera and isOpenMic.
        engine.enableCamera(true);
        engine.muteMicrophone(false);
        engine.muteSpeaker(false);
    }

    /**
     * Installs the single event handler for the engine. Most callbacks only log; the real work is
     * in the stream update and broadcast message callbacks.
     */
    public void setEventHandler() {
        engine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
                super.onPublisherQualityUpdate(streamID, quality);
                LogUtils.e("setEventHandler","setEventHandler-onPublisherQualityUpdate------streamID="+streamID);

            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                LogUtils.e("setEventHandler","setEventHandler-onRoomUserUpdate------roomID="+roomID);
            }

            // Keeps zegoStreamList and mHostStream in step with streams appearing in or leaving
            // the room.
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                LogUtils.e("setEventHandler","setEventHandler-onRoomStreamUpdate------roomID="+roomID+",streamList="+streamList.size());

                // For added streams, the teacher's first stream goes straight to the large surface
                // and is not listed. A later teacher stream arriving while a host is already set
                // goes to position 0. Any other stream is appended. For example, with mLeId "t1"
                // and no host, the batch [stream of t1, stream of a] plays the first on the
                // surface and appends the second.
                if (updateType.equals(ZegoUpdateType.ADD)){
                    for (ZegoStream stream:streamList
                         ) {
                        if (mHostStream!=null&&stream.streamID.equals(mHostStream.streamID)){
                            // This return leaves the whole callback, so any streams after the
                            // host's stream in the same batch are not added.
                            return;
                        }
                        if (!StringUtils.isEmpty(mLeId)){
                            if (stream.user.userID.equals(mLeId)){
                                if (mHostStream==null){
                                    mHostStream=stream;
                                    ZegoCanvas canvas = new ZegoCanvas(binding.surfaceView);
                                    canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                                    engine.startPlayingStream(stream.streamID, canvas);
                                }else {
                                    zegoStreamList.add(0,stream);
                                }
                            }else {
                                zegoStreamList.add(stream);
                            }
                        }else {
                            zegoStreamList.add(stream);
                        }
                        // A stream that became host is not in the list, so the lookup returns -1
                        // and the whole list is refreshed instead of one inserted row.
                        if (getStreamIndex(stream.streamID,zegoStreamList)!=-1){
                            smallVideoViewAdapter.notifyItemInserted(getStreamIndex(stream.streamID,zegoStreamList));
                        }else {
                            smallVideoViewAdapter.notifyDataSetChanged();

                        }
                    }

                }else {//有人减少
                    // For removed streams, if the removed stream is the host, playback stops and
                    // mHostStream becomes null, leaving the surface without a played stream. Then
                    // every list entry with the same stream ID is removed.
                    for (ZegoStream stream : streamList) {
                        if (mHostStream!=null&&stream.streamID.equals(mHostStream.streamID)){
                            engine.stopPlayingStream(mHostStream.streamID);
                            mHostStream=null;
                        }
                        for (int i = 0; i < zegoStreamList.size(); i++) {
                            if (zegoStreamList.get(i).streamID.equals(stream.streamID)){
                                // The position is taken through getStreamIndex before the entry is
                                // removed, so the adapter is told about the row that still holds
                                // the stream.
                                smallVideoViewAdapter.notifyItemRemoved(getStreamIndex(stream.streamID,zegoStreamList));
                                zegoStreamList.remove(i);
                                LogUtils.e("notifyItemRemoved","notifyItemRemoved=zegoStreamList.size="+zegoStreamList.size());
                            }
                        }
                    }

                }


            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                LogUtils.e("setEventHandler","setEventHandler-onPublisherStateUpdate------streamID="+streamID);
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                LogUtils.e("setEventHandler","setEventHandler-onPlayerStateUpdate------streamID="+streamID);

            }

            @Override
            public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
                super.onPlayerQualityUpdate(streamID, quality);
                LogUtils.e("setEventHandler","setEventHandler-onPlayerQualityUpdate------streamID="+streamID);
            }

            @Override
            public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
                super.onPlayerVideoSizeChanged(streamID, width, height);
                LogUtils.e("setEventHandler","setEventHandler-onPlayerVideoSizeChanged------streamID="+streamID);
            }

            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData);
                LogUtils.e("setEventHandler","setEventHandler-onRoomStateUpdate------roomID="+roomID);
            }

            @Override
            public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
                super.onRemoteCameraStateUpdate(streamID, state);

            }

            @Override
            public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
                super.onRemoteMicStateUpdate(streamID, state);

            }

            @Override
            public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
                super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);

                // Only logs the first extra-info entry, and only for this activity's own room;
                // nothing is stored.
                if (roomID.equals(mRoomId)&&roomExtraInfoList.size()>0){
                    LogUtils.e("onRoomExtraInfoUpdate","onRoomExtraInfoUpdate,key="+roomExtraInfoList.get(0).key+",value="+roomExtraInfoList.get(0).value);

                }

            }

            @Override
            public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
                LogUtils.e("setEventHandler","setEventHandler-onIMRecvBroadcastMessage------");
                for (int i = 0; i < messageList.size(); i++) {
                    LogUtils.e("onIMRecvBroadcastMessage","---onIMRecvBroadcastMessage---message="+messageList.get(i).message+",userID="+messageList.get(i).fromUser.userID );

                }
                for (ZegoBroadcastMessageInfo messageInfo:messageList){
                    // When a teacher ID is known, messages from anyone else are skipped, so
                    // students cannot drive each other's devices.
                    if (!StringUtils.isEmpty(mLeId)&&!mLeId.equals(messageInfo.fromUser.userID)){
                        continue;
                    }
                    String massage=messageInfo.message;
                    if (!StringUtils.isEmpty(massage)){
                        try {
                            JSONObject jsonObject=new JSONObject(massage);
                            //切换学生
                            if (jsonObject.optString("type").equals("switch")){
                                // A switch command names a stream by "streamID". It is ignored
                                // when that stream is already the host, and it acts only if the
                                // stream is found in the list and ClickUtils.isSend() returns
                                // true.
                                if (!StringUtils.isEmpty(jsonObject.optString("streamID"))){
                                    if (mHostStream!=null&&mHostStream.streamID.equals(jsonObject.optString("streamID"))){
                                        continue;
                                    }
                                    ZegoStream stream=getStreamByIndex(jsonObject.optString("streamID"),zegoStreamList);
                                    if (stream!=null&&ClickUtils.isSend())
                                        switchStreamToHost(stream);
                                }
                            }

                            //禁止本人摄像头
                            if (jsonObject.optString("type").equals("closeVideo")){
                                // The camera and microphone commands apply only when "streamID"
                                // equals this student's own "streamid_<uid>". The flag, engine and
                                // icon are updated, but unlike the button path no notice is
                                // broadcast back.
                                if (!StringUtils.isEmpty(jsonObject.optString("streamID"))
                                        &&jsonObject.optString("streamID").equals("streamid_"+AppUtils.getUID())){
                                    if (engine!=null){
                                        engine.enableCamera(false);
                                        isOpenCamera=false;
                                        binding.ivCamera.setImageResource(R.mipmap.ic_small_class_live_camera_close);
                                    }
                                }
                            }
                            //开启本人摄像头
                            if (jsonObject.optString("type").equals("openVideo")){
                                if (!StringUtils.isEmpty(jsonObject.optString("streamID"))
                                        &&jsonObject.optString("streamID").equals("streamid_"+AppUtils.getUID())){
                                    if (engine!=null){
                                        engine.enableCamera(true);
                                        isOpenCamera=true;
                                        binding.ivCamera.setImageResource(R.mipmap.ic_small_class_live_camera_open);
                                    }
                                }
                            }

                            //禁止本人麦克风
                            if (jsonObject.optString("type").equals("closeAudio")){
                                if (!StringUtils.isEmpty(jsonObject.optString("streamID"))
                                &&jsonObject.optString("streamID").equals("streamid_"+AppUtils.getUID())){
                                    if (engine!=null){
                                        isOpenMic=false;
                                        engine.muteMicrophone(true);
                                        binding.ivMic.setImageResource(R.mipmap.ic_small_class_live_mic_close);

                                    }
                                }
                            }

                            //开启本人麦克风
                            if (jsonObject.optString("type").equals("openAudio")){
                                if (!StringUtils.isEmpty(jsonObject.optString("streamID"))
                                &&jsonObject.optString("streamID").equals("streamid_"+AppUtils.getUID())){
                                    if (engine!=null){
                                        isOpenMic=true;
                                        engine.muteMicrophone(false);
                                        binding.ivMic.setImageResource(R.mipmap.ic_small_class_live_mic_open);

                                    }
                                }
                            }
                            // logout does not check streamID. Any accepted logout message sets
                            // RESULT_OK and closes the screen.
                            if (jsonObject.optString("type").equals("logout")){
                                setResult(RESULT_OK);
                                finish();
                            }


                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the loop goes on with the next
                            // message in the batch.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                LogUtils.e("setEventHandler","setEventHandler-onIMRecvCustomCommand------command");
            }

            @Override
            public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
            }
        });
    }

    //把指定的流切换到主屏显示
    private void switchStreamToHost(ZegoStream zegoStream){
        // Puts the given stream on the large surface. Whatever was host before goes back to the
        // list, at position 0 if it belongs to the teacher and at the end otherwise. The new host
        // is then taken out of the list. The student's own stream is shown through a local preview
        // with the hand button hidden; anyone else's is played remotely with the hand button
        // shown.
        if (zegoStream!=null){
            //自己进主屏，原主屏的流切回list
            if (zegoStream.user.userID.equals(AppUtils.getUID())){
                if (mHostStream!=null){
                    if (!StringUtils.isEmpty(mLeId)){
                        if (mHostStream.user.userID.equals(mLeId)){
                            zegoStreamList.add(0,mHostStream);
                        }else {
                            zegoStreamList.add(mHostStream);
                        }
                    }else {
                        zegoStreamList.add(mHostStream);
                    }

                    // The previous host's row is located by user ID through getStreamIndex. If no
                    // row is found, the whole list is refreshed.
                    if (getStreamIndex(mHostStream.streamID,zegoStreamList)!=-1){
                        smallVideoViewAdapter.notifyItemChanged(getStreamIndex(mHostStream.streamID,zegoStreamList));
                    }else {
                        smallVideoViewAdapter.notifyDataSetChanged();

                    }
                }

                mHostStream=zegoStream;
                int index=getStreamIndex(mHostStream.streamID,zegoStreamList);
                if (index>=0){
                    LogUtils.e("switchScreen","------switchScreen------index="+index);
                    // The preview is stopped before it is restarted on surfaceView, so the list
                    // cell no longer holds the camera preview.
                    engine.stopPreview();
                    zegoStreamList.remove(index);
                    smallVideoViewAdapter.notifyItemRemoved(index);
                }
                ZegoCanvas canvas = new ZegoCanvas(binding.surfaceView);
                canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                engine.startPreview(canvas);
                binding.llHand.setVisibility(View.GONE);


            }else {//别人进主屏，原主屏的流切回list
                if (mHostStream!=null){
                    if (!StringUtils.isEmpty(mLeId)){
                        if (mHostStream.user.userID.equals(mLeId)){
                            zegoStreamList.add(0,mHostStream);
                        }else {
                            zegoStreamList.add(mHostStream);
                        }
                    }else {
                        zegoStreamList.add(mHostStream);
                    }
                    if (getStreamIndex(mHostStream.streamID,zegoStreamList)!=-1){
                        smallVideoViewAdapter.notifyItemChanged(getStreamIndex(mHostStream.streamID,zegoStreamList));
                    }else {
                        smallVideoViewAdapter.notifyDataSetChanged();

                    }
                }



                mHostStream=zegoStream;
                // The previous host is put back in the list without stopPlayingStream. Only the
                // new stream is started on surfaceView.
                int index=getStreamIndex(mHostStream.streamID,zegoStreamList);
                if (index>=0){
                    LogUtils.e("switchScreen","------switchScreen------index="+index);
                    zegoStreamList.remove(index);
                    smallVideoViewAdapter.notifyItemRemoved(index);
                }

                ZegoCanvas canvas = new ZegoCanvas(binding.surfaceView);
                canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                engine.startPlayingStream(mHostStream.streamID, canvas);
                binding.llHand.setVisibility(View.VISIBLE);

            }
        }
    }
    /**
     * Matches by user, not by stream. It first confirms that streamID occurs in zegoStreams, then
     * returns the index in zegoStreamList of the first entry whose user ID equals that stream's
     * user ID, or -1 if either search fails. For example, with the list [A (uid a), B (uid b)] and
     * B's stream ID, it returns 1.
     */
    public int getStreamIndex(String streamID,List<ZegoStream> zegoStreams){
        for (ZegoStream stream:zegoStreams
        ) {
            if (streamID.equals(stream.streamID)){
                for (int i = 0; i < zegoStreamList.size(); i++) {
                    if (zegoStreamList.get(i).user.userID.equals(stream.user.userID)){
                        return i;
                    }
                }
            }
        }
        return -1;
    }
    /**
     * Returns the first stream in zegoStreams whose streamID matches, or null. No index is
     * involved despite the method's name.
     */
    public ZegoStream getStreamByIndex(String streamID,List<ZegoStream> zegoStreams){
        for (ZegoStream stream:zegoStreams
        ) {
            if (streamID.equals(stream.streamID))
                return  stream;
        }
        return null;
    }

    /**
     * Registers a process-wide callback that logs the result of every engine API call. The error
     * code is added to the log line only when it is non-zero.
     */
    public void setApiCalledResult() {
        ZegoExpressEngine.setApiCalledCallback(new IZegoApiCalledEventHandler() {
            @Override
            public void onApiCalledResult(int errorCode, String funcName, String info) {
                super.onApiCalledResult(errorCode, funcName, info);
                if (errorCode == 0) {
                    LogUtils.e("onApiCalledResult","onApiCalledResult-[" + funcName + "]:" + info);
                }else{
                    LogUtils.e("onApiCalledResult","onApiCalledResult-" + errorCode + "-[" + funcName + "]:" + info);
                }
            }
        });
    }


    /**
     * When the engine was created, it mutes the microphone and logs out of the room through the
     * static engine instance. destroyEngine is still called when init finished early and no engine
     * was ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (engine!= null) {
            engine.muteMicrophone(true);
            ZegoExpressEngine.getEngine().logoutRoom(mRoomId);
        }
        ZegoExpressEngine.destroyEngine(null);
    }

}
