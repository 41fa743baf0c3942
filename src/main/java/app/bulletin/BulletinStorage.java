/*
 * Reads and writes the bulletin text under the preference key KEY_BULLETIN through LivePrefs, and
 * wraps each call in MethodTracer enter and exit markers that share one id per method.
 */
package app.bulletin;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import live.util.LivePrefs;

/**
 * description: 存储公告
 */
public class BulletinStorage {

    public static String getBulletin() {
        MethodTracer.i(17081);
        String bulletin = LivePrefs.getString5("KEY_BULLETIN");
        MethodTracer.o(17081);
        return bulletin;
    }

    public static void setBulletin(String content) {
        MethodTracer.i(17082);
        LivePrefs.putString3("KEY_BULLETIN", content);
        MethodTracer.o(17082);
    }
}
