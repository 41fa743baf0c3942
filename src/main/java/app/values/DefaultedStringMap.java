/*
 * A serializable string map whose get falls back to the "default" entry and then to an empty
 * string; a null key tries "default" before the null-key entry.
 */
package app.values;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DefaultedStringMap implements Serializable {
    public Map<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        String value = key == null && (value = this.values.get("default")) != null ? value :
                ((value = this.values.get(key)) != null ? value :
                        ((value = this.values.get("default")) != null ? value : ""));

        return value;
    }
}
