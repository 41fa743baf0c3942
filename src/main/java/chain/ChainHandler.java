/*
 * Stores the config's value in the SDK cache and refreshes it before taking a task from the
 * config's target, which it returns.
 */
package chain;

import Sudgoto.Sudfor;

import Sudtry.Suddo_2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import config.BqmmConfig;

import sdk.core.SdkManager;

public class ChainHandler implements Sudfor {
    @Override
    public Suddo_2.Suddo_3 Sudif(BqmmConfig config) {
        MethodTracer.i(64959);
        SdkManager.getInstance().cache.setValue(config.value);
        SdkManager.getInstance().cache.refresh();
        // The cast throws ClassCastException unless getTarget returns a Sudtry.a_2.
        Suddo_2.Suddo_3 task = ((Sudtry.a_2) config.getTarget()).a();
        MethodTracer.o(64959);
        return task;
    }
}
