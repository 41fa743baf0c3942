/*
 * Reports the three stages of downloading an effect resource (start, success and failure) as named
 * events through the inherited report call. Every event records the path it was given under the
 * key "effectURL". Failure adds the reason after it. Each method is wrapped in its own
 * MethodTracer entry and exit pair.
 */
package app.effect.rds;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsDownloadEffectContract;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import live.roomgift.effect.EffectRdsReporter;

public final class EffectResourceDownloadEvents
        extends EffectRdsReporter
        implements LiveIEffectRdsDownloadEffectContract {
    @Override
    public void onFailure(LiveEffectRdsBasicInfo basicInfo, String effectPath, String reason) {
        MethodTracer.i(939);
        // Insertion order puts effectURL before reason in the failure event.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("effectURL", effectPath);
        map.put("reason", reason);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_RESOURCE_DOWNLOAD_FAILURE", basicInfo, map);
        MethodTracer.o(939);
    }

    @Override
    public void onStart(LiveEffectRdsBasicInfo basicInfo, String effectPath) {
        MethodTracer.i(937);
        Map<String, Object> map = new LinkedHashMap<>();
        // The parameter is called effectPath, but its value is recorded under the key "effectURL".
        map.put("effectURL", effectPath);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_RESOURCE_DOWNLOAD_START", basicInfo, map);
        MethodTracer.o(937);
    }

    @Override
    public void onSuccess(LiveEffectRdsBasicInfo basicInfo, String effectPath) {
        MethodTracer.i(938);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("effectURL", effectPath);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_RESOURCE_DOWNLOAD_SUCCESS", basicInfo, map);
        MethodTracer.o(938);
    }
}
