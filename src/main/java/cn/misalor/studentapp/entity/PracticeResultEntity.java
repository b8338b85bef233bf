/*
 * A Serializable holder for one wrong-answer count; the count starts at 0, so an unset value looks
 * the same as zero errors.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 练习结果、错误情况
 */
public class PracticeResultEntity implements Serializable{

    private int errorcount;//答错的题数


    public int getErrorcount() {
        return errorcount;
    }

    public void setErrorcount(int errorcount) {
        this.errorcount = errorcount;
    }
}
