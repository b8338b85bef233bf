/*
 * Stand-in for ZEGO Express' ZegoExpressEngine, written for this project from the app's calls
 * (CoursePlay2Activity, SmallClassPlayActivity, SmallVideoViewAdapter). ZEGO's real-time service
 * cannot be had, so no audio or video is captured, sent or received and no other room member is
 * ever seen. The calls keep their state and report it through the event handler on the main
 * thread: loginRoom -> CONNECTING, CONNECTED; logoutRoom -> DISCONNECTED; publishing ->
 * PUBLISH_REQUESTING, PUBLISHING / NO_PUBLISH; playing -> PLAY_REQUESTING, PLAYING / NO_PLAY;
 * broadcast messages are accepted in the joined room. Every call is also reported to the
 * IZegoApiCalledEventHandler.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public final class ZegoExpressEngine {

    /** This stand-in's own error codes. */
    private static final int OK = 0;
    private static final int ERROR_INVALID_PARAM = 1000001;
    private static final int ERROR_NOT_IN_ROOM = 1000002;
    private static final int ERROR_ALREADY_PUBLISHING = 1000003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static ZegoExpressEngine engine;
    private static IZegoApiCalledEventHandler apiCalledHandler;

    private final Application application;
    private final ZegoScenario scenario;
    private IZegoEventHandler eventHandler;
    private ZegoVideoConfig videoConfig;
    private ZegoOrientation orientation = ZegoOrientation.ORIENTATION_0;

    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;
    private String publishingStreamID;
    private final Map<String, ZegoCanvas> playingStreams = new LinkedHashMap<>();
    private ZegoCanvas previewCanvas;
    private boolean cameraEnabled = true;
    private boolean microphoneMuted;
    private boolean speakerMuted;
    private boolean publishAudioMuted;
    private long lastMessageID;

    private ZegoExpressEngine(Application application, ZegoScenario scenario,
            IZegoEventHandler eventHandler) {
        this.application = application;
        this.scenario = scenario;
        this.eventHandler = eventHandler;
    }

    /** Creates the engine, or returns the one already created. */
    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
            ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(application, scenario, eventHandler);
        } else if (eventHandler != null) {
            engine.eventHandler = eventHandler;
        }
        apiCalled(OK, "createEngine", "appID=" + appID);
        return engine;
    }

    /** The engine created by createEngine, or null. */
    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /** Leaves the room without further events and drops the engine. */
    public static void destroyEngine(final IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            if (engine != null) {
                engine.eventHandler = null;
                engine.leaveRoom();
                engine = null;
            }
        }
        apiCalled(OK, "destroyEngine", "");
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDestroyCompletion();
                }
            });
        }
    }

    public static void setApiCalledCallback(IZegoApiCalledEventHandler handler) {
        apiCalledHandler = handler;
    }

    public void setEventHandler(IZegoEventHandler handler) {
        eventHandler = handler;
        apiCalled(OK, "setEventHandler", "");
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
        apiCalled(OK, "setVideoConfig", config == null ? "" : config.encodeWidth + "x" + config.encodeHeight);
    }

    public void setAppOrientation(ZegoOrientation orientation) {
        this.orientation = orientation;
        apiCalled(OK, "setAppOrientation", String.valueOf(orientation));
    }

    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (roomID == null || roomID.isEmpty() || user == null || user.userID == null
                || user.userID.isEmpty()) {
            apiCalled(ERROR_INVALID_PARAM, "loginRoom", "roomID and user are required");
            final String reported = roomID == null ? "" : roomID;
            post(new Event() {
                @Override
                public void send(IZegoEventHandler handler) {
                    handler.onRoomStateUpdate(reported, ZegoRoomState.DISCONNECTED, ERROR_INVALID_PARAM,
                            new JSONObject());
                }
            });
            return;
        }
        if (this.roomID != null) {
            leaveRoom();
        }
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config;
        apiCalled(OK, "loginRoom", "roomID=" + roomID);
        post(new Event() {
            @Override
            public void send(IZegoEventHandler handler) {
                handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, OK, new JSONObject());
            }
        });
        post(new Event() {
            @Override
            public void send(IZegoEventHandler handler) {
                handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, OK, new JSONObject());
            }
        });
    }

    public void logoutRoom(String roomID) {
        if (this.roomID == null || !this.roomID.equals(roomID)) {
            apiCalled(ERROR_NOT_IN_ROOM, "logoutRoom", "not in room " + roomID);
            return;
        }
        apiCalled(OK, "logoutRoom", "roomID=" + roomID);
        leaveRoom();
    }

    /** Stops publishing and playing, then reports the room as disconnected. */
    private void leaveRoom() {
        if (publishingStreamID != null) {
            reportPublisher(publishingStreamID, ZegoPublisherState.NO_PUBLISH, OK);
            publishingStreamID = null;
        }
        for (String streamID : new ArrayList<>(playingStreams.keySet())) {
            reportPlayer(streamID, ZegoPlayerState.NO_PLAY, OK);
        }
        playingStreams.clear();
        final String left = roomID;
        roomID = null;
        user = null;
        roomConfig = null;
        if (left != null) {
            post(new Event() {
                @Override
                public void send(IZegoEventHandler handler) {
                    handler.onRoomStateUpdate(left, ZegoRoomState.DISCONNECTED, OK, new JSONObject());
                }
            });
        }
    }

    public void startPublishingStream(String streamID) {
        if (streamID == null || streamID.isEmpty()) {
            apiCalled(ERROR_INVALID_PARAM, "startPublishingStream", "streamID is required");
            return;
        }
        if (roomID == null) {
            apiCalled(ERROR_NOT_IN_ROOM, "startPublishingStream", "login a room first");
            reportPublisher(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_IN_ROOM);
            return;
        }
        if (publishingStreamID != null) {
            int code = publishingStreamID.equals(streamID) ? OK : ERROR_ALREADY_PUBLISHING;
            apiCalled(code, "startPublishingStream", "already publishing " + publishingStreamID);
            return;
        }
        publishingStreamID = streamID;
        apiCalled(OK, "startPublishingStream", "streamID=" + streamID);
        reportPublisher(streamID, ZegoPublisherState.PUBLISH_REQUESTING, OK);
        reportPublisher(streamID, ZegoPublisherState.PUBLISHING, OK);
    }

    public void stopPublishingStream() {
        apiCalled(OK, "stopPublishingStream", "");
        if (publishingStreamID != null) {
            reportPublisher(publishingStreamID, ZegoPublisherState.NO_PUBLISH, OK);
            publishingStreamID = null;
        }
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        if (streamID == null || streamID.isEmpty()) {
            apiCalled(ERROR_INVALID_PARAM, "startPlayingStream", "streamID is required");
            return;
        }
        if (roomID == null) {
            apiCalled(ERROR_NOT_IN_ROOM, "startPlayingStream", "login a room first");
            reportPlayer(streamID, ZegoPlayerState.NO_PLAY, ERROR_NOT_IN_ROOM);
            return;
        }
        boolean alreadyPlaying = playingStreams.containsKey(streamID);
        playingStreams.put(streamID, canvas);
        apiCalled(OK, "startPlayingStream", "streamID=" + streamID);
        if (!alreadyPlaying) {
            reportPlayer(streamID, ZegoPlayerState.PLAY_REQUESTING, OK);
            // PLAYING is reported at once for any stream ID, whether or not anyone publishes it.
            // The real engine stays in PLAY_REQUESTING until it can actually pull the stream.
            reportPlayer(streamID, ZegoPlayerState.PLAYING, OK);
        }
    }

    public void stopPlayingStream(String streamID) {
        apiCalled(OK, "stopPlayingStream", "streamID=" + streamID);
        if (playingStreams.remove(streamID) != null) {
            reportPlayer(streamID, ZegoPlayerState.NO_PLAY, OK);
        }
    }

    public void startPreview(ZegoCanvas canvas) {
        previewCanvas = canvas;
        apiCalled(OK, "startPreview", "");
    }

    public void stopPreview() {
        previewCanvas = null;
        apiCalled(OK, "stopPreview", "");
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
        apiCalled(OK, "enableCamera", String.valueOf(enable));
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
        apiCalled(OK, "muteMicrophone", String.valueOf(mute));
    }

    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
        apiCalled(OK, "muteSpeaker", String.valueOf(mute));
    }

    public void mutePublishStreamAudio(boolean mute) {
        publishAudioMuted = mute;
        apiCalled(OK, "mutePublishStreamAudio", String.valueOf(mute));
    }

    /** Sends to the room the user is in; the result names the message or the error. */
    public void sendBroadcastMessage(String roomID, String message,
            final IZegoIMSendBroadcastMessageCallback callback) {
        final int errorCode;
        final long messageID;
        if (this.roomID == null || !this.roomID.equals(roomID)) {
            errorCode = ERROR_NOT_IN_ROOM;
            messageID = 0;
        } else if (message == null || message.isEmpty()) {
            errorCode = ERROR_INVALID_PARAM;
            messageID = 0;
        } else {
            errorCode = OK;
            messageID = ++lastMessageID;
        }
        apiCalled(errorCode, "sendBroadcastMessage", "roomID=" + roomID);
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onIMSendBroadcastMessageResult(errorCode, messageID);
                }
            });
        }
    }

    private void reportPublisher(final String streamID, final ZegoPublisherState state, final int errorCode) {
        post(new Event() {
            @Override
            public void send(IZegoEventHandler handler) {
                handler.onPublisherStateUpdate(streamID, state, errorCode, new JSONObject());
            }
        });
    }

    private void reportPlayer(final String streamID, final ZegoPlayerState state, final int errorCode) {
        post(new Event() {
            @Override
            public void send(IZegoEventHandler handler) {
                handler.onPlayerStateUpdate(streamID, state, errorCode, new JSONObject());
            }
        });
    }

    /** One event for the handler set when it is delivered. */
    private interface Event {
        void send(IZegoEventHandler handler);
    }

    private void post(final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler handler = eventHandler;
                if (handler != null) {
                    event.send(handler);
                }
            }
        });
    }

    private static void apiCalled(final int errorCode, final String funcName, final String info) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                IZegoApiCalledEventHandler handler = apiCalledHandler;
                if (handler != null) {
                    handler.onApiCalledResult(errorCode, funcName, info);
                }
            }
        });
    }
}
