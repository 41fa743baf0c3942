/*
 * Declares the user module's network contract: one call fetches voice data for a user id, ties the
 * request to the caller's CompositeDisposable, and hands the resulting VoiceData to a Kotlin
 * callback.
 */
package com.zentezo.heiye.user.network.contract;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import com.zentezo.hy.basic.bean.VoiceData;

public interface UserINetworkService {
    /**
     * 拉取用户相关嗓音
     *
     * @param compositeDisposable disposable
     * @param userId              用户id
     * @param callback            结果回调
     */
    void getUserVoice(@NotNull CompositeDisposable compositeDisposable, long userId, @NotNull Function1<? super VoiceData, Unit> callback);
}
