/*
 * Holds one click id together with its label, key and the channel it arrived through, and converts
 * that channel to and from its enum constant name so it can be kept as text.
 */
package convert;

import com.bytedance.ads.convert.IClickIdReceiver;

public class ClickIdInfo {
    public ClickIdInfo(String clickId, String clickIdLabel, String clickIdKey, IClickIdReceiver.ClickIdFrom source) {
        this.clickId = clickId;
        this.clickIdLabel = clickIdLabel;
        this.clickIdKey = clickIdKey;
        this.source = source;
    }

    public String clickId;
    public String clickIdLabel;
    public String clickIdKey;
    public IClickIdReceiver.ClickIdFrom source;

    /**
     * Null input gives null; a name that matches no constant has its stack trace printed and also
     * gives null, so callers must handle null in both cases. For example, "StickyBroadcast" maps
     * to ClickIdFrom.StickyBroadcast, and getSourceName turns it back into the same text.
     */
    public static IClickIdReceiver.ClickIdFrom parseSource(String sourceName) {
        IClickIdReceiver.ClickIdFrom source;
        if (sourceName != null) {
            try {
                source = IClickIdReceiver.ClickIdFrom.valueOf(sourceName);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            source = null;
        }
        return source;
    }

    public String getSourceName() {
        return source == null ? null : source.name();
    }
}
