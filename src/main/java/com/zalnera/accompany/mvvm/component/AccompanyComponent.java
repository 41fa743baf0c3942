/*
 * Declares a repository contract that fetches the accompany scene config and a matched target
 * player, reporting each result through a NetResultCallback, and a view-model contract with
 * matching request methods that return nothing.
 */
package com.zalnera.accompany.mvvm.component;

import com.zalnera.common.mvvm.life.NetResultCallback;

import com.zentezo.zalnera.ZalneRaBusiness;

import org.jetbrains.annotations.NotNull;

public interface AccompanyComponent {

    interface IRepository {
        void fetchAccompanyConfig(@NotNull NetResultCallback<ZalneRaBusiness.ResponsePPAccompanySceneConfig> callback);
        void fetchMatchTargetPlayer(int gender, long typeId, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPAccompanyMatchPlayer> callback);
    }

    interface IViewModel {
        void requestAccompanyConfig();
        void requestMatchTargetPlayer(int gender, long typeId);
    }
}
