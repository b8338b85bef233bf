/*
 * Wraps one string, awardscorerule, with a getter and setter; the value is null until set.
 */
package cn.misalor.studentapp.entity;

public class GetScoreRuleResEntity {

    private String awardscorerule;

    public String getAwardscorerule() {
        return awardscorerule;
    }

    public void setAwardscorerule(String awardscorerule) {
        this.awardscorerule = awardscorerule;
    }

}
