/*
 * Presents a list of match cards on the home page and handles a match request from one of them.
 * toRefresh asks the model for cards and passes them to the view, and each successful result is
 * also stored as Gson JSON under the key pp_main_match_card_data. On the first refresh, the stored
 * copy is read back and shown, but only while no network result has arrived yet, which the shared
 * isLoaded flag tracks. onMatch shows a loading dialog, requests the match, keeps the dialog up
 * for at least one second, and then runs the returned action. setView must be called before
 * results can reach the view, and onDestroy clears context, view and model, so later callbacks do
 * nothing.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.presenters

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.TextView
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.livehome.components.HomeMatchRoomListComponent
import com.zentezo.zalnera.main.home.manager.match.MatchCardManager
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomListModel
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.temp.live.bean.LiveCateMatchCard
import com.zentezo.hy.basic.mvp.presenter.BasePresenter
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.report.LiveReportUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.cache.CacheEntry
import com.dorvinia.cylavik.sdk.platformtools.db.storage.cache.CacheStorage
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import org.json.JSONException
import org.json.JSONObject

class HomeMatchRoomListPresenter(context: Context) : BasePresenter(),
        HomeMatchRoomListComponent.IPresenter, ItemBean {

    /**
     * Nullable so onDestroy can drop it; every use goes through a safe call or an elvis check.
     */
    private var context: Context? = context

    private var iView: HomeMatchRoomListComponent.IView? = null

    private var iModel: HomeMatchRoomListComponent.IModel? = HomeMatchRoomListModel()

    private var mProgressDialog: SafeDialog? = null

    /**
     * Set by onMatch; used to measure how long the match request took.
     */
    private var lastRequestTime: Long = 0

    /**
     * Becomes true on the first successful network load and is never reset, so stale cache results
     * cannot replace fresh data.
     */
    private var isLoaded: Boolean = false

    /**
     * Start of the last refresh that was let through; it starts at 0, so the first call always
     * passes the throttle.
     */
    private var startLoadingTime: Long = 0

    private val TAG = "MatchRoomListPresenter"

    /**
     * Throttle window for toRefresh, in milliseconds (5000).
     */
    private val INTERVAL_TIME = 5 * 1000

    override fun onDestroy() {
        super.onDestroy()
        iView = null
        context = null

        iModel = null
    }

    override fun onMatch(cateId: String, title: String) {
        lastRequestTime = System.currentTimeMillis()
        // EmptyRunnable still installs a cancel listener, so the back key can close the dialog
        // without doing anything else.
        showProgressDialog(R.style.HomePageMatchDialog, context?.getString(R.string.match_dialog_word), true, EmptyRunnable)
        iModel?.requestPPCateMatchOperate(cateId, object : HomeMatchRoomListComponent.IMatchOperateCallBackListener {

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                Log.e(TAG, e.toString())
                SignLogger.showToast(context?.getString(R.string.match_load_fail))
            }

            override fun onSuccess(data: ZalneRaBusiness.ResponsePPCateMatchOperate) {
                // Pads the dialog to a minimum of 1000 ms: a 300 ms response waits another 700 ms,
                // and a 1500 ms response waits 0 ms.
                val timeInterval = System.currentTimeMillis() - lastRequestTime
                DebugConfig.handler.postDelayed(object : Runnable {
                    override fun run() {
                        dismissProgressDialog()
                        if (!StringUtils.isEmpty(data.actionJson)) {
                            try {
                                val jsonObject = JSONObject(data.actionJson)
                                val actionBean =  Action.parseJson(jsonObject, "")
                                // If the presenter was destroyed during the delay, `return` leaves
                                // run() before the action, the report and the match record.
                                AppRouter.AppConfigHolder.actionService.action(actionBean, context ?: return, "")
                                // Reporting and recording with the card title happen only for
                                // action type 16; other actions are just dispatched.
                                if (actionBean.type == 16) {
                                    LiveReportUtils.report("", "match_card")
                                    MatchCardManager.getInstance().recordMatch(actionBean.id.toString(),title)
                                }
                            } catch (e: JSONException) {
                                // A malformed actionJson is only logged, and the dialog has
                                // already been dismissed by this point.
                                Logz.e(e)
                            }
                        }
                    }
                }, if (timeInterval < 1000) {
                    1000 - timeInterval
                } else {
                    0
                })

            }
        })
    }

    override fun toRefresh(isFirst: Boolean) {
        // Drops calls within 5000 ms of the last accepted one: a call at t is accepted, t+3000 is
        // ignored, and t+6000 is accepted.
        if ((System.currentTimeMillis() - startLoadingTime) < INTERVAL_TIME) {
            return
        }
        startLoadingTime = System.currentTimeMillis()
        if (isFirst) {
            // The cache read runs alongside the network request, so whichever finishes first
            // decides what the user sees first.
            loadCacheData(isFirst)
        }
        iModel?.requestPPCateMatchCards(object : HomeMatchRoomListComponent.IMatchCardCallBackListener {
            // Calls onEmpty on failure even when cached cards are already on screen.
            override fun onError(e: Throwable) {
                // 接口异常
                iView?.onEmpty()
            }

            override fun onSuccess(data: MutableList<ZalneRaBusiness.structPPCateMatchCard>) {
                // Set before the view update so that a cache result arriving later is ignored by
                // loadCacheData.
                isLoaded = true
                updateCache(data)
                iView?.onUpdateListData(data, isFirst)

            }

        })

    }

    /**
     * Converts to LiveCateMatchCard, serialises with Gson and saves under the same key that
     * loadCacheData reads, replacing the previous entry.
     */
    private fun updateCache(data: MutableList<ZalneRaBusiness.structPPCateMatchCard>) {
        RxDB.runTask(object : RxDB.RxDBTask<Boolean>() {
            public override fun setData(): Boolean {
                Logz.tag("PBLiveCardListFragment").i("save cache key=pp_main_match_card_data")
                val cache = CacheEntry()
                cache.key = "pp_main_match_card_data"
                cache.value = Gson().toJson(convertToLiveMatchCardCache(data))
                CacheStorage.getInstance().save(cache)
                return true
            }
        })
    }


    fun setView(iView: HomeMatchRoomListComponent.IView) {
        this.iView = iView
    }


    fun showProgressDialog(theme: Int, msg: String?, cancelable: Boolean, cancelRunnable: Runnable?) {
        // Closes any earlier dialog first, so only one dialog is tracked in mProgressDialog.
        dismissProgressDialog()
        // The context must be a BaseActivity or null; any other Context type throws
        // ClassCastException.
        val baseActivity = context as BaseActivity?
        val dialog = progressDialog(context, theme, msg, cancelable, cancelRunnable)
        mProgressDialog = SafeDialog(baseActivity, dialog)
        mProgressDialog?.show()
    }

    fun dismissProgressDialog() {
        // Clears the field after dismissing, so repeated calls are no-ops.
        mProgressDialog?.let {
            it.dismiss()
            mProgressDialog = null
        }
    }

    private fun progressDialog(context: Context?, theme: Int, msg: String?, cancelable: Boolean, cancelRunnable: Runnable?): Dialog {
        // A width of 0 keeps the window's default width.
        return progressDialog(context, 0, theme, msg, cancelable, cancelRunnable)
    }

    private fun progressDialog(context: Context?, w: Int, theme: Int, msg: String?, cancelable: Boolean, cancelRunnable: Runnable?): Dialog {
        // A theme of 0 or less falls back to R.style.CommonDialog.
        val dialog = Dialog(context, if (theme > 0) theme else R.style.CommonDialog)
        dialog.setCancelable(cancelable)
        // Touches outside never close the dialog; only the back key does, and only when cancelable
        // is true.
        dialog.setCanceledOnTouchOutside(false)
        if (w > 0) {
            val window = dialog.window
            val lp = window.attributes
            lp.width = w
            window.attributes = lp
        }
        dialog.setContentView(R.layout.dialog_match_loading_view)
        // If msg is null or empty, the layout's own text in progress_text is left as it is.
        if (!StringUtils.isNullOrEmpty(msg)) {
            val tv = dialog.findViewById<TextView>(R.id.progress_text)
            tv.text = msg
        }
        if (cancelRunnable != null) {
            dialog.setOnCancelListener(RunnableCancelListener(cancelRunnable))
        } else {
            dialog.setOnCancelListener(null)
        }
        return dialog

    }


    private fun loadCacheData(first: Boolean) {
        //读取首页匹配卡片缓存
        RxDB.loadData(object : RxDB.RxGetDBDataListener<List<LiveCateMatchCard>>() {

            override fun onSucceed(cardList: List<LiveCateMatchCard>) {
                // Empty cache lists are ignored, and so is any cache result once the network load
                // has succeeded.
                if (cardList.isNotEmpty() && !isLoaded) {
                    Logz.tag(TAG).i("cache response=" + cardList.size)
                    iView?.onUpdateCacheListData(cardList, first)
                }
            }

            override fun onFail() {
                Logz.tag(TAG).i("cache onFail")
            }

            override fun getData(): List<LiveCateMatchCard> {
                Logz.tag(TAG).i("get cache key=pp_main_match_card_data")
                val cache = CacheStorage.getInstance().get("pp_main_match_card_data")
                // A missing entry yields an empty list, which onSucceed then skips.
                return if (cache != null) {
                    val gson = Gson()
                    // The anonymous subclass captures List<LiveCateMatchCard> as a full generic
                    // Type, so Gson can build typed elements.
                    val type = object : TypeToken<List<LiveCateMatchCard>>() {

                    }.type
                    gson.fromJson<List<LiveCateMatchCard>>(cache.value, type)
                } else {
                    mutableListOf<LiveCateMatchCard>()
                }
            }

        })


    }

    /**
     * convert PPCate model to local card model
     */
    private fun convertToLiveMatchCardCache(list: List<ZalneRaBusiness.structPPCateMatchCard>?): List<LiveCateMatchCard> {
        // A null or empty input gives an empty list, which is still serialised and saved as an
        // empty JSON array.
        val result = mutableListOf<LiveCateMatchCard>()
        if (list != null && !list.isEmpty()) {
            list.forEach {
                val structPPCateMatchCard = LiveCateMatchCard.copyFromPPCateMatchCard(it)
                result.add(structPPCateMatchCard)
            }
        }
        return result
    }


    /**
     * Turns a Runnable into a dialog cancel callback.
     */
    private class RunnableCancelListener internal constructor(private val cancelRunnable: Runnable) : DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface?) {
            cancelRunnable.run()
        }
    }

    /**
     * A do-nothing cancel action used by onMatch.
     */
    private object EmptyRunnable : Runnable {
        override fun run() {
        }

    }


}
