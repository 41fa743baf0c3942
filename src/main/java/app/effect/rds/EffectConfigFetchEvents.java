/*
 * Reports the three stages of fetching an effect config (start, success and failure) as named
 * events through the inherited report call. Success adds the fetched result and failure adds its
 * reason, each in a one-key map. Start sends only the basic info. Each method sits inside its own
 * MethodTracer entry and exit pair.
 */
package app.effect.rds;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsFetchEffectConfigContract;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import live.roomgift.effect.EffectRdsReporter;

public final class EffectConfigFetchEvents
        extends EffectRdsReporter
        implements LiveIEffectRdsFetchEffectConfigContract {
    @Override
    public void onFailure(LiveEffectRdsBasicInfo basicInfo, String reason) {
        MethodTracer.i(945);
        // The reason string goes in as given, so a null reason is stored as a null value under
        // "reason".
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("reason", reason);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_CONFIG_FETCH_FAILURE", basicInfo, map);
        MethodTracer.o(945);
    }

    @Override
    public void onStart(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(944);
        // No extra map: only the base info is reported.
        report("EVENT_HEIYE_EFFECT_CONFIG_FETCH_START", basicInfo, null);
        MethodTracer.o(944);
    }

    @Override
    public void onSuccess(LiveEffectRdsBasicInfo basicInfo, String result) {
        MethodTracer.i(946);
        // The result is stored under the key "result"; its content is whatever the caller passes.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("result", result);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_CONFIG_FETCH_SUCCESS", basicInfo, map);
        MethodTracer.o(946);
    }
}
