/*
 * Abstract presenter that calls loadData again and again through a task registered with the
 * LiveJobManager singleton. startPolling creates a PollingTask the first time and registers it.
 * Each run goes runOnTarget, then runTask, then requestData, then loadData. onStopPolling and
 * onResumePolling only toggle the task's paused flag, while endPolling and onDestroy remove the
 * task. The same task object is reused across start and end cycles.
 */
package com.dorvinia.cylavik.livebusiness.live.base.mvp;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;

import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 支持轮询的Presenter基类
 */

public abstract class BasePollingPresenter extends BasePresenter implements IBasePollingPresenter {

    /**
     * Default of 2, passed to the task as its delay; the unit is whatever LiveJobManager uses.
     */
    public int pollingInterval = 2;
    /**
     * Created lazily by startPolling and never set back to null, so a later startPolling registers
     * the same task again.
     */
    public LiveJobManager.Task pollingJob;

    public int getPollingInterval() {
        return pollingInterval;
    }

    /**
     * 开始轮询
     */
    @Override
    public void startPolling() {
        MethodTracer.enter(101600);
        //创建轮询任务
        if (pollingJob == null) {
            // The interval is read only here; afterwards it reaches the task only through
            // setPollingInterval.
            pollingJob = new PollingTask(this, pollingInterval);
        }
        LiveJobManager.getInstance().addTask(pollingJob, true);
        MethodTracer.exit(101600);
    }

    /**
     * Before startPolling this only stores the value, and startPolling then uses it to create the
     * task.
     */
    public void setPollingInterval(int pollingTime) {
        MethodTracer.enter(101599);
        this.pollingInterval = pollingTime;
        LiveJobManager.Task pollingTask = pollingJob;
        if (pollingTask != null) {
            pollingTask.setInterval(pollingTime);
        }
        MethodTracer.exit(101599);
    }

    /**
     * 结束轮询
     */
    @Override
    public void endPolling() {
        MethodTracer.enter(101601);
        // Does nothing before the first startPolling.
        if (pollingJob != null) {
            LiveJobManager.getInstance().removeTask(pollingJob);
        }
        MethodTracer.exit(101601);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(101604);
        super.onDestroy();
        // Removes the task after the base teardown, so loadData is no longer scheduled for a
        // destroyed presenter.
        endPolling();
        MethodTracer.exit(101604);
    }

    /**
     * 恢复轮询
     */
    @Override
    public void onResumePolling() {
        MethodTracer.enter(101602);
        if (pollingJob != null) {
            // Pausing and resuming leave the task registered; only endPolling takes it out of the
            // manager.
            pollingJob.setPaused(false);
        }
        MethodTracer.exit(101602);
    }

    @Override
    public void onStopPolling() {
        MethodTracer.enter(101603);
        if (pollingJob != null) {
            pollingJob.setPaused(true);
        }
        MethodTracer.exit(101603);
    }

    /**
     * 加载数据接口
     */
    public abstract void loadData();

    @Override
    public void requestData() {
        MethodTracer.enter(101605);
        loadData();
        MethodTracer.exit(101605);
    }

    /**
     * Being a static nested class, it has no hidden reference to an outer presenter and reaches
     * its target only through the WeakReferenceTask base.
     */
    public static class PollingTask extends LiveJobManager.WeakReferenceTask<IBasePollingPresenter> {

        public PollingTask(IBasePollingPresenter target, long delay) {
            // The int interval is widened to the long delay here.
            super(target, delay, false, true);
        }

        @Override
        public void runOnTarget(IBasePollingPresenter target) {
            MethodTracer.enter(92354);
            runTask(target);
            MethodTracer.exit(92354);
        }

        public void runTask(IBasePollingPresenter target) {
            MethodTracer.enter(92353);
            AppLogger.log("PollingGiftTask==========run");
            target.requestData();
            MethodTracer.exit(92353);
        }
    }
}
