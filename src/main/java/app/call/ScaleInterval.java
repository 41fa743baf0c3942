/*
 * Carries no fields of its own, handing all three ids to CallParams.
 */
package app.call;

public final class ScaleInterval extends CallParams {
    public ScaleInterval(long callerId, long calleeId, long fromUid) {
        super(callerId, calleeId, fromUid);
    }
}
