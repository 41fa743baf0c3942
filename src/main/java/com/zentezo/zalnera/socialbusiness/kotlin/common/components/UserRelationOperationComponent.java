package com.zentezo.zalnera.socialbusiness.kotlin.common.components;

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOperateRelationOrder;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.Observable;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent;", "", "IRepository", "IViewModel", "ResultCallback", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface UserRelationOperationComponent {

    @Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u001d\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00028\u00002\u0006\u0010\t\u001a\u00020\nH&\u00a2\u0006\u0002\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent$ResultCallback;", "T", "", "onError", "", "e", "", "onResult", "data", "code", "", "(Ljava/lang/Object;I)V", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface ResultCallback<T> {

        // Default body of onError: logs the throwable
        public final class DefaultImpls {
            public static <T> void logError(@NotNull ResultCallback<T> resultCallback, @NotNull Throwable e) {
                MethodTracer.enter(117108);
                Logz.Companion.e(e);
                MethodTracer.exit(117108);
            }
        }

        void onError(@NotNull Throwable e);

        void onResult(T data, int code);
    }

    @Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J&\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tH&\u00a8\u0006\u000b", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent$IViewModel;", "", "requestAgreeRelationApply", "", "orderId", "", "operation", "", "callback", "Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent$ResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPOperateRelationOrder;", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface IViewModel {
        void requestAgreeRelationApply(long orderId, int operation, @NotNull ResultCallback<ResponsePPOperateRelationOrder> callback);
    }

    @Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH&\u00a8\u0006\t", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/common/components/UserRelationOperationComponent$IRepository;", "", "requestRelationOperation", "Lio/reactivex/Observable;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPOperateRelationOrder;", "orderId", "", "operation", "", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface IRepository {
        @NotNull
        Observable<ResponsePPOperateRelationOrder> requestRelationOperation(long orderId, int operation);
    }
}
