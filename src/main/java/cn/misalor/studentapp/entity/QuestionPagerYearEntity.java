/*
 * Groups a list of QuestionPagerEntity under one int year.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 历年真题: 一年的试卷, built locally.
 */
public class QuestionPagerYearEntity {

    /**
     * year is an int, so it reads 0 until set; the list stays null until set.
     */
    private int year;
    private List<QuestionPagerEntity> pagerEntityList;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<QuestionPagerEntity> getPagerEntityList() {
        return pagerEntityList;
    }

    public void setPagerEntityList(List<QuestionPagerEntity> pagerEntityList) {
        this.pagerEntityList = pagerEntityList;
    }
}
