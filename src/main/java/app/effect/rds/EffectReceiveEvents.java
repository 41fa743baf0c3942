/*
 * Turns incoming and outgoing gift effects into a single receive event. It has three entry points:
 * a web package push, a gift effect message and a locally sent gift. Each entry point works out an
 * id and a type, builds a LiveEffectRdsBasicInfo and hands it to reportReceive. reportReceive adds
 * the sender, the receiver and a source code. When no positive id can be found, nothing is
 * reported. Exceptions while reading a gift effect are caught and never reach the caller.
 */
package app.effect.rds;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.effect.bean.BasicEffectResourceInfoBean;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.contract.LiveIEffectRdsReceiverEffectContract;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import live.roomgift.effect.EffectRdsReporter;

public final class EffectReceiveEvents
        extends EffectRdsReporter
        implements LiveIEffectRdsReceiverEffectContract {
    /**
     * Source codes written into the "source" field: 1 for web, 2 for package and 3 for gift.
     */
    public final int webSourceType = 1;
    public final int packageSourceType = 2;
    public final int giftSourceType = 3;

    /**
     * Shared sink for all three entry points; it records senderId, receiverId and source in that
     * order under EVENT_HEIYE_EFFECT_RECEIVE.
     */
    public final void reportReceive(
            LiveEffectRdsBasicInfo basicInfo,
            long senderId,
            long receiverId,
            int sourceType
    ) {
        MethodTracer.i(947);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("senderId", senderId);
        map.put("receiverId", receiverId);
        map.put("source", sourceType);
        Unit unit = Unit.INSTANCE;
        report("EVENT_HEIYE_EFFECT_RECEIVE", basicInfo, map);
        MethodTracer.o(947);
    }

    @Override
    public void onReceiveEffect(String scene, long userId, LZModelsPtlbuf.liveWebPackage webPackage) {
        MethodTracer.i(948);
        // Both stay 0 when the package is null or carries neither id, so the check below skips the
        // report.
        int aliasType = 0;
        long packageId = 0L;
        if (webPackage != null) {
            // The svga id wins when present and positive, with alias type 3. Otherwise the
            // plain package id is used, with alias type 2. An svga id of 0 falls back to the
            // package id.
            if (webPackage.hasSvgaPackageId() && webPackage.getSvgaPackageId() > 0L) {
                packageId = webPackage.getSvgaPackageId();
                aliasType = 3;
            } else if (webPackage.hasPackageId()) {
                packageId = webPackage.getPackageId();
                aliasType = 2;
            }
        }
        // Only a positive id is reported; for example, svga id 0 and package id 7 give packageId 7
        // with alias type 2, while a missing package leaves 0 and returns here.
        if (packageId <= 0L) {
            MethodTracer.o(948);
            return;
        }
        // A web push has no sender or receiver, so both are sent as 0, with source code 1 and a
        // fixed label in place of a gift name.
        reportReceive(
                new LiveEffectRdsBasicInfo(
                        scene,
                        userId,
                        packageId,
                        aliasType,
                        "Web 推送"
                ),
                0L,
                0L,
                webSourceType
        );
        MethodTracer.o(948);
    }

    @Override
    public void onReceiveEffect(String scene, long userId, boolean fromWeb, LZModelsPtlbuf.liveGiftEffect effect) {
        MethodTracer.i(949);
        Result.Companion companion;
        Object success;
        // A null effect reports nothing, and a message without a resource also reports nothing,
        // but neither case counts as a failure.
        if (effect != null) {
            try {
                companion = Result.Companion;
                if (effect.hasLiveGiftEffectResource()) {
                    // The gift name falls back to an empty string when the resource has none.
                    String giftName = effect.getLiveGiftEffectResource().hasGiftName()
                            ? effect.getLiveGiftEffectResource().getGiftName()
                            : "";

                    // The effect id and type come from the resource info that
                    // BasicEffectConfigManager builds, not from the message itself.
                    BasicEffectResourceInfoBean resourceInfo = BasicEffectConfigManager.get()
                            .buildResourceInfo(effect.getLiveGiftEffectResource());
                    long effectId = resourceInfo.getEffectId();
                    // A non-positive effect id stops here without reporting; the tracer exit is
                    // called first so the entry and exit stay paired.
                    if (effectId <= 0) {
                        MethodTracer.o(949);
                        return;
                    }
                    reportReceive(new LiveEffectRdsBasicInfo(
                                    scene,
                                    userId,
                                    effectId,
                                    resourceInfo.getEffectType(),
                                    giftName
                            ),
                            effect.getSenderId(),
                            effect.getReceiverId(),
                            (fromWeb ? webSourceType : packageSourceType)
                    );
                }
                success = Unit.INSTANCE;
            } catch (Throwable throwable) {
                companion = Result.Companion;
                success = ResultKt.createFailure(throwable);
            }

        }
        MethodTracer.o(949);
    }

    /**
     * Unlike the receive path, this reads the resource without checking that it exists first. The
     * source code is always 3, and any exception is caught the same way.
     */
    @Override
    public void onSendEffect(String scene, long userId, LiveGiftEffect effect) {
        MethodTracer.i(950);
        if (effect != null) {
            Object success;
            try {
                Result.Companion companion = Result.Companion;
                String giftName = effect.getLiveGiftEffectResource().hasGiftName() ? effect.getLiveGiftEffectResource().getGiftName() : "";
                BasicEffectResourceInfoBean resourceInfo = BasicEffectConfigManager.get().buildResourceInfo(effect.getLiveGiftEffectResource());
                long effectId = resourceInfo.getEffectId();
                if (effectId <= 0) {
                    MethodTracer.o(950);
                    return;
                }
                reportReceive(new LiveEffectRdsBasicInfo(scene, userId, effectId, resourceInfo.getEffectType(), giftName), effect.getSenderId(), effect.getReceiverId(), giftSourceType);
                success = Unit.INSTANCE;
            } catch (Throwable throwable) {
                Result.Companion companion2 = Result.Companion;
                success = ResultKt.createFailure(throwable);
            }
        }
        MethodTracer.o(950);
    }

}
