package liveinfo;

/**
 * The room's info area was tapped; owners and managers edit the room info, others see the card of
 * userId.
 */
public class LiveInfoEditEvent {
    public final long userId;

    public LiveInfoEditEvent(long userId) {
        this.userId = userId;
    }
}
