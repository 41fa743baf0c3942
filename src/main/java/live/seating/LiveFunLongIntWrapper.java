/*
 * Passes one int to the superclass and keeps a further long and int in public, mutable fields.
 */
package live.seating;

import message.AbstractMessage;

public class LiveFunLongIntWrapper extends AbstractMessage {

    public long longValue;

    public int intValue;

    public LiveFunLongIntWrapper(int integers, long longValue, int intValue) {
        super(integers);
        this.longValue = longValue;
        this.intValue = intValue;
    }
}
