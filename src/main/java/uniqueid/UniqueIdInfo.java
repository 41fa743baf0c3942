package uniqueid;

/**
 * The app unique id sent in launch events and headers, with the name of where it came from.
 */
public class UniqueIdInfo {
    private final String id;
    private final String source;

    public UniqueIdInfo(String id, String source) {
        this.id = id;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }
}
