/*
 * Manages the session user's media gallery over protobuf requests: it fetches the media list,
 * uploads an album image and deletes one media item. Each request builds a message with a common
 * head, sends it through a PBRxTask with its own op code, and turns the emitted response builder
 * into an immutable message with a static build method. It then switches to the Android main
 * thread and hands the result to a BaseSubscriber. Every subscription's Disposable is collected in
 * the shared mCompositeDisposable, so the owner must call onDestroy when finished to cancel
 * pending requests and stop further callbacks.
 */
package com.zentezo.heiye.user.network;

import com.google.protobuf.ByteString;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.session2.RequestHeaderBuilder;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserGalleryNetHelper {

    /**
     * Shared by all three requests, since each onSubscribe adds its Disposable here. Once this
     * composite is disposed, RxJava disposes anything added to it at once, so a request started
     * after onDestroy is cancelled as soon as it subscribes.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Cancels every request still registered in the composite. The isDisposed guard makes a second
     * call do nothing.
     */
    public final void onDestroy() {
        MethodTracer.enter(37681);
        if (!this.mCompositeDisposable.isDisposed()) {
            CompositeDisposable compositeDisposable = this.mCompositeDisposable;
            if (compositeDisposable != null) {
                compositeDisposable.dispose();
            }
        }
        MethodTracer.exit(37681);
    }

    /**
     * Fetches the media of the current session user only, because the uid comes from
     * SessionManager and not from a parameter. The delivered list holds all album items, then all
     * voice items, then all video items, each group in server order. For example, 2 album, 0 voice
     * and 1 video entries give a list of 3 with types 1, 1, 3.
     */
    public final void requestUserGalleryList(final OnReuqestResultCallback<List<PlayerCommonMedia>> callback) {
        MethodTracer.enter(37682);
        ZalneRaBusiness.RequestPPPlayerMediaList.Builder newBuilder = ZalneRaBusiness.RequestPPPlayerMediaList.newBuilder();
        newBuilder.setHead(RequestHeaderBuilder.buildHead());
        newBuilder.setUserId(SessionManager.getSessionHelper().getSessionUid());
        PBRxTask task = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder());
        task.setOP(12404);
        // Builds the message before the hop to the main thread, so the subscriber only ever
        // receives a finished response and not a builder.
        task.observe().map(new Function() {
            @Override
            public final Object apply(Object obj) {
                ZalneRaBusiness.ResponsePPPlayerMediaList buildPPPlayerMediaListResponse;
                buildPPPlayerMediaListResponse = UserGalleryNetHelper.buildPPPlayerMediaListResponse((ZalneRaBusiness.ResponsePPPlayerMediaList.Builder) obj);
                return buildPPPlayerMediaListResponse;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber() {
            // The callback is called here without a null check, so this method needs a non-null
            // callback, unlike the add and delete requests.
            public void handleResponse(ZalneRaBusiness.ResponsePPPlayerMediaList reponse) {
                MethodTracer.enter(19131);
                // The server prompt is shown before the list is delivered, whatever the list
                // contains.
                if (reponse.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(reponse.getPrompt());
                }
                // media type: 1 = album, 2 = voice, 3 = video
                ArrayList mediaList = new ArrayList();
                Iterator<ZalneRaBusiness.structPPPlayerCommonMedia> it = reponse.getAlbumList().iterator();
                while (it.hasNext()) {
                    ZalneRaBusiness.structPPPlayerCommonMedia next = it.next();
                    PlayerCommonMedia playerCommonMedia = new PlayerCommonMedia(next);
                    // The type comes from which server list held the item, not from the item's own
                    // fields.
                    playerCommonMedia.setType(1);
                    mediaList.add(playerCommonMedia);
                }
                Iterator<ZalneRaBusiness.structPPPlayerCommonMedia> it2 = reponse.getVoiceList().iterator();
                while (it2.hasNext()) {
                    ZalneRaBusiness.structPPPlayerCommonMedia next2 = it2.next();
                    PlayerCommonMedia playerCommonMedia2 = new PlayerCommonMedia(next2);
                    playerCommonMedia2.setType(2);
                    mediaList.add(playerCommonMedia2);
                }
                Iterator<ZalneRaBusiness.structPPPlayerCommonMedia> it3 = reponse.getVideoList().iterator();
                while (it3.hasNext()) {
                    ZalneRaBusiness.structPPPlayerCommonMedia next3 = it3.next();
                    PlayerCommonMedia playerCommonMedia3 = new PlayerCommonMedia(next3);
                    playerCommonMedia3.setType(3);
                    mediaList.add(playerCommonMedia3);
                }
                callback.onResult(mediaList);
                MethodTracer.exit(19131);
            }

            @Override
            public void onError(Throwable throwable) {
                MethodTracer.enter(19132);
                // Only the base handling runs, and the callback is not invoked, so the caller gets
                // no result when this request fails.
                super.onError(throwable);
                MethodTracer.exit(19132);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MethodTracer.enter(19130);
                super.onSubscribe(disposable);
                // Registering the disposable lets onDestroy cancel this request.
                UserGalleryNetHelper.this.mCompositeDisposable.add(disposable);
                MethodTracer.exit(19130);
            }

            @Override
            public void onSuccess(Object o) {
                MethodTracer.enter(19133);
                // Receives the message built in the map step, which is why the cast to the
                // response type holds.
                handleResponse((ZalneRaBusiness.ResponsePPPlayerMediaList) o);
                MethodTracer.exit(19133);
            }
        });
        MethodTracer.exit(37682);
    }

    /**
     * Used as the map step of the list request. It turns the builder filled by PBRxTask into an
     * immutable response.
     */
    public static final ZalneRaBusiness.ResponsePPPlayerMediaList buildPPPlayerMediaListResponse(ZalneRaBusiness.ResponsePPPlayerMediaList.Builder pbResp) {
        MethodTracer.enter(37685);
        ZalneRaBusiness.ResponsePPPlayerMediaList build = pbResp.build();
        MethodTracer.exit(37685);
        return build;
    }

    /**
     * Uploads the bytes as a new album item and reports true only for a zero rcode.
     * ByteString.copyFrom copies the array, so the caller may reuse it afterwards. A null array
     * makes copyFrom throw at once, before any request is sent.
     */
    public final void requestPPPlayerMediaAlbumAdd(byte[] image, final OnReuqestResultCallback<Boolean> callback) {
        MethodTracer.enter(37683);
        ZalneRaBusiness.RequestPPPlayerMediaAlbumAdd.Builder newBuilder = ZalneRaBusiness.RequestPPPlayerMediaAlbumAdd.newBuilder();
        newBuilder.setHead(RequestHeaderBuilder.buildHead());
        newBuilder.setImage(ByteString.copyFrom(image));
        PBRxTask task = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd.newBuilder());
        task.setOP(12406);
        task.observe().map(new Function() {
            @Override
            public final Object apply(Object obj) {
                ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd buildPPPlayerMediaAlbumAddResponse;
                buildPPPlayerMediaAlbumAddResponse = UserGalleryNetHelper.buildPPPlayerMediaAlbumAddResponse((ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd.Builder) obj);
                return buildPPPlayerMediaAlbumAddResponse;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber() {
            public void handleResponse(ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd reponse) {
                MethodTracer.enter(43339);
                if (reponse.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(reponse.getPrompt());
                }
                UserGalleryNetHelper.OnReuqestResultCallback<Boolean> onReuqestResultCallback = callback;
                if (onReuqestResultCallback != null) {
                    // An rcode of 0 maps to true and any other value maps to false. The prompt
                    // above is shown either way.
                    onReuqestResultCallback.onResult(Boolean.valueOf(reponse.getRcode() == 0));
                }
                MethodTracer.exit(43339);
            }

            @Override
            public void onError(Throwable throwable) {
                MethodTracer.enter(43340);
                super.onError(throwable);
                // A transport error also reports false, so the caller cannot tell a server refusal
                // from a network failure. The callback is optional here.
                UserGalleryNetHelper.OnReuqestResultCallback<Boolean> onReuqestResultCallback = callback;
                if (onReuqestResultCallback != null) {
                    onReuqestResultCallback.onResult(false);
                }
                MethodTracer.exit(43340);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MethodTracer.enter(43338);
                super.onSubscribe(disposable);
                // Registering the disposable lets onDestroy cancel the upload.
                UserGalleryNetHelper.this.mCompositeDisposable.add(disposable);
                MethodTracer.exit(43338);
            }

            @Override
            public void onSuccess(Object o) {
                MethodTracer.enter(43341);
                handleResponse((ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd) o);
                MethodTracer.exit(43341);
            }
        });
        MethodTracer.exit(37683);
    }

    /**
     * Serves as the map step of the upload request, building the immutable response from the
     * filled builder.
     */
    public static final ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd buildPPPlayerMediaAlbumAddResponse(ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd.Builder pbResp) {
        MethodTracer.enter(37686);
        ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd build = pbResp.build();
        MethodTracer.exit(37686);
        return build;
    }

    /**
     * Deletes the item identified by its type and id. Items from requestUserGalleryList already
     * carry the 1, 2 or 3 type set there, so they can be passed back unchanged. A null media
     * throws before anything is sent.
     */
    public final void requestPPPlayerMediaDel(PlayerCommonMedia media, final OnReuqestResultCallback<Boolean> callback) {
        MethodTracer.enter(37684);
        ZalneRaBusiness.RequestPPPlayerMediaDel.Builder newBuilder = ZalneRaBusiness.RequestPPPlayerMediaDel.newBuilder();
        newBuilder.setHead(RequestHeaderBuilder.buildHead());
        newBuilder.setType(media.getType());
        newBuilder.setId(media.getId());
        PBRxTask task = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPPlayerMediaDel.newBuilder());
        task.setOP(12405);
        task.observe().map(new Function() {
            @Override
            public final Object apply(Object obj) {
                ZalneRaBusiness.ResponsePPPlayerMediaDel buildPPPlayerMediaDelResponse;
                buildPPPlayerMediaDelResponse = UserGalleryNetHelper.buildPPPlayerMediaDelResponse((ZalneRaBusiness.ResponsePPPlayerMediaDel.Builder) obj);
                return buildPPPlayerMediaDelResponse;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber() {
            public void handleResponse(ZalneRaBusiness.ResponsePPPlayerMediaDel reponse) {
                MethodTracer.enter(62702);
                if (reponse.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(reponse.getPrompt());
                }
                UserGalleryNetHelper.OnReuqestResultCallback<Boolean> onReuqestResultCallback = callback;
                if (onReuqestResultCallback != null) {
                    // Uses the same rule as the upload: success means an rcode of 0, and the
                    // callback may be null.
                    onReuqestResultCallback.onResult(Boolean.valueOf(reponse.getRcode() == 0));
                }
                MethodTracer.exit(62702);
            }

            @Override
            public void onError(Throwable throwable) {
                MethodTracer.enter(62703);
                super.onError(throwable);
                // Failure is reported as false, so a caller can, for example, keep the item shown
                // when the delete did not go through.
                UserGalleryNetHelper.OnReuqestResultCallback<Boolean> onReuqestResultCallback = callback;
                if (onReuqestResultCallback != null) {
                    onReuqestResultCallback.onResult(false);
                }
                MethodTracer.exit(62703);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MethodTracer.enter(62701);
                super.onSubscribe(disposable);
                // Registering the disposable lets onDestroy cancel the delete.
                UserGalleryNetHelper.this.mCompositeDisposable.add(disposable);
                MethodTracer.exit(62701);
            }

            @Override
            public void onSuccess(Object o) {
                MethodTracer.enter(62704);
                handleResponse((ZalneRaBusiness.ResponsePPPlayerMediaDel) o);
                MethodTracer.exit(62704);
            }
        });
        MethodTracer.exit(37684);
    }

    /**
     * Serves as the map step of the delete request, building the immutable response from the
     * filled builder.
     */
    public static final ZalneRaBusiness.ResponsePPPlayerMediaDel buildPPPlayerMediaDelResponse(ZalneRaBusiness.ResponsePPPlayerMediaDel.Builder pbResp) {
        MethodTracer.enter(37687);
        ZalneRaBusiness.ResponsePPPlayerMediaDel build = pbResp.build();
        MethodTracer.exit(37687);
        return build;
    }

    /**
     * Receives each request's single result on the main thread, because every subscription
     * observes there.
     */
    public interface OnReuqestResultCallback<T> {
        void onResult(T response);
    }
}
