/*
 * Reports the four outcomes of checking for an effect resource (start, exist, nonentity and
 * failure) as named events through the inherited report call. Exist adds the resource path and
 * failure adds the reason, each in a one-key ordered map. Start and nonentity send the basic info
 * alone. Each method is wrapped in its own MethodTracer entry and exit pair.
 */
package app.effect.rds;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsCheckEffectResourceContract;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import live.roomgift.effect.EffectRdsReporter;

public final class EffectResourceCheckEvents
        extends EffectRdsReporter
        implements LiveIEffectRdsCheckEffectResourceContract {
    @Override
    public void onExist(LiveEffectRdsBasicInfo basicInfo, String effectPath) {
        MethodTracer.i(934);
        // When the resource exists, its path is recorded under "effectPath", the same key the
        // playback start event uses.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("effectPath", effectPath);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_RESOURCE_CHECK_EXIST", basicInfo, map);
        MethodTracer.o(934);
    }

    @Override
    public void onFailure(LiveEffectRdsBasicInfo basicInfo, String reason) {
        MethodTracer.i(936);
        // The reason is stored as given, with no check for null or empty values.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("reason", reason);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_RESOURCE_CHECK_FAILURE", basicInfo, map);
        MethodTracer.o(936);
    }

    @Override
    public void onNonentity(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(935);
        // No extra-field map, so only the base info is reported.
        report("EVENT_HEIYE_EFFECT_RESOURCE_CHECK_NONENTITY", basicInfo, null);
        MethodTracer.o(935);
    }

    @Override
    public void onStart(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(933);
        // Start carries no extra map, like nonentity.
        report("EVENT_HEIYE_EFFECT_RESOURCE_CHECK_START", basicInfo, null);
        MethodTracer.o(933);
    }
}
