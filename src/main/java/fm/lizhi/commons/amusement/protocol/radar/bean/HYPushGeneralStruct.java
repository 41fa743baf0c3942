package fm.lizhi.commons.amusement.protocol.radar.bean;

/**
 * The envelope of a radar push (JSON): its type and the JSON of its content.
 */
public class HYPushGeneralStruct {
    public Integer type;
    public String contentJson;
}
