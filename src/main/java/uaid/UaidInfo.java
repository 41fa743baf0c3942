package uaid;

import org.json.JSONObject;

/**
 * The carrier id (UAID) info the UAID lookup answers; toString gives it as JSON, which the launch
 * event sends under "u_t".
 */
public class UaidInfo {
    private final JSONObject fields;

    public UaidInfo(JSONObject fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
