package com.zentezo.hy.accompany.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.zentezo.hy.basic.router.provider.accompany.IAccompanyModuleService;

import accompany.service.AccompanyModuleServiceImpl;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import shared.platform.common.base.utils.module.ModuleManager;
import shared.platform.common.base.utils.module.ServiceManager;

/**
 * 伴奏模块applike入口
 */
public final class AccompanyAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        MethodTracer.enter(28003);
        // The name "accompany" must stay identical to the one in onStop, or unregisterModule will
        // not match it.
        ModuleManager.getInstance().registerModule("accompany");
        ServiceManager.getInstance().registerService(IAccompanyModuleService.class, new AccompanyModuleServiceImpl());
        MethodTracer.exit(28003);
    }

    @Override
    public void onStop() {
        MethodTracer.enter(28004);
        // Undoes onCreate in reverse order: the service first, then the module name.
        ServiceManager.getInstance().unregisterService(IAccompanyModuleService.class);
        ModuleManager.getInstance().unregisterModule("accompany");
        MethodTracer.exit(28004);
    }
}
