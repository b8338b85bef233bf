/*
 * Relays each Aria download callback to the matching package-private method of the
 * CourseAttachsFragment given to setListener. onTaskFail passes only the task on, not the
 * exception.
 */
package cn.misalor.studentapp.ui.course;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards download task events to {@link CourseAttachsFragment}.
 */
public final class CourseAttachsFragment$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  /**
   * Starts as null. setListener must run before any callback arrives, or the forwarding calls
   * fail.
   */
  private CourseAttachsFragment obj;

  @Override
  public void onTaskComplete(DownloadTask bean) {
    obj.taskComplete(bean);
  }

  @Override
  public void onTaskStart(DownloadTask bean) {
    obj.taskStart(bean);
  }

  @Override
  public void onTaskPre(DownloadTask bean) {
    obj.onTaskPre(bean);
  }

  @Override
  public void onTaskRunning(DownloadTask bean) {
    obj.taskRunning(bean);
  }

  @Override
  public void onTaskCancel(DownloadTask bean) {
    obj.taskCancel(bean);
  }

  @Override
  public void onTaskStop(DownloadTask bean) {
    obj.onTaskStop(bean);
  }

  @Override
  public void onTaskFail(DownloadTask bean, Exception e) {
    obj.onTaskFail(bean);
  }

  @Override
  public void setListener(Object obj) {
    // The cast accepts only a CourseAttachsFragment; any other object throws ClassCastException.
    this.obj = (CourseAttachsFragment) obj;
  }
}
