/*
 * Module lifecycle hooks for the social feature. onCreate registers the "social" route host, binds
 * four service implementations under their interface keys in the router's service registry, and
 * subscribes the social cloud-config listener. onStop undoes each of these steps. Both methods
 * share the router singletons held in fields, and onStop expects onCreate to have run first so
 * each removal has something to remove.
 */
package com.dorvinia.cylavik.socialbusiness.applike;

import app.social.SocialManagerServiceImpl;
import app.social.SocialDBServiceImpl;
import app.social.bridge.SocialIMServiceImpl;
import app.social.bridge.SocialModuleServiceImpl;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.middleware.cloudConfig.manager.SocialMiddlewareCloudConfigManager;
import com.zentezo.hy.basic.router.provider.social.ISocialManagerModuleService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleIMService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleService;
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import router.RouterNavigator;
import router.RouterService;

public class SocialAppLike implements IApplicationLike {

    private static final String host = "social";
    /**
     * Both singletons are fetched once per instance and used by both hooks.
     */
    private final RouterNavigator routerNav = RouterNavigator.getInstance();
    private final RouterService routerService = RouterService.getInstance();

    @Override
    public void onCreate() {

        MethodTracer.i(22721);
        routerNav.registerHost(host);

        routerService.addService(ISocialModuleService.class, new SocialModuleServiceImpl());
        routerService.addService(ISocialModuleDBService.class, new SocialDBServiceImpl());
        routerService.addService(ISocialModuleIMService.class, new SocialIMServiceImpl());
        routerService.addService(ISocialManagerModuleService.class, new SocialManagerServiceImpl());

        // onStop removes a listener fetched again from the manager, so removal only matches if
        // get() and getConfigChangeListener() yield the same instance both times.
        HYCloudConfigManager.get().getCoreService().addConfigChangeListener(SocialMiddlewareCloudConfigManager.get().getConfigChangeListener());

        MethodTracer.o(22721);
    }

    @Override
    public void onStop() {
        MethodTracer.i(22722);
        // Teardown runs the setup groups in reverse order: the listener first, then the host, then
        // the four services.
        HYCloudConfigManager.get().getCoreService().removeConfigChangeListener(SocialMiddlewareCloudConfigManager.get().getConfigChangeListener());
        routerNav.unregisterHost(host);
        routerService.removeService(ISocialModuleService.class);
        routerService.removeService(ISocialModuleDBService.class);
        routerService.removeService(ISocialModuleIMService.class);
        routerService.removeService(ISocialManagerModuleService.class);

        MethodTracer.o(22722);
    }
}
