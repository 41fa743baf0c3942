/*
 * Sends engine channel events (join, join result and leave) through the inherited report method.
 * Each method reads the call id, uid and app key from the given channel model and turns them and
 * the error code into strings. It then sends one named event, and the join-result event also
 * carries the scene. A null model means nothing is reported.
 */
package com.zentezo.beeper.call.provider;

import com.zentezo.beeper.call.bean.BeeLinkingChannelInfoModel;
import com.zentezo.beeper.call.contract.BeeIRdsEngineContract;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import event.report.EventReporter;

public final class EngineEventReporter extends EventReporter implements BeeIRdsEngineContract {

    @Override
    public void joinChannel(BeeLinkingChannelInfoModel beeLinkingChannelInfoModel, Integer errorCode) {
        MethodTracer.i(94913);
        // A null model drops the event without a log. A null errorCode is still sent, as the text
        // "null", because String.valueOf(Object) is applied to the Integer.
        if (beeLinkingChannelInfoModel != null) {
            report("EVENT_BEEPER_ENGINE_JOIN_CHANNEL",
                    MapsKt.mapOf(
                            TuplesKt.to("callId", String.valueOf(beeLinkingChannelInfoModel.getCallId())),
                            TuplesKt.to("channelId", String.valueOf(beeLinkingChannelInfoModel.getCallId())),
                            TuplesKt.to("uid", String.valueOf(beeLinkingChannelInfoModel.getUid())),
                            TuplesKt.to("appKey", String.valueOf(beeLinkingChannelInfoModel.getAppKey())),
                            TuplesKt.to("errorCode", String.valueOf(errorCode))
                    ));
        }
        MethodTracer.o(94913);
    }

    /**
     * @param joinChannelScene 操作场景
     */
    @Override
    public void joinChannelResult(BeeLinkingChannelInfoModel beeLinkingChannelInfoModel, Integer errorCode, Integer joinChannelScene) {
        MethodTracer.i(94915);
        // Same fields as joinChannel plus a scene key; a null joinChannelScene is likewise sent as
        // "null".
        if (beeLinkingChannelInfoModel != null) {
            report("EVENT_BEEPER_ENGINE_JOIN_CHANNEL_RESULT",
                    MapsKt.mapOf(
                            TuplesKt.to("callId", String.valueOf(beeLinkingChannelInfoModel.getCallId())),
                            TuplesKt.to("channelId", String.valueOf(beeLinkingChannelInfoModel.getCallId())),
                            TuplesKt.to("uid", String.valueOf(beeLinkingChannelInfoModel.getUid())),
                            TuplesKt.to("appKey", String.valueOf(beeLinkingChannelInfoModel.getAppKey())),
                            TuplesKt.to("errorCode", String.valueOf(errorCode)),
                            TuplesKt.to("scene", String.valueOf(joinChannelScene))
                    ));
        }
        MethodTracer.o(94915);
    }

    @Override
    public void leaveChannel(BeeLinkingChannelInfoModel beeLinkingChannelInfoModel, Integer errorCode) {
        MethodTracer.i(94914);
        // Same payload shape as joinChannel under its own event name, and again nothing is sent
        // for a null model.
        if (beeLinkingChannelInfoModel != null) {
            report("EVENT_BEEPER_ENGINE_LEAVE_CHANNEL",
                    MapsKt.mapOf(
                            TuplesKt.to("callId", String.valueOf(beeLinkingChannelInfoModel.getCallId())),
                            TuplesKt.to("channelId", String.valueOf(beeLinkingChannelInfoModel.getCallId())),
                            TuplesKt.to("uid", String.valueOf(beeLinkingChannelInfoModel.getUid())),
                            TuplesKt.to("appKey", String.valueOf(beeLinkingChannelInfoModel.getAppKey())),
                            TuplesKt.to("errorCode", String.valueOf(errorCode))
                    ));
        }
        MethodTracer.o(94914);
    }
}
