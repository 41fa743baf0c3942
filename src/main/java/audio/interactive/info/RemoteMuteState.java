package audio.interactive.info;

import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;

/**
 * The play volume kept for one remote track (uid, media type, content type). A volume of 0 is
 * muted; mutedForPlayer marks a mic muted so that the user's player stream is heard instead.
 */
public class RemoteMuteState {
    public long uid;
    public MediaType mediaType;
    public MediaContentType contentType;
    public int volume;
    public boolean mutedForPlayer;

    public RemoteMuteState(long uid, MediaType mediaType, MediaContentType contentType, int volume) {
        this.uid = uid;
        this.mediaType = mediaType;
        this.contentType = contentType;
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "RemoteMuteState{uid=" + uid + ", mediaType=" + mediaType + ", contentType="
                + contentType + ", volume=" + volume + ", mutedForPlayer=" + mutedForPlayer + "}";
    }
}
