/*
 * Adds no state; passes all three ids unchanged to CallParams.
 */
package app.call;

public final class BoundInterval extends CallParams {
    public BoundInterval(long callerId, long calleeId, long fromUid) {
        super(callerId, calleeId, fromUid);
    }
}
