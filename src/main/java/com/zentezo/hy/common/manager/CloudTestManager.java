/*
 * Singleton that forwards isCloudTest to the host service from ModuleServiceUtil without caching,
 * so each call queries the service again.
 */
package com.zentezo.hy.common.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

public class CloudTestManager {

    public static CloudTestManager instance = new CloudTestManager();

    public static CloudTestManager getInstance() {
        return instance;
    }

    public boolean isCloudTest() {
        MethodTracer.i(44730);
        boolean isCloudTest = ModuleServiceUtil.HostService.service.isCloudTest();
        MethodTracer.o(44730);
        return isCloudTest;
    }
}
