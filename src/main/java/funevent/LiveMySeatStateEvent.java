package funevent;

/**
 * The current user's seat in a live room: its state and position (-10086 when not seated).
 */
public class LiveMySeatStateEvent {
    public final int state;
    public final long liveId;
    public final int position;

    public LiveMySeatStateEvent(int state, long liveId, int position) {
        this.state = state;
        this.liveId = liveId;
        this.position = position;
    }
}
