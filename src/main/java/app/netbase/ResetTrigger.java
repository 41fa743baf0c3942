/*
 * Stateless executor shared through INSTANCE; when NetSceneQueue's kill timer fires it resets
 * ITNetSvcProxy and reports false, the value resetProxy always returns.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

public final class ResetTrigger implements TriggerExecutor {
    public static final ResetTrigger INSTANCE = new ResetTrigger();

    public static TriggerExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean execute() {
        MethodTracer.i(73348);
        boolean resetProxy = NetSceneQueue.resetProxy();
        MethodTracer.o(73348);
        return resetProxy;
    }
}
