/*
 * Shows a wallet screen with a coin balance, a three-column grid of purchasable products fetched
 * over the network, and Alipay and WeChat buttons whose visibility follows the selected product.
 * onViewCreated wires the views, registers the fragment on the scene queue for command ids 266,
 * 128 and 4695, sends the product request and posts a wallet sync. end() handles the replies,
 * either refilling the product list and picking a default selection or re-rendering the balance. A
 * pay button sets payMode and calls startPay, which hands the selected product to
 * NewPaymentPayHelper with a PayResultListener that reports the outcome on the UI thread.
 * onDestroy removes the listeners and the bus registration.
 */
package zalnera.kotlin.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.protobuf.GeneratedMessageLite
import com.zentezo.zalnera.managers.syncstate.SyncStateBus
import com.zentezo.hy.common.syncstate.apt.SubscriberSync
import com.zentezo.zalnera.managers.syncstate.model.syncresult.Wallet
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.AppComponent
import com.dorvinia.cylavik.R
import com.dorvinia.cylavik.activities.wallet.DealingSlipActivity
import com.dorvinia.cylavik.activities.wallet.view.LiveProductProvider
import com.dorvinia.cylavik.common.base.models.bean.Product
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.plugin.imagepicker.utils.GridSpacingItemDecoration
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import androidx.fragment.app.DialogFragment
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import app.request.NetSceneSync as NetSceneRequest
import com.dorvinia.cylavik.lzlogan.Logz
import app.netbase.NetScene
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import com.dorvinia.cylavik.network.scene.ITLiveProductsScene
import com.zentezo.hy.common.webview.json.WebViewActivity
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import app.common.Logger2
import com.dorvinia.cylavik.util.pay.LiveProduct
import com.dorvinia.cylavik.util.pay.NewPaymentPayHelper

import org.json.JSONObject

import me.drakeet.multitype.Item

import java.util.ArrayList
import java.util.LinkedList

class MyGoldFragment : BaseLazyFragment(), ITNetSceneEnd, NewPaymentPayHelper.OnPayProcessListener {

    /**
     * Holds the dialog returned by showDialogWithCallbacks, so a later confirmation or a pay
     * result can dismiss the earlier one.
     */
    private var confirmDialog: DialogFragment? = null
    /**
     * Created at the end of onViewCreated and released in onDestroy; every use goes through a safe
     * call, so nothing happens while it is null.
     */
    private var paymentPayHelper: NewPaymentPayHelper? = null
    private var lizhiProduct: Product? = null
    /**
     * The currently selected product, set by a grid tap or by setDefaultSelected; startPay returns
     * immediately while it is null.
     */
    private var coinProduct: LiveProduct? = null
    /**
     * Either "alipay" or "wx", overwritten by the matching button just before startPay reads it.
     */
    private var payMode = "alipay"


    private var rootView: View? = null

    /**
     * Backing list shared with the adapter; end() clears and refills this same instance, so the
     * adapter built in initRecycleView keeps pointing at current data. Every element is cast to
     * LiveProduct elsewhere, so only LiveProduct items may be added.
     */
    private val items = LinkedList<Item>()

    private var adapter: LZMultiTypeAdapter? = null

    private fun dismissConfirmPayDialog() {
        confirmDialog?.dismiss()
    }

    /**
     * Kept so end() can match a 4695 reply by identity and ignore replies to scenes this fragment
     * did not send.
     */
    private var liveProductsScene: ITLiveProductsScene? = null

    /**
     * Captures the fee and recharge type at startPay time, so the charge event reports the values
     * of this payment even if payMode changes before the result arrives.
     */
    private inner class PayResultListener(private val fragment: MyGoldFragment, private val fee: Int, private val rechargeType: String)
        : NewPaymentPayHelper.IPayResult {
        /**
         * The work is posted to the activity's UI thread; if the fragment has no activity, the
         * result is dropped with no event and no toast.
         */
        override fun onPayResult(isSuccess: Boolean, i: Int, orderId: Long) {
            val activity = fragment.activity
            activity?.runOnUiThread(PayResultRunnable(this, isSuccess, orderId, i))
        }

        private inner class PayResultRunnable(private val listener: PayResultListener, internal var isSuccess: Boolean, internal var orderId: Long, internal var code: Int) : Runnable {
            override fun run() {
                listener.fragment.dismissDialog()
                // Success triggers the wallet sync through onPayCallBack(3) and reports result 1
                // with error code 0; failure reports result 0 with the helper's code.
                if (isSuccess) {
                    listener.fragment.onPayCallBack(3, JSONObject())
                    postChargeEvent(listener.fee, listener.rechargeType, orderId, 1, 0)
                } else {
                    postChargeEvent(listener.fee, listener.rechargeType, orderId, 0, code)
                    var msg = listener.fragment.resources.getString(com.zentezo.heiye.R.string.dialog_tip_recharge_pay_error)
                    // -1, -3 and -4 get dedicated messages; any other code is appended to the
                    // generic error text, e.g. code -2 shows that text followed by "-2".
                    when (code) {
                        -1 ->
                            //本地失败
                            msg = listener.fragment.resources.getString(com.zentezo.heiye.R.string.dialog_tip_recharge_pay_failed)
                        -3 ->
                            //订单未找到
                            msg = listener.fragment.resources.getString(com.zentezo.heiye.R.string.dialog_tip_recharge_pay_order_not_fount)
                        -4 ->
                            //用户取消
                            msg = listener.fragment.resources.getString(com.zentezo.heiye.R.string.dialog_tip_recharge_pay_cancel)
                        else -> msg += code
                    }
                    // For code -5 the event is still sent, but no toast is shown.
                    if (code != -5) {
                        Toast.makeText(listener.fragment.context, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Packs the five values into a JSON object and sends it as a string event; any exception from
     * building or sending is logged, not rethrown.
     */
    private fun postChargeEvent(fee: Int, rechargeType: String, orderId: Long, result: Int, errorCode: Int) {
        //////////////////////////////埋点/////////////////////////////////
        val params = JSONObject()
        try {
            params.put("fee", fee)
            params.put("rechargeType", rechargeType)
            params.put("orderId", orderId)
            params.put("result", result)
            params.put("errorCode", errorCode)

            UmsAgent.onEventWithParams(activity, "EVENT_RANK_RECHARGE_CENTER_PAY_SUCCESSFUL", params.toString())
        } catch (e: Exception) {
            Logz.e(e)
        }

        /////////////////////////////////////////////////////////////////////////
    }

    /**
     * Only what == 3 does anything: it posts sync type 1, the same type onSyncWallet subscribes
     * to. The JSON argument is not read.
     */
    fun onPayCallBack(what: Int, `object`: JSONObject?) {
        when (what) {
            3 -> {
                SyncStateBus.getDefault().post(intArrayOf(1))//充值成功-同步钱包
            }

        }
    }


    private fun startPay() {

        if (coinProduct == null) {
            return
        }

        // The request carries one entry with count 1, copying the selected product's id and raw
        // data.
        val ids = ArrayList<ProductIdCount>()
        val productIdCount = ProductIdCount()
        productIdCount.count = 1
        productIdCount.productId = coinProduct!!.id
        productIdCount.rawData = coinProduct!!.rawData
        ids.add(productIdCount)

        // Fee and type are copied here so PayResultListener keeps them for the result event.
        val fee = coinProduct!!.fee
        val rechargeType = payMode

        //////////////////////////////埋点/////////////////////////////////
        val params = JSONObject()
        try {
            params.put("fee", fee)
            params.put("rechargeType", payMode)

            // The button event is sent before the pay request, so it counts attempts whatever the
            // later outcome.
            UmsAgent.onEventWithParams(context, "EVENT_RANK_RECHARGE_CENTER_PAY_BUTTON", params.toString())
        } catch (e: Exception) {
            Logz.e(e)
        }

        /////////////////////////////////////////////////////////////////////////

        if (ids.size > 0)
            paymentPayHelper?.requestPay(ids[0], payMode, PayResultListener(this, fee, rechargeType))
    }


    /**
     * Registers LiveProductProvider for LiveProduct items on a three-column grid with 13dp
     * spacing. A tap stores the product, updates the pay buttons, then flags exactly the items
     * whose id matches as selected and redraws every cell.
     */
    private fun initRecycleView() {
        val providers = LiveProductProvider()
        adapter = LZMultiTypeAdapter(items)
        adapter?.register(LiveProduct::class.java, providers)

        requireView().findViewById<RecyclerView>(R.id.recycler_view)?.apply {

            adapter = this@MyGoldFragment.adapter
            // Span count 3 matches the 3 columns given to GridSpacingItemDecoration below.
            layoutManager = GridLayoutManager(this@MyGoldFragment.context, 3)
        }
        providers.setClickListener(object : LiveProductProvider.OnLiveProductClickListener {
            override fun onLiveProductClick(product: LiveProduct) {
                Logz.d("LiveProduct == %s", product.toString())


                coinProduct = product

                renderPayWay()
                for (item in items) {
                    val liveProduct = item as LiveProduct
                    liveProduct.setSelected(liveProduct.id == product.id)
                }
                adapter?.notifyDataSetChanged()
            }
        })
        val decoration = GridSpacingItemDecoration(3, DensityUtils.dpToPx(13f), false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(decoration)

    }

    /**
     * Does nothing unless the view and a session both exist; reads session value 60 with default
     * 0, so a missing value shows "0".
     */
    private fun renderBalanceView() {
        if (view?.findViewById<TextView>(R.id.tv_balance) != null) {
            val accountStorage = AppComponent.get()
            val sessionDBHelper = accountStorage.getSessionStorage()
            if (sessionDBHelper.hasSession()) {
                val coin = sessionDBHelper.getValue(60, 0)
                Logger2.debug("renderBalanceView coin=%s", coin)
                requireView().findViewById<TextView>(R.id.tv_balance).apply {
                    text = "" + coin
                }
            }
        }
    }

    /**
     * Each button is visible only when the selected product supports that channel; with no product
     * or no view it returns early and leaves the current visibility unchanged.
     */
    private fun renderPayWay() {

        if (this.coinProduct == null || view == null) {
            return
        }

        requireView().findViewById<LinearLayout>(R.id.llLeftButtonAliPay).apply {
            visibility = if (coinProduct!!.canAliPay()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        requireView().findViewById<LinearLayout>(R.id.llRightButtonWx).apply {
            visibility = if (coinProduct!!.canWeChatPay()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * The scene is stored before being queued; its reply comes back through end() under command
     * 4695.
     */
    private fun sendRequestProductsScene() {
        liveProductsScene = ITLiveProductsScene(1, 1, "").apply {
            AppComponent.getSceneQueue().send(this)
        }
    }

    /**
     * Keeps the first item already flagged selected; otherwise flags and selects the first item.
     * With three unflagged items, item 0 becomes coinProduct. With an empty list coinProduct keeps
     * its previous value and renderPayWay still uses it.
     */
    private fun setDefaultSelected() {
        for (item in items) {
            val product = item as LiveProduct
            if (product.isSelected()) {
                coinProduct = product
                renderPayWay()
                return
            }
        }

        // Unlike the loop above, this branch does not return; both outcomes reach the renderPayWay
        // call below.
        if (items.isNotEmpty()) {
            coinProduct = (items[0] as LiveProduct).apply {
                this.setSelected(true)
            }
        }

        renderPayWay()
    }

    /**
     * A reply is accepted only when errType is 0 or 4 and errCode is below 246. Command 128
     * re-renders the balance when the scene is a NetSceneRequest; 4695 replaces the product list.
     * Any other id, including 266, does nothing here.
     */
    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: NetScene?) {
        Logger2.debug("RechargeActivity end errType=%s,errCode=%s,errMsg=%s", errType, errCode, errMsg)
        if (null == scene) {
            return
        }

        when (scene.cmdId) {
            128 -> {
                if (scene is NetSceneRequest) {
                    if (errType == 0 || errType == 4) {
                        if (errCode < 246) {
                            renderBalanceView()
                        }
                    }

                }
            }

            4695 -> {

                if (liveProductsScene === scene) {
                    if ((errType == 0 || errType == 4)) {
                        if (errCode < 246) {
                            // The list is replaced only when the response exists, has an rcode and
                            // that rcode is 0; otherwise the current items stay.
                            val response = liveProductsScene!!.reqResp.response.pbResp
                            if (response != null && response.hasRcode()) {
                                if (response.rcode == 0) {

                                    // Cleared and refilled in place, and setDefaultSelected runs
                                    // before the notify so the redraw already shows the selection.
                                    items.clear()

                                    val productList = LiveProduct.parseProducts(response.productsList)
                                    items.addAll(productList)
                                    setDefaultSelected()
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Closes both the progress dialog and the confirmation dialog; the result values are not read
     * here, since the event and toast come from PayResultListener.
     */
    override fun handlerPayResult(orderId: Long, isSuccess: Boolean, i: Int) {
        dismissDialog()
        dismissConfirmPayDialog()
    }

    /**
     * Shown when the helper reports the chosen channel as unsupported.
     */
    override fun onChennelNotSupport() {
        ToastUtils.showToast(context, getString(com.zentezo.heiye.R.string.my_gold_fragment_not_support_channel_str))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(com.zentezo.heiye.R.layout.fragment_mygold, container, false)
        return rootView
    }

    override fun onCurrentWxClientVersionLow() {
        if (activity == null) return
        ToastUtils.showToast(context, getString(com.zentezo.heiye.R.string.wechat_client_inavailable))
    }

    /**
     * Releases the payment helper, then removes the same three ids registered in onViewCreated and
     * leaves the sync bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentPayHelper?.releaseAll()

        AppComponent.getSceneQueue().removeListener(266, this)
        AppComponent.getSceneQueue().removeListener(128, this)
        AppComponent.getSceneQueue().removeListener(4695, this)
        SyncStateBus.getDefault().unRegister(this)
    }

    /**
     * Success only closes the dialog; failure also shows a toast when the fragment is still
     * attached.
     */
    override fun onOrderRsult(isSuccess: Boolean, id: Long) {
        dismissDialog()
        if (!isSuccess) {
            if (activity == null) return
            ToastUtils.showToast(context, getString(com.zentezo.heiye.R.string.dialog_tip_recharge_order_failed))
        }
    }

    override fun onReady() {
        showMessageDialog(activity!!.resources.getString(com.zentezo.heiye.R.string.dialog_tip_recharge_order), true, null)
    }

    /**
     * Subscribed to sync type 1, the type posted in onViewCreated and onPayCallBack. A null wallet
     * is ignored; otherwise the coin is stored first, so renderBalanceView reads the new value.
     */
    @SubscriberSync(1)
    fun onSyncWallet(wallet: Wallet?) {
        if (null != wallet) {
            Logger2.debug("%s", "[onSyncWallet] " + wallet.coin)
            val accountStorage = AppComponent.get()
            val sessionDBHelper = accountStorage.getSessionStorage()
            sessionDBHelper.updateCoin(wallet.coin)
            renderBalanceView()
        }
    }


    /**
     * Scene listeners are added before the product request is sent, and the bus registration comes
     * before the sync post, so the replies have a receiver. The payment helper is created last,
     * after the pay buttons are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        renderBalanceView()


        requireView().findViewById<RelativeLayout>(R.id.rl_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UmsAgent.onEvent(context, "EVENT_MY_COIN_RECORD")
                startActivity(DealingSlipActivity.intentFor(context))
            }
        })

        requireView().findViewById<TextView>(R.id.tv_charge_tips).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the recharge agreement page in a WebViewActivity titled with the localized
                // protocol string.
                startActivity(WebViewActivity.intentFor(context, "https://www.lantaren.example/static/rule/recharge_agreement.html", getString(com.zentezo.heiye.R.string.recharge_protocol)))
            }
        })



        AppComponent.getSceneQueue().addSceneEndListener(266, this)
        AppComponent.getSceneQueue().addSceneEndListener(128, this)
        AppComponent.getSceneQueue().addSceneEndListener(4695, this)
        sendRequestProductsScene()


        SyncStateBus.getDefault().register(this)
        SyncStateBus.getDefault().post(intArrayOf(1))//请求最新的钱包数据


        requireView().findViewById<LinearLayout>(R.id.llLeftButtonAliPay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                payMode = "alipay"
                startPay()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.llRightButtonWx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                payMode = "wx"
                startPay()
            }
        })

        paymentPayHelper = NewPaymentPayHelper.create(this)

    }

    /**
     * Dismisses any earlier confirmation so only one is tracked in confirmDialog; app and fee are
     * not used in the text. cancle and confirm are passed in that order after the button labels.
     */
    override fun showConfirmPayDialog(app: String?, fee: Long, confirm: Runnable?, cancle: Runnable?) {
        if (activity == null) return
        dismissConfirmPayDialog()
        val title = activity!!.resources.getString(com.zentezo.heiye.R.string.pay_confirm_title)
        val content = activity!!.resources.getString(com.zentezo.heiye.R.string.pay_confirm_content)
        val cancel = activity!!.resources.getString(com.zentezo.heiye.R.string.pay_confirm_cancel)
        val ok = activity!!.resources.getString(com.zentezo.heiye.R.string.pay_confirm_ok)
        confirmDialog = showDialogWithCallbacks(title, content, ok, cancel, cancle, confirm, false)
    }

    /**
     * Skipped when detached; the runnable is handed to the message dialog unchanged.
     */
    override fun showConfirmPayingDialog(runnable: Runnable?) {
        if (activity == null) return
        showMessageDialog(activity!!.resources.getString(com.zentezo.heiye.R.string.dialog_tip_recharge_confirm_pay), true, runnable)
    }

    /**
     * Skipped when detached; shows the after-payment notice with the tips string as its first
     * argument.
     */
    override fun showPayFailedDialog() {
        if (activity == null) return
        val btnText = activity!!.resources.getString(com.zentezo.heiye.R.string.tips)
        showSimpleDialog(btnText, activity!!.resources.getString(com.zentezo.heiye.R.string.after_payment_notice), null)
    }

    companion object {
        /**
         * Takes no arguments; the fragment needs no bundle, since everything is loaded in
         * onViewCreated.
         */
        fun newInstance(): MyGoldFragment {
            return MyGoldFragment()
        }
    }
}
