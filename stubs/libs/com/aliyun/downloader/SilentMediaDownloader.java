/*
 * Part of the Aliyun VOD downloader stand-in, written for this project for the app's download
 * manager. No media bytes are fetched: prepare asks the VOD service's replacement for the video's
 * play info (VodService) and reports its length and its one track, of unknown size, or the
 * service's refusal as an error; start reports progress in steps, writes the stand-in's plain
 * media file, which holds the length, as <saveDir>/<vid>_<n>.<format> (n: the track's number from
 * 1, the name CoursePlay2Activity.isHaveLocal looks for) and reports completion.
 * Callbacks run on the main thread.
 */
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.VodService;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a download without a network transfer. prepare looks the video up on its own thread and
 * posts the one track back to the main thread. start then moves through timed main-thread steps
 * until it writes the file. The Aliyun downloader's progress follows the data it fetches, but here
 * progress rises by a fixed amount on a fixed clock, whatever the network speed.
 */
final class SilentMediaDownloader implements AliMediaDownloader {

    private static final long STEP_MS = 300;
    private static final int STEP_PERCENT = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String saveDir;
    private DownloaderConfig config = new DownloaderConfig();
    private VidSts vidSts;
    private List<TrackInfo> tracks = new ArrayList<>();
    private TrackInfo selected;
    private int percent;
    private boolean running;
    private String filePath;
    private long durationMs;
    private boolean released;

    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            onStep();
        }
    };

    @Override
    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    @Override
    public void setDownloaderConfig(DownloaderConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public void prepare(VidSts source) {
        if (released) {
            return;
        }
        vidSts = source;
        if (source == null || source.getVid() == null || source.getVid().isEmpty()) {
            postError(ErrorCode.ERROR_UNKNOWN, "no video id");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final VodService.PlayInfo playInfo;
                try {
                    playInfo = VodService.playInfo(source);
                } catch (VodService.Refused e) {
                    postError(ErrorCode.ERROR_UNKNOWN, e.getMessage());
                    return;
                } catch (IOException e) {
                    postError(ErrorCode.ERROR_GENERAL_EIO, String.valueOf(e));
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released) {
                            return;
                        }
                        durationMs = playInfo.durationMs;
                        tracks = new ArrayList<>();
                        tracks.add(new TrackInfo(0, playInfo.definition, 0, playInfo.format));
                        if (preparedListener != null) {
                            preparedListener.onPrepared(new MediaInfo(source.getVid(), "", "", durationMs, tracks));
                        }
                    }
                });
            }
        }, "SilentMediaDownloader-prepare").start();
    }

    @Override
    public void updateSource(VidSts source) {
        vidSts = source;
    }

    @Override
    public void selectItem(int index) {
        for (TrackInfo track : tracks) {
            if (track.index == index) {
                selected = track;
                return;
            }
        }
    }

    @Override
    public void start() {
        if (released || running) {
            return;
        }
        if (vidSts == null || tracks.isEmpty()) {
            postError(ErrorCode.ERROR_UNKNOWN, "start before prepare");
            return;
        }
        if (saveDir == null || saveDir.isEmpty()) {
            postError(ErrorCode.ERROR_GENERAL_EIO, "no save directory");
            return;
        }
        if (selected == null) {
            selected = tracks.get(0);
        }
        if (percent >= 100) {
            percent = 0;
        }
        running = true;
        handler.postDelayed(step, STEP_MS);
    }

    private void onStep() {
        if (!running || released) {
            return;
        }
        // With STEP_PERCENT 10 and STEP_MS 300, a download from 0 takes ten steps, about 3 s, and
        // reports 10, 20 up to 100. The file is written only on the step that reaches 100. A
        // stopped download keeps its percent and resumes from there on the next start.
        percent = Math.min(100, percent + STEP_PERCENT);
        if (progressListener != null) {
            progressListener.onDownloadingProgress(percent);
        }
        if (percent < 100) {
            handler.postDelayed(step, STEP_MS);
            return;
        }
        running = false;
        File file = new File(saveDir,
                vidSts.getVid() + "_" + (selected.index + 1) + "." + selected.vodFormat);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            VodService.writeMedia(file, durationMs);
        } catch (IOException | SecurityException e) {
            percent = 0;
            if (errorListener != null) {
                errorListener.onError(
                        new ErrorInfo(ErrorCode.ERROR_GENERAL_EIO, e.getMessage(), vidSts.getVid()));
            }
            return;
        }
        filePath = file.getAbsolutePath();
        if (progressListener != null) {
            progressListener.onProcessingProgress(100);
        }
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(step);
    }

    @Override
    public void delete() {
        stop();
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
        percent = 0;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        preparedListener = null;
        progressListener = null;
        completionListener = null;
        errorListener = null;
    }

    private void postError(ErrorCode code, final String msg) {
        final ErrorInfo info = new ErrorInfo(code, msg, vidSts == null ? "" : vidSts.getVid());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && errorListener != null) {
                    errorListener.onError(info);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }
}
