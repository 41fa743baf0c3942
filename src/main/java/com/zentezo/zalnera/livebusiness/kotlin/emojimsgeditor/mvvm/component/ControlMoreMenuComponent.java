package com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.mvvm.component;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.mvvm.life.NetResultCallback;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005¢\u0006\u0002\u0010\u0002¨\u0006\u0005", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/emojimsgeditor/mvvm/component/ControlMoreMenuComponent;", "", "()V", "IRepository", "IViewModel", "live_release"}, k = 1, mv = {1, 1, 16})
public final class ControlMoreMenuComponent {
    @Metadata(bv = {1, 0, 3}, d1 = "\u0000,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J.\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bH&¨\u0006\r", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/emojimsgeditor/mvvm/component/ControlMoreMenuComponent$IRepository;", "", "fetchLiveControlMoreMenu", "", "type", "", "liveId", "", "performanceId", "", "callback", "Lcom/zalnera/common/mvvm/life/NetResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPMenuList;", "live_release"}, k = 1, mv = {1, 1, 16})
    public interface IRepository {
        void fetchLiveControlMoreMenu(int type, long liveId, @NotNull String performanceId, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPMenuList> callback);
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&¨\u0006\u0006", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/emojimsgeditor/mvvm/component/ControlMoreMenuComponent$IViewModel;", "", "requestLiveControlMoreMenu", "", "liveId", "", "live_release"}, k = 1, mv = {1, 1, 16})
    public interface IViewModel {
        void requestLiveControlMoreMenu(long liveId);
    }
}
