/*
 * Passes the result of a relation-order operation, subscribed in
 * UserRelationOperationViewModel.requestAgreeRelationApply, on to a ResultCallback. onSuccess
 * casts the emitted value and hands it to handleResponse, which picks onResult or onError from the
 * response rcode. Stream errors run through the base observer before reaching the callback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.common.models;

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOperateRelationOrder;
import com.zentezo.zalnera.socialbusiness.kotlin.common.components.UserRelationOperationComponent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.rx2.BaseObserver;

import org.jetbrains.annotations.NotNull;

/**
 * Hands the relation operation response to the callback, mapping the server rcode to a result code.
 */
public final class RelationOperationObserver extends BaseObserver {
    public final UserRelationOperationComponent.ResultCallback<ResponsePPOperateRelationOrder> callback;
    public final int operation;

    /**
     * The view model passes a freshly created repository here, which goes to BaseObserver.
     */
    public RelationOperationObserver(UserRelationOperationComponent.ResultCallback<ResponsePPOperateRelationOrder> resultCallback, int operation, UserRelationOperationRespository repository) {
        super(repository);
        this.callback = resultCallback;
        this.operation = operation;
    }

    @Override
    public void onSuccess(Object data) {
        MethodTracer.enter(114173);
        // The cast relies on the subscribed Observable emitting ResponsePPOperateRelationOrder.
        handleResponse((ResponsePPOperateRelationOrder) data);
        MethodTracer.exit(114173);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        MethodTracer.enter(114172);
        // Base handling runs before the caller's callback sees the error.
        super.onError(e);
        this.callback.onError(e);
        MethodTracer.exit(114172);
    }

    public void handleResponse(@NotNull ResponsePPOperateRelationOrder responsePPOperateRelationOrder) {
        MethodTracer.enter(114171);
        // A response with no rcode at all counts as a failure.
        if (responsePPOperateRelationOrder.hasRcode()) {
            int rcode = responsePPOperateRelationOrder.getRcode();
            if (rcode == 0) {
                // Success echoes the requested operation, so operation 1 yields code 1.
                this.callback.onResult(responsePPOperateRelationOrder, this.operation);
            } else if (rcode != 1) {
                // Remaining codes are remapped: rcode 2 gives 3, rcode 3 gives 1, rcode 4 gives 2,
                // values equal to the view model's OPERATION_EXPIRE, OPERATION_AGREE and
                // OPERATION_REFUSE.
                if (rcode != 2) {
                    if (rcode != 3) {
                        if (rcode != 4) {
                            // Any other rcode, such as 5 or a negative value, yields a Throwable
                            // with no message.
                            this.callback.onError(new Throwable());
                        } else {
                            this.callback.onResult(responsePPOperateRelationOrder, 2);
                        }
                    } else {
                        this.callback.onResult(responsePPOperateRelationOrder, 1);
                    }
                } else {
                    this.callback.onResult(responsePPOperateRelationOrder, 3);
                }
            } else {
                // rcode 1 is reported as an error, not as a result.
                this.callback.onError(new Throwable());
            }
        } else {
            this.callback.onError(new Throwable());
        }
        MethodTracer.exit(114171);
    }
}
