/*
 * Ties the good night plan module service to the component lifecycle: onCreate registers a new
 * GoodNightPlanModuleServiceImpl under the IGoodNightPlanModuleService key in AppRouterService,
 * and onStop removes it.
 */
package com.zalnera.goodnightplan.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.zalnera.goodnightplan.provider.GoodNightPlanModuleServiceImpl;
import com.dorvinia.cylavik.common.base.service.AppRouterService;
import com.dorvinia.cylavik.common.base.router.provider.goodnightplan.IGoodNightPlanModuleService;

public class GoodNightPlanAppLike implements IApplicationLike {
    private AppRouterService routerService = AppRouterService.getInstance();

    @Override
    public void onCreate() {
        routerService.register(IGoodNightPlanModuleService.class, new GoodNightPlanModuleServiceImpl());
    }

    @Override
    public void onStop() {
        // Removal goes by interface key, so no reference to the registered instance has to be
        // kept.
        routerService.unregister(IGoodNightPlanModuleService.class);
    }
}
