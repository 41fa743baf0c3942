/*
 * Plugs the sound module into the app router. onCreate registers the "sound" host and installs a
 * SoundModuleServiceImpl under the ISoundModuleService key. onStop removes both, so the host and
 * service are only present between those two calls.
 */
package com.zalnera.sound.applike;

import com.zentezo.hy.basic.router.provider.sound.ISoundModuleService;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import app.sound.module.service.SoundModuleServiceImpl;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.base.common.component.router.RouterNav;
import app.base.common.component.router.RouterServiceRegistry;

public class SoundAppLike implements IApplicationLike {
    public final static  String host = "sound";
    public final RouterNav routerNav = RouterNav.getInstance();

    public final RouterServiceRegistry routerService = RouterServiceRegistry.getInstance();

    @Override
    public void onCreate() {
        MethodTracer.enter(51996);

        routerNav.registerHost(host);
        routerService.addService(ISoundModuleService.class, new SoundModuleServiceImpl());

        MethodTracer.exit(51996);
    }

    @Override
    public void onStop() {
        MethodTracer.enter(51997);

        // Removal uses the same host string and interface key as registration, undoing onCreate
        // step for step.
        routerNav.unregisterHost(host);
        routerService.removeService(ISoundModuleService.class);

        MethodTracer.exit(51997);
    }
}
