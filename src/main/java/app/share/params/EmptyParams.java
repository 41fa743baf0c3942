/*
 * Share params with nothing to parse; show calls getClass on mediaCapturer, which throws
 * NullPointerException if it is null, before running the base show.
 */
package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import bridge.ParamsBase;

public final class EmptyParams extends ParamsBase {

    @Override
    public void show() {
        MethodTracer.i(65524);
        mediaCapturer.getClass();
        super.show();
        MethodTracer.o(65524);
    }
}
