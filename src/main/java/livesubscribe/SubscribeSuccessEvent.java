package livesubscribe;

/**
 * A subscription to a live changed. type 1 is a new subscription, anything else a cancel; userId
 * is the followed user, 0 when none. The source of the subscription and whether it is reported
 * are kept for the whole process.
 */
public final class SubscribeSuccessEvent {

    public static boolean reportEnabled;
    public static int source;

    public int type;
    public long userId;
}
