/*
 * Holds the integer ID and LV values read from one JSON object by parseBy.
 */
package ktv.engine2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import logging.RtcLogger;

import org.json.JSONObject;

public class PitchSideInfo {

    public static final String TAG = "c";

    public int id;
    public int level;

    public PitchSideInfo() {
    }

    /**
     * A missing or non-integer key is caught, logged under TAG and gives null, never a partly
     * filled object.
     */
    public static PitchSideInfo parseBy(JSONObject object) {
        MethodTracer.i(82588);
        try {
            PitchSideInfo info = new PitchSideInfo();
            info.id = object.getInt("ID");
            info.level = object.getInt("LV");
            MethodTracer.o(82588);
            return info;
        } catch (Exception err) {
            RtcLogger.error(TAG, "PitchSideInfo parseBy error: " + err);
        }
        MethodTracer.o(82588);
        return null;
    }
}
