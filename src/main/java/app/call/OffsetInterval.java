/*
 * Only forwards caller, callee and fromUid ids to CallParams unchanged.
 */
package app.call;

public final class OffsetInterval extends CallParams {
    public OffsetInterval(long callerId, long calleeId, long fromUid) {
        super(callerId, calleeId, fromUid);
    }
}
