package audio.interactive.info;

/**
 * One user's voice activity as the engine reports it: the user (uid, the local user included),
 * the volume level, whether the user is speaking (1) or not (0), and for the local recorder
 * whether voice activity was detected, carried in mute (1 or 0).
 */
public class LatencyRecord {

    public long uid;
    public int volume;
    public int speaking;
    public int mute;

    @Override
    public String toString() {
        return "LatencyRecord{uid=" + uid + ", volume=" + volume + ", speaking=" + speaking + ", mute=" + mute + "}";
    }
}
