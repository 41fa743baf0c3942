/*
 * Keeps Android audio routing in step with devices that connect and disconnect. Public post
 * methods queue work onto one looper, either the caller's or a newly started HandlerThread. There
 * startOrUpdateInternal decides whether to start, swap the IAudioRouteStrategy, or pass it a new
 * audio mode map. The strategy reports back through strategyObserver, which reposts each event
 * onto callbackHandler and forwards it to the Observer and rdsHelper only while that strategy is
 * still current. AudioStateStore saves the AudioManager mode, speakerphone and mic-mute state
 * before the first start and writes them back on stop. A 3-second timer reports error 261 if no
 * route callback follows a start; on an emulator, routing is disabled and only route "others" is
 * reported.
 */
package com.dorvinia.cylavik.utilities.audiomanager;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategy;
import com.dorvinia.cylavik.audio.EmulatorDetector;
import com.dorvinia.cylavik.utilities.audiomanager.base.AudioDeviceMonitor;
import com.dorvinia.cylavik.utilities.audiomanager.base.StrategyType;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioRouteStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.strategy.BuiltinDeviceStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.strategy.MultiDeviceStrategy;

import app.audio.route.BluetoothStateLogger;
import app.audio.route.ExternDeviceStrategyWrapper;

import java.util.Map;
import java.util.Objects;

import org.webrtc.ThreadUtils;

/**
 * 动态监听系统设备上线/下线,并动态切换路由
 */
public class AudioRouteManager {
    /**
     * Callbacks run on the shared looper thread, reposted by strategyObserver; events from a
     * strategy that has been replaced or stopped never reach this interface.
     */
    public interface Observer
    {
        /**
         * 全量通知， 在注册时首次会通知，之后在有新的音频路由上线/下线会再次通知
         * 之所以把set的所有元素都传递，是为了方便上层业务判断切换是否成功
         */
         public void onAllAudioRouteUpdate(BaseAudioRouterType[] set);


        /**
         * 当前路由的被动上线下线也需要通知，比如speaerAvailable一直为true对蓝牙来说无所谓，但此时蓝牙断连了，speakerAvailable的值没有变化
         * 所以这时候isPerpheral会变为false
         */
        public void onAudioRouteOrModeUpdate(BaseAudioRouterType route, BaseAudioModeType audioMode);
        /**
         * Unlike the route overload, this one doesn't cancel the route timeout and isn't passed to
         * rdsHelper.
         */
        public void onAudioRouteOrModeUpdate(boolean isPerpheral, BaseAudioModeType audioMode);
        /**
         * Code 261 comes from routeTimeoutTask; any other code is passed through unchanged from
         * the current strategy.
         */
        public void onError(int errCode , String errMsg);
    }

    /**
     * startOrUpdateInternal picks exactly one of these per call, starting from kSkip.
     */
    public enum StartOrUpdateType
    {
        /**
         * Already started with the same strategy type, the same extern object for EXTERN_STRATEGY,
         * and an equal mode map.
         */
        kSkip,
        /**
         * First call since construction or since stopInternal reset started to false.
         */
        kDoStart,
        /**
         * Type changed, or the type is EXTERN_STRATEGY but a different extern object was passed;
         * the old strategy is torn down and a new one started.
         */
        kStrategyUpdate,
        /**
         * Only the map differs, so it is handed to the running strategy without restarting it.
         */
        kAudioModeMapUpdate
    }

    /**
     * Both handlers use the same looper, so strategy work and callback delivery run one at a time
     * on one thread.
     */
    public AudioRouteManager(@NonNull Context context ,
                             Looper looper ,
                             @NonNull Observer observer,
                             AudioDeviceRouteRDSHelper rdsHelper)
    {
        AudioLogger.logInfo(TAG , "AudioRouteManager constor");
        this.observer = observer;
        this.context = context;
        this.rdsHelper = rdsHelper;
        // Fixed for the manager's lifetime; no later call can enable routing on an emulator.
        this.disabled = EmulatorDetector.isEmulator();

        // Without a caller looper, a dedicated thread is started here and every queued task runs
        // on it.
        if(Objects.isNull(looper)){
            HandlerThread ht = new HandlerThread("audioRouteMgrThr");
            ht.start();
            looper = ht.getLooper();
        }

        this.strategyHandler = new Handler(looper);
        // A separate Handler on the same looper lets removeCallbacksAndMessages(null) drop only
        // callback posts and the timeout, leaving queued strategy work alone.
        this.callbackHandler = new Handler(looper);

        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // One monitor is created per manager; it is stopped and started again each time a strategy
        // is swapped.
        this.deviceMonitor = new AudioDeviceMonitor(this.context , this.audioManager);
    }

    /**
     * Not gated by disabled, because startOrUpdateInternal handles that case by reporting route
     * "others". The map's keys are BaseAudioRouterType and its values BaseAudioModeType; its
     * reference is kept and later compared with equals.
     */
    public void postStartOrUpdate(StrategyType strategyType ,
                                  Map audioModeMap,
                                  BaseThirdDeviceStrategy externStrategy)
    {
        MethodTracer.i(70025);
        strategyHandler.post(() -> startOrUpdateInternal(strategyType , audioModeMap , externStrategy));
        MethodTracer.o(70025);
    }

    /**
     * Blocks the caller until stopInternal finishes on the strategy thread.
     */
    public void stop()
    {
        MethodTracer.i(70026);
        AudioLogger.logInfo(TAG , "stop begin");
        // 删除所有callback中的消息
        this.callbackHandler.removeCallbacksAndMessages(null);
        // Runs stopInternal ahead of anything already queued on strategyHandler; posts still
        // queued behind it run afterwards.
        ThreadUtils.invokeAtFrontUninterruptibly(this.strategyHandler , () -> stopInternal());
        MethodTracer.o(70026);
    }

    /**
     * Because store() skips when a snapshot already exists, calling this repeatedly keeps the
     * first snapshot until a restore clears it.
     */
    public void postStorePreAudioState()
    {
        MethodTracer.i(70024);
        if(this.disabled)
        {
            MethodTracer.o(70024);
            return;
        }

        strategyHandler.post(() -> storePreAudioState());
        MethodTracer.o(70024);
    }

    /**
     * 用于切换路由
     */
    public void postSwitchRoute(BaseAudioRouterType toRoute)
    {
        MethodTracer.i(70029);
        if(this.disabled)
        {
            MethodTracer.o(70029);
            return;
        }

        // If the manager hasn't started by the time this runs, the switch is dropped, not
        // deferred.
        strategyHandler.post(() -> switchRouteInternal(toRoute));
        MethodTracer.o(70029);
    }

    /**
     * 用于刷新路由状态
     */
    public void postRefreshRouteAndMode()
    {
        MethodTracer.i(70030);
        // No disabled check is needed: refresh does nothing unless started, and started never
        // becomes true when disabled.
        strategyHandler.post(() -> refreshRouteAndModeIfStarted());
        MethodTracer.o(70030);
    }

    /**
     * 用于恢复路由
     */
    public void postRestoreAudioRoute()
    {
        MethodTracer.i(70027);
        if(this.disabled)
        {
            MethodTracer.o(70027);
            return;
        }

        strategyHandler.post(() -> restoreAudioRouteIfStarted());
        MethodTracer.o(70027);
    }

    /**
     * 设置默认内置设备路由：扬声器/听筒
     */
    public void setDefaultBuiltinRoute(BaseAudioRouterType defaultRoute)
    {
        MethodTracer.i(70028);
        AudioLogger.logInfo(TAG, "setDefaultBuiltinRoute begin route:"+defaultRoute);

        if(this.disabled)
        {
            MethodTracer.o(70028);
            return;
        }

        // Validated on the caller's thread, so a value other than speaker or handset is logged and
        // never queued.
        if(defaultRoute != BaseAudioRouterType.speaker && defaultRoute != BaseAudioRouterType.handset)
        {
            AudioLogger.logError(TAG , "route:" + defaultRoute + " involid");
            MethodTracer.o(70028);
            return;
        }

        strategyHandler.post(() -> setDefaultBuiltinRouteInternal(defaultRoute));
        MethodTracer.o(70028);
    }


    /**
     * Only BUILTIN and MULTI are built here; startOrUpdateInternal builds EXTERN strategies
     * itself, so UNKNOWN_STRATEGY or any other type throws on the strategy thread. Each strategy
     * gets the strategy looper, so its work shares the manager's thread.
     */
    public final IAudioRouteStrategy createStrategy(StrategyType type)
    {
        MethodTracer.i(70031);
        if(type == StrategyType.BUILTIN_STRATEGY) // 内置路由策略
        {
            IAudioRouteStrategy builtinStrategy = new BuiltinDeviceStrategy(this.context , this.audioManager , this.strategyHandler.getLooper());
            MethodTracer.o(70031);
            return builtinStrategy;
        }
        else if(type == StrategyType.MULTI_STRATEGY) // 多路并发路由策略
        {
            IAudioRouteStrategy multiStrategy = new MultiDeviceStrategy(this.context ,
                                          this.audioManager ,
                                          this.strategyHandler.getLooper() ,
                                          this.rdsHelper);
            MethodTracer.o(70031);
            return multiStrategy;
        }
        else
        {
            IllegalArgumentException exception = new IllegalArgumentException("unknow strategy type:"+type);
            MethodTracer.o(70031);
            throw exception;
        }
    }

    /**
     * Runs on whatever thread calls it directly; postStorePreAudioState is the wrapper that moves
     * it onto the strategy thread.
     */
    public final void storePreAudioState()
    {
        MethodTracer.i(70038);
        AudioLogger.logInfo(TAG , "preStoreAudioState");
        this.audioStateStore.store();
        MethodTracer.o(70038);
    }

    public final void refreshRouteAndModeIfStarted()
    {
        MethodTracer.i(70032);
        AudioLogger.logInfo(TAG , "refreshCurrentRouteAndMode isStarted:"+started);

        if(!this.started)
        {
            MethodTracer.o(70032);
            return;
        }
        // strategy is non-null here because started is true only between a successful start and
        // stopInternal.
        this.strategy.refreshCurrentRouteAndMode();
        MethodTracer.o(70032);
    }

    public final void switchRouteInternal(BaseAudioRouterType route)
    {
        MethodTracer.i(70033);
        AudioLogger.logInfo(TAG, "switchRoute route:"+route + " isStarted:"+started);

        if(!this.started)
        {
            MethodTracer.o(70033);
            return;
        }

        // rdsHelper is told about the requested route before the strategy acts on it.
        this.rdsHelper.onSwitchRoute(route);
        this.strategy.switchRoute(route);
        MethodTracer.o(70033);
    }

    public final void restoreAudioRouteIfStarted()
    {
        MethodTracer.i(70035);
        AudioLogger.logInfo(TAG , "resotreAudioRoute isStarted:"+started);

        if(!this.started)
        {
            MethodTracer.o(70035);
            return;
        }

        this.strategy.resotreAudioRoute();
        MethodTracer.o(70035);
    }

    public final void setDefaultBuiltinRouteInternal(BaseAudioRouterType defaultRoute)
    {
        MethodTracer.i(70034);
        AudioLogger.logInfo(TAG , "setDefaultBuiltinRoute exec route:"+defaultRoute+" isStart:"+started + " current Default route:" + this.defaultBuiltinRoute);

        // Setting the current value again is a no-op, and the strategy is not called.
        if(defaultRoute == this.defaultBuiltinRoute)
        {
            MethodTracer.o(70034);
            return;
        }

        // Saved even when not started; the next start passes it to the new strategy before
        // strategy.start.
        this.defaultBuiltinRoute = defaultRoute;

        if(this.started)
            this.strategy.setDefaultBuiltinRoute(defaultRoute);
        MethodTracer.o(70034);
    }

    /**
     * Runs on the strategy thread. Compares the arguments with the stored strategyType,
     * externStrategy and audioModeMap to choose a StartOrUpdateType, then applies only the steps
     * for that case and records the new arguments.
     */
    public final void startOrUpdateInternal(StrategyType strategyType ,
                                       Map audioModeMap,
                                       BaseThirdDeviceStrategy externStrategy)
    {
        MethodTracer.i(70037);
        AudioLogger.logInfo(TAG , "startOrUpdate type:"+strategyType + " audioModeMap:"+ BluetoothStateLogger.mapToString(audioModeMap) + " externStrategy is null:"+(externStrategy==null) + " mIsStarted:"+this.started);

        // When disabled, every call reports route "others" and changes no state, so started stays
        // false. audioModeMap must be non-null here. For example, with no "others" key the mode
        // reported is communication.
        if(this.disabled)
        {
            BaseAudioModeType rMode = BaseAudioModeType.communication;
            if(audioModeMap.containsKey(BaseAudioRouterType.others))
                rMode = (BaseAudioModeType)audioModeMap.get(BaseAudioRouterType.others);
            this.observer.onAudioRouteOrModeUpdate(BaseAudioRouterType.others , rMode);
            MethodTracer.o(70037);
            return ;
        }

        StartOrUpdateType updateType = StartOrUpdateType.kSkip;
        if(!this.started) // 若未启动，则启动，则走do start流程
        {
            updateType = StartOrUpdateType.kDoStart;
        }
        else
        {
            // The extern object is compared by identity and only when the type is EXTERN_STRATEGY;
            // for other types, a different externStrategy argument alone doesn't trigger a swap.
            if(strategyType != this.strategyType || (strategyType == StrategyType.EXTERN_STRATEGY && this.externStrategy != externStrategy)) // 策略切换了
            {
                updateType = StartOrUpdateType.kStrategyUpdate;
            }
            else if(!this.audioModeMap.equals(audioModeMap))// 音频模式map更新了
            {
                // equals compares the entries, so a new Map with the same entries leads to kSkip.
                updateType = StartOrUpdateType.kAudioModeMapUpdate;
            }
        }

        AudioLogger.logInfo(TAG , "startOrUpdate updateType:"+updateType);

        if(updateType == StartOrUpdateType.kSkip)//无需做任何操作
        {
            MethodTracer.o(70037);
            return ;
        }

        if(updateType == StartOrUpdateType.kDoStart)//记录start埋点
        {
            // Only a fresh start is reported to rdsHelper; a strategy swap is not.
            this.rdsHelper.onStart(strategyType);
        }

        if(updateType == StartOrUpdateType.kStrategyUpdate)
        {
            this.strategy.stop();
            // Nulling the reference makes the identity check in each notify method reject any late
            // events from the old strategy.
            this.strategy = null;
            this.externStrategy = null; // null掉引用

            this.deviceMonitor.stop();

            // The old strategy's timeout is cancelled so that a new 3-second timer can be posted
            // for the new strategy.
            this.callbackHandler.removeCallbacks(this.routeTimeoutTask); // 取消定时任务
        }

        if(updateType == StartOrUpdateType.kDoStart || updateType == StartOrUpdateType.kStrategyUpdate)
        {
            // Only a fresh start takes a snapshot, so a swap keeps the state saved before the
            // first strategy started.
            if(updateType == StartOrUpdateType.kDoStart)
                audioStateStore.store();

            if(strategyType == StrategyType.EXTERN_STRATEGY)//三方路由策略
            {
                this.strategy = new ExternDeviceStrategyWrapper(this.context ,
                                                                this.audioManager ,
                                                                this.strategyHandler.getLooper(),
                                                                externStrategy);
                this.externStrategy  = externStrategy;
            }
            else
            {
                this.strategy = createStrategy(strategyType);
            }

            this.strategy.setObserver(this.strategyObserver);
            // The default route is applied before start, so the new strategy starts with it.
            this.strategy.setDefaultBuiltinRoute(this.defaultBuiltinRoute);
            this.strategy.start(this.deviceMonitor , audioModeMap);//要在此之前设置Observer否则会收不到start成功的callback

            // Cancelled by a route update from notifyAudioRouteOrModeUpdate, a strategy swap or
            // stop. Otherwise routeTimeoutTask fires after 3000 ms and reports error 261.
            this.callbackHandler.postDelayed(this.routeTimeoutTask , 3000L);

            this.deviceMonitor.start();
        }

        if(updateType == StartOrUpdateType.kAudioModeMapUpdate)
        {
            this.strategy.updateAudioModeMap(audioModeMap);
        }

        // Saved on every path that reaches here, so the next call is compared against these
        // values.
        this.strategyType = strategyType;
        this.externStrategy = externStrategy;
        this.audioModeMap = audioModeMap;

        this.started = true;

        AudioLogger.logInfo(TAG , "startOrUpdate done");
        MethodTracer.o(70037);
    }

    /**
     * Undoes a start in reverse order: monitor, strategy, saved audio state, then pending
     * callbacks. Clearing callbackHandler after strategy.stop also drops any events or timeout
     * that strategy queued while stopping.
     */
    public final void stopInternal()
    {
        MethodTracer.i(70036);
        AudioLogger.logInfo(TAG , "stop exec isStarted:"+started);

        if(!this.started)
        {
            MethodTracer.o(70036);
            return;
        }

        // 01 停止设备监听
        this.deviceMonitor.stop();

        // 02 停止策略
        this.strategy.stop();
        // Resetting these fields means the next startOrUpdateInternal chooses kDoStart and all
        // later comparisons start fresh.
        this.strategy = null;
        this.audioModeMap = null;
        this.strategyType = StrategyType.UNKNOWN_STRATEGY;
        this.externStrategy = null;

        // 03 恢复状态
        this.audioStateStore.restore();

        // 删除所有callback中的消息
        this.callbackHandler.removeCallbacksAndMessages(null);

        // 04 置位状态
        this.started = false;

        // 05 记录stop埋点
        this.rdsHelper.onStop();

        AudioLogger.logInfo(TAG , "stop done");
        MethodTracer.o(70036);
    }

    /**
     * A single saved copy of the audio state, guarded by stored: store captures only when empty,
     * and restore writes back only when full, then empties it. For example, if the mode is normal
     * with speaker off, store saves that; the strategy then changes both, and stop puts back
     * normal with speaker off.
     */
    public class AudioStateStore
    {
        public void restore()
        {
            MethodTracer.i(70021);
            AudioLogger.logInfo(TAG_SUB , "restore begin");
            if(!this.stored)
            {
                AudioLogger.logInfo(TAG_SUB , "restore skip");
                MethodTracer.o(70021);
                return;
            }

            AudioLogger.logInfo(TAG_SUB, "restore mode:"+this.mode+" speakerOn:"+this.speakerOn+" mic mute:"+this.micMuted);

            // The mode is set first, then the speakerphone and mic mute settings are applied.
            audioManager.setMode(this.mode);
            audioManager.setSpeakerphoneOn(this.speakerOn);
            audioManager.setMicrophoneMute(this.micMuted);

            // Cleared so a second restore without a new store changes nothing.
            this.stored = false;

            AudioLogger.logInfo(TAG_SUB , "restore done");
            MethodTracer.o(70021);
        }

        public void store()
        {
            MethodTracer.i(70020);
            AudioLogger.logInfo(TAG_SUB , "store begin");
            if(this.stored)
            {
                AudioLogger.logInfo(TAG_SUB , "store skip");
                MethodTracer.o(70020);
                return;
            }

            // Values are read from audioManager, the outer manager's AudioManager.
            this.mode = audioManager.getMode();
            this.speakerOn = audioManager.isSpeakerphoneOn();
            this.micMuted = audioManager.isMicrophoneMute();

            this.stored = true;

            AudioLogger.logInfo(TAG_SUB , "store done mode:"+this.mode+" speakerOn:"+this.speakerOn+" mic mute:"+this.micMuted);
            MethodTracer.o(70020);
        }

        /**
         * Stays MODE_INVALID until the first store; restore never writes it, because it requires
         * stored to be true.
         */
        public int mode = AudioManager.MODE_INVALID;
        public boolean speakerOn;
        public boolean micMuted;
        public boolean stored = false;
    }

    /**
     * 策略的回调
     */
    public IAudioRouteStrategy.Observer strategyObserver = new IAudioRouteStrategy.Observer()
    {
        // Strategies may call these from any thread; each is reposted to callbackHandler, so stop
        // can remove pending ones with removeCallbacksAndMessages.
        @Override
        public void onAllAudioRouteUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType[] updateRouteSet)
        {
            MethodTracer.i(70013);
            callbackHandler.post(() -> notifyAllAudioRouteUpdate(strategy , updateRouteSet));
            MethodTracer.o(70013);
        }

        @Override
        public void onAudioRouteOrModeUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType updateRoute ,BaseAudioModeType audioMode)
        {
            MethodTracer.i(70011);
            callbackHandler.post(() -> notifyAudioRouteOrModeUpdate(strategy , updateRoute , audioMode));
            MethodTracer.o(70011);
        }
        @Override
        public void onAudioRouteOrModeUpdate(IAudioRouteStrategy strategy , boolean isPeripheral , BaseAudioModeType audioMode)
        {
            MethodTracer.i(70012);
            callbackHandler.post(() -> notifyPeripheralRouteOrModeUpdate(strategy , isPeripheral , audioMode));
            MethodTracer.o(70012);
        }
        @Override
        public void onError(IAudioRouteStrategy strategy, int errCode, String errMsg)
        {
            MethodTracer.i(70014);
            callbackHandler.post(() -> notifyError(strategy , errCode , errMsg));
            MethodTracer.o(70014);
        }

        public final void notifyAllAudioRouteUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType[] updateRouteSet)
        {
            MethodTracer.i(70016);
            // Compared by identity with the current strategy; after a swap or stop, events from
            // the old strategy (or any event once strategy is null) are dropped.
            if(strategy != AudioRouteManager.this.strategy){
                AudioLogger.logWarn(TAG , "strategy is involid");
                MethodTracer.o(70016);
                return ;
            }

            AudioLogger.logInfo(TAG, "onAllAudioRouteUpdate exec");

            // rdsHelper sees each event before the Observer does.
            rdsHelper.onAllAudioRouteUpdate(updateRouteSet);
            observer.onAllAudioRouteUpdate(updateRouteSet);
            MethodTracer.o(70016);
        }

        public final void notifyAudioRouteOrModeUpdate(IAudioRouteStrategy strategy , BaseAudioRouterType updateRoute , BaseAudioModeType audioMode)
        {
            MethodTracer.i(70018);
            if(strategy != AudioRouteManager.this.strategy){
                AudioLogger.logWarn(TAG , "strategy is involid");
                MethodTracer.o(70018);
                return ;
            }

            AudioLogger.logInfo(TAG , "onAudioRouteOrModeUpdate exec, route:"+updateRoute + " audioMode:"+ audioMode);

            rdsHelper.onAudioRouteOrModeUpdate(updateRoute , audioMode);

            //移除定时任务
            callbackHandler.removeCallbacks(routeTimeoutTask);
            // The timeout has already been cancelled, so the Observer's handling of this update
            // can't race with error 261.
            observer.onAudioRouteOrModeUpdate(updateRoute , audioMode);
            MethodTracer.o(70018);
        }

        public final void notifyPeripheralRouteOrModeUpdate(IAudioRouteStrategy strategy , boolean isPeripheral , BaseAudioModeType audioMode)
        {
            MethodTracer.i(70017);
            if(strategy != AudioRouteManager.this.strategy){
                AudioLogger.logWarn(TAG , "strategy is involid");
                MethodTracer.o(70017);
                return ;
            }

            AudioLogger.logInfo(TAG , "onAudioRouteOrModeUpdate exec, isPeripheral:"+isPeripheral + " audioMode:"+audioMode);

            // Goes only to the Observer; rdsHelper is not told, and the route timeout keeps
            // running.
            observer.onAudioRouteOrModeUpdate(isPeripheral , audioMode);
            MethodTracer.o(70017);
        }

        public final void notifyError(IAudioRouteStrategy strategy , int errCode , String errMsg)
        {
            MethodTracer.i(70015);
            if(strategy != AudioRouteManager.this.strategy){
                AudioLogger.logWarn(TAG , "strategy is involid");
                MethodTracer.o(70015);
                return ;
            }

            AudioLogger.logInfo(TAG , "onError error:"+errCode + " msg:"+errMsg);

            // rdsHelper gets the same code and message before the Observer does.
            rdsHelper.onError(errCode , errMsg);
            observer.onError(errCode , errMsg);
            MethodTracer.o(70015);
        }
    };

    /**
     * 当前路由切换后超时的回调
     */
    public Runnable routeTimeoutTask = new Runnable() {
        // Runs on callbackHandler 3000 ms after a strategy starts, unless it is cancelled first.
        @Override
        public void run() {
            MethodTracer.i(70019);
            AudioLogger.logError(TAG , "onCurrentRouteCallbackTimeout isStarted:"+started);

            // A timeout queued before stop would report nothing, because started is false by then.
            if(!started)
            {
                MethodTracer.o(70019);
                return;
            }

            // Both receive the same code 261 and message.
            rdsHelper.onError(261 , "currentroute callback timeout");
            observer.onError(261 , "currentroute callback timeout");
            MethodTracer.o(70019);
        }
    };

    public final Observer observer;
    /**
     * Shared by AudioStateStore and every strategy created here.
     */
    public AudioManager audioManager;

    public final Handler strategyHandler;//具体的策略执行在此Handler中
    public final Handler callbackHandler;//与strategyHandler使用同一个looper，单独的Handler便于清除回调消息
    public final Context context;
    public final boolean disabled;
    public final AudioDeviceRouteRDSHelper rdsHelper;

    /**
     * Holds the last map applied; null after stop.
     */
    public Map audioModeMap;

    /**
     * Started after each strategy.start and stopped before each swap and in stopInternal.
     */
    public AudioDeviceMonitor deviceMonitor;

    /**
     * A single instance lasts for the manager's lifetime, so its stored flag carries across start
     * and stop cycles.
     */
    public AudioStateStore audioStateStore = new AudioStateStore();


    /**
     * Null before the first start and after stop; the notify methods compare its identity to
     * filter stale events.
     */
    public IAudioRouteStrategy strategy;// 当前使用的策略
    /**
     * Checked only when strategyType is EXTERN_STRATEGY.
     */
    public BaseThirdDeviceStrategy externStrategy;
    /**
     * UNKNOWN_STRATEGY whenever the manager is not started.
     */
    public StrategyType strategyType = StrategyType.UNKNOWN_STRATEGY;
    /**
     * Speaker until changed; this value survives stop and is applied to every newly created
     * strategy.
     */
    public BaseAudioRouterType defaultBuiltinRoute = BaseAudioRouterType.speaker;
    /**
     * Set only at the end of a non-disabled startOrUpdateInternal and cleared by stopInternal;
     * every If-started method checks it.
     */
    public boolean started = false;

    private static final String TAG = "AudioRouteManager";
    private static final String TAG_SUB = "AudioStateStore";
};
