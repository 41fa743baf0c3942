/*
 * Ties the login module to the app lifecycle. onCreate registers the login router host, publishes
 * LoginModuleServiceImpl as the ILoginModuleService, and subscribes the login middleware's cloud
 * config listener; onStop undoes all three.
 */
package com.zalnera.login.applike;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager;
import com.zentezo.hy.login.middleware.cloudConfig.manager.LoginMiddlewareCloudConfigManager;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import app.login.module.LoginModuleServiceImpl;
import router.RouterNavigator;
import router.RouterService;

public class LoginAppLike implements IApplicationLike {
    /**
     * Router host name that onCreate registers and onStop removes under the same name.
     */
    private static final String host = "login";
    private final RouterNavigator routerNav = RouterNavigator.getInstance();
    private final RouterService routerService = RouterService.getInstance();

    public void onCreate() {
        MethodTracer.i(25144);
        this.routerNav.registerHost(host);
        this.routerService.addService(ILoginModuleService.class, new LoginModuleServiceImpl());
        HYCloudConfigManager.get().getCoreService().addConfigChangeListener(LoginMiddlewareCloudConfigManager.get().getConfigChangeListener());
        MethodTracer.o(25144);
    }

    public void onStop() {
        MethodTracer.i(25145);
        // Removes the listener taken from the same getter that onCreate used, then unregisters the
        // host and the service, so onStop undoes a matching onCreate.
        HYCloudConfigManager.get().getCoreService().removeConfigChangeListener(LoginMiddlewareCloudConfigManager.get().getConfigChangeListener());
        this.routerNav.unregisterHost(host);
        this.routerService.removeService(ILoginModuleService.class);
        MethodTracer.o(25145);
    }
}
