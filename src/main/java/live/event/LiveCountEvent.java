/*
 * Event message carrying a live room id and a count in public fields.
 */
package live.event;

import message.AbstractMessage;

public class LiveCountEvent extends AbstractMessage {
    public long liveId;
    public int count;

    public LiveCountEvent(long id, int count) {
        liveId = id;
        this.count=count;
    }
}
