/*
 * Registers the live module with the app's component framework. When the framework calls onCreate,
 * it claims the router host "live", binds six live service implementations to their interfaces in
 * the service registry, and subscribes one Flutter event subscriber and one Flutter page-route
 * observer. onStop unregisters the host and removes the same six interface keys.
 */
package com.dorvinia.cylavik.livebusiness.applike;

import com.zentezo.heiye.hyflutter.HYFlutterServiceManager;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.router.provider.live.ILiveJsFunctionService;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.router.provider.live.IMyLiveModuleService;
import com.zentezo.hy.basic.router.provider.live.db.ILiveModuleDBService;
import com.zentezo.zalnera.livebusiness.kotlin.common.flutter.LiveFlutterF2NPageRouteObserver;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import app.live.service.LiveCommonModuleServiceImpl;
import app.live.service.LiveJsFunctionServiceImpl;
import app.live.service.LiveModuleDBServiceImpl;
import app.live.service.LiveModuleServiceImpl;
import base.platform.common.live.router.provider.LivePlayerServiceImpl;
import base.platform.common.live.router.provider.MyLiveModuleServiceImpl;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.framework.basic.common.router.RouterNav;
import base.framework.basic.common.router.RouterServiceRegistry;
import base.framework.flutter.bridge.live.event.subscriber.FlutterF2NEventSubscriber;

public class LiveAppLike implements IApplicationLike {

    public static final String host = "live";
    /**
     * Both fields hold the instances returned by getInstance, so what is registered here is
     * visible to any other code that reads the same navigator and registry.
     */
    public final RouterNav routerNav = RouterNav.getInstance();
    public final RouterServiceRegistry routerService = RouterServiceRegistry.getInstance();

    @Override
    public void onCreate() {
        MethodTracer.begin(109460);
        // onStop passes the same constant to unregister, so the host claimed here and the host
        // released there always match.
        routerNav.register(host);

        // Each implementation is keyed by its interface class, and consumers look it up by that
        // class. onStop removes exactly these six keys.
        routerService.addService(ILiveCommonModuleService.class, new LiveCommonModuleServiceImpl());
        routerService.addService(ILiveModuleDBService.class, new LiveModuleDBServiceImpl());
        routerService.addService(ILiveModuleService.class, new LiveModuleServiceImpl());
        routerService.addService(ILivePlayerService.class, new LivePlayerServiceImpl());
        routerService.addService(IMyLiveModuleService.class, new MyLiveModuleServiceImpl());
        routerService.addService(ILiveJsFunctionService.class, new LiveJsFunctionServiceImpl());

        // From here on, Flutter-to-native events and native page-route events reach these two
        // objects.
        HYFlutterServiceManager.getInstance().flutter2NativeService().addSubscribeFlutterEvent(new FlutterF2NEventSubscriber());
        HYFlutterServiceManager.getInstance().pageService().addSubscribeNativePageRouteEvent(new LiveFlutterF2NPageRouteObserver());
        MethodTracer.end(109460);
    }

    @Override
    public void onStop() {
        MethodTracer.begin(109461);
        routerNav.unregister(host);
        routerService.removeService(ILiveModuleDBService.class);
        routerService.removeService(ILiveModuleService.class);
        routerService.removeService(IMyLiveModuleService.class);
        routerService.removeService(ILivePlayerService.class);
        routerService.removeService(ILiveCommonModuleService.class);
        routerService.removeService(ILiveJsFunctionService.class);
        MethodTracer.end(109461);
    }
}
