package com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.component;

import com.zentezo.zalnera.ZalneRaBusiness;

import kotlin.Metadata;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/FindPlayerHomeComponent;", "", "IRespository", "IViewModel", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface FindPlayerHomeComponent {
    @Metadata(d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/FindPlayerHomeComponent$IViewModel;", "", "requestPlayerTypeList", "", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface IViewModel {
        void requestPlayerTypeList();
    }

    @Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H&\u00a8\u0006\u0007"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/FindPlayerHomeComponent$IRespository;", "", "fetchPlayerTypeList", "", "callback", "Lcom/zentezo/hy/common/mvvm/life/NetResultCallback;", "Lcom/zentezo/zalnera/ZalneRaBusiness.ResponsePPPlayerTypeList;", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface IRespository {
        void fetchPlayerTypeList(@NotNull NetResultCallback<ZalneRaBusiness.ResponsePPPlayerTypeList> callback);
    }
}
