/*
 * Reports the four outcomes of an effect config check (start, exist, nonentity and failure) as
 * separate named events through the inherited report call, passing the basic info on unchanged.
 * Only a failure adds an extra field map, holding its reason; the other three pass null. Each
 * method is bracketed by a MethodTracer entry and exit pair with its own number.
 */
package app.effect.rds;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsCheckEffectConfigContract;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import live.roomgift.effect.EffectRdsReporter;

public final class EffectConfigCheckEvents
        extends EffectRdsReporter
        implements LiveIEffectRdsCheckEffectConfigContract {
    @Override
    public void onExist(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(930);
        // No extra map is passed.
        report("EVENT_HEIYE_EFFECT_CONFIG_CHECK_EXIST", basicInfo, null);
        MethodTracer.o(930);
    }

    @Override
    public void onFailure(LiveEffectRdsBasicInfo basicInfo, String reason) {
        MethodTracer.i(932);
        // A LinkedHashMap keeps insertion order, so extra fields reach report in the order they
        // are put; here there is only the one "reason" key.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("reason", reason);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_CONFIG_CHECK_FAILURE", basicInfo, map);
        MethodTracer.o(932);
    }

    @Override
    public void onNonentity(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(931);
        report("EVENT_HEIYE_EFFECT_CONFIG_CHECK_NONENTITY", basicInfo, null);
        MethodTracer.o(931);
    }

    @Override
    public void onStart(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(929);
        report("EVENT_HEIYE_EFFECT_CONFIG_CHECK_START", basicInfo, null);
        MethodTracer.o(929);
    }
}
