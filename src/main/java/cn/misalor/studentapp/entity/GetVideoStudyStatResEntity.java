/*
 * Wraps one VideoStudyStatEntity reference in videostat, which is null until set and returned as
 * stored.
 */
package cn.misalor.studentapp.entity;

/**
 * 获取用户观看视频统计信息
 */
public class GetVideoStudyStatResEntity {
    private VideoStudyStatEntity videostat;

    public VideoStudyStatEntity getVideostat() {
        return videostat;
    }

    public void setVideostat(VideoStudyStatEntity videostat) {
        this.videostat = videostat;
    }
}
