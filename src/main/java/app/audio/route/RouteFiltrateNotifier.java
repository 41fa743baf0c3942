/*
 * Filters route and mode updates from an IAudioRouteStrategy while a user-requested switch is
 * pending, so the observer is not shown intermediate routes. onSwitchStart arms two delayed
 * timeouts on a Handler bound to the Looper. During a switch, updates are recorded but forwarded
 * only when they reach the destination route. The switch ends on that update, on onSwitchDone, or
 * on a timeout, which reports the last recorded route and mode. Methods must run on the Looper
 * thread.
 */
package app.audio.route;

import android.os.Handler;
import android.os.Looper;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioRouteStrategy;

public class RouteFiltrateNotifier {

    public final long firstTimeoutMs;
    public final long secondTimeoutMs;
    public final Looper looper;
    public final Handler handler;

    public IAudioRouteStrategy.Observer observer = null;


    public IAudioRouteStrategy audioStrategy;

    public BaseAudioRouterType lastRoute = null;
    public BaseAudioModeType lastAudioMode = null;

    public boolean switching = false;
    public BaseAudioRouterType dstRoute = null;

    public BaseAudioRouterType lastRouteBeforeSwitch = null;

    public RouteFiltrateNotifier(long firstTimeoutMs, long secondTimeoutMs, Looper looper, IAudioRouteStrategy audioStrategy) {
        this.firstTimeoutMs = firstTimeoutMs;
        // The second timeout is never shorter than the first; for example, 500 and 300 both become
        // 500.
        this.secondTimeoutMs = Math.max(firstTimeoutMs,secondTimeoutMs);
        this.looper = looper;
        this.handler = new Handler(looper);
        this.audioStrategy = audioStrategy;
    }

    public final void checkThread(){
        if(looper.getThread() != Thread.currentThread()){
            throw new IllegalStateException("call thread involid");
        }
    }

    /**
     * Reports early only if the route has moved off the one held before the switch. For example,
     * if it was speaker before and is still speaker, this returns and timeout2 decides later.
     */
    public final void onSwitchTimeout1(){
        AudioLogger.logInfo("RouteFiltrateNotifiter","on switch timeout1, mIsSwitching:"+switching +" mLastRoute:"+lastRoute
        +" mLastAudioMode:"+lastAudioMode);
        if(!switching || (lastRoute == lastRouteBeforeSwitch)){
            return;
        }
        notifyObserver();
        switching = false;
        // Clears the pending timeout2 as well, so the same switch is not reported twice.
        handler.removeCallbacksAndMessages(null);
    }

    public final void onSwitchTimeout2(){
        AudioLogger.logInfo("RouteFiltrateNotifiter","on switch timeout2, mIsSwitching:"+switching +" mLastRoute:"+lastRoute
        +" mLastAudioMode:"+lastAudioMode);
        if(!switching){
            return;
        }
        // Reports whatever was last recorded, whether or not the route changed.
        notifyObserver();
        switching = false;
        handler.removeCallbacksAndMessages(null);
    }

    public final void notifyObserver(){
        IAudioRouteStrategy.Observer localObserver = observer;
        // Nothing is reported until both a route and a mode have been recorded, or after reset.
        if(localObserver != null && lastRoute != null && lastAudioMode != null){
            localObserver.onAudioRouteOrModeUpdate(audioStrategy,lastRoute,lastAudioMode);
        }
    }

    public void onRouteOrModeUpdate(BaseAudioRouterType  route, BaseAudioModeType  audioMode){
        checkThread();
        AudioLogger.logDebug("RouteFiltrateNotifiter","onAudioRouteOrModeUpdate route:" + route + " audioMode:" + audioMode);
        // While switching, an update for a route other than the destination is not forwarded but
        // is still recorded below.
        if(switching){
            if(route == dstRoute){
                AudioLogger.logInfo("RouteFiltrateNotifiter","onAudioRouteOrModeUpdate current route is dst route, switch success");
                IAudioRouteStrategy.Observer localObserver = observer;
                if(localObserver != null){
                    localObserver.onAudioRouteOrModeUpdate(audioStrategy,route,audioMode);
                }
                switching = false;
                handler.removeCallbacksAndMessages(null);
            }
        } else {
            IAudioRouteStrategy.Observer localObserver = observer;
            if(localObserver != null){
                localObserver.onAudioRouteOrModeUpdate(audioStrategy,route,audioMode);
            }
        }
        // Recorded on every update, so timeouts, onSwitchDone and refreshState report the newest
        // state.
        lastRoute = route;
        lastAudioMode = audioMode;
    }


    /**
     * Reports the last recorded state only if a switch is still pending, then cancels its
     * timeouts.
     */
    public void onSwitchDone(){
        AudioLogger.logInfo("RouteFiltrateNotifiter","onSwitchDone mIsSwitching:"+switching);
        checkThread();
        if(switching){
            notifyObserver();
        }
        switching = false;
        handler.removeCallbacksAndMessages(null);
    }


    public void onSwitchStart(BaseAudioRouterType dstRoute, boolean isUserSwitch){
        AudioLogger.logInfo("RouteFiltrateNotifiter","onSwitchStart dstRoute:"+dstRoute+" isUserSwitch:"+isUserSwitch
        +" mIsSwitching:"+switching+" mLastRoute:"+lastRoute+" mLastAudioMode:"+lastAudioMode);
        checkThread();
        // A switch the user did not request turns filtering off; any timeouts still posted then
        // return early because switching is false.
        if(!isUserSwitch){
            switching = false;
            return;
        }

        switching = true;
        BaseAudioRouterType routerType = dstRoute;
        this.dstRoute = routerType;
        // Snapshot used by timeout1 to tell whether the route has actually moved.
        lastRouteBeforeSwitch = lastRoute;

        // Drops timeouts from an earlier switch, so a new switch gets fresh delays from now.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(()->{
            onSwitchTimeout1();
        },firstTimeoutMs);
        handler.postDelayed(()->{
            onSwitchTimeout2();
        },secondTimeoutMs);
    }


    public void refreshState(){
        AudioLogger.logInfo("RouteFiltrateNotifiter","refreshCurrentRouteAndMode mLastRoute:"+lastRoute
                +" mLastAudioMode:"+lastAudioMode+" mIsSwitching:"+switching);
        checkThread();
        // Skipped during a switch so a refresh cannot report an intermediate route.
        if(switching){
            return;
        }

        notifyObserver();
    }


    /**
     * Clears all recorded state and pending timeouts, but keeps the observer.
     */
    public void reset(){
        checkThread();
        lastRoute = null;
        lastAudioMode = null;
        switching = false;
        dstRoute = null;
        lastRouteBeforeSwitch = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void setObserver(IAudioRouteStrategy.Observer observer){
        checkThread();
        this.observer = observer;
    }
}
