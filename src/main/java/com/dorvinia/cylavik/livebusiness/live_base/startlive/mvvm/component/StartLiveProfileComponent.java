/*
 * Contracts for the screen that prepares a live room before going live. IRepository does network
 * and storage work through callbacks, while IViewModel exposes the same operations as RxJava
 * Observables or LiveData and adds input-length and validity state. The publish, open, share-info,
 * cover-status and avatar operations appear in both with matching parameters, so changing one
 * signature usually needs the matching change in the other.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.mvvm.component;

import androidx.lifecycle.LiveData;

import com.google.protobuf.ByteString;
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMyLivesInfo;
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOpenLive;
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPubLive;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveShareInfo;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus;

import java.io.IOException;

import com.zalnera.common.mvvm.life.NetResultCallback;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MVVM结构设计, 直播流程: 布置直播间信息
 */
public interface StartLiveProfileComponent {

    interface IRepository {

        int TYPE_ONE = 1;

        int TYPE_TWO = 2;

        /**
         * COMPANION and the nested Companion repeat TYPE_ONE and TYPE_TWO in a Kotlin
         * companion-object shape, so keep both pairs of values equal.
         */
        @NotNull
        Companion COMPANION = Companion.INSTANCE;

        void requestPPMyLivesInfo(int status, @NotNull NetResultCallback<ResponsePPMyLivesInfo> callback);

        void requestPPOpenLive(long liveId, @NotNull NetResultCallback<ResponsePPOpenLive> callback);

        /**
         * liveId and coverImage may be null, while title and announcement are declared non-null.
         */
        void requestPPPubLive(
                @Nullable Long liveId,
                @Nullable ByteString coverImage,
                @NotNull String title,
                @NotNull String announcement,
                @NotNull NetResultCallback<ResponsePPPubLive> callback
        );

        /**
         * Unlike the other requests, this one takes plain Kotlin lambdas, and onFail receives no
         * error detail.
         */
        void fetchLiveShareInfo(
                long liveId,
                @NotNull Function1<? super ResponseLiveShareInfo, Unit> onSuccess,
                @NotNull Function0<Unit> onFail
        );

        void fetchMyLiveCover(@NotNull NetResultCallback<ResponseMyLiveCoverStatus> callback);

        /**
         * Reading the chosen media can throw IOException to the caller. On success the callback
         * receives a ByteString, the same type that requestPPPubLive takes as coverImage.
         */
        void cacheLiveCover(@NotNull BaseMedia chooseCoverMedia, @NotNull Function1<? super ByteString, Unit> callback) throws IOException;

        @NotNull
        String getUserAvatarUrl();

        final class Companion {
            public static final int TYPE_ONE = 1;
            public static final int TYPE_TWO = 2;
            public static final Companion INSTANCE = new Companion();
        }
    }

    interface IViewModel {

        void setInputProfileIsValid(boolean isEnable);

        void updateCurrentAnnouncementInputLength(int newLength);

        void updateCurrentTitleInputLength(int newLength);

        /**
         * Only a Boolean is emitted, so the view never gets the cover bytes through this call.
         */
        @NotNull
        Observable<Boolean> updateLiveCover(@NotNull BaseMedia chooseCoverMedia);

        @NotNull
        Observable<ResponsePPPubLive> requestPPPubLive(
                @Nullable Long liveId,
                @Nullable ByteString coverImage,
                @NotNull String title,
                @NotNull String announcement
        );

        @NotNull
        Observable<ResponsePPOpenLive> requestPPOpenLive(long liveId);

        void toggleShareQZoneState(boolean isCheck);

        @NotNull
        Observable<ResponseLiveShareInfo> fetchLiveShareInfo(long liveId);

        @NotNull
        LiveData<ResponseMyLiveCoverStatus> fetchMyLiveCoverStatus();

        @NotNull
        String getUserAvatarUrl();

        /**
         * Both methods return the response type of IRepository.requestPPMyLivesInfo, which takes
         * an int status, but neither takes a parameter.
         */
        @NotNull
        LiveData<ResponsePPMyLivesInfo> requestPPMyLiveInfoByRecently();

        @NotNull
        LiveData<ResponsePPMyLivesInfo> requestPPMyLiveInfoByIng();
    }
}
