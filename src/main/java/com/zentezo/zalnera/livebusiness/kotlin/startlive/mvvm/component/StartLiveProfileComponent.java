/*
 * Declares the contracts for a screen that prepares and starts a live broadcast: a view model that
 * exposes results as LiveData or RxJava Observables, and a repository that delivers the same
 * lookups and requests through callbacks. Most view model methods have a repository counterpart
 * with the same inputs, so an implementation can turn each callback result into a stream. The
 * repository also carries two integer status constants, kept twice for Java and Kotlin callers.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.component;

import androidx.lifecycle.LiveData;

import com.google.protobuf.ByteString;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.mvvm.life.NetResultCallback;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StartLiveProfileComponent {
    interface IViewModel {
        @NotNull
        LiveData<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus> fetchMyLiveCoverStatus();

        @NotNull
        String getUserAvatarUrl();

        void updateCurrentAnnouncementInputLength(int newLength);

        void updateCurrentTitleInputLength(int newLength);

        @NotNull
        Observable<Boolean> updateLiveCover(@NotNull BaseMedia chooseCoverMedia);

        @NotNull
        Observable<LZLiveBusinessPtlbuf.ResponseLiveShareInfo> fetchLiveShareInfo(long liveId);

        @NotNull
        Observable<ZalneRaBusiness.ResponsePPOpenLive> requestPPOpenLive(
                long liveId
        );

        /**
         * Only the live id and cover bytes may be null; title and announcement must be supplied,
         * matching the repository method of the same name.
         */
        @NotNull
        Observable<ZalneRaBusiness.ResponsePPPubLive> requestPPPubLive(
                @Nullable Long liveId, @Nullable ByteString coverImage, @NotNull String title, @NotNull String announcement);
        @NotNull
        LiveData<ZalneRaBusiness.ResponsePPMyLivesInfo> requestPPMyLiveInfoByIng();

        @NotNull
        LiveData<ZalneRaBusiness.ResponsePPMyLivesInfo> requestPPMyLiveInfoByRecently();


        void setInputProfileIsValid(boolean isEnable);

        void toggleShareQZoneState(boolean isCheck);
    }

    interface IRepository {
        /**
         * These values are repeated in Companion below, so the two copies must be changed
         * together.
         */
        int STATUS_ING = 1;
        int STATUS_RECENTLY = 2;
        // Kotlin companion object holding the status constants
        Companion COMPANION = Companion.INSTANCE;

        @NotNull
        String getUserAvatarUrl();

        void fetchMyLiveCover(@NotNull NetResultCallback<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus> callback);


        /**
         * Declared to throw IOException, so callers must handle a failing read; the cover arrives
         * in the callback as a ByteString, the type requestPPPubLive takes as coverImage.
         */
        void cacheLiveCover(@NotNull BaseMedia chooseCoverMedia, @NotNull Function1<? super ByteString, Unit> callback) throws IOException;

        /**
         * Unlike the other requests this reports through two Kotlin functions instead of a
         * NetResultCallback, and onFail receives no error details.
         */
        void fetchLiveShareInfo(long liveId, @NotNull Function1<? super LZLiveBusinessPtlbuf.ResponseLiveShareInfo, Unit> onSuccess, @NotNull Function0<Unit> onFail);


        void requestPPPubLive(@Nullable Long liveId, @Nullable ByteString coverImage, @NotNull String title, @NotNull String announcement, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPPubLive> callback);
        void requestPPMyLivesInfo(int status, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPMyLivesInfo> callback);
        void requestPPOpenLive(long liveId, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPOpenLive> callback);

        final class Companion {
            public static final int STATUS_ING = 1;
            public static final int STATUS_RECENTLY = 2;
            /**
             * The only instance, since the constructor is private; COMPANION above refers to it.
             */
            static final Companion INSTANCE = new Companion();
            private Companion() {
            }
        }
    }
}
