/*
 * Reports the life of one effect playback as named events through the inherited report call: start
 * with the effect path, repeated double hits, then success or failure. Every method except success
 * builds an ordered map of extra fields for its event. Each method is wrapped in its own
 * MethodTracer entry and exit pair.
 */
package app.effect.rds;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsEffectPlayContract;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import live.roomgift.effect.EffectRdsReporter;

public final class EffectPlayEvents
        extends EffectRdsReporter
        implements LiveIEffectRdsEffectPlayContract {
    @Override
    public void onDoubleHit(LiveEffectRdsBasicInfo basicInfo, int type, int hits) {
        MethodTracer.i(941);
        // Both values are stored boxed and in this order, so the event lists doubleHitState before
        // doubleHitNum; for example, type 1 and hits 5 give {doubleHitState=1, doubleHitNum=5}.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("doubleHitState", type);
        map.put("doubleHitNum", hits);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_PLAY_DOUBLE_HIT", basicInfo, map);
        MethodTracer.o(941);
    }

    @Override
    public void onFailure(LiveEffectRdsBasicInfo basicInfo, String reason) {
        MethodTracer.i(943);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("reason", reason);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_PLAY_FAILURE", basicInfo, map);
        MethodTracer.o(943);
    }

    @Override
    public void onStart(LiveEffectRdsBasicInfo basicInfo, String effectPath) {
        MethodTracer.i(940);
        Map<String, Object> map = new LinkedHashMap<>();
        // The path given at start is the only extra field, which ties the start event to a
        // concrete resource.
        map.put("effectPath", effectPath);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_PLAY_START", basicInfo, map);
        MethodTracer.o(940);
    }

    @Override
    public void onSuccess(LiveEffectRdsBasicInfo basicInfo) {
        MethodTracer.i(942);
        // No extra-field map, so success carries only base info.
        report("EVENT_HEIYE_EFFECT_PLAY_SUCCESS", basicInfo, null);
        MethodTracer.o(942);
    }
}
