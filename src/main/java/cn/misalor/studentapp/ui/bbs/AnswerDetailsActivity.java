/*
 * Shows a Q&A detail screen where holding the voice icon records a clip and the follow button
 * plays it back. A single MediaRecorder, made in the constructor, is configured and started on
 * each press and reset on release or cancel, writing a temporary .amr file whose reference is
 * shared with playback. Playback resets the recorder, plays the latest file, shows its length in
 * whole seconds and deletes the file when done. onDestroy frees both the player and the recorder.
 */
package cn.misalor.studentapp.ui.bbs;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityAnswerDetailsBinding;

import java.io.File;
import java.io.IOException;

public class AnswerDetailsActivity extends BaseActivity<ActivityAnswerDetailsBinding> {

    /**
     * Made in the constructor and set to null in onDestroy; reset returns it to idle so the next
     * press can configure it again.
     */
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * The latest recording; after playback finishes it names a deleted file, which the exists
     * checks catch.
     */
    private File audioFile;

    private final int UP_LOAD = 1;
    private final int DOWN_LOAD = 2;

    /**
     * Holds the current state text; only the playback path shows it in a toast.
     */
    String msg = "";

    public AnswerDetailsActivity(){
        mediaRecorder = new MediaRecorder();
    }

    Handler mHandler = new Handler();

    /**
     * If the output file exists, this resets the recorder, which ends that recording. Nothing posts
     * it while the button is held, so a recording lasts until the button is let go; a press and
     * onDestroy remove any pending run.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (audioFile != null && audioFile.exists()) {
                mediaRecorder.reset();
            }
        }
    };

    @Override
    public void init() {

        binding.llTitle.tvTitleContent.setText("问答详情");  //标题文字
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE); //显示标题
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE); //显示右上角文字
        binding.llTitle.tvTitleRight.setText("");  //右上角文字
        binding.llFollow.setOnClickListener(new View.OnClickListener() {  //播放录音
            @Override
            public void onClick(View v) {

                // Returns the recorder to idle, ending any recording still running before its file
                // is read.
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                }
                if (audioFile != null && audioFile.exists()) { //判断录音的文件是否存在
                    try {
                        Log.i("com.kingtone.www.record", ">>>>>>>>>" + audioFile);
                        // Frees the previous player so each click holds at most one.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(audioFile.getAbsolutePath());  //设置播放的文件
                        mediaPlayer.prepare();//prepare
                        mediaPlayer.start();//开始播放音频
                        mediaPlayer
                                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() { //音频播放完毕
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        setTitle("录音播放完毕.");  //提示录音播放完毕
                                        // The file is deleted after playing, so a clip plays once;
                                        // a later click finds no file and does nothing.
                                        new File(audioFile.getAbsolutePath()).delete();//删除刚刚录制的音频文件
                                    }
                                });
                        msg = "正在播放录音...";
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        //获取到音频的总时长
                        int duration = mediaPlayer.getDuration()/1000;
                        binding.tvReplyListTitle.setText("" + duration);

                        // Overwrites the player's value with the file's metadata duration,
                        // truncated the same way; the retriever is released even if reading fails.
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        String timeString;
                        try {
                            mmr.setDataSource(audioFile.getAbsolutePath());
                            timeString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } finally {
                            mmr.release();
                        }
                        int time = Integer.parseInt(timeString)/1000;
                        binding.tvReplyListTitle.setText("" + time);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        getDatas();
    }

    private void getDatas(){
        binding.ivVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //按下事件
                        Toast.makeText(mContext,"按下",Toast.LENGTH_SHORT).show();
                        // Without an SD card no recorder state is changed and nothing is recorded.
                        if (!EnvironmentShare.haveSdCard()) {
                            Toast.makeText(mContext,"SD不存在，不正常录音！！",Toast.LENGTH_SHORT).show();
                        }else {
                            // 开始录音
                            try {
                                // Source, format, encoder, output file, prepare and start must be
                                // called in this order on an idle recorder.
                                mediaRecorder
                                        .setAudioSource(MediaRecorder.AudioSource.MIC); // 设置音源
                                mediaRecorder
                                        .setOutputFormat(MediaRecorder.OutputFormat.DEFAULT); // 输出格式
                                mediaRecorder
                                        .setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT); // 输出音频流编码
                                //建立临时音频文件
                                audioFile = File.createTempFile("record_", //创建临时音频，参数1，2分别为音频文件的文件名和扩展名
                                        ".amr", EnvironmentShare.getAudioRecordDir());// 临时文件
                                // Each press makes a new temp file, replacing the reference to any
                                // earlier one.
                                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());//设置输出的音频文件保存的地址，上面已经设置好
                                mediaRecorder.prepare();//文件的准备工作，必须调用，否则会异常
                                mediaRecorder.start();//开始录音
                                msg = "正在录音...";
                                mHandler.removeCallbacks(mRunnable);
                            }catch (IOException e){
                                e.printStackTrace();
                                // Resets after a failed setup so the next press starts from idle.
                                mediaRecorder.reset();
                            }
                        }
                        break;
                    // A cancelled gesture is handled like a release, so recording stops when the
                    // touch is taken away.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP://抬起
                        if (audioFile != null && audioFile.exists()) {
                            mediaRecorder.reset(); //重置录音软件
                        }
                        msg = "已经停止录音.";
                        Toast.makeText(mContext,"抬起",Toast.LENGTH_SHORT).show();
                        break;
                }
                // Consuming every event keeps this view receiving the later UP or CANCEL for the
                // same touch.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending run before the recorder is released and set to null.
        mHandler.removeCallbacks(mRunnable);
        if (mediaPlayer != null) {
            // Stops playback before freeing the player.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
