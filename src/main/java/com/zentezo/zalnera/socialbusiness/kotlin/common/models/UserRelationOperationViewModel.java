package com.zentezo.zalnera.socialbusiness.kotlin.common.models;

import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOperateRelationOrder;
import com.zentezo.zalnera.socialbusiness.kotlin.common.components.UserRelationOperationComponent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000f2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0002H\u0014J&\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000e0\rH\u0016\u00a8\u0006\u0010", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/common/models/UserRelationOperationViewModel;", "Lcom/zentezo/hy/common/mvvm/viewmodel/BaseViewModel;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/common/models/UserRelationOperationRespository;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent$IViewModel;", "()V", "getRespository", "requestAgreeRelationApply", "", "orderId", "", "operation", "", "callback", "Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent$ResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPOperateRelationOrder;", "Companion", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UserRelationOperationViewModel extends BaseViewModel<UserRelationOperationRespository> implements UserRelationOperationComponent.IViewModel {
    public static final int OPERATION_AGREE = 1;
    public static final int OPERATION_EXPIRE = 3;
    public static final int OPERATION_NONE = 0;
    public static final int OPERATION_REFUSE = 2;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Base-class accessor; hands out a fresh repository
    @Override
    public UserRelationOperationRespository getRepository() {
        MethodTracer.enter(114164);
        UserRelationOperationRespository respository = createRepository();
        MethodTracer.exit(114164);
        return respository;
    }

    @Override
    public void requestAgreeRelationApply(long orderId, int operation, @NotNull UserRelationOperationComponent.ResultCallback<ResponsePPOperateRelationOrder> callback) {
        MethodTracer.enter(114163);
        UserRelationOperationRespository repository = getRepo();
        if (repository != null) {
            Observable<ResponsePPOperateRelationOrder> requestRelationOperation = repository.requestRelationOperation(orderId, operation);
            if (requestRelationOperation != null) {
                requestRelationOperation.subscribe(new RelationOperationObserver(callback, operation, createRepository()));
            }
        }
        MethodTracer.exit(114163);
    }

    @NotNull
    public UserRelationOperationRespository createRepository() {
        MethodTracer.enter(114162);
        UserRelationOperationRespository repository = new UserRelationOperationRespository();
        MethodTracer.exit(114162);
        return repository;
    }
}
