/*
 * Holds a status code, a timestamp and an enabled flag, all public and mutable.
 */
package live.seating;

public class LiveFunState {
    public int status;

    //发生状态变更的时间戳
    public long timestamp;

    public boolean enabled;

    public LiveFunState(int state, long timestamp, boolean isOpened) {
        this.status = state;
        this.timestamp = timestamp;
        this.enabled = isOpened;
    }
}
