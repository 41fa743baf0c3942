/*
 * Event value that carries a single open flag. Equality, hash code and text are all based only on
 * that flag, so two events with the same flag are equal and hash alike.
 */
package app.push;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class PushSwitchEvent {
    public boolean open;
    public final boolean getOpen() {
        return open;
    }
    public PushSwitchEvent(boolean open) {
        this.open = open;
    }

    public boolean equals(Object  o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PushSwitchEvent)) {
            return false;
        } else {
            PushSwitchEvent other = (PushSwitchEvent)o;
            return this.open == other.open;
        }
    }

    public int hashCode() {
        MethodTracer.onMethodEnter(42529);
        int hashCode = Boolean.hashCode(this.open);
        MethodTracer.onMethodExit(42529);
        return hashCode;

    }

    public String toString() {
        MethodTracer.onMethodEnter(42528);
        // An open event prints as CommonMsgPushSwitchChangeEvent(isOpen=true).
        String text = "CommonMsgPushSwitchChangeEvent(isOpen=" + this.open + ')';
        MethodTracer.onMethodExit(42528);
        return text;
    }
}
