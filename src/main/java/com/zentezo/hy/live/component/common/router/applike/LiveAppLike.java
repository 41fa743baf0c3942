/*
 * Plugs the live module into the app's router when the component is created and takes it out again
 * when it stops. onCreate registers the "live" host with the navigator and binds six service
 * interfaces to their implementations in the router's service registry. It then subscribes the
 * live middleware's cloud-config listener to the core cloud-config service and asks the component
 * provider to register a provider. onStop reverses most of this: it removes the same listener,
 * unregisters the host and removes each of the six service bindings, so calls are expected to come
 * in onCreate then onStop order.
 */
package com.zentezo.hy.live.component.common.router.applike;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.router.provider.live.ILiveJsFunctionService;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.router.provider.live.IMyLiveModuleService;
import com.zentezo.hy.basic.router.provider.live.db.ILiveModuleDBService;
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import app.live.service.LiveCommonModuleServiceImpl;
import app.live.service.LiveJsFunctionServiceImpl;
import app.live.service.LiveModuleDBServiceImpl;
import app.live.service.LiveModuleServiceImpl;
import app.live.service.LivePlayerServiceImp;
import app.live.service.MyLiveModuleServiceImp;

import router.RouterNavigator;
import router.RouterService;

public class LiveAppLike implements IApplicationLike {
    
    /**
     * Host name shared by registerHost in onCreate and unregisterHost in onStop; both must use the
     * same value for the host to be removed.
     */
    private static final String host = "live";
    
    private final RouterNavigator routerNav;
    private final RouterService routerService;
    
    /**
     * Both router singletons are fetched once, so onCreate and onStop work on the same navigator
     * and service registry.
     */
    public LiveAppLike() {
        routerNav = RouterNavigator.getInstance();
        routerService = RouterService.getInstance();
    }
    
    @Override
    public void onCreate() {
        MethodTracer.i(13376);
        routerNav.registerHost(host);
        // Each interface is bound to a freshly created implementation, so a second onCreate
        // replaces the earlier instances.
        routerService.addService(ILiveCommonModuleService.class, new LiveCommonModuleServiceImpl());
        routerService.addService(ILiveModuleDBService.class, new LiveModuleDBServiceImpl());
        routerService.addService(ILiveModuleService.class, new LiveModuleServiceImpl());
        routerService.addService(ILivePlayerService.class, new LivePlayerServiceImp());
        routerService.addService(IMyLiveModuleService.class, new MyLiveModuleServiceImp());
        routerService.addService(ILiveJsFunctionService.class, new LiveJsFunctionServiceImpl());
        // onStop removes the listener it obtains through the same get() chain, which is how this
        // subscription is undone.
        HYCloudConfigManager.get().getCoreService().addConfigChangeListener(LiveMiddlewareCloudConfigManager.get().getConfigChangeListener());
        LiveComponentProvider.getInstance().getLanmeBexComponent().registerFenvaNiaProvider();
        MethodTracer.o(13376);
    }
    
    @Override
    public void onStop() {
        MethodTracer.i(13377);
        // The config listener is removed before the host and services go away.
        HYCloudConfigManager.get().getCoreService().removeConfigChangeListener(LiveMiddlewareCloudConfigManager.get().getConfigChangeListener());
        routerNav.unregisterHost(host);
        routerService.removeService(ILiveModuleDBService.class);
        routerService.removeService(ILiveModuleService.class);
        routerService.removeService(IMyLiveModuleService.class);
        routerService.removeService(ILivePlayerService.class);
        routerService.removeService(ILiveCommonModuleService.class);
        routerService.removeService(ILiveJsFunctionService.class);
        MethodTracer.o(13377);
    }
}
