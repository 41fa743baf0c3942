package event;

/**
 * Pushed when the activity scene of a live room changes; subscribers showing that room refetch its
 * scene info.
 */
public final class ActivitySceneChangeEvent {
    public final long liveId;

    public ActivitySceneChangeEvent(long liveId) {
        this.liveId = liveId;
    }
}
