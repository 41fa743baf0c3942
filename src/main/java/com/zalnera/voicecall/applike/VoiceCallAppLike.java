/*
 * Registers a new voice call module service implementation under IVoiceCallModuleService with the
 * shared router registry in onCreate, and unregisters that key in onStop. Other modules can
 * resolve the service through the registry only between those two calls.
 */
package com.zalnera.voicecall.applike;

import com.zentezo.hy.basic.router.provider.voicecall.IVoiceCallModuleService;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.base.common.core.router.RouterServiceRegistry;
import app.voice.call.service.VoiceCallModuleServiceImpl;

public class VoiceCallAppLike implements IApplicationLike {
    /**
     * The registry singleton is fetched once, when this object is constructed.
     */
    public RouterServiceRegistry routerService = RouterServiceRegistry.getInstance();

    @Override // com.luojilab.component.componentlib.applicationlike.IApplicationLike
    public void onCreate() {
        MethodTracer.onMethodEnter(47265);
        this.routerService.register(IVoiceCallModuleService.class, new VoiceCallModuleServiceImpl());
        MethodTracer.onMethodExit(47265);
    }

    @Override // com.luojilab.component.componentlib.applicationlike.IApplicationLike
    public void onStop() {
        MethodTracer.onMethodEnter(47267);
        this.routerService.unregister(IVoiceCallModuleService.class);
        MethodTracer.onMethodExit(47267);
    }
}
