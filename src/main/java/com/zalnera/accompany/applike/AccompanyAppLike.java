/*
 * Hooks the accompany module's service into the shared RouterService. The constructor takes the
 * singleton once. onCreate registers a new AccompanyModuleServiceImpl under the
 * IAccompanyModuleService interface, and onStop removes the entry by that same interface key.
 */
package com.zalnera.accompany.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import accompany.service.AccompanyModuleServiceImpl;
import router.RouterService;
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService;

/**
 * app级组件化管理回调
 */
public class AccompanyAppLike implements IApplicationLike {

    private RouterService routerService;

    public AccompanyAppLike() {
        this.routerService = RouterService.getInstance();
    }

    @Override
    public void onCreate() {
        routerService.addService(IAccompanyModuleService.class, new AccompanyModuleServiceImpl());
    }

    @Override
    public void onStop() {
        routerService.removeService(IAccompanyModuleService.class);
    }
}
