/*
 * Runs registered tasks on a shared one-second RxJava tick. addTask starts the timer if needed and
 * puts a Task in a copy-on-write list. On each tick the tick count is stored in currentTime, and
 * runTasks walks the list: it drops null or destroyed entries and runs every unpaused task whose
 * interval has come round, either posted to the main thread or run off it. When a tick finds the
 * list empty, the timer is disposed, and the next addTask starts a new one. Tasks leave through
 * removeTask, through removeTasks, or by being marked destroyed, as WeakReferenceTask does once
 * its target is gone.
 */
package com.zentezo.hy.live.service.common.intervalTask.manager;

import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.MainThread2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import schedulers.IoSchedulers;

/**
 * 定时任务管理器
 */

public class LiveJobManager {
    /**
     * 所有任务
     */
    public volatile List tasks = new CopyOnWriteArrayList();
    /**
     * 定时器
     */
    public Disposable disposable;
    /**
     * 当前时间
     */
    public long currentTime;

    /**
     * Eagerly holds one manager for getInstance; the constructor is public too, and any manager
     * built with it has its own list and timer.
     */
    public static abstract class InstanceHolder {
        public static LiveJobManager instance = new LiveJobManager();

        public static LiveJobManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取实例
     */
    public static LiveJobManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * @param task 任务
     */
    public void addTask(Task task) {
        MethodTracer.i(16744);
        // Runs before the null and duplicate checks, so every call starts a timer if none is
        // running, even when nothing gets added.
        ensureTimer();
        // contains uses equals, which Task does not override, so by default only the same object
        // counts as a duplicate; a duplicate is ignored and keeps its existing schedule.
        if (null != task && !tasks.contains(task)) {
            // Resetting destroyed lets a task removed earlier be added again without the next tick
            // dropping it at once.
            task.setAddedAt(currentTime);
            task.setDestroyed(false);
            tasks.add(task);
            // A tick that ran between the first ensureTimer and the add may have seen an empty
            // list and disposed the timer, so the check is repeated now that the list is
            // non-empty.
            ensureTimer();
            // With runAtInit the task runs at once, and runTask sets lastRunAt to the current
            // tick, so a task with interval 5 added at tick 3 next runs at tick 8.
            if (task.runAtInit) {
                runTask(task);
            }
        }
        MethodTracer.o(16744);
    }

    /**
     * @param task          任务
     * @param isOnlyAddOnce 是否先移除已存在的同一任务再添加
     */
    public void addTask(Task task, boolean isOnlyAddOnce) {
        MethodTracer.i(16746);
        ensureTimer();
        if (null != task) {
            // With isOnlyAddOnce the old entry is removed first, so the task is listed once, at
            // the end; with false the same task can be listed twice and then runs twice on a due
            // tick.
            if (isOnlyAddOnce && tasks.contains(task)) {
                tasks.remove(task);
            }
            task.setAddedAt(currentTime);
            task.setDestroyed(false);
            tasks.add(task);
            ensureTimer();
            if (task.runAtInit) {
                runTask(task);
            }
        }
        MethodTracer.o(16746);
    }

    /**
     * 任务移除条件
     */
    public interface RemoveTask {
        /**
         * @param task 任务
         * @return true删除
         */
        boolean canRemove(Task task);
    }

    /**
     * 定时器触发任务
     */
    public final void runTasks(Long t) {
        MethodTracer.i(16741);
        if (!tasks.isEmpty()) {
            // A CopyOnWriteArrayList iterator walks a snapshot, so adds and removes during the
            // loop do not disturb it; a task removed elsewhere mid-tick is still visited, which is
            // why the destroyed flag is checked.
            for (Task task : (List<Task>) tasks) {
                try {
                    if (task == null || task.isDestroyed()) {
                        tasks.remove(task);
                        continue;
                    }
                    // Must come before the checks, because isIntervalElapsed reads this field
                    // rather than t.
                    task.repeatPeriod = t;
                    // isDue fires on exact multiples of the interval since lastRunAt;
                    // isIntervalElapsed catches up once the gap has passed the interval, e.g. with
                    // lastRunAt 5 and interval 5, a task paused over ticks 10 to 12 and resumed at
                    // 13 has a gap of 8, not a multiple, and runs at 13.
                    if (!task.isPaused() && (task.isDue(t) || task.isIntervalElapsed())) {
                        // runTask sets lastRunAt again from currentTime, which the tick consumer
                        // set to t just before, so both values agree.
                        task.setLastRunAt(t);
                        runTask(task);
                    }
                } catch (Exception e) {
                    Logz.tag("LiveJobManager").e(e);
                    if (null != task) {
                        Logz.tag("LiveJobManager").e("task catch exception: " + task.getClass().getSimpleName());
                    }
                }
            }
        }
        // Uses the same monitor as ensureTimer, so the empty check and the stop cannot interleave
        // with a start from addTask.
        synchronized (this) {
            if (tasks.isEmpty()) {
                stopTimer();
            }
        }
        MethodTracer.o(16741);
    }

    /**
     * 当前时间
     */
    public Long getCurrentTime() {
        MethodTracer.i(16750);
        MethodTracer.o(16750);
        // Last tick count from the timer; it keeps its value while the timer is stopped and counts
        // from 0 again once a new timer starts.
        return currentTime;
    }

    /**
     * @param task 任务
     * @return 是否存在任务
     */
    public boolean containsTask(Task task) {
        MethodTracer.i(16745);
        MethodTracer.o(16745);
        return tasks.contains(task);
    }

    /**
     * 删除任务
     */
    public void removeTask(Task task) {
        MethodTracer.i(16747);
        if (null != task && tasks != null) {
            // Marking destroyed as well as removing makes a tick that already holds a snapshot
            // with this task skip it rather than run it once more.
            task.setDestroyed(true);
            tasks.remove(task);
        }
        MethodTracer.o(16747);
    }

    /**
     * 删除任务
     *
     * @param removeTask 删除任务逻辑
     */
    public void removeTasks(RemoveTask removeTask) {
        MethodTracer.i(16748);
        if (null != tasks) {
            // Walks from the end so that removing the entry at index i does not shift the indices
            // still to be visited.
            for (int i = tasks.size() - 1; i >= 0; --i) {
                Task task = (Task) tasks.get(i);
                if (null != task) {
                    if (removeTask.canRemove(task)) {
                        task.setDestroyed(true);
                        tasks.remove(task);
                    }
                }
            }
        }
        MethodTracer.o(16748);
    }

    /**
     * 执行
     */
    public final void runTask(Task task) {
        MethodTracer.i(16743);
        // Set here as well, so a task run from addTask has a lastRunAt for isDue to count from.
        task.setLastRunAt(currentTime);
        // UI tasks are posted to the main handler and run later; other tasks go to TaskExecutor
        // only when the caller is on the main thread and otherwise run inline, so from runTasks
        // they run on the timer thread and hold up the tasks after them in that tick.
        if (task.isRunOnUi()) {
            MainThread2.mainHandler.post(task);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.INSTANCE.execute(task);
        } else {
            task.run();
        }
        MethodTracer.o(16743);
    }

    /**
     * 确保定时器存在
     */
    public final synchronized void ensureTimer() {
        MethodTracer.i(16739);
        // stopTimer leaves the field non-null, so a stopped timer is detected here through
        // isDisposed.
        if (null == disposable || disposable.isDisposed()) {
            startTimer();
        }
        MethodTracer.o(16739);
    }

    /**
     * 开启定时器
     */
    public final void startTimer() {
        MethodTracer.i(16740);
        if (null != disposable) {
            disposable.dispose();
        }
        // interval emits 0 after the first second, then 1, 2 and so on, so task intervals are in
        // seconds and the count restarts at 0 with each new timer.
        disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(IoSchedulers.io())
                .observeOn(IoSchedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long t) {
                        MethodTracer.i(16734);
                        // Stored before runTasks so that runTask records this tick as lastRunAt.
                        currentTime = t;
                        try {
                            runTasks(t);
                        } catch (Exception e) {
                            Logz.tag("LiveJobManager").e(e);
                        }
                        MethodTracer.o(16734);
                    }
                });     //定时器
        MethodTracer.o(16740);
    }

    /**
     * 关闭定时器
     */
    public final void stopTimer() {
        MethodTracer.i(16742);
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        MethodTracer.o(16742);
    }

    /**
     * @hide 任务基类
     */
    public static abstract class Task implements Runnable {
        /**
         * 任务间隔时间
         */
        public long interval;
        /**
         * 定时器推送时间
         */
        public long repeatPeriod;
        /**
         * 是否在主线程
         */
        public boolean runOnUi = true;
        /**
         * 初始化是否执行
         */
        public boolean runAtInit = false;
        /**
         * 添加时间，现在好像没有使用
         */
        public long addedAt;
        /**
         * 任务执行时间
         */
        public long lastRunAt;
        /**
         * 暂停
         */
        public boolean paused = false;
        /**
         * 是否销毁 销毁后会在管理器中移除
         */
        public boolean destroyed = false;

        /**
         * 默认在主线程
         */
        public Task(long interval) {
            this.interval = interval;
        }

        /**
         * @param runOnUi  是否在主线程
         */
        public Task(long interval, boolean runOnUi) {
            this.interval = interval;
            this.runOnUi = runOnUi;
        }

        /**
         * @param runOnUi   是否在主线程
         * @param runAtInit 初始化是否执行
         */
        public Task(long interval, boolean runOnUi, boolean runAtInit) {
            this.interval = interval;
            this.runOnUi = runOnUi;
            this.runAtInit = runAtInit;
        }

        /**
         * 间隔时间
         */
        public long getInterval() {
            return interval;
        }

        /**
         * 设置间隔时间
         */
        public void setInterval(long interval) {
            this.interval = interval;
        }

        /**
         * 是否在主线程
         */
        public boolean isRunOnUi() {
            return runOnUi;
        }

        /**
         * 任务上一次的运行时间
         */
        public long getLastRunAt() {
            return lastRunAt;
        }

        /**
         * 定时器的推送时间
         */
        public long getRepeatPeriod() {
            return repeatPeriod;
        }

        //1、定时器已开始计时
        //2、当前时间 减去 上次运行时间(lastRun) 是间隔时间的整数倍
        public boolean isDue(long repeatPeriod) {
            // Counts are in ticks: a task that has never run (lastRunAt 0) with interval 5 runs at
            // ticks 5, 10 and so on, and tick 0 never counts; an interval of 0 makes % throw
            // ArithmeticException, which runTasks catches and logs.
            return repeatPeriod > 0 && (repeatPeriod - lastRunAt) % interval == 0;
        }

        public boolean isIntervalElapsed() {
            // The lastRunAt > 0 guard means a task that has not run, or last ran at tick 0, is
            // never caught up here and waits for isDue.
            return lastRunAt > 0 && repeatPeriod - lastRunAt > interval;
        }

        /**
         * 初始化是否执行
         */
        public void setRunAtInit(boolean runAtInit) {
            this.runAtInit = runAtInit;
        }

        /**
         * 设置开始运行的时刻
         */
        public void setLastRunAt(long lastRunAt) {
            this.lastRunAt = lastRunAt;
        }

        public void setAddedAt(long addedAt) {
            this.addedAt = addedAt;
        }

        public boolean isPaused() {
            return paused;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public boolean isDestroyed() {
            return destroyed;
        }

        public void setDestroyed(boolean destroyed) {
            this.destroyed = destroyed;
        }

        @Override
        public String toString() {
            MethodTracer.i(16736);
            String s = "\n{\n" +
                    "this: \"" + super.toString() + "\", \n" +
                    "interval:" + interval + ", \n" +
                    "repeatPeriod:" + repeatPeriod + ", \n" +
                    "isRunOnUi:" + runOnUi + ", \n" +
                    "isRunAtInit:" + runAtInit + ", \n" +
                    "addedAt:" + addedAt + ", \n" +
                    "lastRunAt:" + lastRunAt + ", \n" +
                    "isPause:" + paused +
                    "\n" +
                    "isDestroy:" + destroyed +
                    "\n" +
                    "}\n";
            MethodTracer.o(16736);
            return s;
        }
    }

    /**
     * 使用弱引用的任务
     */
    public static abstract class WeakReferenceTask<T> extends Task {
        public WeakReference<T> targetRef;

        public WeakReferenceTask(T target, long interval) {
            super(interval);
            setTarget(target);
        }

        public WeakReferenceTask(T target, long interval, boolean runOnUi) {
            super(interval, runOnUi);
            setTarget(target);
        }

        public WeakReferenceTask(T target, long interval, boolean runOnUi, boolean runAtInit) {
            super(interval, runOnUi, runAtInit);
            setTarget(target);
        }

        /**
         * Only a weak reference is kept, so the task does not keep its target reachable.
         */
        public final void setTarget(T target) {
            MethodTracer.i(16737);
            this.targetRef = new WeakReference<>(target);
            MethodTracer.o(16737);
        }

        /**
         * Called from run with a live target, on whichever thread runTask chose.
         */
        public abstract void runOnTarget(T target);

        @Override
        public void run() {
            MethodTracer.i(16738);
            T target = null;
            if (null != targetRef) {
                target = targetRef.get();
            }
            // Once the target has been collected, the task is marked destroyed, so the next tick
            // removes it from the list instead of running it.
            if (null != target) {
                runOnTarget(target);
            } else {
                setDestroyed(true);
            }
            MethodTracer.o(16738);
        }
    }

    public LiveJobManager() {
    }
}
