/*
 * Sends three protobuf gallery requests: list the user's media, upload an album image and delete a
 * media item. Each hands its result to an OnReuqestResultCallback on the Android main thread. Each
 * method fills a request builder and runs it through PBRxTask with its own operation code. It then
 * maps the filled response builder to a built message through a private mapper object and
 * subscribes a BaseSubscriber. Every subscription's Disposable goes into the shared
 * mCompositeDisposable, so onDestroy cancels all pending requests at once.
 */
package zalnera.kotlin.setting.network

import com.google.protobuf.ByteString
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPPlayerMediaAlbumAdd
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPPlayerMediaList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaDel
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers

class UserGalleryNetHelper {

    /**
     * The list request passes the merged media list. Add and delete pass true only when the
     * response rcode is 0, and false on error.
     */
    interface OnReuqestResultCallback<T> {
        fun onResult(response: T)
    }

    /**
     * Once onDestroy has disposed this container, RxJava disposes any Disposable added later right
     * away. Requests started after destruction are therefore cancelled as they subscribe.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    fun onDestroy() {
        // The container is never replaced, so this helper cannot issue working requests after
        // onDestroy.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    /**
     * On error the callback is never invoked. Only BaseSubscriber's own error handling runs.
     */
    fun requestUserGalleryList(callback: OnReuqestResultCallback<List<PlayerCommonMedia>>) {

        /**
         * 请求参数基础数据
         */
        val reqBuilder =
            RequestPPPlayerMediaList.newBuilder()
        reqBuilder.setHead(RequestHeaderBuilder.buildHead())
        val sessionHelper = SessionManager.getSession()
        // The request carries the uid of the current session, so the result is the logged-in
        // user's own gallery.
        reqBuilder.setUserId(sessionHelper.getSessionUid())

        val respBuilder =
            ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder()

        PBRxTask<ZalneRaBusiness.ResponsePPPlayerMediaList.Builder>(reqBuilder, respBuilder)
            .apply {
                // Operation code for the list request. The add and delete requests below use their
                // own codes.
                setOP(12404)
            }.observe()
            .map(ListResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponsePPPlayerMediaList>() {

                override fun onSuccess(reponse: ResponsePPPlayerMediaList) {
                    // Any server prompt is shown before the list is built and delivered.
                    if (reponse.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(reponse.prompt)
                    }

                    // Entries are appended in a fixed order: album items with type 1, then voice
                    // items with type 2, then video items with type 3. For example, 2 album items
                    // and 1 voice item give [1, 1, 2].
                    val list = ArrayList<PlayerCommonMedia>()
                    for (mediaData in reponse.albumList) {
                        PlayerCommonMedia(mediaData).apply {
                            type = 1
                        }.let {
                            list.add(it)
                        }
                    }

                    for (mediaData in reponse.voiceList) {
                        PlayerCommonMedia(mediaData).apply {
                            type = 2
                        }.let {
                            list.add(it)
                        }
                    }

                    for (mediaData in reponse.videoList) {
                        PlayerCommonMedia(mediaData).apply {
                            type = 3
                        }.let {
                            list.add(it)
                        }
                    }

                    // Runs on the main thread because of observeOn above.
                    callback.onResult(list)
                }

                override fun onError(throwable: Throwable) {
                    // Only delegates to the base handler, so the caller gets no result at all.
                    super.onError(throwable)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Registered here so that onDestroy can cancel this request.
                    mCompositeDisposable.add(disposable)
                }
            })
    }


    /**
     * 上传相册
     */
    fun requestPPPlayerMediaAlbumAdd(
        image: ByteArray,
        callback: OnReuqestResultCallback<Boolean>
    ) {
        /**
         * 请求参数基础数据
         */
        val reqBuilder =
            RequestPPPlayerMediaAlbumAdd.newBuilder()
        // Unlike the list request, no user id is set. Only the header and the image bytes are
        // sent, and ByteString.copyFrom copies those bytes, so later changes to the array do not
        // affect the request.
        reqBuilder.setHead(RequestHeaderBuilder.buildHead())
        //设置图片数据
        reqBuilder.setImage(ByteString.copyFrom(image))

        val respBuilder =
            ResponsePPPlayerMediaAlbumAdd.newBuilder()

        PBRxTask<ResponsePPPlayerMediaAlbumAdd.Builder>(
            reqBuilder, respBuilder
        ).apply {
            // Operation code for the album upload.
            setOP(12406)
        }.observe()
            .map(AlbumAddResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ResponsePPPlayerMediaAlbumAdd>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Any failure, network or otherwise, reaches the caller as false, the same
                    // value as a rejected upload.
                    callback?.onResult(false)
                }

                override fun onSuccess(reponse: ResponsePPPlayerMediaAlbumAdd) {
                    if (reponse.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(reponse.prompt)
                    }
                    // Success means rcode equals 0, so rcode 0 yields true and any other code
                    // yields false. Any prompt is shown first either way.
                    callback?.onResult(reponse.rcode == 0)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mCompositeDisposable.add(disposable)
                }
            })
    }


    /**
     * 删除相册图片/语音/视频
     */
    fun requestPPPlayerMediaDel(
        media: PlayerCommonMedia,
        callback: OnReuqestResultCallback<Boolean>
    ) {

        /**
         * 请求参数基础数据
         */
        val reqBuilder =
            ZalneRaBusiness.RequestPPPlayerMediaDel.newBuilder()
        reqBuilder.setHead(RequestHeaderBuilder.buildHead())
        // For items built by requestUserGalleryList, type is 1, 2 or 3, as set there. The server
        // receives it together with the item's id.
        reqBuilder.setType(media.type)
        reqBuilder.setId(media.id)

        val respBuilder =
            ResponsePPPlayerMediaDel.newBuilder()

        PBRxTask<ResponsePPPlayerMediaDel.Builder>(
            reqBuilder,
            respBuilder
        ).apply {
            // Operation code for the delete request.
            setOP(12405)
        }.observe()
            .map(DelResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<ResponsePPPlayerMediaDel>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    callback?.onResult(false)
                }

                override fun onSuccess(reponse: ResponsePPPlayerMediaDel) {
                    if (reponse.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(reponse.prompt)
                    }
                    // Same rule as the upload: true only for rcode 0.
                    callback?.onResult(reponse.rcode == 0)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mCompositeDisposable.add(disposable)
                }
            })
    }


    /**
     * A stateless singleton shared by every list request. It turns the builder PBRxTask fills into
     * the immutable message the subscriber expects. The two mappers below do the same for the add
     * and delete responses.
     */
    private object ListResponseMapper : Function<ResponsePPPlayerMediaList.Builder,
            ResponsePPPlayerMediaList> {
        override fun apply(
            pbResp: ResponsePPPlayerMediaList.Builder
        ): ResponsePPPlayerMediaList {
            return pbResp.build()
        }
    }

    private object AlbumAddResponseMapper : Function<ResponsePPPlayerMediaAlbumAdd.Builder,
            ResponsePPPlayerMediaAlbumAdd> {
        override fun apply(
            pbResp: ResponsePPPlayerMediaAlbumAdd.Builder
        ): ResponsePPPlayerMediaAlbumAdd {
            return pbResp.build()
        }
    }

    private object DelResponseMapper : Function<ResponsePPPlayerMediaDel.Builder,
            ResponsePPPlayerMediaDel> {
        override fun apply(
            pbResp: ResponsePPPlayerMediaDel.Builder
        ): ResponsePPPlayerMediaDel {
            return pbResp.build()
        }
    }
}
