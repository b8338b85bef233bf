package cn.misalor.studentapp.widget;

/**
 * Which way a question pager may be swiped (DoExamActivity). While a question is unanswered only
 * the way back is open; once it is answered, or when reviewing, both ways are.
 */
public enum SwipeDirection {
    /**
     * Swiping to either neighbour is allowed.
     */
    all,
    /**
     * Only the page on the left, the previous one, can be reached by swiping (finger moving
     * right); swiping on to the next page is blocked.
     */
    left
}
