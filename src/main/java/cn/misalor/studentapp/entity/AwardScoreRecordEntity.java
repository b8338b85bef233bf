/*
 * Pairs one ScoreInfoEntity with a startflag string. Both stay null until set, and the getters
 * return exactly what the setters stored.
 */
package cn.misalor.studentapp.entity;

public class AwardScoreRecordEntity {
    private ScoreInfoEntity scoreinfo;
    private String startflag;

    public String getStartflag() {
        return startflag;
    }

    public void setStartflag(String startflag) {
        this.startflag = startflag;
    }

    public ScoreInfoEntity getScoreinfo() {
        return scoreinfo;
    }

    public void setScoreinfo(ScoreInfoEntity scoreinfo) {
        this.scoreinfo = scoreinfo;
    }
}
