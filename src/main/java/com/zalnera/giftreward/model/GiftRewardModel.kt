/*
 * A ViewModel for the gift-reward screens: it loads a paged list with ads, joins or ends a reward,
 * fetches one trend's detail, and publishes a new reward with images. Each request goes to the
 * repository with a NetResultCallback, maps the protobuf response to item beans, passes them to
 * caller lambdas, and then shows any server prompt. The paging cursor performanceId is the only
 * shared state. Publishing has two stages: image metadata is sent with the request, and the upload
 * licenses that come back are then matched by position to the album items to queue the file
 * uploads.
 */
package com.zalnera.giftreward.model

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.base.model.beans.adv.MediaAdvItemMapper
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel
import com.zalnera.common.events.PublishSuccessEvent
import com.zalnera.giftreward.itembean.GiftRewardAlbumItemBean
import com.zalnera.giftreward.itembean.GiftRewardItemBean
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.bean.PhotoUpload
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.uploadlibrary.UploadManager
import com.zalnera.common.mvvm.life.NetResultCallback
import org.greenrobot.eventbus.EventBus
import java.io.File

class GiftRewardModel : ViewModel() {
    private val TAG = "GiftReward_model"
    /**
     * Owned by this ViewModel and released in onCleared, so it must not be used after the
     * ViewModel is cleared.
     */
    private val mRespository = GiftRewardRespository()

    /**
     * An empty value asks for the first page; each successful list response that carries a cursor
     * replaces it.
     */
    private var performanceId = ""

    override fun onCleared() {
        super.onCleared()
        mRespository.release()
    }

    /**
     * onResult runs only when rcode is 0, but onComplete runs after every success or error, so
     * callers can always stop a loading state there. isRefresh is passed back so the caller knows
     * whether to replace the list or append to it.
     */
    fun requestGiftRewardListData(type: Int, isRefresh:Boolean, onResult: (MutableList<GiftRewardItemBean>,MutableList<MediaAdvItemModel>, Boolean, Boolean) -> Unit, onComplete:() -> Unit){
        if (isRefresh) {
            // A refresh drops the cursor, so the repository asks for the first page again.
            performanceId = ""
        }
        mRespository.requestGiftRewardList(type, performanceId,
            object :
                NetResultCallback<ZalneRaBusiness.ResponsePPGiftRewardList>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPGiftRewardList) {
                    Logz.tag(TAG)
                        .i("requestGiftRewardListData rcode: " + data.rcode)
                    if (data.rcode == 0) {
                        val list = ArrayList<GiftRewardItemBean>()
                        if (data.hasPerformanceId()) {
                            // If a response has no cursor, the old one stays, and the next load
                            // sends the same cursor again.
                            performanceId = data.performanceId
                        }
                        // When the server omits the flag, more pages are assumed.
                        val lastpage = if (data.hasLastpage()) data.lastpage else false
                        if (data.trendInfoListCount > 0) {
                            for (item in data.trendInfoListList) {
                                list.add(GiftRewardItemBean.fromTrendInfo(item))
                            }
                        }
                        val advList = ArrayList<MediaAdvItemModel>()
                        if (data.adCount > 0) {
                            for (item in data.adList) {
                                advList.add(MediaAdvItemModel.from(
                                    MediaAdvItemMapper.from(item)
                                ))
                            }
                        }
                        onResult(list, advList, isRefresh, lastpage)
                    }
                    // This is reached even when rcode is not 0, and it runs before the prompt is
                    // shown.
                    onComplete()
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.prompt)
                    }
                }

                // On a network or parse error the caller gets only onComplete and never onResult.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onComplete()
                }
            })
    }

    /**
     * onResult gets the refreshed item plus whether rcode was 0, so a refused join can still
     * update the row. It is called only when trendInfo is present, and because there is no onError
     * override, failures never reach it.
     */
    fun requestJoinGiftReward(trendId:Long, onResult: (GiftRewardItemBean, Boolean) -> Unit) {
        mRespository.requestJoinGiftReward(trendId, object :
            NetResultCallback<ZalneRaBusiness.ResponsePPJoinGiftReward>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPJoinGiftReward) {
                Logz.tag(TAG)
                    .i("requestJoinGiftReward rcode: " + data.rcode)
                if (data.hasTrendInfo()) {
                    onResult(GiftRewardItemBean.fromTrendInfo(data.trendInfo), data.rcode == 0)
                }
                if (data.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(data.prompt)
                }
            }
        })
    }

    /**
     * rcode is not checked here: any returned trendInfo is passed on, whether the end request
     * succeeded or not.
     */
    fun requestEndGiftReward(trendId:Long, selectedUserId: Long, onResult: (GiftRewardItemBean) -> Unit) {
        mRespository.requestEndGiftReward(trendId, selectedUserId, object :
            NetResultCallback<ZalneRaBusiness.ResponsePPEndGiftReward>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPEndGiftReward) {
                Logz.tag(TAG)
                    .i("requestEndGiftReward rcode: " + data.rcode)
                if (data.hasTrendInfo()) {
                    onResult( GiftRewardItemBean.fromTrendInfo(data.trendInfo))
                }
                if (data.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(data.prompt)
                }
            }
        })
    }

    /**
     * This has the same shape as the join and end calls: the item goes out only when trendInfo is
     * present, and errors produce no callback.
     */
    fun requestTrendInfoDetail(
        trendId: Long,
        onResult: (GiftRewardItemBean) -> Unit) {
        mRespository.requestTrendInfoDetail(trendId,
            object :
                NetResultCallback<ZalneRaBusiness.ResponsePPUserTrendInfo>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPUserTrendInfo) {
                    Logz.tag(TAG)
                        .i("requestTrendInfoDetail rcode: " + data.rcode)
                    if (data.hasTrendInfo()) {
                        onResult(GiftRewardItemBean.fromTrendInfo(data.trendInfo))
                    }
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.prompt)
                    }
                }
            })
    }

    /**
     * onFail gets the server rcode, or -1 when the request itself fails. onResult gets the IDs of
     * the uploads that were started, or null when there were no images.
     */
    fun requestPublishGiftReward(
        content: String,
        imageList: MutableList<GiftRewardAlbumItemBean>?,
        giftId: Long,
        giftCount: Int,
        joinLimit: Int,
        onResult: (MutableList<Long>?) -> Unit,
        onFail: (Int) -> Unit) {
        // The upload metadata is built before the request goes out, and it is null when imageList
        // is null or empty.
        mRespository.requestPublishGiftReward(content, createUploadInfo(imageList),
            giftId, giftCount, joinLimit, object :
                NetResultCallback<ZalneRaBusiness.ResponsePPPublicTrends>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPPublicTrends) {
                    Logz.tag(TAG)
                        .i("requestPublishGiftReward rcode: " + data.rcode)
                    if (data.rcode == 0) {
                        // The publish event is posted before any image upload is queued.
                        EventBus.getDefault().post(PublishSuccessEvent())

                        val uploadIds = if (CollectionUtils.isNotEmpty(imageList))
                            uploadImages(data, imageList!!)
                        else
                            null
                        onResult(uploadIds)
                    } else {
                        onFail(data.rcode)
                    }
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.prompt)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFail(-1)
                }
            })
    }

    /**
     * License i is paired with albumItems[i]. Any exception thrown in the loop, including an index
     * past the end of albumItems, is logged and makes the whole result null, even if some uploads
     * were already queued.
     */
    private fun uploadImages(
        data: ZalneRaBusiness.ResponsePPPublicTrends,
        albumItems: MutableList<GiftRewardAlbumItemBean>
    ): MutableList<Long>? {
        return try {
            // Without a trendId the result is null, not an empty list.
            if (data.hasTrendId()) {
                val list = ArrayList<Long>()

                if (data.uploadLicensesCount > 0) {
                    var i = 0
                    val size = data.uploadLicensesList.size
                    while (i < size) {
                        val media = albumItems[i].getMedia()
                        if (media != null) {
                            val id = createUpload(data.uploadLicensesList[i],media)
                            // createUpload returns 0 when the upload was not stored or started, so
                            // those entries are left out of the list.
                            if (id > 0L) {
                                list.add(id)
                            }
                        }
                        i++
                    }
                }
                return list
            }
            null
        } catch (e: Exception) {
            Logz.e(e)
            null
        }
    }

    /**
     * Builds a PhotoUpload from the license and the media, then saves it to photoUploadStorage.
     * The transfer starts only if the save returns a positive value and the upload type is 0. It
     * returns the license id in that case and 0 otherwise.
     */
    private fun createUpload(
        uploadLicense: ZalneRaBusiness.structPPUploadLicense,
        media: BaseMedia
    ): Long {
        val upload = PhotoUpload()
        upload.width = media.width
        upload.height = media.height
        upload.format = media.format
        // Seconds since the epoch, stored as an Int.
        upload.createTime = (System.currentTimeMillis() / 1000).toInt()
        // The Long file size is cut down to an Int.
        upload.size = media.size.toInt()
        upload.uploadPath = media.getPath()
        // 设置超时时间为120秒
        upload.timeout = System.currentTimeMillis() + 2 * 60 * 1000
        var platform: Long = 1 // switches to 2 when the license uses a third party
        if (uploadLicense.getUseThird() == 1) {
            platform = 2
        }
        upload.uploadId = uploadLicense.getId()
        upload.token = uploadLicense.getToken()
        upload.platform = platform
        if (ModuleServiceUtil.HostService.dB.photoUploadStorage.addUpload(upload) > 0
            && upload.type == 0
        ) {
            try {
                // A failure to start the upload is only logged; the uploadId is still returned
                // because the record was already saved.
                UploadManager.getInstance().upload(upload, false, false)
            } catch (e: Exception) {
                Logz.e(e)
            }
            return upload.uploadId
        }
        return 0
    }

    /**
     * Items whose media is null are skipped, so the returned list can be shorter than the input
     * and its positions can differ from the album's.
     */
    private fun createUploadInfo(giftReward: MutableList<GiftRewardAlbumItemBean>?): List<ZalneRaBusiness.structPPUploadInfo>? {
        return if (CollectionUtils.isEmpty(giftReward))
            null else {
            val uploadInfoList = mutableListOf<ZalneRaBusiness.structPPUploadInfo>()
            giftReward!!.forEach {
                    it.getMedia()?. let {
                        uploadInfoList.add(createStructPPUploadInfo(it))
                    }
            }
            uploadInfoList
        }
    }

    /**
     * When size is 0 or a dimension is negative and a path exists, only the image bounds are
     * decoded, without loading pixels. For example, size 0 with a readable 800x600 file gives size
     * set to the file length, width 800 and height 600. If the file cannot be decoded,
     * BitmapFactory leaves outWidth and outHeight at -1.
     */
    private fun createStructPPUploadInfo(media: BaseMedia): ZalneRaBusiness.structPPUploadInfo {
        if ((media.size == 0L || media.width < 0 || media.height < 0)
            && !TextUtils.isEmpty(media.getPath())
        ) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(media.getPath(), options)
            media.size = File(media.getPath()).length()
            media.width = options.outWidth
            media.height = options.outHeight
        }
        val uploadInfo = ZalneRaBusiness.structPPUploadInfo.newBuilder()
        // This is the same Long-to-Int cut as in createUpload.
        uploadInfo.setSize(media.size.toInt())
        uploadInfo.setWidth(media.width)
        uploadInfo.setHeight(media.height)
        uploadInfo.setGif(if (media.isGif) 1 else 0)
        uploadInfo.setType(0)
        // The format is set only when the media has one; otherwise the field keeps the builder
        // default.
        media.format?.let { uploadInfo.setFormat(it) }
        return uploadInfo.build()
    }


    companion object {
        /**
         * A BaseActivity gets the activity-scoped instance, so every caller in that activity
         * shares one model and one cursor. Any other Context gets a new instance that no
         * ViewModelStore holds, so the framework never calls onCleared on it.
         */
        fun getInstance(context: Context): GiftRewardModel {
            return if (context is BaseActivity) {
                ViewModelProviders.of(context as FragmentActivity)[GiftRewardModel::class.java]
            } else
                GiftRewardModel()
        }
    }
}
