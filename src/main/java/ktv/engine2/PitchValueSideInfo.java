/*
 * Holds a string SID and the integer CP, PV and UID values read from one JSON object by parseBy.
 */
package ktv.engine2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import logging.RtcLogger;

import org.json.JSONObject;

public class PitchValueSideInfo {

      public static final String TAG = "g";

      public String sid;
      public int cp;
      public int pitchValue;
      public int uid;

      public PitchValueSideInfo() {
      }

      /**
       * Any failed lookup or type mismatch is caught, logged under TAG and turned into a null
       * return, so callers must check for null. The object is returned only once all four fields
       * are set.
       */
      public static PitchValueSideInfo parseBy(JSONObject object) {
            MethodTracer.i(82623);
            try {
                  PitchValueSideInfo info = new PitchValueSideInfo();
                  info.sid = object.getString("SID");
                  info.cp = object.getInt("CP");
                  info.pitchValue = object.getInt("PV");
                  info.uid = object.getInt("UID");
                  MethodTracer.o(82623);
                  return info;
            } catch (Exception err) {
                  RtcLogger.error(TAG, "PitchValueSideInfo parseBy error: " + err);
            }
            MethodTracer.o(82623);
            return null;
      }
}
