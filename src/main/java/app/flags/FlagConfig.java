/*
 * Wraps a Flags body holding a single enabled switch and passes it straight to the AbstractMessage
 * constructor.
 */
package app.flags;

import message.AbstractMessage;

public class FlagConfig extends AbstractMessage {
    public static class Flags {
        public boolean enabled;
        public Flags(boolean enabled) {
            this.enabled = enabled;
        }

    }

    public FlagConfig(Flags body) {
        super(body);
    }

}
