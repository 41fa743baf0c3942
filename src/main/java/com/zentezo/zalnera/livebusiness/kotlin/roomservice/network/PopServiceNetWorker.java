/*
 * Sends four protobuf requests over PBRxTask (room consumption card list, user plus info, buying a
 * room consumption card and entertainment auth cards), each tagged with its own op code and a
 * header from PbHeadHelper. Each request maps the filled response builder to a built message,
 * moves delivery to the Android main thread and subscribes a BaseObserver. That observer shows any
 * server prompt before passing the result to the caller's callback. Every subscription's
 * Disposable goes into the shared compositeDisposable, which onDestroy disposes to cancel pending
 * calls. User info is first written to local stores through an RxDB task, and the callback runs
 * only after that write.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.network;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.storage2.UserPlusStorage;
import app.storage2.UserStorage;
import app.storage2.RelatedUsersStore;
import app.rx2.BaseObserver;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zalnera.common.mvvm.life.NetResultCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.protocol.PbHeadHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PopServiceNetWorker {
    /**
     * Shared by all four request methods. Once onDestroy disposes it, RxJava disposes any
     * Disposable added later on the spot, so requests made after that are cancelled as soon as
     * they subscribe.
     */
    @NotNull
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Fetches the consumption card list for one live room. The callback receives the whole
     * response on the main thread, whatever its rcode, and is skipped only on error.
     */
    public final void requestPPGetRoomConsumptionCardList(long liveId, @NotNull final OnReuqestResultCallback<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList> onReuqestResultCallback) {
        MethodTracer.begin(98010);
        ZalneRaBusiness.RequestPPGetRoomConsumptionCardList.Builder newBuilder = ZalneRaBusiness.RequestPPGetRoomConsumptionCardList.newBuilder();
        // Each request builder gets a fresh head from PbHeadHelper before the task is created.
        newBuilder.setHead(PbHeadHelper.getPbHead());
        newBuilder.setLiveId(liveId);
        // The empty response builder passed here is the one the task fills in and emits, which the
        // map step then builds.
        final PBRxTask pBRxTask = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList.newBuilder());
        pBRxTask.setOP(12646);
        // observeOn comes after map, so the build runs on whatever thread the task emits on, and
        // only observer callbacks are moved to the main thread.
        pBRxTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList.Builder, ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList>) PopServiceNetWorker::buildRoomConsumptionCardListResponse)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                MethodTracer.begin(96296);
                super.onSubscribe(disposable);
                // Registering here lets onDestroy cancel this call. Without it, a late response
                // could still reach the callback after the owner is gone.
                PopServiceNetWorker.this.compositeDisposable.add(disposable);
                MethodTracer.end(96296);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.begin(96298);
                // Errors go only to BaseObserver's own handling; the caller's callback is never
                // invoked on failure.
                super.onError(throwable);
                MethodTracer.end(96298);
            }

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList responsePPGetRoomConsumptionCardList) {
                MethodTracer.begin(96297);
                // The prompt is shown before the callback runs, so it appears even if the callback
                // ends the screen.
                if (responsePPGetRoomConsumptionCardList.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPGetRoomConsumptionCardList.getPrompt());
                }
                OnReuqestResultCallback<ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList> callback = onReuqestResultCallback;
                if (callback != null) {
                    callback.onResult(responsePPGetRoomConsumptionCardList);
                }
                MethodTracer.end(96297);
            }
        });
        MethodTracer.end(98010);
    }

    /**
     * Loads extended user info for uid. The callback fires only when the response carries a user
     * plus record, and only after that record has been saved locally. The rcode is not checked on
     * this path.
     */
    public final void requestUserInfo(long uid, @NotNull OnReuqestResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> onReuqestResultCallback) {
        MethodTracer.begin(98012);
        ZalneRaBusiness.RequestPPUserPlusInfo.Builder newBuilder = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder();
        ZalneRaBusiness.ResponsePPUserPlusInfo.Builder newBuilder2 = ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder();
        newBuilder.setHead(PbHeadHelper.getPbHead());
        newBuilder.setUserId(uid);
        final PBRxTask pBRxTask = new PBRxTask(newBuilder, newBuilder2);
        pBRxTask.setOP(12338);
        // Captured into a local so the anonymous observer and the later RxDB task both refer to
        // the same callback.
        final OnReuqestResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> onReuqestResultCallback2 = onReuqestResultCallback;
        pBRxTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder, ZalneRaBusiness.ResponsePPUserPlusInfo>) PopServiceNetWorker::buildUserPlusInfoResponse)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZalneRaBusiness.ResponsePPUserPlusInfo>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                MethodTracer.begin(81045);
                super.onSubscribe(disposable);
                PopServiceNetWorker.this.compositeDisposable.add(disposable);
                MethodTracer.end(81045);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.begin(81047);
                super.onError(throwable);
                MethodTracer.end(81047);
            }

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo) {
                MethodTracer.begin(81046);
                if (responsePPUserPlusInfo.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPUserPlusInfo.getPrompt());
                }
                // A response without a user plus record ends here with no callback, even when the
                // request succeeded.
                if (responsePPUserPlusInfo.hasUserPlus()) {
                    // Saving and the callback are handed to RxDB together, so the caller sees the
                    // response only after savePlus, addUserFromPlus and any relation save have
                    // finished.
                    RxDB.execute(new SaveUserPlusInfoCallbackTask(responsePPUserPlusInfo, onReuqestResultCallback2));
                }
                MethodTracer.end(81046);
            }
        });
        MethodTracer.end(98012);
    }

    public final void onDestroy() {
        MethodTracer.begin(98009);
        // The guard makes repeated onDestroy calls harmless; disposing also clears every request
        // registered so far.
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
        MethodTracer.end(98009);
    }

    /**
     * Takes a NetResultCallback rather than OnReuqestResultCallback and uses SaveUserPlusInfoTask.
     * A null response returns silently. A missing or non-zero rcode, say 3, hands the response
     * straight to the callback without saving.
     */
    private final void handleUserPlusInfoResult(ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo, NetResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> callback) {
        MethodTracer.begin(98013);
        if (responsePPUserPlusInfo == null || !responsePPUserPlusInfo.hasRcode() || responsePPUserPlusInfo.getRcode() != 0) {
            if (responsePPUserPlusInfo != null) {
                callback.onResult(responsePPUserPlusInfo);
            }
            MethodTracer.end(98013);
        } else if (responsePPUserPlusInfo.hasUserPlus()) {
            RxDB.execute(new SaveUserPlusInfoTask(responsePPUserPlusInfo, callback));
            MethodTracer.end(98013);
        } else {
            MethodTracer.end(98013);
        }
    }

    /**
     * Buys one room consumption card in a live room for the given compere, identified by
     * roomConsumptionId. It follows the same flow as the card list request: prompt first, then the
     * whole response to the callback if one is set.
     */
    public final void requestPPBuyRoomConsumptionCard(long liveId, long compereUserId, long roomConsumptionId, @NotNull final OnReuqestResultCallback<ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard> onReuqestResultCallback) {
        MethodTracer.begin(98011);
        ZalneRaBusiness.RequestPPBuyRoomConsumptionCard.Builder newBuilder = ZalneRaBusiness.RequestPPBuyRoomConsumptionCard.newBuilder();
        newBuilder.setHead(PbHeadHelper.getPbHead());
        newBuilder.setLiveId(liveId);
        newBuilder.setCompereUserId(compereUserId);
        newBuilder.setRoomConsumptionId(roomConsumptionId);
        final PBRxTask pBRxTask = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard.newBuilder());
        // Each request method uses its own op code; changing one sends the payload to a different
        // server handler.
        pBRxTask.setOP(12647);
        pBRxTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard.Builder, ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard>) PopServiceNetWorker::buildBuyRoomConsumptionCardResponse)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                MethodTracer.begin(98700);
                super.onSubscribe(disposable);
                PopServiceNetWorker.this.compositeDisposable.add(disposable);
                MethodTracer.end(98700);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.begin(98702);
                super.onError(throwable);
                MethodTracer.end(98702);
            }

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard responsePPBuyRoomConsumptionCard) {
                MethodTracer.begin(98701);
                if (responsePPBuyRoomConsumptionCard.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPBuyRoomConsumptionCard.getPrompt());
                }
                OnReuqestResultCallback<ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard> callback = onReuqestResultCallback;
                if (callback != null) {
                    callback.onResult(responsePPBuyRoomConsumptionCard);
                }
                MethodTracer.end(98701);
            }
        });
        MethodTracer.end(98011);
    }

    /**
     * Used as the map step in requestPPEntertainmentAuthCards to turn the filled builder into an
     * immutable message. The three methods below do the same for the other responses.
     */
    public static final ZalneRaBusiness.ResponsePPEntertainmentAuthCards buildEntertainmentAuthCardsResponse(ZalneRaBusiness.ResponsePPEntertainmentAuthCards.Builder builder) {
        MethodTracer.begin(98018);
        ZalneRaBusiness.ResponsePPEntertainmentAuthCards build = builder.build();
        MethodTracer.end(98018);
        return build;
    }

    public static final ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard buildBuyRoomConsumptionCardResponse(ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard.Builder builder) {
        MethodTracer.begin(98016);
        ZalneRaBusiness.ResponsePPBuyRoomConsumptionCard build = builder.build();
        MethodTracer.end(98016);
        return build;
    }

    public static final ZalneRaBusiness.ResponsePPUserPlusInfo buildUserPlusInfoResponse(ZalneRaBusiness.ResponsePPUserPlusInfo.Builder builder) {
        MethodTracer.begin(98017);
        ZalneRaBusiness.ResponsePPUserPlusInfo build = builder.build();
        MethodTracer.end(98017);
        return build;
    }

    public static final ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList buildRoomConsumptionCardListResponse(ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList.Builder builder) {
        MethodTracer.begin(98015);
        ZalneRaBusiness.ResponsePPGetRoomConsumptionCardList build = builder.build();
        MethodTracer.end(98015);
        return build;
    }

    /**
     * Fetches the entertainment auth cards of userId and converts them into
     * LiveEntertainmentAuthCard objects.
     */
    public final void requestPPEntertainmentAuthCards(long userId, @NotNull final OnReuqestResultCallback<List<LiveEntertainmentAuthCard>> onReuqestResultCallback) {
        MethodTracer.begin(98014);
        ZalneRaBusiness.RequestPPEntertainmentAuthCards.Builder newBuilder = ZalneRaBusiness.RequestPPEntertainmentAuthCards.newBuilder();
        newBuilder.setHead(PbHeadHelper.getPbHead());
        newBuilder.setUserId(userId);
        final PBRxTask pBRxTask = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPEntertainmentAuthCards.newBuilder());
        pBRxTask.setOP(12659);
        pBRxTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPEntertainmentAuthCards.Builder, ZalneRaBusiness.ResponsePPEntertainmentAuthCards>) PopServiceNetWorker::buildEntertainmentAuthCardsResponse)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZalneRaBusiness.ResponsePPEntertainmentAuthCards>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                MethodTracer.begin(84598);
                super.onSubscribe(disposable);
                PopServiceNetWorker.this.compositeDisposable.add(disposable);
                MethodTracer.end(84598);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.begin(84600);
                super.onError(throwable);
                MethodTracer.end(84600);
            }

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPEntertainmentAuthCards responsePPEntertainmentAuthCards) {
                MethodTracer.begin(84599);
                if (responsePPEntertainmentAuthCards.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPEntertainmentAuthCards.getPrompt());
                }
                // The callback runs only when rcode is present and 0 and at least one card exists.
                // A successful response with zero cards, or an rcode of 1, reaches no callback at
                // all.
                if (responsePPEntertainmentAuthCards.hasRcode() && responsePPEntertainmentAuthCards.getRcode() == 0 && responsePPEntertainmentAuthCards.getEntertainmentAuthCardsCount() > 0) {
                    ArrayList authCards = new ArrayList();
                    for (ZalneRaBusiness.structPPEntertainmentAuthCard liveEntertainmentAuthCard : responsePPEntertainmentAuthCards.getEntertainmentAuthCardsList()) {
                        // Each protocol struct is wrapped one to one, so the list keeps the
                        // server's order and length.
                        authCards.add(new LiveEntertainmentAuthCard(liveEntertainmentAuthCard));
                    }
                    // Unlike the other request methods, this callback is called without a null
                    // check.
                    onReuqestResultCallback.onResult(authCards);
                }
                MethodTracer.end(84599);
            }
        });
        MethodTracer.end(98014);
    }

    /**
     * Delivers a result to the caller; the request methods call it on the main thread.
     */
    public interface OnReuqestResultCallback<T> {
        void onResult(T response);
    }

    /**
     * Stores the returned user info and relation locally, then hands the response to the callback.
     */
    public static final class SaveUserPlusInfoTask extends RxDB.RxDBTask<Boolean> {
        /**
         * Receives info after a successful save.
         */
        public final NetResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> callback;
        public final ZalneRaBusiness.ResponsePPUserPlusInfo info;

        public SaveUserPlusInfoTask(ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo, NetResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> callback) {
            this.info = responsePPUserPlusInfo;
            this.callback = callback;
        }

        @Override
        public Boolean setData() {
            MethodTracer.begin(35625);
            Boolean result = saveUserPlusInfo();
            MethodTracer.end(35625);
            return result;
        }

        @Override
        public void onSucceed(Boolean result) {
            MethodTracer.begin(35623);
            super.onSucceed(result);
            // saveUserPlusInfo returns true whenever it completes, so the callback runs after
            // every finished save.
            if (result) {
                this.callback.onResult(this.info);
            }
            MethodTracer.end(35623);
        }

        @NotNull
        public final Boolean saveUserPlusInfo() {
            MethodTracer.begin(35621);
            UserPlusStorage.getInstance().savePlus(this.info.getUserPlus());
            UserStorage.getInstance().addUserFromPlus(this.info.getUserPlus());
            if (this.info.hasRelation()) {
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.copyFrom(this.info.getRelation()));
            }
            MethodTracer.end(35621);
            return true;
        }
    }

    /**
     * Stores the returned user info and relation locally, then passes the response on if a callback is set.
     */
    public static final class SaveUserPlusInfoCallbackTask extends RxDB.RxDBTask<Boolean> {
        /**
         * May be null; onSucceed checks before calling it.
         */
        public final OnReuqestResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> callback;
        public final ZalneRaBusiness.ResponsePPUserPlusInfo info;

        public SaveUserPlusInfoCallbackTask(ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo, OnReuqestResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> onReuqestResultCallback) {
            this.info = responsePPUserPlusInfo;
            this.callback = onReuqestResultCallback;
        }

        @Override
        public Boolean setData() {
            MethodTracer.begin(100198);
            Boolean result = saveUserPlusInfo();
            MethodTracer.end(100198);
            return result;
        }

        @Override
        public void onSucceed(Boolean result) {
            MethodTracer.begin(100197);
            super.onSucceed(result);
            if (result) {
                OnReuqestResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo> onReuqestResultCallback = this.callback;
                // A null callback still lets the save complete; only the notification is skipped.
                if (onReuqestResultCallback != null) {
                    onReuqestResultCallback.onResult(this.info);
                }
            }
            MethodTracer.end(100197);
        }

        @NotNull
        public final Boolean saveUserPlusInfo() {
            MethodTracer.begin(100196);
            UserPlusStorage.getInstance().savePlus(this.info.getUserPlus());
            UserStorage.getInstance().addUserFromPlus(this.info.getUserPlus());
            if (this.info.hasRelation()) {
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.copyFrom(this.info.getRelation()));
            }
            MethodTracer.end(100196);
            return true;
        }
    }
}
