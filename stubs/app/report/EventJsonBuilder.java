// Stand-in for the ByteDance tracker SDK's obfuscated event helper that its SdkEvent calls (same stand-in
// tracker as bdtracker.u2_2): the stand-in tracker sends nothing, so it fills in no fields and its default lists are empty.
package app.report;

import com.bytedance.bdtracker.f3_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class EventJsonBuilder {
    private EventJsonBuilder() {
    }

    static void fillJson(f3_2 event, JSONObject obj) {
    }

    static List defaultParams() {
        return new ArrayList();
    }

    static List defaultExtras() {
        return new ArrayList();
    }
}
