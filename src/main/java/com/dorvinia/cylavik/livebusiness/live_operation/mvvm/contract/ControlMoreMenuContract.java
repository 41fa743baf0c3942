/*
 * Pairs a view model that asks for a live control menu by type and live id with a repository that
 * fetches it and reports the menu list response through a callback.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.mvvm.contract;

import com.zentezo.zalnera.ZalneRaBusiness;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

public final class ControlMoreMenuContract {

    public interface IViewModel {
        void requestLiveControlMoreMenu(int type, long liveId);
    }

    public interface IRepository {
        void fetchLiveControlMoreMenu(int type, long liveId, @NotNull String performanceId, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPMenuList> callback);
    }
}
