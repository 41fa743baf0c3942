package com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.component;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.mvvm.life.NetResultCallback;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"},
        d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/message/mvvm/component/TrendSayHiComponent;", "", "()V", "IRepository", "IViewModel", "live_release"},
        k = 1,
        mv = {1, 1, 16}
)
public final class TrendSayHiComponent {

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007H&\u00a8\u0006\t"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/message/mvvm/component/TrendSayHiComponent$IRepository;", "", "fetchTrendSayHiSample", "", "targetUid", "", "callback", "Lcom/zalnera/common/mvvm/life/NetResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPTrendSayHiSample;", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IRepository {

        void fetchTrendSayHiSample(long targetUid, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPTrendSayHiSample> callback);
    }

    @Metadata(
            bv = {1, 0, 3},
            d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"},
            d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/message/mvvm/component/TrendSayHiComponent$IViewModel;", "", "requestTrendSayHiSample", "", "targetUid", "", "live_release"},
            k = 1,
            mv = {1, 1, 16}
    )
    public interface IViewModel {

        void requestTrendSayHiSample(long targetUid);
    }

}
