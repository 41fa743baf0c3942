package account;

/**
 * Who is live in the room the user opened as its host: the host's user id, the live id and the
 * radio id of the host's profile. Set when the host's room opens, cleared when it closes.
 */
public class AccountProvider {

    private static final AccountProvider INSTANCE = new AccountProvider();

    private long uid;
    private long liveId;
    private long radioId;

    public static AccountProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void setUid(long uid) {
        this.uid = uid;
    }

    public synchronized long getUserId() {
        return uid;
    }

    public synchronized long getCurrentUserId() {
        return uid;
    }

    public synchronized void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public synchronized long getLiveId() {
        return liveId;
    }

    public synchronized long getCurrentLiveId() {
        return liveId;
    }

    public synchronized long getJockeyLiveId() {
        return liveId;
    }

    public synchronized void setRadioId(long radioId) {
        this.radioId = radioId;
    }

    public synchronized void clear() {
        uid = 0;
        liveId = 0;
        radioId = 0;
    }
}
