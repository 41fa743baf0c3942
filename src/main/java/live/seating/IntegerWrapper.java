/*
 * Wraps a nullable Integer as the AbstractMessage payload.
 */
package live.seating;

import message.AbstractMessage;
import org.jetbrains.annotations.Nullable;

public final class IntegerWrapper extends AbstractMessage {

    public IntegerWrapper(@Nullable Integer data) {
        super(data);
    }
}
