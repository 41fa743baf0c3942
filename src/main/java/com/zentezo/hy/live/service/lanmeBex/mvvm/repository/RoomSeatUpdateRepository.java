/*
 * Builds a RequestHYPat message from a target id, an operate code and a live id, sends it through
 * PBCoTask under op code 12672 with the default timeout, and returns a Deferred that yields the
 * ResponseHYPat builder.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.repository;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBCoTask;

import kotlinx.coroutines.Deferred;
import app.session2.RequestHeaderBuilder;

public final class RoomSeatUpdateRepository extends LifecycleRepository {

    /**
     * func:房间麦位操作
     */
    public final Deferred<ZalneRaBusiness.ResponseHYPat.Builder> requestPat(long targetId, int operate, long liveId) {
        MethodTracer.i(12837);
        ZalneRaBusiness.RequestHYPat.Builder newBuilder = ZalneRaBusiness.RequestHYPat.newBuilder();
        // A fresh request header is built for each call instead of being reused.
        newBuilder.setHead(RequestHeaderBuilder.buildHead());
        newBuilder.setTargetId(targetId);
        newBuilder.setOperate(operate);
        newBuilder.setLiveId(liveId);
        // The second argument is an empty ResponseHYPat builder, which fixes the response type the
        // task's Deferred yields.
        PBCoTask<ZalneRaBusiness.ResponseHYPat.Builder> pBCoTask = new PBCoTask<>(newBuilder, ZalneRaBusiness.ResponseHYPat.newBuilder());
        pBCoTask.setOP(12672);
        Deferred<ZalneRaBusiness.ResponseHYPat.Builder> deferred = pBCoTask.sendAsync(PBCoTask.DEFAULT_REQ_TIMEOUT);
        MethodTracer.o(12837);
        return deferred;
    }
}
