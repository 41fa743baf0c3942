package emotion;

/**
 * Asks the emoji editor to fetch the emotion list again for the given user and live id.
 */
public final class LiveNoEmotionEvent {
    public final Long userId;
    public final int liveId;

    public LiveNoEmotionEvent(long userId, int liveId) {
        this.userId = userId;
        this.liveId = liveId;
    }
}
