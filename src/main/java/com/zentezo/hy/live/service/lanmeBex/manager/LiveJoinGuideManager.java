/*
 * Runs a repeating check, once started for a room, on whether to show a join guide to the current
 * user. start stores the room id and registers a JoinGuideJob with LiveJobManager; each run of the
 * job calls checkJoinGuide, which pauses the job and, if canShowJoinGuide passes, records the
 * showing in LivePrefs and posts a LongHolder with the room id on EventBus. stop zeroes roomId and
 * removes JoinGuideJob tasks.
 */
package com.zentezo.hy.live.service.lanmeBex.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import live.seating.LongHolder;

import live.util.LivePrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：主要在服务开启后，定时判断是否需要执行指定功能
 */
public class LiveJoinGuideManager {

    /**
     * Eager singleton, so roomId and joinGuideJob are shared by every caller.
     */
    public static final LiveJoinGuideManager instance = new LiveJoinGuideManager();
    public JoinGuideJob joinGuideJob;
    /**
     * Room being checked; stop sets it to 0, which makes checkJoinGuide skip all checks.
     */
    public long roomId;

    public static LiveJoinGuideManager getInstance() {
        return instance;
    }


    /**
     * 启动检测
     *
     * @param roomId
     */
    public void start(long roomId) {
        MethodTracer.i(17434);
        this.roomId = roomId;
        // The job is created once and reused, so a later start re-adds the same object.
        if (joinGuideJob == null) {
            joinGuideJob = new JoinGuideJob(this);
        }
        LiveJobManager.getInstance().addTask(joinGuideJob);
        MethodTracer.o(17434);
    }

    /**
     * 判断当前用户是否满足展示上麦引导的条件
     *
     * @return
     */
    public final boolean canShowJoinGuide() {
        MethodTracer.i(17437);
        // A logged-out user never gets the guide; the method falls through to false.
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            if (LiveRoomSeatManager.getInstance().isUserOnSeatWithState(roomId, SessionManager.getSessionHelper().getUid())) {
                Logz.d("guide invaild,read seated");
                MethodTracer.o(17437);
                return false;
            }
            if (LiveRoomSeatManager.getInstance().isSelfInWaitingList(roomId)) {
                Logz.d("guide invaild,read isWating");
                MethodTracer.o(17437);
                return false;
            }
            long curUserId = SessionManager.getSessionHelper().getUid();
            // Needs fewer than 3 recorded showings and the last one over a day ago. Example: count
            // 2, last record 25 hours ago gives true; count 3 gives false whatever the time.
            if (3 > LivePrefs.getJoinGuestCount(curUserId)) {
                Logz.d("guide count vaild");
                long joinRecordTime = LivePrefs.getJoinGuestTime(curUserId);
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
                if (System.currentTimeMillis() - joinRecordTime > 24L * 60 * 60 * 1000) {
                    Logz.d("guide time vaild");
                    MethodTracer.o(17437);
                    return true;
                }
            }
        }
        MethodTracer.o(17437);
        return false;
    }

    public final void checkJoinGuide() {
        MethodTracer.i(17436);
        // The job is paused at the start of every check, whether or not the guide ends up shown.
        joinGuideJob.setPaused(true);
        Logz.d("checkJoinGuide now");
        if (roomId > 0) {
            Logz.d("checkJoinGuide true");
            if (canShowJoinGuide()) {
                //记录开始与判断都在此处
                LivePrefs.recordJoinGuest(SessionManager.getSessionHelper().getUid());
                // The only output: subscribers to the default EventBus receive the room id wrapped
                // in a LongHolder.
                EventBus.getDefault().post(new LongHolder(roomId));
            }
        }
        MethodTracer.o(17436);
    }

    /**
     * 停止检测
     */
    public void stop() {
        MethodTracer.i(17435);
        // Cleared before task removal so a run that still fires sees roomId 0 and does nothing.
        roomId = 0;
        if (joinGuideJob != null) {
            // Removes every JoinGuideJob in LiveJobManager, not only this manager's; joinGuideJob
            // itself is kept for the next start.
            LiveJobManager.getInstance().removeTasks((task) -> isJoinGuideJob(task));
        }
        MethodTracer.o(17435);
    }

    /**
     * Task given to LiveJobManager with the manager as its target; runOnTarget casts the target
     * back and delegates to checkJoinGuide.
     */
    public static class JoinGuideJob extends LiveJobManager.WeakReferenceTask {

        /**
         * Static and read only in the constructor, so changing it affects only jobs built
         * afterwards.
         */
        public static long intervalSeconds = 30;

        public JoinGuideJob(LiveJoinGuideManager liveJoinGuideManager) {
            super(liveJoinGuideManager, intervalSeconds, false, false);
        }

        @Override
        public void runOnTarget(Object target) {
            MethodTracer.i(17433);
            runJoinGuide((LiveJoinGuideManager) target);
            MethodTracer.o(17433);
        }

        public void runJoinGuide(LiveJoinGuideManager joinGuideManager) {
            MethodTracer.i(17432);
            // A null target is skipped without a check.
            if (joinGuideManager != null) {
                joinGuideManager.checkJoinGuide();
            }
            MethodTracer.o(17432);
        }
    }

    /**
     * Type test used by stop to pick the tasks to remove.
     */
    public static boolean isJoinGuideJob(LiveJobManager.Task task) {
        return task instanceof JoinGuideJob;
    }
}
