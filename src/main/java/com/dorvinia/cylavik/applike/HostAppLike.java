/*
 * Registers the host module with the router and later removes it again. Both router singletons are
 * fetched once per instance into final fields. onCreate adds the "host" route key and six service
 * bindings, each keyed by its interface class. onStop unregisters the same key and removes the
 * same six classes in the same order. Each interface added in onCreate has a matching removal in
 * onStop, so any new binding needs a line in both methods.
 */
package com.dorvinia.cylavik.applike;

import app.core.LzAppManager;
import app.host.ActionServiceImpl;
import app.host.AuthHelperServiceImpl;
import app.host.ConnectBridgeServiceImpl;
import app.host.HostModuleDBServiceImpl;
import app.host.HostModuleServiceImpl;

import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.router.provider.host.IAuthHelperService;
import com.zentezo.hy.basic.router.provider.host.IConnectBridgeService;
import com.zentezo.hy.basic.router.provider.host.IHostModuleDBService;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.router.provider.host.ILzAppMgrService;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import router.RouterNavigator;
import router.RouterService;

/**
 * Lifecycle hook for the "host" module (ModuleServiceUtil's "Host" key): onCreate registers the
 * host's route table and its services, and onStop removes each of them.
 */
public class HostAppLike implements IApplicationLike {

    /**
     * The key under which routes are registered and unregistered; onCreate and onStop must pass
     * the same string.
     */
    private static final String host = "host";
    private final RouterNavigator routerNav = RouterNavigator.getInstance();
    private final RouterService routerService = RouterService.getInstance();

    @Override
    public void onCreate() {
        routerNav.registerHost(host);
        // Each call to onCreate builds fresh implementation objects for these five interfaces.
        routerService.addService(IActionService.class, new ActionServiceImpl());
        routerService.addService(IConnectBridgeService.class, new ConnectBridgeServiceImpl());
        routerService.addService(IHostModuleDBService.class, new HostModuleDBServiceImpl());
        routerService.addService(IHostModuleService.class, new HostModuleServiceImpl());
        routerService.addService(IAuthHelperService.class, new AuthHelperServiceImpl());
        // Bound to the existing LzAppManager singleton rather than to a new object like the other
        // five.
        routerService.addService(ILzAppMgrService.class, LzAppManager.getInstance());
    }

    @Override
    public void onStop() {
        // The key is unregistered first and the services are removed in the order they were added.
        routerNav.unregisterHost(host);
        routerService.removeService(IActionService.class);
        routerService.removeService(IConnectBridgeService.class);
        routerService.removeService(IHostModuleDBService.class);
        routerService.removeService(IHostModuleService.class);
        routerService.removeService(IAuthHelperService.class);
        routerService.removeService(ILzAppMgrService.class);
    }
}
