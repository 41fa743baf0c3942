// Stand-in for the ByteDance tracker SDK's obfuscated helper bdtracker.u2: the stand-in tracker sends nothing, so an event's JSON form is an empty object.
package com.bytedance.bdtracker;

import org.json.JSONObject;

public final class u2_2 {
    private u2_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static JSONObject a(f3_2 event) {
            return new JSONObject();
        }
    }
}
