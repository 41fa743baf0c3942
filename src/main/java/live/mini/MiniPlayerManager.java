/*
 * Keeps one floating mini-player view and moves it onto whichever activity is on top, showing it
 * only when that activity allows it and no call is active. attachWithDelay binds the activity and
 * its lifecycle callbacks, then reuses, inflates or schedules the view. It then picks a player
 * helper for the current mini state and syncs visibility. Lifecycle callbacks from the bound
 * activity drive show/hide, helper resume/stop and removal on destroy, and a main-thread EventBus
 * subscription closes a mini live room on an exit-room event. Clicks on the live view navigate
 * back into the live room or the user's own studio. All state sits on the shared singleton until
 * release clears it.
 */
package live.mini;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.managers.call.BasicTempMultiCallBizManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.player.CirclePlayerView;
import com.zentezo.hy.basic.ui.widget.player.ILivePlayerHelper;
import com.zentezo.hy.basic.ui.widget.player.LivePlayHelperListener;
import com.zentezo.hy.basic.ui.widget.player.LivePlayerView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.common.flutter.activity.HyFloatViewFlutterActivity;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;

import app.manager.ActivityStack;

import app.player.helper.LivePlayerHelper;
import app.player.helper.MyLivePlayerHelper;

import live.floatsvga.ExitRoomEvent;

import navigation.LiveNavigator;

/**
 * 悬浮窗相关客户端管理类。用于显示及刷新悬浮点。
 */

public class MiniPlayerManager implements BaseActivity.ActivityLifecycleCallbacks {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built manager; release sets it back to null.
     */
    public static volatile MiniPlayerManager instance;

    /**
     * Inflated container that holds both the circle view and the live view; the same instance is
     * re-parented from activity to activity.
     */
    public View playerView;
    public CirclePlayerView circlePlayerView;
    public LivePlayerView livePlayerView;
    public ILivePlayerHelper playerHelper;
    public FragmentActivity activity;
    /**
     * True from the moment a delayed first show is posted until its runnable runs, so repeated
     * attaches during the delay do not post a second inflate.
     */
    public boolean pendingShow;

    /**
     * The guard keeps the manager from registering on EventBus twice; a manager created after
     * release registers itself again.
     */
    public MiniPlayerManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static MiniPlayerManager getInstance() {
        MethodTracer.i(48738);
        if (instance == null) {
            synchronized (MiniPlayerManager.class) {
                if (instance == null) {
                    instance = new MiniPlayerManager();
                }
            }
        }
        MethodTracer.o(48738);
        return instance;
    }

    public void release() {
        MethodTracer.i(48739);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BasicLiveStateUtils.Companion.setNoMiniState();
        // Done before activity is cleared, because unregisterLifecycle needs the bound activity to
        // detach the callbacks.
        unregisterLifecycle(activity);
        playerView = null;
        circlePlayerView = null;
        livePlayerView = null;
        playerHelper = null;
        activity = null;
        // Dropping the singleton means the next getInstance builds a fresh manager with no view,
        // helper or bound activity.
        instance = null;
        MethodTracer.o(48739);
    }


    /**
     * 在activity层级上增加播放视图，无延迟
     *
     * @param activity activity
     */
    public void attachToActivity(FragmentActivity activity) {
        MethodTracer.i(48740);
        attachWithDelay(activity, 0);
        MethodTracer.o(48740);
    }

    /**
     * 在activity层级上增加播放视图
     *
     * @param activity activity
     * @param delay    显示延迟
     */
    public void attachWithDelay(FragmentActivity activity, int delay) {
        // Order matters: bindActivity must run first, because findPlayerViewInRoot and
        // addViewToRoot read the bound activity rather than the parameter.
        MethodTracer.i(48741);
        if (activity == null) {
            MethodTracer.o(48741);
            return;
        }

        // Only the activity currently on top of ActivityStack, compared by class name, may take
        // the player; a call from a background activity returns without binding anything.
        if (!ActivityStack.getInstance().getRunningTopClassName().equals(activity.getClass().getName())) {
            MethodTracer.o(48741);
            return;
        }

        bindActivity(activity);
        View playerView = findPlayerViewInRoot();
        ensurePlayerView(activity, delay, playerView);
        switchPlayerHelper();
        restoreView();
        MethodTracer.o(48741);
    }

    /**
     * Three cases: a view already under this root is left alone; on the first show it is inflated
     * and added at once, or for a nonzero delay the show is deferred; otherwise the existing view
     * is moved here.
     */
    public final void ensurePlayerView(FragmentActivity activity, int delay, View playerViewInRoot) {
        MethodTracer.i(48742);
        if (playerViewInRoot == null) {
            // Example: a first attach with delay 500 sets pendingShow and posts the show; a second
            // attach within those 500 ms takes the else branch, where playerView is still null, so
            // addViewToRoot returns without doing anything.
            if (playerView == null && !pendingShow) {
                //app首次挂载播放器view，直接显示
                if (delay == 0) {
                    inflatePlayerView();
                    addViewToRoot(activity, playerView);
                } else {
                    //延迟delay时间后再执行首次挂载
                    pendingShow = true;
                    showPlayerViewDelayed(delay);
                }
            } else {
                //已完成首次挂载，直接添加。
                addViewToRoot(activity, playerView);
            }
        }
        MethodTracer.o(48742);
    }

    /**
     * Reuses the resume path to bring visibility and helpers in line with the global state, for
     * example after the view has just been attached or inflated.
     */
    public final void restoreView() {
        MethodTracer.i(48749);
        //检查全局的状态，刷新view
        onActivityResumed();
        if (activity != null && isPlayerViewShown(activity)) {
            showPlayerView();
        }
        MethodTracer.o(48749);
    }

    /**
     * Jockey mini state uses MyLivePlayerHelper and every other state uses LivePlayerHelper; a
     * helper of the other type is unbound before it is replaced, and a helper of the right type is
     * kept as is.
     */
    public final void switchPlayerHelper() {
        MethodTracer.i(48757);
        if (BasicLiveStateUtils.Companion.isJockeyMiniState()) {
            if (playerHelper != null && !(playerHelper instanceof MyLivePlayerHelper)) {
                playerHelper.unBindAutoPlayerView();
            }

            if (playerHelper == null || !(playerHelper instanceof MyLivePlayerHelper)) {
                playerHelper = new MyLivePlayerHelper(livePlayerView, playHelperListener);
            }
        } else {
            if (playerHelper != null && !(playerHelper instanceof LivePlayerHelper)) {
                playerHelper.unBindAutoPlayerView();
            }

            if (playerHelper == null || !(playerHelper instanceof LivePlayerHelper)) {
                playerHelper = new LivePlayerHelper(livePlayerView, playHelperListener);
            }
        }
        MethodTracer.o(48757);
    }

    /**
     * Callbacks are moved only when the activity changes, so attaching the same activity again
     * never registers it twice; the previous activity is unregistered first.
     */
    public final void bindActivity(FragmentActivity activity) {
        MethodTracer.i(48747);
        Logger2.debug("add " + activity.getClass().getSimpleName());
        if (activity != this.activity) {
            if (this.activity != null) {
                Logger2.debug("unregister " + this.activity.getClass().getSimpleName());
                unregisterLifecycle(this.activity);
            }
            Logger2.debug("register " + activity.getClass().getSimpleName());
            registerLifecycle(activity);
        }

        this.activity = activity;
        MethodTracer.o(48747);
    }

    /**
     * The target root comes from the bound activity; the activity parameter only feeds the log
     * line.
     */
    public final void addViewToRoot(FragmentActivity activity, View view) {
        MethodTracer.i(48750);
        if (view == null) {
            MethodTracer.o(48750);
            return;
        }

        // A View can have only one parent, and ViewGroup.addView throws if the child is still
        // attached, so the view is first detached from the previous activity's root.
        removePlayerView();
        Logger2.debug("addView " + activity.getClass().getSimpleName());
        getRootLayout(this.activity).addView(view);
        MethodTracer.o(48750);
    }

    /**
     * Detaches playerView from whatever parent it has; the view and its child references are kept
     * for reuse.
     */
    public void removePlayerView() {
        MethodTracer.i(48754);
        if (playerView != null) {
            ViewParent parent = playerView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(playerView);
            }
        }
        MethodTracer.o(48754);
    }

    @Override
    public void onActivityCreated() {

    }

    @Override
    public void onActivityStarted() {

    }

    /**
     * Shows or hides the container for the bound activity, rebinds and resumes the circle view's
     * helper (undoing the release done on stop), then forwards the resume to the player helper.
     */
    @Override
    public void onActivityResumed() {
        MethodTracer.i(48761);
        if (activity != null) {
            if (isPlayerViewShown(activity)) {
                showPlayerView();
            } else {
                hidePlayerView();
            }

            if (circlePlayerView != null) {
                circlePlayerView.bindHelper();
                circlePlayerView.resumeHelper();
            }

            if (playerHelper != null) {
                playerHelper.onActivityResume();
            }
        }
        MethodTracer.o(48761);
    }

    @Override
    public void onActivityPaused() {

    }

    /**
     * Releases the circle view's helper and forwards the stop; the matching onActivityResumed
     * rebinds both.
     */
    @Override
    public void onActivityStopped() {
        MethodTracer.i(48762);
        if (activity != null) {
            if (circlePlayerView != null) {
                circlePlayerView.release();
            }
            if (playerHelper != null) {
                playerHelper.onActivityStop();
            }
        }
        MethodTracer.o(48762);
    }

    @Override
    public void onActivitySaveInstanceState() {

    }

    /**
     * Takes the view out of the dying activity's hierarchy and clears the binding, so later
     * resume/stop callbacks do nothing until the next attach.
     */
    @Override
    public void onActivityDestroyed() {
        MethodTracer.i(48763);
        if (activity != null) {
            removePlayerView();
        }
        activity = null;
        MethodTracer.o(48763);
    }

    /**
     * Checks isPlayerViewShown again, so a page that disallows the player or an active call keeps
     * it hidden even when this is called directly.
     */
    public void showPlayerView() {
        MethodTracer.i(48752);
        if (playerView != null && activity != null && isPlayerViewShown(activity)) {
            playerView.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(48752);
    }

    /**
     * INVISIBLE keeps the view's layout space and its attachment; showPlayerView only flips
     * visibility back.
     */
    public void hidePlayerView() {
        MethodTracer.i(48755);
        Logger2.debug("hidePlayerView");
        if (playerView != null) {
            playerView.setVisibility(View.INVISIBLE);
        }
        MethodTracer.o(48755);
    }

    /**
     * Only BaseActivity and HyFloatViewFlutterActivity support these callbacks; any other activity
     * is skipped, so this manager receives no lifecycle events from it.
     */
    public final void unregisterLifecycle(FragmentActivity activity) {
        MethodTracer.i(48745);
        if (activity == null) {
            MethodTracer.o(48745);
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).unregisterActivityLifecycleCallbacks(this);
        } else if (activity instanceof HyFloatViewFlutterActivity) {
            ((HyFloatViewFlutterActivity) activity).unregisterActivityLifecycleCallbacks();
        }
        MethodTracer.o(48745);
    }

    public final void registerLifecycle(FragmentActivity activity) {
        MethodTracer.i(48746);
        if (activity == null) {
            MethodTracer.o(48746);
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).registerActivityLifecycleCallbacks(this);
        } else if (activity instanceof HyFloatViewFlutterActivity) {
            ((HyFloatViewFlutterActivity) activity).registerActivityLifecycleCallbacks(this);
        }
        MethodTracer.o(48746);
    }


    /**
     * The runnable uses the activity that is bound when it runs, not when it was posted, so a
     * later attach in between decides where the view lands.
     */
    public final void showPlayerViewDelayed(int delay) {
        MethodTracer.i(48748);
        MainThread2.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(48734);
                // Cleared before inflating, so a later ensurePlayerView sees playerView set and
                // just moves it.
                pendingShow = false;
                inflatePlayerView();
                addViewToRoot(MiniPlayerManager.this.activity, MiniPlayerManager.this.playerView);
                restoreView();
                MethodTracer.o(48734);
            }
        }, delay);
        MethodTracer.o(48748);
    }

    /**
     * Looks for the player inside the bound activity's root by id; a hit means the view is already
     * attached there.
     */
    public final View findPlayerViewInRoot() {
        MethodTracer.i(48743);
        View view = getRootLayout(activity).findViewById(R.id.sl_player_view);
        MethodTracer.o(48743);
        return view;
    }

    /**
     * Returns the BaseActivity's own root view, or the window decor view cast to FrameLayout for
     * other activities; a null activity gives null.
     */
    public final FrameLayout getRootLayout(FragmentActivity activity) {
        MethodTracer.i(48744);
        if (activity == null) {
            MethodTracer.o(48744);
            return null;
        }
        if (activity instanceof BaseActivity) {
            FrameLayout rootView = ((BaseActivity) activity).getRootView();
            MethodTracer.o(48744);
            return rootView;
        } else {
            // The decor view is cast to FrameLayout, so this path relies on it being one.
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            MethodTracer.o(48744);
            return decorView;
        }
    }

    /**
     * Each call replaces playerView and, through bindViews, both child references and their click
     * listeners; the previous view is not detached here.
     */
    public final void inflatePlayerView() {
        MethodTracer.i(48751);
        if (activity == null) {
            MethodTracer.o(48751);
            return;
        }
        Logger2.debug("mPlayerView  inflate");
        // The root is passed only for layout params; attachToRoot is false, so the caller adds the
        // view through addViewToRoot.
        this.playerView = LayoutInflater.from(AppContextHolder.getContext()).inflate(R.layout.base_view_circle_player, getRootLayout(activity), false);
        bindViews();
        MethodTracer.o(48751);
    }

    /**
     * Looks up the circle and live child views and wires their click listeners; nothing happens
     * when no view has been inflated.
     */
    public final void bindViews() {
        MethodTracer.i(48756);
        if (playerView != null) {
            this.circlePlayerView = playerView.findViewById(R.id.voice_player_view);
            this.circlePlayerView.setOnClickListener(circleClickListener);

            this.livePlayerView = playerView.findViewById(R.id.live_player_view);
            this.livePlayerView.setOnClickListener(livePlayerClickListener);
        }
        MethodTracer.o(48756);
    }

    /**
     * An active call always hides the player. Otherwise only a BaseActivity or a float-view Flutter
     * page with isShowPlayerView set shows it; any other activity never does.
     */
    public boolean isPlayerViewShown(FragmentActivity activity) {
        MethodTracer.i(48753);
        if (BasicTempMultiCallBizManager.get().isCalling()) {
            MethodTracer.o(48753);
            return false;
        }

        boolean isShow = false;//字段可以用来控制视图的显示状态，防止当前页面不需要显示视图时，也会显示出来的情况。
        if (activity instanceof BaseActivity) {
            isShow = ((BaseActivity) activity).isShowPlayerView;
        } else if (activity instanceof HyFloatViewFlutterActivity) {
            isShow = ((HyFloatViewFlutterActivity) activity).isShowPlayerView();
        }
        MethodTracer.o(48753);
        return isShow;
    }

    /**
     * Runs on the main thread, as it touches views; outside live-room mini state the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleExitRoomEvent(ExitRoomEvent event) {
        MethodTracer.i(48764);
        //被踢出后,关闭直播间,隐藏悬浮点
        if (BasicLiveStateUtils.Companion.isLiveRoomMiniState()) {
            SpiderToastManagerKt.toastShort(R.string.live_room_toast_kicked_tip);
            ILivePlayerService service = ModuleServiceUtil.LiveService.livePlayerService;
            service.onMiniStateExitRoom();
            service.destroyLivePlayer();
            // Goes through getInstance rather than this, so the hide reaches whichever manager is
            // currently the singleton.
            MiniPlayerManager.getInstance().hidePlayerView();
        }
        MethodTracer.o(48764);
    }

    /**
     * Field initializers run before the constructor body, so these listeners exist before EventBus
     * registration and before any helper is built.
     */
    public LivePlayHelperListener playHelperListener = new LivePlayHelperListener() {
        @Override
        public void LivePlayerIDLE(boolean isIdle) {
            MethodTracer.i(48735);
            onLivePlayerStateChanged(isIdle);
            MethodTracer.o(48735);
        }
    };

    /**
     * The circle view only reports the click; it does not navigate.
     */
    public View.OnClickListener circleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodTracer.i(48736);
            CobraClickReport.startTrace(view);
            CobraClickReport.reportSafely(0);
            MethodTracer.o(48736);
        }
    };
    /**
     * Every exit path calls reportSafely after startTrace, so each click trace started here is
     * closed.
     */
    public View.OnClickListener livePlayerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodTracer.i(48737);
            CobraClickReport.startTrace(view);
            if (activity == null || activity.isFinishing()) {
                CobraClickReport.reportSafely(0);
                MethodTracer.o(48737);
                return;
            }

            // The helper's listener is removed before navigating, so idle callbacks stop toggling
            // the views during the room switch.
            if (playerHelper != null) {
                playerHelper.removeListener();
            }

            BasicLiveStateUtils.Companion stateUtils = BasicLiveStateUtils.Companion;
            // Voice-call mini state leaves the click without navigation; jockey state opens the
            // user's own studio; any other state reopens the live room only when the player
            // service has a positive live id.
            if (stateUtils.isVoiceCallGnpMiniState()) {
                CobraClickReport.reportSafely(0);
                MethodTracer.o(48737);
                return;
            } else if (stateUtils.isJockeyMiniState()) {
                enterJockeyRoom();
            } else {
                long liveId = ModuleServiceUtil.LiveService.livePlayerService.getLiveId();
                if (liveId > 0) {
                    enterLiveRoom(liveId);
                }
            }
            CobraClickReport.reportSafely(0);
            MethodTracer.o(48737);
        }
    };

    /**
     * 直播播放器状态变化时刷新视图
     *
     * @param isIdle true隐藏直播间，否则显示
     */
    public final void onLivePlayerStateChanged(boolean isIdle) {
        // Idle hides both views; active shows the live view. Both branches hide the circle view,
        // which only enterLiveRoom shows again.
        MethodTracer.i(48758);
        Logger2.debug("onLivePlayerStateChanged  isIdle=%s", isIdle);
        if (livePlayerView != null && circlePlayerView != null) {
            try {
                if (isIdle) {
                    livePlayerView.setVisibility(View.GONE);
                    circlePlayerView.setVisibility(View.GONE);
                } else {
                    livePlayerView.setVisibility(View.VISIBLE);
                    circlePlayerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        MethodTracer.o(48758);
    }

    /**
     * Opens the room only when the live is in the cache, then resets the home report with source
     * code 16 and the heartbeat user id as tgtUid.
     */
    public final void enterLiveRoom(long liveId) {
        MethodTracer.i(48759);
        ILiveCommonModuleService liveService = ModuleServiceUtil.LiveService.liveCommonModuleService;
        Live live = liveService.liveCacheGetLive(liveId);
        if (live != null) {
            Logger2.info("mStartLivePlayerListener live.id = %s", live.id);
            LiveNavigator.openLiveChannel(activity, live.id, 0L);
            Map<String, Object> extPro = new HashMap<>();
            extPro.put("tgtUid", liveService.getHeatBeatUserId());
            liveService.resetLiveHomeReport("minimize", LiveHomeExposureSource.ComeServerSource.get(16, extPro));
        } else {
            // Cache miss: swaps the live view for the circle view instead of navigating.
            livePlayerView.setVisibility(View.GONE);
            circlePlayerView.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(48759);
    }

    /**
     * Returns early when the live common service is absent; a zero jockey live id only hides the
     * live view.
     */
    public final void enterJockeyRoom() {
        MethodTracer.i(48760);
        ILiveCommonModuleService service = ModuleServiceUtil.LiveService.liveCommonModuleService;
        if (service == null) {
            MethodTracer.o(48760);
            return;
        }

        long jockeyLiveId = service.getJockeyLiveId();
        if (jockeyLiveId != 0) {
            //进入自己的直播间
            Logz.e("starMytLivePlayerClick live.id = %s", jockeyLiveId);
            // Mini-state polling is stopped before the studio opens, so it does not keep running
            // next to the full studio page.
            service.liveDataManagerStopLiveDataMiniPolling();
            LiveNavigator.openMyLiveStudio(activity, jockeyLiveId, false, false);
            Map<String, Object> extPro = new HashMap<>();
            extPro.put("tgtUid", service.getHeatBeatUserId());
            service.resetLiveHomeReport("minimize", LiveHomeExposureSource.ComeServerSource.get(16, extPro));
        } else {
            livePlayerView.setVisibility(View.GONE);
        }
        MethodTracer.o(48760);
    }

}
