package com.zalnera.accompany.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.zalnera.accompany.services.AccompanyModuleService;
import com.dorvinia.cylavik.common.base.services.AppRouterService;
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService;

/**
 * app级组件化管理回调
 */
public class AccompanyAppLike implements IApplicationLike {

    private AppRouterService routerService;

    public AccompanyAppLike() {
        this.routerService = AppRouterService.getInstance();
    }

    @Override
    public void onCreate() {
        // Registers under the interface key. onStop removes the registration made here.
        routerService.register(IAccompanyModuleService.class, new AccompanyModuleService());
    }

    @Override
    public void onStop() {
        routerService.unregister(IAccompanyModuleService.class);
    }
}
