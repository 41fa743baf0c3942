/*
 * Holds an integer toggle value; the on and off factories return a new instance set to 1 or 0 on
 * each call.
 */
package app.flags;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class Toggle {
    public int value;

    public Toggle(int value) {
        this.value = value;
    }

    public static Toggle on() {
        MethodTracer.i(44613);
        Toggle toggle = new Toggle(1);
        MethodTracer.o(44613);
        return toggle;
    }

    public static Toggle off() {
        MethodTracer.i(44614);
        Toggle toggle = new Toggle(0);
        MethodTracer.o(44614);
        return toggle;
    }
}
