/*
 * Translates ZegoAudioRoute changes into BaseThirdDeviceStrategy observer calls. start stores the
 * observer and stop clears it. While an observer is set, each notifyCurrentRouteChange reports
 * whether a peripheral is in use and the mapped route type; without one, it only logs.
 * setDefaultAudioRoute ignores its argument.
 */
package ktv.engine;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategy;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategyObserver;

import im.zego.zegoexpress.constants.ZegoAudioRoute;

public class ZegoDeviceStrategyAdapter implements BaseThirdDeviceStrategy {

    public BaseThirdDeviceStrategyObserver observer;

    @Override
    public void setDefaultAudioRoute(int defaultRoute) {
    }

    @Override
    public void start(BaseThirdDeviceStrategyObserver observer) {
        this.observer = observer;
    }

    @Override
    public void stop() {
        this.observer = null;
    }

    /**
     * Headphone, external USB and AirPlay all report wiredEarphone. Bluetooth also counts as a
     * peripheral, while speaker and receiver do not. Any other route stays unknown and
     * non-peripheral. Both observer calls are made on every notification, device first, with no
     * comparison against the previous route.
     */
    public void notifyCurrentRouteChange(ZegoAudioRoute route) {
        MethodTracer.i(82843);
        AudioLogger.logInfo("ZegoDeviceStrategyAdapter", "notifyCurrentRouteChange route:" + route);
        // Read once into a local, so the null check and both calls use the same observer even if
        // stop runs meanwhile.
        BaseThirdDeviceStrategyObserver _observer = this.observer;
        if (_observer == null) {
            AudioLogger.logInfo("ZegoDeviceStrategyAdapter", "notifyCurrentRouteChange observer is null");
            MethodTracer.o(82843);
            return;
        }
        boolean isPeripheral = false;
        BaseAudioRouterType baseRoute = BaseAudioRouterType.unknown;
        switch (route) {
            case HEADPHONE:
            case EXTERNAL_USB:
            case AIR_PLAY:
                isPeripheral = true;
                baseRoute = BaseAudioRouterType.wiredEarphone;
                break;
            case BLUETOOTH:
                isPeripheral = true;
                baseRoute = BaseAudioRouterType.bluetooth;
                break;
            case SPEAKER:
                baseRoute = BaseAudioRouterType.speaker;
                break;
            case RECEIVER:
                baseRoute = BaseAudioRouterType.handset;
                break;
        }
        AudioLogger.logInfo("ZegoDeviceStrategyAdapter", "notify audio device change, isPeripheral:" + isPeripheral + " baseRoute:" + baseRoute);
        _observer.onAudioDeviceChanged(isPeripheral);
        _observer.onAudioRouteChanged(baseRoute);
        MethodTracer.o(82843);
    }
}
