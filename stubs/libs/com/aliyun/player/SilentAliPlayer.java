/*
 * Part of the AliyunPlayer stand-in, written for this project from the app's calls: a player that
 * shows no frames and plays no sound but goes through the player's states and calls its listeners
 * on the main thread:
 * setDataSource -> initialized; prepare -> loading begin/end, prepared (then started with
 * autoPlay); start -> started, first-frame callback, a CurrentPosition report every second;
 * pause -> paused; stop -> stopped; the end of a known length -> completion.
 * The length is read with MediaMetadataRetriever for local files, content and http(s) URLs, from a
 * file that the downloader stand-in wrote, and for a VOD id (VidSts) from the VOD service's play
 * info (VodService); it is 0 (unknown, playback never completes) for other stream schemes. A
 * missing or unreadable local file, a VOD id that the service refuses and a service that can't be
 * reached are reported as errors.
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps a state number and a clock-based position instead of decoding media. Each public call
 * changes the state at once, while listener calls are posted to the main looper and arrive later.
 * prepare probes the length on its own thread and posts the result back. There, prepareGeneration
 * lets a later setSource, prepare, stop or release discard a probe that is still running.
 */
final class SilentAliPlayer implements AliPlayer {

    private static final long POSITION_INTERVAL_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PlayerConfig config = new PlayerConfig();
    private SurfaceHolder display;
    private String uri;
    private VidSts vidSts;
    private boolean autoPlay;
    private boolean released;

    private int state = idle;
    /** Bumped whenever a pending prepare must be ignored (new source, stop, release). */
    private int prepareGeneration;
    private long duration;
    private long position;
    private long clockStart;
    /** When the next position report is due: one a second from start, however late the last one ran. */
    private long nextTick;
    private float speed = 1f;
    private boolean renderingStarted;

    private OnStateChangedListener stateChangedListener;
    private OnErrorListener errorListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnRenderingStartListener renderingStartListener;
    private OnInfoListener infoListener;
    private OnTrackChangedListener trackChangedListener;

    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            onPositionTick();
        }
    };

    SilentAliPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // The holder is only stored, never drawn on, whereas AliPlayer renders video into the
        // surface it is given.
        display = holder;
    }

    @Override
    public void redraw() {
        // Nothing is drawn.
    }

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source == null ? null : source.getUri(), null);
    }

    @Override
    public void setDataSource(VidSts source) {
        setSource(null, source);
    }

    private void setSource(String newUri, VidSts newVidSts) {
        if (released) {
            return;
        }
        handler.removeCallbacks(positionTick);
        prepareGeneration++;
        uri = newUri;
        vidSts = newVidSts;
        duration = 0;
        position = 0;
        setState(initialized);
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void prepare() {
        if (released || state == idle) {
            return;
        }
        if (uri == null && vidSts == null) {
            fail(ErrorCode.ERROR_UNKNOWN, "no data source", "");
            return;
        }
        handler.removeCallbacks(positionTick);
        final int generation = ++prepareGeneration;
        final String sourceUri = uri;
        final VidSts source = vidSts;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingBegin();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                ErrorInfo probeError;
                long probedDuration;
                if (sourceUri == null) {
                    probeError = null;
                    probedDuration = 0;
                    try {
                        probedDuration = VodService.playInfo(source).durationMs;
                    } catch (VodService.Refused e) {
                        probeError = new ErrorInfo(ErrorCode.ERROR_UNKNOWN, e.getMessage(), source.getVid());
                    } catch (IOException e) {
                        probeError = new ErrorInfo(ErrorCode.ERROR_GENERAL_EIO, String.valueOf(e), source.getVid());
                    }
                } else {
                    String localPath = localPathOf(sourceUri);
                    File file = localPath == null ? null : new File(localPath);
                    if (file != null && !(file.isFile() && file.canRead())) {
                        probeError = new ErrorInfo(ErrorCode.ERROR_GENERAL_EIO,
                                "cannot open " + localPath, sourceUri);
                        probedDuration = 0;
                    } else {
                        probeError = null;
                        probedDuration = probeDuration(sourceUri, localPath);
                    }
                }
                final ErrorInfo error = probeError;
                final long length = probedDuration;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != prepareGeneration || released) {
                            return;
                        }
                        if (loadingStatusListener != null) {
                            loadingStatusListener.onLoadingProgress(100, 0f);
                            loadingStatusListener.onLoadingEnd();
                        }
                        if (error != null) {
                            fail(error.getCode(), error.getMsg(), error.getExtra());
                            return;
                        }
                        duration = length;
                        position = 0;
                        renderingStarted = false;
                        setState(prepared);
                        if (preparedListener != null) {
                            preparedListener.onPrepared();
                        }
                        if (autoPlay) {
                            start();
                        }
                    }
                });
            }
        }, "SilentAliPlayer-prepare").start();
    }

    /** The file path of a local source, or null for a stream URL. */
    private static String localPathOf(String sourceUri) {
        String scheme = Uri.parse(sourceUri).getScheme();
        if (scheme == null) {
            return sourceUri;
        }
        if ("file".equalsIgnoreCase(scheme)) {
            return Uri.parse(sourceUri).getPath();
        }
        return null;
    }

    /** The media length in milliseconds, or 0 when it cannot be read. */
    private long probeDuration(String sourceUri, String localPath) {
        long written = localPath == null ? 0 : VodService.mediaDuration(localPath);
        if (written > 0) {
            return written;
        }
        String scheme = Uri.parse(sourceUri).getScheme();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (localPath != null) {
                retriever.setDataSource(localPath);
            } else if ("content".equalsIgnoreCase(scheme)) {
                retriever.setDataSource(context, Uri.parse(sourceUri));
            } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                retriever.setDataSource(sourceUri, new HashMap<String, String>());
            } else {
                return 0;
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
    }

    @Override
    public void start() {
        if (released) {
            return;
        }
        if (state == completion) {
            position = 0;
        } else if (state != prepared && state != paused) {
            return;
        }
        // Playback time here is not taken from decoded frames, as it is in AliPlayer, but from the
        // uptime clock started at this point. A resume from paused adds to the stored position,
        // and a restart after completion begins again from 0.
        clockStart = SystemClock.uptimeMillis();
        setState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (renderingStartListener != null) {
                        renderingStartListener.onRenderingStart();
                    }
                }
            });
        }
        handler.removeCallbacks(positionTick);
        nextTick = clockStart + POSITION_INTERVAL_MS;
        handler.postAtTime(positionTick, nextTick);
    }

    @Override
    public void pause() {
        if (released || state != started) {
            return;
        }
        advancePosition();
        handler.removeCallbacks(positionTick);
        setState(paused);
    }

    @Override
    public void stop() {
        if (released || state == idle || state == stopped) {
            return;
        }
        prepareGeneration++;
        handler.removeCallbacks(positionTick);
        position = 0;
        setState(stopped);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        prepareGeneration++;
        handler.removeCallbacksAndMessages(null);
        state = idle;
        display = null;
        stateChangedListener = null;
        errorListener = null;
        loadingStatusListener = null;
        preparedListener = null;
        completionListener = null;
        seekCompleteListener = null;
        renderingStartListener = null;
        infoListener = null;
        trackChangedListener = null;
    }

    @Override
    public void seekTo(long target, SeekMode mode) {
        if (released || (state != prepared && state != started && state != paused && state != completion)) {
            return;
        }
        long clamped = Math.max(0, target);
        if (duration > 0) {
            clamped = Math.min(clamped, duration);
        }
        position = clamped;
        clockStart = SystemClock.uptimeMillis();
        final long reported = position;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
                if (infoListener != null) {
                    infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, reported));
                }
            }
        });
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        if (state == started) {
            advancePosition();
        }
        this.speed = speed;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    private void advancePosition() {
        long now = SystemClock.uptimeMillis();
        // Position is the uptime elapsed since the last start, seek, pause or speed change, scaled
        // by speed. For example, 2 500 ms at speed 1.5 adds 3 750 ms. Playback speed therefore
        // costs nothing and has no lower or upper effect beyond this multiplication.
        position += (long) ((now - clockStart) * speed);
        clockStart = now;
    }

    private void onPositionTick() {
        if (released || state != started) {
            return;
        }
        advancePosition();
        boolean ended = duration > 0 && position >= duration;
        if (ended) {
            position = duration;
        }
        if (infoListener != null) {
            infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
        }
        if (ended) {
            setState(completion);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                }
            });
        } else {
            nextTick += POSITION_INTERVAL_MS;
            handler.postAtTime(positionTick, nextTick);
        }
    }

    private void fail(ErrorCode code, String msg, String extra) {
        handler.removeCallbacks(positionTick);
        setState(error);
        final ErrorInfo info = new ErrorInfo(code, msg, extra);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(info);
                }
            }
        });
    }

    /** Changes the state now and tells the listener from the main looper. */
    private void setState(final int newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateChangedListener != null) {
                    stateChangedListener.onStateChanged(newState);
                }
            }
        });
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    /** Tracks are never switched here, so this listener is never called. */
    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        trackChangedListener = listener;
    }
}
