package app.dispatch;

import kotlinx.coroutines.internal.p_2;

public final class UnlimitedDispatcher extends p_2 {
    public UnlimitedDispatcher() {
        // Always passes false to the superclass constructor; takes no configuration.
        super(false);
    }
}
