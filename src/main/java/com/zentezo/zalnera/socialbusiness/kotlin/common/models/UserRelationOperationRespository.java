/*
 * Builds a RequestPPOperateRelationOrder with the session head, the order id and the operation,
 * sends it through PBRxTask under OP_OPERATE_RELATION_ORDER, and returns an Observable of the
 * built reply. No disposable is kept here, so the caller owns the subscription and its lifetime.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.common.models;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOperateRelationOrder;
import com.zentezo.zalnera.socialbusiness.kotlin.common.components.UserRelationOperationComponent;
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;

import app.session2.RequestHeaderBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import scheduler.SchedulerProvider;

/**
 * Sends the answer to a relation order (agree, refuse, expire) and hands back the server's reply.
 */
public final class UserRelationOperationRespository extends BaseRepository implements UserRelationOperationComponent.IRepository {
    // op code not given in the tree
    public static final int OP_OPERATE_RELATION_ORDER = 0;

    @NotNull
    @Override
    public Observable<ResponsePPOperateRelationOrder> requestRelationOperation(long orderId, int operation) {
        ZalneRaBusiness.RequestPPOperateRelationOrder.Builder request = ZalneRaBusiness.RequestPPOperateRelationOrder.newBuilder();
        request.setHead(RequestHeaderBuilder.buildHead());
        request.setOrderId(orderId);
        request.setOperation(operation);
        PBRxTask rxTask = new PBRxTask(request, ResponsePPOperateRelationOrder.newBuilder());
        rxTask.setOP(OP_OPERATE_RELATION_ORDER);
        // map runs before observeOn, so build() runs on the thread PBRxTask emits on and only the
        // subscriber moves to the main thread; the cast picks Rx's Function type for the method
        // reference.
        return rxTask.observe()
                .map((Function<ResponsePPOperateRelationOrder.Builder, ResponsePPOperateRelationOrder>) ResponsePPOperateRelationOrder.Builder::build)
                .observeOn(SchedulerProvider.mainThread());
    }
}
