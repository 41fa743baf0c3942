/*
 * Adapts a BaseThirdDeviceStrategy, whose routing is driven from outside, to the
 * IAudioRouteStrategy interface. start gives the external strategy a callback that forwards device
 * and route changes to the registered Observer, tagging each with a mode read from AudioManager at
 * that moment. stop clears the running flag and then stops the external strategy. Methods with a
 * body check that they run on the given Looper's thread; switching, restoring, refreshing and
 * mode-map updates do nothing.
 */
package app.audio.route;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategy;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategyObserver;
import com.dorvinia.cylavik.utilities.audiomanager.base.AudioDeviceMonitor;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioRouteStrategy;

import java.util.Map;

/**
 * 申明特殊音频输出策略,该种路由使用外部控制
 */
public class ExternDeviceStrategyWrapper implements IAudioRouteStrategy {

    public final Context context;
    public final Looper looper;
    public final AudioManager audioManager;

    public final BaseThirdDeviceStrategy thirdDeviceStrategy;

    /**
     * Can be replaced only while not running; see setObserver.
     */
    public Observer observer;
    /**
     * Gates the forwarding callbacks. Events that arrive before start sets it, or after stop
     * clears it, are dropped.
     */
    public boolean running = false;

    public ExternDeviceStrategyWrapper(Context context, AudioManager audioManager,
                                       Looper looper,
                                       BaseThirdDeviceStrategy thirdDeviceStrategy) {
        this.context = context;
        this.audioManager = audioManager;
        this.looper = looper;
        this.thirdDeviceStrategy = thirdDeviceStrategy;
    }

    /**
     * Throws unless the caller is on the Looper's thread, so field changes happen on one thread.
     */
    public final void checkThread(){
        if(looper.getThread() != Thread.currentThread()){
            throw new IllegalStateException("call thread involid");
        }
    }

    @Override
    public void setObserver(Observer observer) {
        checkThread();
        // Passing the current observer again is a no-op even while running; a different observer
        // while running throws.
        if(this.observer == observer){
            return;
        }
        if(running){
            throw new IllegalStateException("cannot setObserver on running state");
        }
        this.observer = observer;
    }

    @Override
    public void start(AudioDeviceMonitor mAudioDeviceMonitor, Map routeTypeMap) {
        checkThread();

        AudioLogger.logInfo("ExternDeviceStrategyWrapper","start begin");
        thirdDeviceStrategy.start(new BaseThirdDeviceStrategyObserver() {
            @Override
            public void onAudioDeviceChanged(boolean isPeripheral) {
                AudioLogger.logInfo("ExternDeviceStrategyWrapper","onAudioDeviceChanged isPeripheral:"+isPeripheral);
                // Reads the field once, so the null check and the call use the same reference.
                Observer localObserver = observer;
                if(!running || localObserver == null){
                    return;
                }
                AudioManager localAudioManager = audioManager;
                // Only MODE_IN_COMMUNICATION maps to communication; every other AudioManager mode
                // is reported as normal.
                BaseAudioModeType audioMode = (localAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) ?
                        BaseAudioModeType.communication : BaseAudioModeType.normal ;
                localObserver.onAudioRouteOrModeUpdate(ExternDeviceStrategyWrapper.this,isPeripheral,audioMode);
            }

            @Override
            public void onAudioRouteChanged(BaseAudioRouterType route) {
                AudioLogger.logInfo("ExternDeviceStrategyWrapper","onAudioRouteChanged route:"+route);
                Observer localObserver = observer;
                if(!running || localObserver == null){
                    return;
                }
                AudioManager localAudioManager = audioManager;
                BaseAudioModeType audioMode = (localAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) ?
                        BaseAudioModeType.communication : BaseAudioModeType.normal ;
                localObserver.onAudioRouteOrModeUpdate(ExternDeviceStrategyWrapper.this,route,audioMode);
            }
        });

        // Set only after the external strategy has been started with the callback.
        running = true;

    }

    @Override
    public void stop() {
        checkThread();
        AudioLogger.logInfo("ExternDeviceStrategyWrapper","stop begin");
        // Cleared before stopping, so callbacks fired during or after the stop are ignored.
        running = false;
        thirdDeviceStrategy.stop();
    }

    @Override
    public void switchRoute(BaseAudioRouterType routerType) {

    }

    @Override
    public void resotreAudioRoute() {

    }

    @Override
    public void refreshCurrentRouteAndMode() {

    }

    @Override
    public void setDefaultBuiltinRoute(BaseAudioRouterType routerType) {
        checkThread();
        // Hands the external strategy the route's value from getValue rather than the enum itself.
        thirdDeviceStrategy.setDefaultAudioRoute(routerType.getValue());
    }

    @Override
    public void updateAudioModeMap(Map map) {

    }

}
