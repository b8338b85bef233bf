/*
 * Holds a list of PracticeHistoryEntity items in history; the getter returns the same reference
 * the setter stored.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetPracticeHistoryResEntity {

    private List<PracticeHistoryEntity> history;

    public List<PracticeHistoryEntity> getHistory() {
        return history;
    }

    public void setHistory(List<PracticeHistoryEntity> history) {
        this.history = history;
    }
}
