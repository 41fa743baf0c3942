package com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.component;

import com.zentezo.zalnera.ZalneRaBusiness;

import kotlin.Metadata;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/PlayerTabListComponent;", "", "()V", "IRespository", "IViewModel", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PlayerTabListComponent {

    @Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/PlayerTabListComponent$IViewModel;", "", "requestPlayerTabCardList", "", "isRefresh", "", "tabId", "", "gender", "", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface IViewModel {
        void requestPlayerTabCardList(boolean isRefresh, long tabId, int gender);
    }

    @Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J.\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bH&\u00a8\u0006\r"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/PlayerTabListComponent$IRespository;", "", "fetchTabPlayerList", "", "tabId", "", "gender", "", "performanceId", "", "callback", "Lcom/zentezo/hy/common/mvvm/life/NetResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPGetTabPlayers;", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface IRespository {
        void fetchTabPlayerList(long tabId, int gender, @NotNull String performanceId, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPGetTabPlayers> callback);
    }
}
