/*
 * Runs a timed guide flow in a live room that prompts a listener to follow the host and, once they
 * follow, to thank them. It also decides the exit and end-of-live prompt texts. start resets state
 * and registers a periodic GuideCheckTask, and each run calls the follow check and then the thank
 * check. Each check advances its own counter and fires when the counter matches a configured
 * trigger value. In auto mode a check posts an EventBus event; otherwise it records a pending
 * state for the caller to read. The session is removed from the job manager once the last trigger
 * value is passed, or when cancel is called.
 */
package live.guide;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.ABTestConfigEntity;
import com.zentezo.hy.basic.temp.live.bean.AfterPayEntity;
import com.zentezo.hy.basic.temp.live.bean.CommentGuideListenDurationEntity;
import com.zentezo.hy.basic.temp.live.bean.ExitGuideListenDurationEntity;
import com.zentezo.hy.basic.temp.live.bean.GuardGuideConfig;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.live.bean.LiveSubscribeGuideEntity;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.user2.LiveCache;
import live.comment.IntegerItem;
import app.common.AppContextHolder;
import follow.FollowUtil;
import app.storage2.UserPlusStorage;

import org.greenrobot.eventbus.EventBus;

public class GuideManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile GuideManager instance;

    /**
     * When true, a matched trigger posts an event immediately; when false, it only sets
     * pendingState.
     */
    public boolean autoMode = true;     //是否为自动模式
    /**
     * Holds STATE_FOLLOW or STATE_THANK after a manual-mode match and keeps that value until
     * setPendingState changes it.
     */
    public int pendingState = STATE_NONE;  //引导状态

    public long sessionId = 0;

    //引导页监控
    public GuideCheckTask guideTask;

    /**
     * Each counter rises by one per check while its side applies: follow while the host is not
     * followed, thank while it is. start resets both counters to zero.
     */
    public int followIndex = 0;
    public int thankIndex = 0;

    /**
     * Trigger values are compared with the counters, not with list positions: the defaults 1, 3
     * and 5 fire on the second, fourth and sixth follow checks.
     */
    public List<Integer> followTriggers = new ArrayList<>();
    public List<String> followHints = new ArrayList<>();
    /**
     * Empty unless the guard guide config supplies both trigger times and hints, so by default the
     * thank check never fires.
     */
    public List<Integer> thankTriggers = new ArrayList<>();
    public List<String> thankHints = new ArrayList<>();

    //付费后引导模式
    public boolean afterPayMode = false;
    /**
     * Start point for the listen-duration check. While it is 0, the elapsed span is the whole
     * epoch time, so the duration counts as reached.
     */
    public long leaveTime = 0;
    //结束引导
    public boolean endGuideTriggered = false;
    //退出引导
    public boolean exitGuideTriggered=false;
    //引导页状态
    public static int STATE_NONE = 0;

    public static int STATE_FOLLOW = 1;
    public static int STATE_THANK = 2;

    /**
     * Starts with the built-in follow triggers and two resource hints. A config list replaces the
     * defaults only when both its trigger and hint lists are present, so triggers and hints always
     * come from the same source. The config lists are assigned by reference.
     */
    public GuideManager() {
        followTriggers.add(1);
        followTriggers.add(3);
        followTriggers.add(5);
        followHints.add(AppContextHolder.getContext().getString(R.string.live_follow_guide_text));
        followHints.add(AppContextHolder.getContext().getString(R.string.live_follow_guide_thank_listen_text));
        LiveSubscribeGuideEntity liveSubscribeGuide = ModuleServiceUtil.HostService.module.getLiveSubscribeGuideEntity();
        if (liveSubscribeGuide != null && liveSubscribeGuide.commentGuide != null) {
            CommentGuideListenDurationEntity listenDuration = liveSubscribeGuide.commentGuide.getListenDuration();
            if (listenDuration != null && listenDuration.triggerTime != null && listenDuration.hints != null) {
                followTriggers = listenDuration.triggerTime;
                followHints = listenDuration.hints;
            }
        }
        if(ModuleServiceUtil.HostService.module.getBusinessGroupEntity()!=null
                && ModuleServiceUtil.HostService.module.getBusinessGroupEntity().live!=null
                && ModuleServiceUtil.HostService.module.getBusinessGroupEntity().live.guardGuide!=null){
            GuardGuideConfig guardGuideConfig =ModuleServiceUtil.HostService.module.getBusinessGroupEntity().live.guardGuide;
            if (guardGuideConfig.hints!=null
                    &&guardGuideConfig.triggerTime!=null){
                thankTriggers=guardGuideConfig.triggerTime;
                thankHints=guardGuideConfig.hints;
            }
        }
    }

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists, and
     * the second null test stops two racing threads from each creating one.
     */
    public static GuideManager getInstance() {
        MethodTracer.i(13532);
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }
        GuideManager manager = instance;
        MethodTracer.o(13532);
        return manager;
    }

    /**
     * 设置付费后引导模式
     */
    public void setAfterPayMode(boolean afterPayMode) {
        this.afterPayMode = afterPayMode;
    }

    /**
     * 开启引导流程。
     * 如果已经有定式任务，将直接取消并重置所有状态
     */
    public void start(long sessionId) {
        MethodTracer.i(13533);
        //重置状态并开启新的定式任务
        this.resetSession();
        this.sessionId = sessionId;
        this.followIndex = 0;
        this.thankIndex = 0;
        this.afterPayMode = false;
        this.endGuideTriggered = false;
        this.exitGuideTriggered = false;

        // resetSession above has already removed any earlier task, so only the new task stays
        // registered.
        this.guideTask = new GuideCheckTask(this);
        LiveJobManager.getInstance().addTask(this.guideTask);

        MethodTracer.o(13533);
    }

    //定时执行关注与感谢引导检测
    public static class GuideCheckTask extends LiveJobManager.WeakReferenceTask {
        /**
         * Passed to the task as its interval, so one trigger step equals one run of this task.
         */
        public static long INTERVAL_SECONDS = 60;

        public GuideCheckTask(GuideManager manager) {
            super(manager, INTERVAL_SECONDS, false, false);
        }

        @Override
        public void runOnTarget(Object target) {
            MethodTracer.i(13531);
            runChecks((GuideManager) target);
            MethodTracer.o(13531);
        }

        public void runChecks(GuideManager manager) {
            MethodTracer.i(13530);
            // Follow runs first; if it ends the session, the thank check still runs in the same
            // tick, because removing the task does not stop the current run.
            runFollowCheck(manager);
            runThankCheck(manager);
            MethodTracer.o(13530);
        }
    }

    public static void runFollowCheck(GuideManager manager) {
        manager.checkFollowTrigger();
    }

    public static void runThankCheck(GuideManager manager) {
        manager.checkThankTrigger();
    }

    /**
     * 重置任务状态。
     */
    public final void resetSession() {
        MethodTracer.i(13534);
        // The session id is cleared before start assigns the new one.
        this.sessionId = 0;

        // The field keeps its reference after removal, so a later reset passes the same task to
        // removeTask again.
        if (guideTask != null) {
            LiveJobManager.getInstance().removeTask(guideTask);
        }

        MethodTracer.o(13534);
    }

    /**
     * The flag picks the opposite list: true asks whether the thank side is finished, false asks
     * whether the follow side is. A side is finished when its list is empty or its counter has
     * reached the last value in the list. With follow triggers 1, 3, 5, false returns true only
     * once followIndex is 5 or more.
     */
    public final boolean isTriggerDone(boolean isFollow) {
        MethodTracer.i(13537);
        if (isFollow) {
            if (thankTriggers.size() > 0 && thankIndex >= thankTriggers.get(thankTriggers.size() - 1)) {
                MethodTracer.o(13537);
                return true;
            }
            if (thankTriggers.size() == 0) {
                MethodTracer.o(13537);
                return true;
            }
        } else {
            if (followTriggers.size() > 0 && followIndex >= followTriggers.get(followTriggers.size() - 1)) {
                MethodTracer.o(13537);
                return true;
            }
            if (followTriggers.size() == 0) {
                MethodTracer.o(13537);
                return true;
            }
        }
        if (followTriggers.size() == 0 && thankTriggers.size() == 0) {
            MethodTracer.o(13537);
            return true;
        }
        MethodTracer.o(13537);
        return false;
    }

    public final void checkFollowTrigger() {
        MethodTracer.i(13535);
        // If the current live cannot be found in the cache, the check returns without advancing
        // the counter.
        Live roomLive = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        if (roomLive == null) {
            MethodTracer.o(13535);
            return;
        }

        boolean isFollow = FollowUtil.isFollowed(roomLive.jockey);
        // Once the user follows, this counter stops advancing and the thank counter takes over on
        // the next run.
        if (!isFollow) {
            //未关注主播，进行关注弹框检测
            if (followTriggers.contains(followIndex)) {
                //计数满足触发条件，弹框
                if (autoMode) {
                    //自动弹出
                    if (!isMyself(roomLive.jockey)) {
                        EventBus.getDefault().post(new IntegerItem(IntegerItem.selectedIndex));
                    }
                } else {
                    // In manual mode the own-host check is skipped, so a pending state is recorded
                    // even when the viewer is the host.
                    pendingState = STATE_FOLLOW;   //等待用户操作
                }
            }
            //计数达到最后一次也重置
            if (isTriggerDone(false)) {
                // The check happens before the increment, so with triggers 1, 3, 5 the session
                // ends on the same run that fires at 5. The counter still rises to 6.
                resetSession();
            }
            followIndex++;
        }
        MethodTracer.o(13535);
    }

    public final void checkThankTrigger() {
        MethodTracer.i(13536);
        Live roomLive = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        if (roomLive == null) {
            MethodTracer.o(13536);
            return;
        }

        boolean isFollow = FollowUtil.isFollowed(roomLive.jockey);
        if (isFollow) {
            //已关注主播，进行关注感谢检测
            if (thankTriggers.contains(thankIndex)) {
                //计数满足触发条件，自动弹框
                if (autoMode) {
                    //自动弹出
                    if (!isMyself(roomLive.jockey)) {
                        EventBus.getDefault().post(new IntegerItem(IntegerItem.defaultSelectedIndex));
                    }
                } else {
                    // Like the follow path, the own-host check applies only in auto mode.
                    pendingState = STATE_THANK; //等待用户操作
                }
            }
            //计数达到最后一次也重置
            if (isTriggerDone(true)) {
                resetSession();
            }
            // Counts only runs in which the host is followed, so unfollowing pauses the thank
            // count.
            thankIndex++;
        }
        MethodTracer.o(13536);
    }

    /**
     * Texts are chosen by overriding in order: default exit text, then after-pay text, then
     * duration text. Configured hints then override those built-in texts in the same order. When
     * both conditions hold, the duration text always wins. Every guide text also needs
     * canShowGuide, which means the host is not followed and is not the viewer.
     */
    public String getLeaveText() {
        MethodTracer.i(13542);
        LiveSubscribeGuideEntity liveSubscribeGuide = ModuleServiceUtil.HostService.module.getLiveSubscribeGuideEntity();
        Context context = AppContextHolder.getContext();
        String text;
        if (afterPayMode && canShowGuide()) {
            text = context.getString(R.string.live_follow_guide_thank_gift_text);
        } else {
            text = context.getString(R.string.live_exit_content);
        }
        if (isExitDurationReached() && canShowGuide()) {
            text = AppContextHolder.getContext().getString(R.string.live_exit_follow_guide);
        }
        if (liveSubscribeGuide != null && liveSubscribeGuide.exitGuide != null) {
            if (afterPayMode && canShowGuide()) {
                AfterPayEntity afterPay = liveSubscribeGuide.exitGuide.afterPay;
                if (afterPay != null) {
                    List<String> hints = afterPay.hints;
                    // A hint is used only when the list exists and its first entry is non-empty;
                    // otherwise the built-in text stays.
                    if (hints != null && hints.size() > 0 && !TextUtils.isEmpty(hints.get(0))) {
                        text = liveSubscribeGuide.exitGuide.afterPay.hints.get(0);
                    }
                }
            }
            if (isExitDurationReached() && canShowGuide()) {
                ExitGuideListenDurationEntity listenDuration = liveSubscribeGuide.exitGuide.listenDuration;
                if (listenDuration != null) {
                    List<String> hints = listenDuration.hints;
                    if (hints != null && hints.size() > 0 && !TextUtils.isEmpty(hints.get(0))) {
                        text = liveSubscribeGuide.exitGuide.listenDuration.hints.get(0);
                    }
                }
            }
        }
        MethodTracer.o(13542);
        return text;
    }

    public String getRandomFollowHint() {
        MethodTracer.i(13538);
        // followHints must be non-empty, because Random.nextInt throws when the bound is zero.
        int index = new Random().nextInt(followHints.size());
        String hint = followHints.get(index);
        MethodTracer.o(13538);
        return hint;
    }

    public String getRandomThankHint() {
        MethodTracer.i(13539);
        // Unlike the follow hints, an empty thank list returns an empty string instead of
        // indexing.
        if(thankHints.size()==0){
            MethodTracer.o(13539);
            return "";
        }
        int index = new Random().nextInt(thankHints.size());
        String hint = thankHints.get(index);
        MethodTracer.o(13539);
        return hint;
    }

    public final boolean isExitDurationReached() {
        MethodTracer.i(13540);
        LiveSubscribeGuideEntity liveSubscribeGuide = ModuleServiceUtil.HostService.module.getLiveSubscribeGuideEntity();
        // Minutes of listening required, 10 unless the exit-guide config sets minTime.
        int duration = 10;
        if (liveSubscribeGuide != null && liveSubscribeGuide.exitGuide != null && liveSubscribeGuide.exitGuide.listenDuration != null) {
            duration = liveSubscribeGuide.exitGuide.listenDuration.minTime;
        }
        long span = System.currentTimeMillis() - leaveTime;
        // Minutes are converted to milliseconds: 10 minutes needs a span of at least 600000 ms
        // since leaveTime.
        boolean isReached = span >= duration * 60 * 1000;
        MethodTracer.o(13540);
        return isReached;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean shouldShowEndGuide() {
        MethodTracer.i(13545);
        ABTestConfigEntity aBTest = ModuleServiceUtil.HostService.module.getAbTestConfigEntity();
        if (aBTest != null && aBTest.liveEndGuide != null) {
            int testBoundary = aBTest.liveEndGuide.testBoundary;
            // The device id hash gives a stable per-device bucket, so the result does not change
            // between calls. With a boundary of 30, hash 1229 gives 29 and returns true, while
            // 1234 gives 34 and returns false.
            boolean isReached = DeviceIdUtils.getDeviceId().hashCode() % 100 < testBoundary;
            MethodTracer.o(13545);
            return isReached;
        }
        MethodTracer.o(13545);
        return false;
    }

    public boolean isEndGuideTriggered() {
        return endGuideTriggered;
    }

    public boolean isExitGuideTriggered() {
        return exitGuideTriggered;
    }

    public boolean isMyself(long userId) {
        MethodTracer.i(13544);
        boolean isMyself = false;
        // A missing user record or any exception in the lookup counts as not the viewer.
        try {
            UserPlus userPlus = UserPlusStorage.getInstance().getUserPlus(userId);
            if (userPlus != null && userPlus.user.isMySelf()) {
                isMyself = true;
            }
        } catch (Exception e) {
        }
        MethodTracer.o(13544);
        return isMyself;
    }

    public boolean canShowGuide() {
        MethodTracer.i(13541);
        Live roomLive = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        if (roomLive == null) {
            MethodTracer.o(13541);
            return false;
        }
        boolean isFollow = FollowUtil.isFollowed(roomLive.jockey);
        // After-pay mode bypasses the listen-duration requirement. The host must still be
        // unfollowed and must not be the viewer.
        boolean canShow = (isExitDurationReached() || afterPayMode) && !isFollow && !isMyself(roomLive.jockey);
        MethodTracer.o(13541);
        return canShow;
    }

    public boolean canShowEndGuide() {
        MethodTracer.i(13543);
        Live roomLive = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        if (roomLive == null) {
            MethodTracer.o(13543);
            return false;
        }
        boolean isFollow = FollowUtil.isFollowed(roomLive.jockey);
        // Depends only on the A/B bucket and the follow and self checks, not on listen time or
        // after-pay mode.
        boolean canShow = shouldShowEndGuide() && !isFollow && !isMyself(roomLive.jockey);
        MethodTracer.o(13543);
        return canShow;
    }

    public boolean isAfterPayMode() {
        return afterPayMode;
    }

    public int getPendingState() {
        return pendingState;
    }

    /**
     * Clears the session and removes the task, but leaves the counters and flags as they are until
     * the next start.
     */
    public void cancel() {
        MethodTracer.i(13546);
        resetSession();
        MethodTracer.o(13546);
    }

    public void setEndGuideTriggered(boolean endGuideTriggered) {
        this.endGuideTriggered = endGuideTriggered;
    }

    public void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }

    public void setExitGuideTriggered(boolean exitGuideTriggered) {
        this.exitGuideTriggered = exitGuideTriggered;
    }

    /**
     * Must be set before isExitDurationReached is called, or the zero default makes the duration
     * count as reached.
     */
    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setPendingState(int pendingState) {
        this.pendingState = pendingState;
    }
}
