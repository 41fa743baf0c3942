// Stand-in for the IM SDK crash catcher's TombstoneParser: a tombstone's fields as a map (plus
// the emergency text, when given, under "emergency").
package cn.rongcloud.xcrash;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TombstoneParser {

    public static Map<String, String> c(String logPath, String emergency) {
        Map<String, String> map = new HashMap<>();
        if (logPath != null) {
            try {
                Properties fields = Tombstones.read(new File(logPath));
                for (String name : fields.stringPropertyNames()) {
                    map.put(name, fields.getProperty(name));
                }
            } catch (Exception ignored) {
            }
        }
        if (emergency != null) {
            map.put("emergency", emergency);
        }
        return map;
    }
}
