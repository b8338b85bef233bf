/*
 * Bridge for the served Aria 3.8.16 library, written for this project: the app's download listener
 * proxies (ui/course/*$$DownloadListenerProxy) extend NormalTaskListener, the name older Aria
 * releases gave the class that 3.8.16 calls AptNormalTaskListener. Aria's scheduler finds the
 * proxies by name and drives them through AptNormalTaskListener.
 */
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
