/*
 * Sends a normal gift only when the user is logged in, a normal gift model is selected and at
 * least one receiver id exists; otherwise it stops or posts the guide tips event. Type-one
 * subtypes open a filling dialog whose text goes out with the gift. Box gifts may first show a tip
 * dialog, gated by a per-user preference and a remote config switch, and every other gift is sent
 * at once through sendGiftRequest to the presenter.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.chain

import android.app.Activity
import android.content.Context
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean
import com.zentezo.hy.live.component.roomGift.ui.dialog.LiveFillingGiftDialog
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog.LiveBoxGiftTipDialog
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import live.gift3.GiftProductConverter
import live.util.LivePrefs
import analytics.CobubTracker
import org.json.JSONException
import org.json.JSONObject

class LiveRoomGiftSendGiftNormalGiftChain(
    private val context: Context,
    private val nextChain: LiveRoomGiftISendGiftChain?
) : LiveRoomGiftISendGiftChain {

    override fun handle(params: LiveRoomGiftSendGiftParams) {
        val sessionHelper = SessionManager.getSessionHelper()
        if (!sessionHelper.isLoggedIn()) { return }

        val selectedBean = params.selectedGiftItem
        // Without a normal gift model the handler ends with no action.
        val giftProductBizModel = selectedBean?.normalGiftProductBizModel ?: return

        if (params.requestParams?.receiverUserIds.isNullOrEmpty()) {
            LiveRoomGiftGiftPanelShowGiftGuideTipsEvent.post()
            return
        }

        val isBoxGift = giftProductBizModel.type == 4

        when {
            // Order matters: the type-one check runs first, so a type-4 gift whose subtype is type
            // one gets the filling dialog, not the box tip.
            GiftPanelTypeChecker.isTypeOne(giftProductBizModel.giftSubType) -> {
                // With groupSource 1 the dialog gets a single user built from receiverUserId, with
                // that id as its third argument; otherwise it gets the whole receiver list and
                // liveId.
                if (params.groupSource == 1) {
                    val giftUserBean = LiveAllGiftUserBean()
                    giftUserBean.userId = params.requestParams?.receiverUserId ?: 0L
                    LiveFillingGiftDialog.show(context, LiveFillingGiftBean.from(giftProductBizModel, mutableListOf(giftUserBean)), params.requestParams?.receiverUserId ?: 0L, object : LiveFillingGiftDialog.FillingGiftListener {
                        override fun sendGift(content: String) {
                            // The text entered in the dialog becomes the content of the request.
                            sendGiftRequest(params, content)
                        }
                    })
                } else {
                    LiveFillingGiftDialog.show(context, LiveFillingGiftBean.from(giftProductBizModel, params.requestParams?.receiverUserList), params.liveId, object : LiveFillingGiftDialog.FillingGiftListener {
                        override fun sendGift(content: String) {
                            sendGiftRequest(params, content)
                        }
                    })
                }
            }

            isBoxGift -> {
                val tipKey = buildBoxTipKey(sessionHelper)
                val hasShowTip = LivePrefs.getBoolean5(tipKey)
                // A non-Int or missing config value counts as 0, which turns the tip off; any
                // non-zero Int turns it on.
                val needShowTip = ((ModuleServiceUtil.HostService.hostConfig.getAppConfig().getValue(1001) as? Int) ?: 0) != 0
                // Example: with the flag unset and a config value of 1, the tip is shown, and the
                // gift is then sent only from onOkClick.
                if (!hasShowTip && needShowTip) {
                    showBoxGiftTip(params, tipKey)
                } else {
                    sendGiftRequest(params)
                }
            }

            else -> { sendGiftRequest(params) }
        }
    }

    /**
     * Keyed by uid, so uid 42 gives BOX_GIFT_DIALOG_TIP_42 and each account keeps its own flag.
     */
    private fun buildBoxTipKey(helper: SessionDBHelper): String = "BOX_GIFT_DIALOG_TIP_${helper.getUid()}"

    private fun showBoxGiftTip(params: LiveRoomGiftSendGiftParams, tipKey: String) {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        LiveBoxGiftTipDialog(context as Activity, TipDialogClickListener(tipKey, this, params)).setChecked(true).show()
    }

    /**
     * content is null except on the filling-dialog path.
     */
    private fun sendGiftRequest(params: LiveRoomGiftSendGiftParams, content: String? = null) {
        // If requestParams is null, neither the group id update nor the send happens.
        params.requestParams?.apply {
            // The group id is set before sending and falls back to 0 when there is no selected
            // item or group id.
            params.presenter?.updateGroupId(params.selectedGiftItem?.groupId ?: 0L)
            params.presenter?.sendGift(
                GiftProductConverter.INSTANCE.convertNormalGift(params.selectedGiftItem?.normalGiftProductBizModel),
                receiverUserId,
                eSource,
                giftCountString,
                content,
                isAllAwardFull,
                receiverUserIds,
                params.giftReceiveStatus
            )
        }
    }

    /**
     * Holds the chain and the params so that a later dialog click can still send the same gift.
     */
    private class TipDialogClickListener(private val tipKey: String,
                                         private val chain: LiveRoomGiftSendGiftNormalGiftChain,
                                         private val params: LiveRoomGiftSendGiftParams) : LiveBoxGiftTipDialog.OnClickListener {
        override fun onAgreeClick() {
            val link = ModuleServiceUtil.HostService.hostConfig.getAppConfigParam(1002) as? String
            if (link != null) {
                // Bad JSON is printed and ignored, and the agree event is still tracked.
                try {
                    val action = Action.parseJson(JSONObject(link), "")
                    ModuleServiceUtil.HostService.actionService.action(action, chain.context, "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            CobubTracker.trackEvent(chain.context, "EVENT_LIVE_PRESENT_POPUP_AGREEMENT")
        }

        override fun onCancelClick() {
            // Cancel only tracks the event; the gift is not sent.
            CobubTracker.trackEvent(chain.context, "EVENT_LIVE_PRESENT_POPUP_CANCLE")
        }

        override fun onOkClick() {
            // The key is stored as true before the send request goes out.
            LivePrefs.putBoolean4(tipKey, true)
            chain.sendGiftRequest(params)
            CobubTracker.trackEvent(chain.context, "EVENT_LIVE_PRESENT_POPUP_STUDIO")
        }
    }

    companion object
}
