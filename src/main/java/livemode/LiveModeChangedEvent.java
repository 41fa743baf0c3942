package livemode;

/**
 * The live mode of a room has changed.
 */
public class LiveModeChangedEvent {
    public final long liveId;
    public final int mode;

    public LiveModeChangedEvent(long liveId, int mode) {
        this.liveId = liveId;
        this.mode = mode;
    }
}
