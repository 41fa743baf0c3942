/*
 * Ties the gift reward module service to the component lifecycle: onCreate registers a new
 * GiftRewardModuleServiceImpl under the IGiftRewardModuleService key in AppRouterService, and
 * onStop removes that key.
 */
package com.zalnera.giftreward.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.zalnera.giftreward.provider.GiftRewardModuleServiceImpl;
import com.dorvinia.cylavik.common.base.service.AppRouterService;
import com.dorvinia.cylavik.common.base.router.provider.giftreward.IGiftRewardModuleService;

public class GiftRewardAppLike implements IApplicationLike {
    /**
     * Fetched at construction, so onCreate and onStop both work on one router.
     */
    private AppRouterService routerService = AppRouterService.getInstance();

    @Override
    public void onCreate() {
        routerService.register(IGiftRewardModuleService.class, new GiftRewardModuleServiceImpl());
    }

    @Override
    public void onStop() {
        routerService.unregister(IGiftRewardModuleService.class);
    }
}
