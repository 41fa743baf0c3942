/*
 * Loads a live room's main data as an RxJava Observable that emits at most one
 * ResponseLiveMainData and then completes. On subscription, getMainRemoteLiveData defers to
 * requestMainData, which calls fetchMainData. fetchMainData takes the pending exposure source from
 * LiveHomeExposureUtil and hands all parameters to the polling use case, with a callback that
 * feeds the emitter. Work started through the use case is tracked in the exposureSource group,
 * which onDestroy clears.
 */
package app.live.model;

import app.disposable.DisposableGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainMainPollingUseCase;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;

import io.reactivex.Observable;

public class LiveMainDataModel extends BaseModel implements LiveDataComponent.ILiveMainDataModel {

    /**
     * Shared by every requestLiveMainData call so that onDestroy can clear them all at once.
     */
    public final DisposableGroup exposureSource = new DisposableGroup();
    /**
     * One use case instance serves every request made by this model.
     */
    public final LiveRoomFrameworkMainMainPollingUseCase pollingUseCase = new LiveRoomFrameworkMainMainPollingUseCase();

    public final void requestMainData(long liveId,
                                 String perFormId,
                                 long userId,
                                 int sourceType,
                                 int rFlag,
                                 ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveMainData> emitter) {
        MethodTracer.i(13891);
        fetchMainData(
                emitter,
                liveId,
                perFormId,
                userId,
                sourceType,
                rFlag
        );
        MethodTracer.o(13891);
    }

    @Override
    public Observable<LZLiveBusinessPtlbuf.ResponseLiveMainData> getMainRemoteLiveData(long liveId,
                                                                    String perFormId,
                                                                    long userId,
                                                                    int sourceType,
                                                                    int rFlag) {
        MethodTracer.i(13889);
        // Runs on each subscription, so every subscriber triggers its own main-data request.
        Observable<LZLiveBusinessPtlbuf.ResponseLiveMainData> observable = Observable.create(emitter -> {
            requestMainData(
                    liveId,
                    perFormId,
                    userId,
                    sourceType,
                    rFlag,
                    emitter
            );
        });
        MethodTracer.o(13889);
        return observable;
    }

    public final void fetchMainData(ObservableEmitter<LZLiveBusinessPtlbuf.ResponseLiveMainData> emitter,
                               long liveId,
                               String perFormId,
                               long userId,
                               int sourceType,
                               int rFlag) {
        MethodTracer.i(13888);

        // These defaults, 0 and an empty string, are sent when no exposure source is pending.
        int comeSource = 0;
        String comeJson = "";
        // Called once per fetch. When it returns null, the defaults above are used.
        LiveHomeExposureSource.ComeServerSource serverSource = LiveHomeExposureUtil.takeComeServerSource();
        if (serverSource != null) {
            comeSource = serverSource.comeSource;
            comeJson = serverSource.comeJson;
        }
        pollingUseCase.requestLiveMainData(
                exposureSource,
                liveId,
                perFormId,
                userId,
                sourceType,
                rFlag,
                comeSource,
                comeJson,
                (isSuccess, responseLiveMainData) -> {
                    MethodTracer.i(13892);
                    if (responseLiveMainData != null && responseLiveMainData.hasRcode()) {
                        emitter.onNext(responseLiveMainData);
                        emitter.onComplete();
                    } else {
                        emitter.onComplete();
                    }
                    MethodTracer.o(13892);
                    // The callback is a Kotlin function type returning Unit, so the Java lambda
                    // must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
        );
        MethodTracer.o(13888);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(13890);
        // The base class is torn down first, then the shared disposable group is cleared.
        super.onDestroy();
        exposureSource.clearAll();
        MethodTracer.o(13890);
    }
}
