/*
 * Models one mock exam question: its text, difficulty, analysis, correct answer, options list, and
 * related course and video ids. Fields named for the user's attempt (userAnswer, lastanswer,
 * score, isfav, shortAnswerFinish) sit beside the question data, so one instance carries both. The
 * fields are declared in several places across the class, but all are plain members with direct
 * getters and setters.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class MockQuestionEntity {
    private String topic;
    private String dlevel;
    private String analysis;
    private String answer;
    private String points;
    private String details;
    private String lables;
    private String isbuy;
    /**
     * options holds MockOptionEntity items by reference; it is null until set, so check it before
     * iterating.
     */
    private List<MockOptionEntity> options;

    /**
     * isfav is an int that defaults to 0, while isbuy above is a String, so the two flags use
     * different types and need different comparisons.
     */
    private int isfav;
    /**
     * lastanswer and userAnswer are separate fields; setting one never updates the other.
     */
    private String lastanswer;

    //子题数字
    private int positionnumber;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getLables() {
        return lables;
    }

    public void setLables(String lables) {
        this.lables = lables;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    /**
     * score is a String; parse it before doing arithmetic, and expect null if it was never set.
     */
    private String score;    //实际得分
    private String topicid;
    private String coursename;
    private String ecid;
    /**
     * MockQuestionTypeEntity carries a field of the same name, but nothing in this class links the
     * two.
     */
    private String questiontypeid;//题型
    private String questionid;
    /**
     * These three Strings are declared on one line, but each has its own getter and setter below.
     */
    private String videoimg,sesectionid,csid;//视频封面 视频id 课程id


    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    /**
     * positionnumber is an int and reads 0 until it is set.
     */
    public int getPositionnumber() {
        return positionnumber;
    }

    public void setPositionnumber(int positionnumber) {
        this.positionnumber = positionnumber;
    }

    /**
     * The topicid getter and setter are split around the questionid pair; both are plain field
     * accessors.
     */
    public String getTopicid() {
        return topicid;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getQuestiontypeid() {
        return questiontypeid;
    }

    public void setQuestiontypeid(String questiontypeid) {
        this.questiontypeid = questiontypeid;
    }

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDlevel() {
        return dlevel;
    }

    public void setDlevel(String dlevel) {
        this.dlevel = dlevel;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<MockOptionEntity> getOptions() {
        return options;
    }

    public void setOptions(List<MockOptionEntity> options) {
        this.options = options;
    }

    public int getIsfav() {
        return isfav;
    }

    public void setIsfav(int isfav) {
        this.isfav = isfav;
    }

    public String getLastanswer() {
        return lastanswer;
    }

    public void setLastanswer(String lastanswer) {
        this.lastanswer = lastanswer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }



    //简答题答题结束标记
    private boolean shortAnswerFinish;

    /**
     * shortAnswerFinish defaults to false, and only setShortAnswerFinish changes it.
     */
    public boolean isShortAnswerFinish() {
        return shortAnswerFinish;
    }

    public void setShortAnswerFinish(boolean shortAnswerFinish) {
        this.shortAnswerFinish = shortAnswerFinish;
    }
    /**
     * userAnswer is declared after the other fields but behaves like them: it is null until set
     * and returned as stored.
     */
    private String userAnswer;
    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
