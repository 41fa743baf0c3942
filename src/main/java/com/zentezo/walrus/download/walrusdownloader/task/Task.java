package com.zentezo.walrus.download.walrusdownloader.task;

import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig;
import com.zentezo.walrus.download.walrusdownloader.control.Scheduler;

/**
 * One download as the manager drives it. Status values: -10 failed, 10 removed, 20 completed,
 * 30 suspended, 40 waiting, 50 running.
 */
public interface Task {
    TaskInfo getTaskInfo();

    TaskManager getTaskManager();

    DownloaderConfig getDlContext();

    int getSpeed();

    void setSpeed(int speed);

    int getSpeedLimit();

    void setSpeedLimit(int speedLimit);

    int getStatus();

    void setStatus(int status);

    void execute();

    void resume();

    void grab();

    void suspend();

    void run(Scheduler scheduler);

    void fallback();

    void remove();
}
