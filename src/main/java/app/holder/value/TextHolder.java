/*
 * Mutable box for one String that starts out empty; setText wraps the assignment in MethodTracer
 * calls.
 */
package app.holder.value;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class TextHolder {
    public String text = "";

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        MethodTracer.i(93124);
        this.text = text;
        MethodTracer.o(93124);
    }
}
