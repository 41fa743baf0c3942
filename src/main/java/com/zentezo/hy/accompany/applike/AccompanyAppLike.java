/*
 * Module lifecycle hook: onCreate registers the "accompany" router host and an
 * IAccompanyModuleService implementation, and onStop undoes both in reverse order.
 */
package com.zentezo.hy.accompany.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService;

import accompany.service.AccompanyModuleServiceImpl;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import router.RouterNavigator;
import router.RouterService;

/**
 * 伴奏模块applike入口
 */
public final class AccompanyAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        MethodTracer.enter(28003);
        RouterNavigator.getInstance().registerHost("accompany");
        // A new service instance is created on each onCreate, keyed by the interface class that
        // onStop passes to removeService.
        RouterService.getInstance().addService(IAccompanyModuleService.class, new AccompanyModuleServiceImpl());
        MethodTracer.exit(28003);
    }

    @Override
    public void onStop() {
        MethodTracer.enter(28004);
        RouterService.getInstance().removeService(IAccompanyModuleService.class);
        RouterNavigator.getInstance().unregisterHost("accompany");
        MethodTracer.exit(28004);
    }
}
