package com.misalor.aliyun.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.misalor.aliyun.datebase.DatabaseManager;
import com.misalor.aliyun.datebase.LoadDbDatasListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads course videos with the Aliyun VOD downloader and keeps them in DatabaseManager's
 * table. Flow: prepareDownload lists the qualities of a video (onPrepared), startDownload queues
 * one of them, at most MAX_DOWNLOADING run at a time, the others wait (onWait).
 * <p>
 * Call every method on the main thread; listeners are called there too. Database work runs on a
 * single worker thread. DatabaseManager.createDataBase must have run before the first call that
 * reads or stores downloads.
 */
public class AliyunDownloadManager {

    private static final String TAG = "AliyunDownloadManager";

    /**
     * Downloads running at the same time; further ones wait in order.
     */
    private static final int MAX_DOWNLOADING = 3;

    private static volatile AliyunDownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    private String downloadDir;
    private DownloaderConfig downloaderConfig;
    /**
     * Credentials last set by a screen; used for a download whose entry carries none.
     */
    private VidSts mVidSts;

    /**
     * The listener given to setDownloadInfoListener (one at a time) and those added with
     * addDownloadInfoListener.
     */
    private AliyunDownloadInfoListener downloadInfoListener;
    private final List<AliyunDownloadInfoListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Live entries of the downloads that are waiting or running, and the downloader of each running
     * one. Lookups go through equals, so an equal entry read from the database finds them.
     */
    private final LinkedList<AliyunDownloadMediaInfo> waitingList = new LinkedList<>();
    private final Map<AliyunDownloadMediaInfo, AliyunDownloadMediaInfo> runningInfos = new HashMap<>();
    private final Map<AliyunDownloadMediaInfo, AliMediaDownloader> runningDownloaders = new HashMap<>();
    /**
     * Entries restarted by prepareDownloadByQuality whose retry has not yet got going; a second
     * retry before that is refused, so an error handler that always retries cannot loop.
     */
    private final Set<AliyunDownloadMediaInfo> retryingInfos = new HashSet<>();

    private AliyunDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AliyunDownloadManager.class) {
                if (instance == null) {
                    instance = new AliyunDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Folder the video files are written to; applies to downloads started afterwards.
     */
    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
        if (!TextUtils.isEmpty(downloadDir)) {
            File dir = new File(downloadDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    /**
     * Timeouts of the downloader; applies to downloads started afterwards.
     */
    public void setDownloaderConfig(DownloaderConfig downloaderConfig) {
        this.downloaderConfig = downloaderConfig;
    }

    public void setmVidSts(VidSts vidSts) {
        this.mVidSts = vidSts;
    }

    /**
     * Replaces the listener set by the previous call; listeners added with addDownloadInfoListener
     * stay.
     */
    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        this.downloadInfoListener = listener;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
        if (downloadInfoListener == listener) {
            downloadInfoListener = null;
        }
    }

    /**
     * Reads every stored download, newest first, and hands the list to the listener on the main
     * thread. Entries that are waiting or running come as their live objects, so they keep
     * changing; stored entries that were left waiting or running by an earlier run of the app are
     * reported as stopped. A failed read gives an empty list.
     */
    public void findDatasByDb(final LoadDbDatasListener listener) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<AliyunDownloadMediaInfo> stored;
                try {
                    stored = DatabaseManager.getInstance().selectAll();
                } catch (RuntimeException e) {
                    Log.e(TAG, "findDatasByDb failed", e);
                    stored = new ArrayList<>();
                }
                final List<AliyunDownloadMediaInfo> result = stored;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < result.size(); i++) {
                            AliyunDownloadMediaInfo live = findActive(result.get(i));
                            if (live != null) {
                                result.set(i, live);
                            } else if (isBusy(result.get(i).getStatus())) {
                                result.get(i).setStatus(AliyunDownloadMediaInfo.Status.Stop);
                            }
                        }
                        if (listener != null) {
                            listener.onLoadSuccess(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks the video up and reports one entry per quality through onPrepared (status Prepare),
     * or onError when it cannot be found.
     *
     * @param jsonInfo caller's data stored with the download (course name, ids ...)
     */
    public void prepareDownload(final VidSts vidSts, final String jsonInfo) {
        if (vidSts == null || TextUtils.isEmpty(vidSts.getVid())) {
            return;
        }
        final AliMediaDownloader downloader = newDownloader();
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                downloader.release();
                List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
                if (mediaInfo != null && mediaInfo.getTrackInfos() != null) {
                    for (TrackInfo track : mediaInfo.getTrackInfos()) {
                        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                        info.setVid(vidSts.getVid());
                        info.setQuality(track.vodDefinition);
                        info.setFormat(track.vodFormat);
                        info.setTrackIndex(track.index);
                        info.setSize(track.vodFileSize);
                        info.setJsonInfo(jsonInfo);
                        info.setVidSts(vidSts);
                        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                        // A quality already downloading is reported as its live entry.
                        AliyunDownloadMediaInfo live = findActive(info);
                        infos.add(live != null ? live : info);
                    }
                }
                for (AliyunDownloadInfoListener l : allListeners()) {
                    l.onPrepared(infos);
                }
            }
        });
        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                downloader.release();
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setVid(vidSts.getVid());
                info.setJsonInfo(jsonInfo);
                info.setVidSts(vidSts);
                info.setStatus(AliyunDownloadMediaInfo.Status.Error);
                notifyError(info, errorInfo);
            }
        });
        downloader.prepare(vidSts);
    }

    /**
     * Restarts an entry with the credentials set on it (setVidSts), e.g. after they expired. The
     * entry's own quality is downloaded when the video still offers it, else the track at position
     * quality. Only one such retry runs per entry until it gets going again.
     */
    public void prepareDownloadByQuality(AliyunDownloadMediaInfo info, int quality) {
        if (info == null || TextUtils.isEmpty(info.getVid())) {
            return;
        }
        if (retryingInfos.contains(info)) {
            Log.e(TAG, "prepareDownloadByQuality: retry already failed for " + info.getVid());
            return;
        }
        AliyunDownloadMediaInfo target = findActive(info);
        if (target != null) {
            if (info.getVidSts() != null) {
                target.setVidSts(info.getVidSts());
            }
            stopActive(target, false);
        } else {
            target = info;
        }
        if (TextUtils.isEmpty(target.getQuality())) {
            target.setTrackIndex(quality);
        }
        retryingInfos.add(target);
        enqueue(target);
    }

    /**
     * Stores the entry and downloads it, or queues it (onWait) when MAX_DOWNLOADING are running. A
     * new entry is announced with onAdd. An entry already waiting or running is left as it is.
     */
    public void startDownload(AliyunDownloadMediaInfo info) {
        if (info == null || TextUtils.isEmpty(info.getVid())) {
            return;
        }
        if (findActive(info) != null) {
            return;
        }
        retryingInfos.remove(info);
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            // A finished entry is only started again when its file is gone: fetch it anew.
            info.setProgress(0);
            info.setSavePath(null);
        }
        enqueue(info);
    }

    /**
     * Stops a waiting or running download (onStop). The part already fetched is kept by the
     * downloader where it can resume.
     */
    public void pauseDownload(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        AliyunDownloadMediaInfo target = findActive(info);
        if (target != null) {
            stopActive(target, false);
        } else {
            target = info;
        }
        target.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        save(target, false);
        for (AliyunDownloadInfoListener l : allListeners()) {
            l.onStop(target);
        }
        startWaiting();
    }

    /**
     * Stops the download if needed, removes its file and its row, then reports onDelete.
     */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        AliyunDownloadMediaInfo live = findActive(info);
        final AliyunDownloadMediaInfo target = live != null ? live : info;
        if (live != null) {
            stopActive(live, true);
        }
        retryingInfos.remove(target);
        target.setStatus(AliyunDownloadMediaInfo.Status.Delete);
        final AliyunDownloadMediaInfo row = copyOf(target);
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(row.getSavePath())) {
                    File file = new File(row.getSavePath());
                    if (file.isFile() && !file.delete()) {
                        Log.e(TAG, "deleteFile: cannot delete " + row.getSavePath());
                    }
                }
                try {
                    DatabaseManager.getInstance().delete(row);
                } catch (RuntimeException e) {
                    Log.e(TAG, "deleteFile: database", e);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (AliyunDownloadInfoListener l : allListeners()) {
                            l.onDelete(target);
                        }
                    }
                });
            }
        });
        startWaiting();
    }

    // region internals

    /**
     * Marks the entry waiting, stores it and runs the queue; reports onWait when it has to wait.
     */
    private void enqueue(AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        waitingList.add(info);
        save(info, true);
        startWaiting();
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
            for (AliyunDownloadInfoListener l : allListeners()) {
                l.onWait(info);
            }
        }
    }

    /**
     * Starts waiting downloads, oldest first, while fewer than MAX_DOWNLOADING run.
     */
    private void startWaiting() {
        while (runningInfos.size() < MAX_DOWNLOADING && !waitingList.isEmpty()) {
            launch(waitingList.removeFirst());
        }
    }

    private void launch(final AliyunDownloadMediaInfo info) {
        final AliMediaDownloader downloader = newDownloader();
        runningInfos.put(info, info);
        runningDownloaders.put(info, downloader);
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        save(info, false);
        for (AliyunDownloadInfoListener l : allListeners()) {
            l.onStart(info);
        }

        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                TrackInfo track = pickTrack(info, mediaInfo);
                if (track == null) {
                    finishWithError(info, downloader, new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no downloadable track", info.getVid()));
                    return;
                }
                info.setTrackIndex(track.index);
                if (track.vodFileSize > 0) {
                    info.setSize(track.vodFileSize);
                }
                downloader.selectItem(track.index);
                downloader.start();
            }
        });
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                retryingInfos.remove(info);
                if (percent == info.getProgress() && info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    return;
                }
                info.setProgress(percent);
                info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                save(info, false);
                for (AliyunDownloadInfoListener l : allListeners()) {
                    l.onProgress(info, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
                // The data is fetched; the downloader is writing the final file.
                info.setStatus(AliyunDownloadMediaInfo.Status.File);
                for (AliyunDownloadInfoListener l : allListeners()) {
                    l.onFileProgress(info);
                }
            }
        });
        downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                retryingInfos.remove(info);
                info.setSavePath(downloader.getFilePath());
                info.setProgress(100);
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                removeRunning(info, downloader);
                save(info, false);
                for (AliyunDownloadInfoListener l : allListeners()) {
                    l.onCompletion(info);
                }
                startWaiting();
            }
        });
        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                finishWithError(info, downloader, errorInfo);
            }
        });
        downloader.prepare(vidStsFor(info));
    }

    private void finishWithError(AliyunDownloadMediaInfo info, AliMediaDownloader downloader, ErrorInfo errorInfo) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        removeRunning(info, downloader);
        save(info, false);
        notifyError(info, errorInfo);
        startWaiting();
    }

    private void notifyError(AliyunDownloadMediaInfo info, ErrorInfo errorInfo) {
        ErrorCode code = errorInfo != null && errorInfo.getCode() != null ? errorInfo.getCode() : ErrorCode.ERROR_UNKNOWN;
        String msg = errorInfo != null ? errorInfo.getMsg() : "";
        String requestId = errorInfo != null ? errorInfo.getExtra() : "";
        for (AliyunDownloadInfoListener l : allListeners()) {
            l.onError(info, code, msg, requestId);
        }
    }

    /**
     * The entry's own quality and format when offered, else the track with its stored index, else
     * the first track.
     */
    private static TrackInfo pickTrack(AliyunDownloadMediaInfo info, MediaInfo mediaInfo) {
        if (mediaInfo == null || mediaInfo.getTrackInfos() == null || mediaInfo.getTrackInfos().isEmpty()) {
            return null;
        }
        List<TrackInfo> tracks = mediaInfo.getTrackInfos();
        if (!TextUtils.isEmpty(info.getQuality())) {
            for (TrackInfo track : tracks) {
                if (info.getQuality().equals(track.vodDefinition)
                        && (TextUtils.isEmpty(info.getFormat()) || info.getFormat().equals(track.vodFormat))) {
                    return track;
                }
            }
        }
        for (TrackInfo track : tracks) {
            if (track.index == info.getTrackIndex()) {
                return track;
            }
        }
        return tracks.get(0);
    }

    /**
     * The entry's credentials, else the last ones set for the same video, else the bare id (the
     * downloader then reports an error the screen can answer with new credentials).
     */
    private VidSts vidStsFor(AliyunDownloadMediaInfo info) {
        if (info.getVidSts() != null && info.getVid().equals(info.getVidSts().getVid())) {
            return info.getVidSts();
        }
        if (mVidSts != null && info.getVid().equals(mVidSts.getVid())) {
            return mVidSts;
        }
        VidSts vidSts = new VidSts();
        vidSts.setVid(info.getVid());
        return vidSts;
    }

    private AliMediaDownloader newDownloader() {
        AliMediaDownloader downloader = AliDownloaderFactory.create(context);
        if (downloaderConfig != null) {
            downloader.setDownloaderConfig(downloaderConfig);
        }
        downloader.setSaveDir(downloadDir);
        return downloader;
    }

    /**
     * The live (waiting or running) entry equal to info, or null.
     */
    private AliyunDownloadMediaInfo findActive(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo running = runningInfos.get(info);
        if (running != null) {
            return running;
        }
        int index = waitingList.indexOf(info);
        return index >= 0 ? waitingList.get(index) : null;
    }

    /**
     * Takes the entry out of the queue or stops and releases its downloader.
     *
     * @param deletePartial also let the downloader remove what it has fetched so far
     */
    private void stopActive(AliyunDownloadMediaInfo info, boolean deletePartial) {
        waitingList.remove(info);
        AliMediaDownloader downloader = runningDownloaders.get(info);
        if (downloader != null) {
            downloader.stop();
            if (deletePartial) {
                downloader.delete();
            }
            removeRunning(info, downloader);
        }
    }

    private void removeRunning(AliyunDownloadMediaInfo info, AliMediaDownloader downloader) {
        runningInfos.remove(info);
        runningDownloaders.remove(info);
        downloader.release();
    }

    private static boolean isBusy(AliyunDownloadMediaInfo.Status status) {
        return status == AliyunDownloadMediaInfo.Status.Prepare
                || status == AliyunDownloadMediaInfo.Status.Wait
                || status == AliyunDownloadMediaInfo.Status.Start
                || status == AliyunDownloadMediaInfo.Status.File;
    }

    /**
     * Writes a copy of the entry on the worker thread; reports onAdd when announceNew and the row
     * is new.
     */
    private void save(final AliyunDownloadMediaInfo info, final boolean announceNew) {
        final AliyunDownloadMediaInfo row = copyOf(info);
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean added;
                try {
                    added = DatabaseManager.getInstance().insertOrUpdate(row);
                } catch (RuntimeException e) {
                    Log.e(TAG, "save failed", e);
                    return;
                }
                if (added && announceNew) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (AliyunDownloadInfoListener l : allListeners()) {
                                l.onAdd(info);
                            }
                        }
                    });
                }
            }
        });
    }

    private static AliyunDownloadMediaInfo copyOf(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo copy = new AliyunDownloadMediaInfo();
        copy.setVid(info.getVid());
        copy.setQuality(info.getQuality());
        copy.setFormat(info.getFormat());
        copy.setTrackIndex(info.getTrackIndex());
        copy.setSize(info.getSize());
        copy.setProgress(info.getProgress());
        copy.setStatus(info.getStatus());
        copy.setSavePath(info.getSavePath());
        copy.setJsonInfo(info.getJsonInfo());
        return copy;
    }

    private List<AliyunDownloadInfoListener> allListeners() {
        List<AliyunDownloadInfoListener> all = new ArrayList<>();
        if (downloadInfoListener != null) {
            all.add(downloadInfoListener);
        }
        for (AliyunDownloadInfoListener l : listeners) {
            if (l != downloadInfoListener) {
                all.add(l);
            }
        }
        return all;
    }

    // endregion
}
