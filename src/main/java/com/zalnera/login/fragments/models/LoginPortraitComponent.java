/*
 * Declares the contracts for loading login background portraits: the view model starts the request
 * without arguments, and the repository replies through a network callback.
 */
package com.zalnera.login.fragments.models;

import com.zentezo.zalnera.ZalneRaBusiness;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

public interface LoginPortraitComponent {
    interface IViewModel {
        void requestPortrait();
    }

    interface IRepository {
        void requestPortrait(@NotNull NetResultCallback<ZalneRaBusiness.ResponsePPLoginBgPortraits> callback);
    }
}
