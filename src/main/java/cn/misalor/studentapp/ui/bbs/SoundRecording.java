/*
 * Static helper that records microphone audio into a temporary .amr file and plays it back. All
 * state is static and shared: one recorder, the current player and the last recorded file. The
 * expected order is getStartRecording, then getStopRecording, then getPlayTherecording or
 * getPlayTime, which both read the audioFile set by start. Playback deletes the file once it
 * finishes.
 */
package cn.misalor.studentapp.ui.bbs;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * @aim:录音管理
 */
public class SoundRecording {
    /**
     * 声音处理类
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * 声音录制、保存类
     */
    public static MediaRecorder mediaRecorder = new MediaRecorder();
    /**
     * 音频文件
     */
    public static File audioFile;
    public static MediaMetadataRetriever mmr = new MediaMetadataRetriever();

    /**
     * 开始录音
     */
    public static MediaRecorder getStartRecording(Context context) {

        // Without an SD card it only shows a toast and returns the recorder unconfigured.
        if (!EnvironmentShare.haveSdCard()) {
            Toast.makeText(context, "SD不存在，不正常录音！！", Toast.LENGTH_SHORT).show();
        } else {

            try {
                //该句不能修改顺序
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // MediaRecorder's state machine requires the audio source first, then the output
                // format, then the encoder and output file, then prepare, then start.
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                mediaRecorder.setAudioEncoder(MediaRecorder.OutputFormat.DEFAULT);//设置音频编码
                // 创建临时文件,注意应用清单声明读写权限
                File dirFile = EnvironmentShare.getAudioRecordDir();//得到録音文件夹
                // Each recording gets a new unique file in the record directory, and audioFile
                // then points to it.
                audioFile = File.createTempFile("record_", ".amr", dirFile);
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
                //录音准备
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mediaRecorder;
    }

    /**
     * 停止录音
     */
    public static MediaRecorder getStopRecording() {
        // reset returns the shared recorder to its initial state, so the next getStartRecording
        // can configure it again.
        if (mediaRecorder != null)
            mediaRecorder.reset();


        return mediaRecorder;
    }

    /**
     * 播放录音
     */
    public static MediaPlayer getPlayTherecording() {
        // With no file, or a file already deleted by a finished playback, the current player is
        // returned unchanged.
        if (audioFile != null && audioFile.exists()) {
            try {
                Log.i("com.example.www.record", ">>>>>>>>>" + audioFile);
                // A fresh player is made for every call; the previous one is released first.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();//新建播放器
                mediaPlayer.setDataSource(audioFile.getAbsolutePath());//设置音频文件路径
                mediaPlayer.prepare();
                mediaPlayer.start();
                // The file is deleted when playback completes. A second play call then finds no
                // file and plays nothing.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放完毕，删除录音文件
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        File file = new File(audioFile.getAbsolutePath());
                        file.delete();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mediaPlayer;
    }

    public static int getPlayTime() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(audioFile.getAbsolutePath());
        int duration;
        try {
            // Gives whole seconds by integer division. For example, 4500 ms becomes 4. It needs
            // audioFile set by an earlier recording.
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }
}
