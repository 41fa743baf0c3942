/*
 * Passes a list of gateway URLs to ITClient under a fixed app id string, with entry and exit
 * tracing around the call.
 */
package com.zentezo.bizarch.conch.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.lthrift.ITClient;

import java.util.List;

public class ITClientUtils {
    /**
     * 设置网关，用于调用
     */
    public static void setURls(List<String> urls){
        MethodTracer.i(62032);
        ITClient.setURls("YOUR_APP_ID", urls);
        MethodTracer.o(62032);
    }
}
