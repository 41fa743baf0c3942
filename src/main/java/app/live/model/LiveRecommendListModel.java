/*
 * Fetches one page of slide-recommended live rooms. It builds a protobuf request with the common
 * header and the given cursor, sends it through a PBRxTask with an empty response builder, and
 * maps each returned builder to a built message. The request runs on the io scheduler supplied by
 * SchedulerProvider.
 */
package app.live.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveRecommendListComponent;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;

import io.reactivex.functions.Function;

import java.util.List;

import app.session2.RequestHeaderBuilder;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

public class LiveRecommendListModel extends BaseModel implements LiveRecommendListComponent.IModel {

    @Override
    public Observable<ZalneRaBusiness.ResponsePPSlideRecommendLiveList> getRecommendLiveList(String cursor, List recommendLiveIds) {
        MethodTracer.i(13893);
        ZalneRaBusiness.RequestPPSlideRecommendLiveList.Builder request = ZalneRaBusiness.RequestPPSlideRecommendLiveList.newBuilder();
        request.setHead(RequestHeaderBuilder.buildHead());
        // The cursor selects the page. Generated protobuf setters reject null with a
        // NullPointerException, so cursor must be non-null.
        request.setCursor(cursor);
        PBRxTask rxTask = new PBRxTask(request, ZalneRaBusiness.ResponsePPSlideRecommendLiveList.newBuilder());
        rxTask.setOP(12656);
        Observable<ZalneRaBusiness.ResponsePPSlideRecommendLiveList> rxObservable = rxTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPSlideRecommendLiveList.Builder, ZalneRaBusiness.ResponsePPSlideRecommendLiveList>) requestResponse -> {
                    MethodTracer.i(13894);
                    ZalneRaBusiness.ResponsePPSlideRecommendLiveList result = requestResponse.build();
                    MethodTracer.o(13894);
                    return result;
                }).subscribeOn((SchedulerProvider.io()));
        MethodTracer.o(13893);
        return rxObservable;
    }
}
