package fm.lizhi.commons.amusement.protocol.radar.bean;

/**
 * Outer JSON of a long-connection push: type selects the handler, contentJson is handed to it
 * unparsed. Read with Gson, so a field missing from the JSON stays null.
 */
public class HYPushGeneralStruct {
    public Integer type;
    public String contentJson;
}
