/*
 * Writes info-level log messages under the fixed localPlayEffectLog tag, passing the format and
 * arguments straight through to Logz.
 */
package app.effect3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

public class PlayEffectLogger {


    private static final String PLAY_EFFECT_TAG = "localPlayEffectLog";


    public static void log(String msg, Object... obj) {
        MethodTracer.i(48804);
        Logz.tag(PLAY_EFFECT_TAG).i(msg, obj);
        MethodTracer.o(48804);
    }
}
