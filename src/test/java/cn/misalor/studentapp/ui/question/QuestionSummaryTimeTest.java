package cn.misalor.studentapp.ui.question;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The used-time text of the practice summary at the minute and hour boundaries. */
public class QuestionSummaryTimeTest {
    @Test
    public void usedTimeRollsOverAtFullMinutesAndHours() {
        assertEquals("02:05", QuestionSummaryActivity.getTimeFromInt(125000));
        assertEquals("01:00:00", QuestionSummaryActivity.getTimeFromInt(3600000));
        assertEquals("01:01:00", QuestionSummaryActivity.getTimeFromInt(3660000));
        assertEquals("01:02:05", QuestionSummaryActivity.getTimeFromInt(3725000));
    }
}
