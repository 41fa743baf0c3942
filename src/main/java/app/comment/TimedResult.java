/*
 * AbstractMessage built from a success flag that also carries timing; the constructor fills
 * startTime and repeatCount, leaving endTime 0 until set.
 */
package app.comment;

import message.AbstractMessage;

public class TimedResult extends AbstractMessage {
    public long startTime;
    public long endTime;
    public int repeatCount;

    public TimedResult(Boolean success, long startTime, int count) {
        super(success);
        this.startTime = startTime;
        this.repeatCount = count;
    }
}
