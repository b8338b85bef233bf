/*
 * Relays every Aria download event to the HomeworkDetailActivity passed to setListener, mapping
 * each callback onto one of the activity's own methods. setListener has to run before any event
 * arrives, because each callback dereferences obj without a check.
 */
package cn.misalor.studentapp.ui.course;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HomeworkDetailActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask>
        {
    private HomeworkDetailActivity obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        this.obj.taskComplete(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        this.obj.taskStart(task);
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        this.obj.onTaskPre(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        this.obj.taskRunning(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        this.obj.taskCancel(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        this.obj.onTaskStop(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // The exception is not passed on; the activity receives only the task.
        this.obj.onTaskFail(task);
    }

    @Override
    public void setListener(Object listener) {
        this.obj = (HomeworkDetailActivity) listener;
    }
}
