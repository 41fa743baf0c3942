package fm.lizhi.commons.amusement.protocol.radar.bean;

/**
 * The content of a data-version push (JSON): which scene and business changed, to which version,
 * and how long a client may wait before fetching it.
 */
public class PushPollingDataVersionInfo {
    public String sceneID;
    public String bizID;
    public Long dataVersion;
    public String traceID;
    public Integer maxDelayRequestTime;
}
