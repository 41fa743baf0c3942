package com.zentezo.zalnera.livebusiness.kotlin.gift.views

import android.view.View
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.models.bean.live.LiveGiftCount
import com.dorvinia.cylavik.common.base.models.bean.live.LiveGiftGroup
import com.dorvinia.cylavik.common.base.views.activitys.LZTradeActivity
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.utils.LiveRechargeUtils
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class ILizhiGiftService {
    /**
     * Routes clicks by view id, so one instance can serve every button listed below. It is an
     * inner class so it can read and set the outer service's fields.
     */
    private inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null view has no id, so the click is ignored.
            val id = v?.id ?: return
            when (id) {
                R.id.live_parcel_use_button -> {
                    // nothing to do
                }



                R.id.multiple_live_btn_left -> {
                    // The popup is built on the first click and reused afterwards, so the listener
                    // below is attached only once.
                    if (multipleGiftPopup == null) {
                        multipleGiftPopup = LiveMultipleGiftPopup(v.context,
                                object : LiveMultipleGiftPopup.onMultipleGiftClickListener {
                                    override fun onItemMultipleGiftClick(liveGiftCount: LiveGiftCount) {
                                        // A positive count is shown as a number; otherwise the
                                        // option's title is shown. The tag keeps the chosen
                                        // LiveGiftCount for later reads.
                                        val title =
                                                if (liveGiftCount.count > 0) liveGiftCount.count.toString() else liveGiftCount.title
                                        multipleNumText?.text = title
                                        multipleNumText?.tag = liveGiftCount
                                    }

                                    override fun onPopDimission() {
                                        iconFontTextView!!.text = v.context.resources.getString(R.string.live_multiple_gift_btn_icon_up)
                                    }

                                })
                    }
                    // The down icon is set before showing; onPopDimission switches it back to the
                    // up icon when the popup closes.
                    iconFontTextView?.text = v.context.resources.getString(R.string.live_multiple_gift_btn_icon_down)
                    multipleGiftPopup?.show(multipleLayoutContainer)
                }



                R.id.multiple_live_btn_right -> {
                    // Requires the tab layout and a selected tab; both are non-null asserted and
                    // throw if absent.
                    val tab = giftGroupTabLayout!!.getTabAt(giftGroupTabLayout!!.selectedTabPosition)
                    val group = tab!!.tag
                    if (group is LiveGiftGroup) {
                        val isParcels =
                                v.context.resources.getString(R.string.live_parcel_tab_title)
                        // the comparison result is not used
                        if (group.title != null && group.title == isParcels) {
                        }
                    }
                    // Only when a product is selected is the group id logged and a refresh
                    // triggered.
                    if (selectedProduct != null) {
                        Logz.d("赠送礼物组id为:%s",
                                selectedGroupId)
                        onRefreshTriggered()
                    }
                }
                R.id.lizhi_popu_coin_img, R.id.lizhi_popu_money, R.id.lizhi_popu_arrows,
                R.id.lizhi_popu_balance, R.id.lizhi_popu_recharge_tv -> {
                    // Logged-out users are sent to the login entrance instead of recharge.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        // Recharge opens only if interceptRecharge returns false and the context
                        // is an LZTradeActivity; with no selected product the id falls back to 0.
                        if (!LiveRechargeUtils.interceptRecharge(v.context, false, 0, 0L)) {
                            if (v.context is LZTradeActivity) {
                                (v.context as LZTradeActivity).startRechargeForResult(
                                        selectedProduct?.productId ?: 0L,
                                        3,
                                        1, 2)
                            }
                        }
                        // Runs after any recharge attempt, whether or not the recharge screen
                        // opened.
                        listener?.onDismiss()
                    } else {
                        AppRouter.AppConfigHolder.loginModuleService.loginEntranceUtilStartActivity(v.context)
                    }
                }
            }
        }
    }

    /**
     * Consumes clicks so nothing happens beyond a log line.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Logz.i("mBottomViewRoot,拦截View")
        }
    }
}
