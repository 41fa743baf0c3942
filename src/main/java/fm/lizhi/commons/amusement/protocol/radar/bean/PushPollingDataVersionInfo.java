package fm.lizhi.commons.amusement.protocol.radar.bean;

/**
 * Content of a radar push (type 1): a business scene announces a new data version, and clients
 * poll for it within maxDelayRequestTime. Read with Gson, so a field missing from the JSON stays
 * null.
 */
public class PushPollingDataVersionInfo {
    public String sceneID;
    public String bizID;
    public Long dataVersion;
    public String traceID;
    public Integer maxDelayRequestTime;
}
