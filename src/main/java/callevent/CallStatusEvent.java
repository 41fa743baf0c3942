package callevent;

/**
 * The current user's call state in the fun-mode call list, and whether the user holds a seat
 * through the call.
 */
public final class CallStatusEvent {
    public final int callState;
    public final boolean callSeat;

    public CallStatusEvent(int callState, boolean callSeat) {
        this.callState = callState;
        this.callSeat = callSeat;
    }
}
