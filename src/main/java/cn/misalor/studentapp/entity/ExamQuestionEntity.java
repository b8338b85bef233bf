/*
 * Holds one exam question: its ids, text, difficulty, analysis and standard answer, its options
 * list, and answer-state fields for the user's answer, the previous answer, score, favourite flag
 * and correctness. Nothing here compares userAnswer with answer; correct and shortAnswerFinish
 * change only through their setters.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 考试-套题-试题实体
 * */

public class ExamQuestionEntity {
	private String topicid; // 试题ID
	private String questiontypeid; // 试题类型
	private String ecid; // 考试科目id
	private String topic; // 显示题目
	private String dlevel; // 难度
	private String analysis; // 题目解析
	private String answer; // 标准答案
	private String userAnswer; // 用户答案
	private String lastanswer; // 上次答题记录
	/**
	 * A double, so fractional scores are kept; a new object starts at 0.0.
	 */
	private double score;   //考试分数
	private int isfav; // 是否收藏
	/**
	 * Booleans start false on a new object, so a question reads as unfinished and not correct
	 * until the setters run.
	 */
	private boolean shortAnswerFinish; // 填空题是否填完
	private boolean correct; // 是否正确

	/**
	 * Null until setOptions is called; the list is held by reference.
	 */
	private List<ExamOptionEntity> options;

	/**
	 * The boolean getters use the is prefix, so bean-style tools see these properties as
	 * shortAnswerFinish and correct.
	 */
	public boolean isShortAnswerFinish() {
		return shortAnswerFinish;
	}

	public void setShortAnswerFinish(boolean shortAnswerFinish) {
		this.shortAnswerFinish = shortAnswerFinish;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public String getLastanswer() {
		return lastanswer;
	}

	public void setLastanswer(String lastanswer) {
		this.lastanswer = lastanswer;
	}

	public int getIsfav() {
		return isfav;
	}

	public void setIsfav(int isfav) {
		this.isfav = isfav;
	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}

	public String getTopicid() {
		return topicid;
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

	public List<ExamOptionEntity> getOptions() {
		return options;
	}

	public void setOptions(List<ExamOptionEntity> options) {
		this.options = options;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

}
