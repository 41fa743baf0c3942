/*
 * Loads and shows a category's match-card list and runs the match action for a card. toRefresh
 * asks the model for cards at most once per five seconds, writes each successful response to
 * key-value storage through RxDB.execute, and passes it to the view. loadCache reads that stored
 * JSON through RxDB.query and hands it to the view as cache data. onMatch shows a loading dialog,
 * requests the match operation, keeps the dialog up for at least one second, then parses and
 * dispatches the returned action. The view must be attached with attachView, and onDestroy nulls
 * view, context and model so later callbacks reach nothing.
 */
package com.zentezo.heiye.home.livehome.mvp.presenter

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.livehome.mvp.contract.HomeMatchRoomListContract
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomListModel
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.mvp.presenter.BasePresenter
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.live.bean.LiveCateMatchCard
import com.zentezo.hy.basic.temp.live.bean.LiveHomeMatchCardBean
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlin.collections.h0_2
import app.text.JsonUtils2
import org.json.JSONException
import org.json.JSONObject
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog
import util.ThreadUtil
import util.TextUtil
import storage.StorageData
import storage.KeyValueStorage

/**
 * Without a context no dialog is shown and no action is dispatched, though requests and cache work
 * still run.
 */
class HomeMatchRoomListPresenter(context: Context? = null) :
    BasePresenter(),
    HomeMatchRoomListContract.IPresenter,
    ItemBean {

    private val tag = "HomeMatchRoomListPresenter"

    private var context: Context? = context

    /**
     * Nulled in onDestroy, so toRefresh and onMatch send no request after that.
     */
    private var model: HomeMatchRoomListContract.IModel? = HomeMatchRoomListModel()

    private var view: HomeMatchRoomListContract.IView? = null

    /**
     * Holds at most one dialog, because showDialog dismisses the current one before it creates
     * another.
     */
    private var dialog: SafeDialog? = null

    /**
     * Starts at 0, so the first toRefresh call always passes the interval check.
     */
    private var lastRefreshTime = 0L

    /**
     * Set by onMatch and read by its success callback to work out how long the dialog has been
     * shown.
     */
    private var lastMatchTime = 0L

    private var loaded: Boolean = false

    private val refreshIntervalMs = 5000

    /**
     * getData reads and parses the stored JSON, and onSucceed passes the result to the view.
     * onFail only logs.
     */
    class CacheReadListener(
        private val cateId: String?,
        private val presenter: HomeMatchRoomListPresenter
    ) :
        RxDB.RxGetDBDataListener {

        override fun getData(): Any? {
            MethodTracer.enter(114324)
            val dbResult = readCache()
            MethodTracer.exit(114324)
            return dbResult
        }

        override fun onFail() {
            MethodTracer.enter(114323)
            Logz.tag(presenter.tag).i("cache onFail")
            MethodTracer.exit(114323)
        }

        override fun onSucceed(dbResult: Any?) {
            MethodTracer.enter(114325)
            // The cast accepts null, which onCacheLoaded then ignores.
            onCacheLoaded(dbResult as LiveHomeMatchCardBean?)
            MethodTracer.exit(114325)
        }

        private fun readCache(): LiveHomeMatchCardBean? {
            MethodTracer.enter(114321)
            // Same key format as CacheWriteTask, so cateId "12" reads
            // "live_home_match_card_data_12".
            val key = "live_home_match_card_data_$cateId"
            Logz.tag(presenter.tag).i("get cache key = $key")
            val localStore = KeyValueStorage.getInstance()
            val storageData = localStore.get(key)
            if (storageData != null) {
                val response = JsonUtils2.fromJson(storageData.value, LiveHomeMatchCardBean::class.java)
                MethodTracer.exit(114321)
                return response
            }
            MethodTracer.exit(114321)
            return null
        }

        private fun onCacheLoaded(result: LiveHomeMatchCardBean?) {
            MethodTracer.enter(114322)
            if (result != null) {
                // An empty list is still passed to the view. Only the log line is skipped.
                if (!result.list.isNullOrEmpty()) {
                    Logz.tag(presenter.tag).i("cache response size = ${result.list?.size}")
                }
                presenter.view?.onUpdateCacheListData(result)
            }
            MethodTracer.exit(114322)
        }
    }

    /**
     * Converts a network response into the cacheable LiveHomeMatchCardBean and stores it as JSON
     * under the key that CacheReadListener reads.
     */
    class CacheWriteTask(
        private val cateId: String?,
        private val presenter: HomeMatchRoomListPresenter,
        private val cards: ZalneRaBusiness.ResponsePPCateMatchCards
    ) : RxDB.DBTask() {
        override fun onExecute(): Any? {
            MethodTracer.enter(114354)
            val saveResult = saveCards()
            MethodTracer.exit(114354)
            return saveResult
        }

        private fun saveCards(): Boolean {
            MethodTracer.enter(114353)
            val key = "live_home_match_card_data_$cateId"
            Logz.tag(presenter.tag).i("save cache key= $key")
            // A null card list stays null in the stored bean. Each card is copied into
            // LiveCateMatchCard.
            val cacheList = cards.cateMatchCardsList?.map {
                LiveCateMatchCard.copyFrom(it)
            }
            val data = LiveHomeMatchCardBean(cards.layout, cacheList)
            val store = KeyValueStorage.getInstance()
            val storageData = StorageData().apply {
                this.key = key
                this.value = JsonUtils2.toJson(data)
            }
            store.put(storageData)
            MethodTracer.exit(114353)
            // Reports true once put returns. The storage outcome itself is not checked.
            return true
        }
    }

    private fun doNothing() {}

    private fun runOnCancel(runnable: Runnable, dialogInterface: DialogInterface) {
        MethodTracer.enter(114371)
        runnable.run()
        MethodTracer.exit(114371)
    }

    fun dismissDialog() {
        MethodTracer.enter(114365)
        // Clearing the field lets showDialog and onDestroy-time callbacks call this repeatedly
        // without a second dismiss.
        dialog?.let {
            it.dismiss()
            dialog = null
        }
        MethodTracer.exit(114365)
    }

    fun loadCache(cateId: String?) {
        MethodTracer.enter(114368)
        // A null or blank cateId would produce a key with no category, so the lookup is skipped.
        if (cateId.isNullOrBlank()) {
            MethodTracer.exit(114368)
            return
        }
        RxDB.query(CacheReadListener(cateId, this))
        MethodTracer.exit(114368)
    }

    private fun createDialog(
        context: Context,
        width: Int,
        themeResId: Int,
        message: String?,
        cancelable: Boolean,
        cancelRunnable: Runnable?
    ): Dialog {
        MethodTracer.enter(114367)
        // A themeResId of 0 or less falls back to CommonDialog.
        val dialog = Dialog(
            context,
            if (themeResId > 0) themeResId else R.style.CommonDialog
        )
        dialog.setCancelable(cancelable)
        // Touching outside never cancels. Back cancels only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false)
        // A width of 0 or less keeps the theme's width. createLoadingDialog passes 0.
        if (width > 0) {
            val lp: WindowManager.LayoutParams? = dialog.window?.attributes
            lp?.width = width
            dialog.window?.attributes = lp
        }
        dialog.setContentView(R.layout.home_dialog_match_loading_view)
        // An empty message leaves the layout's own progress text in place.
        if (!TextUtil.isEmpty(message)) {
            val progressText: TextView = dialog.findViewById(R.id.progress_text)
            progressText.setText(message)
        }
        if (cancelRunnable != null) {
            // Cancelling runs the runnable. A null runnable clears any previous cancel listener.
            dialog.setOnCancelListener { dialogInterface ->
                runOnCancel(cancelRunnable, dialogInterface)
            }
        } else {
            dialog.setOnCancelListener(null)
        }
        MethodTracer.exit(114367)
        return dialog
    }

    private fun createLoadingDialog(
        context: Context,
        themeResId: Int,
        message: String?,
        cancelable: Boolean,
        cancelRunnable: Runnable?
    ): Dialog {
        MethodTracer.enter(114366)
        val dialog =
            createDialog(context, 0, themeResId, message, cancelable, cancelRunnable)
        MethodTracer.exit(114366)
        return dialog
    }

    fun attachView(iView: HomeMatchRoomListContract.IView) {
        MethodTracer.enter(114361)
        this.view = iView
        MethodTracer.exit(114361)
    }

    override fun onDestroy() {
        MethodTracer.enter(114370)
        super.onDestroy()
        // After this the pending model callbacks still run, but view?., context?.let and
        // showDialog's context check make them do nothing beyond dismissing.
        this.view = null
        this.context = null
        this.model = null
        MethodTracer.exit(114370)
    }

    override fun onMatch(cateId: String, title: String) {
        MethodTracer.enter(114363)
        // Recorded before the dialog and the request, so the success delay is measured from the
        // tap.
        lastMatchTime = System.currentTimeMillis()
        val style = R.style.HomePageMatchDialog
        // The dialog is cancelable with a no-op runnable, so back only closes it. The request
        // continues, and its result is still dispatched.
        showDialog(style, context?.getString(R.string.home_match_dialog_word), true) {
            doNothing()
        }
        model?.requestPPCateMatchOperate(
            cateId,
            object : HomeMatchRoomListContract.IMatchOperateCallBackListener {

                override fun onError(throwable: Throwable?) {
                    MethodTracer.enter(114349)
                    dismissDialog()
                    // A null throwable dismisses the dialog without a toast.
                    if (throwable == null) {
                        MethodTracer.exit(114349)
                        return
                    }
                    showToast(R.string.home_match_load_fail)
                    MethodTracer.exit(114349)
                }

                override fun onSuccess(data: ZalneRaBusiness.ResponsePPCateMatchOperate) {
                    MethodTracer.enter(114348)
                    val currentTimeMillis = System.currentTimeMillis()
                    // keep the loading dialog on screen for at least one second
                    var animTime = 0L
                    // A reply after 300 ms gives animTime 700, so the dialog stays about one
                    // second in all. A reply after 1500 ms gives 0, so the runnable is posted with
                    // no delay.
                    if (currentTimeMillis - lastMatchTime < 1000) {
                        animTime = 1000 - (currentTimeMillis - lastMatchTime)
                    }
                    ThreadUtil.mainHandler.postDelayed(
                        {
                            MethodTracer.enter(114350)
                            dismissDialog()
                            // With no action JSON the callback only dismisses the dialog.
                            if (!TextUtil.isNullOrEmpty(data.actionJson)) {
                                try {
                                    val jsonObject = JSONObject(data.actionJson)
                                    val action = Action.parseJson(jsonObject, "")
                                    // For this action type, the home report is also reset and the
                                    // home service is told of the click before the generic
                                    // dispatch below.
                                    if (16 == action.type) {
                                        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                                            "match_card",
                                            LiveHomeExposureSource.ComeServerSource.get(
                                                7,
                                                h0_2.g()
                                            )
                                        )
                                        HomeLanvoTixServiceManager.get().homeService()
                                            .onHomeMatchClick(action.id.toString(), title)
                                    }
                                    // Every parsed action is dispatched while a context remains,
                                    // whatever its type.
                                    context?.let {
                                        ModuleServiceUtil.HostService.service.action(action, it, "")
                                    }
                                } catch (e: JSONException) {
                                    Logz.e(e)
                                }
                            }
                            MethodTracer.exit(114350)
                        },
                        animTime
                    )
                    MethodTracer.exit(114348)
                }
            })
        MethodTracer.exit(114363)
    }

    private fun showDialog(
        themeResId: Int,
        message: String?,
        cancelable: Boolean,
        cancelRunnable: Runnable?
    ) {
        MethodTracer.enter(114364)
        dismissDialog()
        // With no context (never given, or cleared by onDestroy) the dialog stays null after
        // dismissDialog, so show is skipped.
        if (context != null) {
            dialog = SafeDialog(
                if (context is BaseActivity) context as BaseActivity else null,
                createLoadingDialog(context!!, themeResId, message, cancelable, cancelRunnable)

            )
        }
        dialog?.show()
        MethodTracer.exit(114364)
    }

    private fun writeCache(cateId: String?, cards: ZalneRaBusiness.ResponsePPCateMatchCards) {
        MethodTracer.enter(114369)
        // Matches loadCache, which skips the same blank category.
        if (cateId.isNullOrBlank()) {
            MethodTracer.exit(114369)
            return
        }
        RxDB.execute(
            CacheWriteTask(
                cateId,
                this,
                cards
            )
        )
        MethodTracer.exit(114369)
    }

    override fun toRefresh(force: Boolean, cateId: String?) {
        MethodTracer.enter(114362)
        // If the last accepted call was at 10000 ms, a call at 13000 returns here (3000 < 5000)
        // and a call at 15000 goes through.
        if ((System.currentTimeMillis() - lastRefreshTime) < refreshIntervalMs) {
            MethodTracer.exit(114362)
            return
        }
        // Updated before the request, so a failed request still opens a new five-second window.
        lastRefreshTime = System.currentTimeMillis()

        model?.requestPPCateMatchCards(
            cateId,
            object : HomeMatchRoomListContract.IMatchCardCallBackListener {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPCateMatchCards) {
                    MethodTracer.enter(114351)
                    loaded = true
                    // The cache write is handed to RxDB before the view is updated with the same
                    // data.
                    writeCache(cateId, data)
                    view?.onUpdateListData(data)
                    MethodTracer.exit(114351)
                }

                // Errors leave the view unchanged, and the throttle window still applies to the
                // next call.
                override fun onError(e: Throwable) {
                    MethodTracer.enter(114352)
                    MethodTracer.exit(114352)
                }
            }
        )
        MethodTracer.exit(114362)
    }
}
