/*
 * Holds the string SID and the integer AS, TS, PS and UID values read from one JSON object by
 * parseBy.
 */
package ktv.engine2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import logging.RtcLogger;

import org.json.JSONObject;

public class LineScoreSideInfo {

      public static final String TAG = "d";

      public String sid;
      public int asScore;
      public int tsScore;
      public int psScore;
      public int uid;

      public LineScoreSideInfo() {
      }

      /**
       * A missing key or a value of the wrong type throws inside the try, is logged under TAG and
       * yields null, so callers must null-check. The object is returned only after all five fields
       * are set, never partly filled.
       */
      public static LineScoreSideInfo parseBy(JSONObject object) {
            MethodTracer.i(82589);
            try {
                  LineScoreSideInfo info = new LineScoreSideInfo();
                  info.sid = object.getString("SID");
                  info.asScore = object.getInt("AS");
                  info.tsScore = object.getInt("TS");
                  info.psScore = object.getInt("PS");
                  info.uid = object.getInt("UID");
                  MethodTracer.o(82589);
                  return info;
            } catch (Exception err) {
                  RtcLogger.error(TAG, "LineScoreSideInfo parseBy error: " + err);
            }
            MethodTracer.o(82589);
            return null;
      }
}
