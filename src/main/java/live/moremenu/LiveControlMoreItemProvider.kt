/*
 * Supplies the multi-adapter with the more-menu cells for LiveMenuItemBean items. A menu view is
 * wrapped in a LiveControlMoreMenuHolder, and convert casts to the concrete types and delegates to
 * bindMenuItem. Binding fills the cell and clears its red dot. It then parses the item's action
 * JSON and, for one action type, either shows a stored red dot or reports an entrance exposure
 * chosen by extraData.itemId. Further exposures are chosen by the clickCobub string. Each exposure
 * is reported at most once for the lifetime of this provider instance.
 */
package live.moremenu

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.RoomLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.adapter.holder.LiveControlMoreMenuHolder
import com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget.LiveControlMoreItem
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuExtraData
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean
import com.dorvinia.cylavik.livebusiness.R

import org.json.JSONObject

class LiveControlMoreItemProvider : ItemProvider() {


    /**
     * These flags are instance state that is never reset. Rebinding the same kind of cell, for
     * example while scrolling, does not report again, but a new provider instance reports each
     * exposure afresh.
     */
    private var nobleSystemExposed = false
    private var launchStationExposed = false
    private var recommendCardExposed = false
    private var landMineExposed = false
    private var grabCrownExposed = false
    private var voteExposed = false
    private var tacitGiftExposed = false
    private var aiGiftExposed = false

    /**
     * Only the item's type decides the match, and the position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(5651)
        val matched = item is LiveMenuItemBean
        MethodTracer.o(5651)
        return matched
    }

    override fun create(inflater: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(5653)
        val holder = newViewHolder(inflater, parent)
        MethodTracer.o(5653)
        return holder
    }

    /**
     * The casts throw if the adapter passes another holder or bean type, so this relies on
     * matchesItem and newViewHolder having paired them.
     */
    override fun convert(context: Context, holder: DevViewHolder, itemBean: ItemBean, position: Int) {
        MethodTracer.i(5652)
        bindMenuItem(context, holder as LiveControlMoreMenuHolder, itemBean as LiveMenuItemBean, position)
        MethodTracer.o(5652)
    }

    fun newViewHolder(view: View, parent: ViewGroup): LiveControlMoreMenuHolder {
        MethodTracer.i(5650)
        val holder = LiveControlMoreMenuHolder(view)
        MethodTracer.o(5650)
        return holder
    }

    /**
     * The view type key and the layout resource are the same id.
     */
    override fun getViewType() = R.layout.live_item_control_more

    override fun getLayoutRes() = R.layout.live_item_control_more

    fun bindMenuItem(context: Context, holder: LiveControlMoreMenuHolder, item: LiveMenuItemBean, position: Int) {
        MethodTracer.i(5649)
        (holder.itemView as? LiveControlMoreItem)?.apply {
            bindItem(item)
            // The red dot is cleared first because a recycled view may still show the previous
            // item's dot. Only the itemId 7 branch turns it back on.
            setRedDotVisible(false)
        }
        // Malformed or missing action JSON yields a null action, which skips the itemId switch.
        // The clickCobub checks below still run.
        val action: Action? = try {
            val json = JSONObject(item.action)
            Action.parseJson(json, "")
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // The room id is read from the player helper at bind time, so exposures are tied to
        // whichever room is current at that moment.
        val roomId = LivePlayerHelper.getInstance().liveId
        // Only this action type reaches the itemId switch. Other ids fall through with no effect.
        if (action != null && action.type == 2682) {
            val extraData = LiveMenuExtraData.parseExtraData(action.extraData)
            when (extraData.itemId) {
                7 -> {
                    holder.itemView.let {
                        if (it is LiveControlMoreItem) {
                            // This is the only path that can show the red dot, and the local
                            // record store decides its value.
                            val requestShowRedDot = LiveCommonLocalRecordStorageManager.get().shouldShowCrossRoomPkRedDot()
                            it.redDotVisible = requestShowRedDot
                        }
                    }
                }

                14 -> {
                    // The flag is set before the call, so even if the service call throws, this
                    // exposure is not retried on later binds.
                    if (!landMineExposed) {
                        landMineExposed = true
                        LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameEntranceElementExposure(roomId)
                    }
                }

                15 -> {
                    if (!grabCrownExposed) {
                        grabCrownExposed = true
                        LiveLanvoTixServiceManager.get().getRoomOperationService().grabCrownGameEntranceElementExposure(roomId)
                    }
                }

                16 -> {
                    if (!voteExposed) {
                        voteExposed = true
                        LiveLanvoTixServiceManager.get().getRoomOperationService().voteEntranceElementExposure(roomId)
                    }
                }
            }
        }
        // The match is an exact, case-sensitive string comparison against the click event name.
        if (item.clickCobub.isNotEmpty()) {
            if (item.clickCobub.equals("EVENT_MY_RECOMMEND_CARD_CLICK") && !recommendCardExposed) {
                recommendCardExposed = true
                RoomLanvoTix.reportNamedDuration("推荐卡入口", "房间", roomId)
            }
        }
        if (item.name.isNotEmpty()) {
            // This check sits inside the name check, so an item with an empty name never reports
            // the launch station exposure, even when its clickCobub matches.
            if (item.clickCobub == "EVENT_LAUNCH_STATION" && !launchStationExposed) {
                launchStationExposed = true
                RoomLanvoTix.reportFeaturePlayLauncherExposure(roomId.toString())

            }
        }

        if (item.clickCobub.isNotEmpty()) {
            // These reporters receive the room id as a string, while the game-entrance exposures
            // above receive it unconverted.
            if ("EVENT_LIVE_LIVEHOME_NOBLE_SYSTEM" == item.clickCobub && !nobleSystemExposed) {
                nobleSystemExposed = true
                // 贵族入口曝光
                RoomLanvoTix.reportNobleEntranceExposure(roomId.toString())
            }

            if ("EVENT_LIVE_LIVEHOME_TACIT_GIFT" == item.clickCobub && !tacitGiftExposed) {
                tacitGiftExposed = true
                RoomLanvoTix.reportTacitScepterEntranceExposure(roomId.toString())
            }

            if ("EVENT_LIVE_LIVEHOME_AI_GIFT" == item.clickCobub && !aiGiftExposed) {
                aiGiftExposed = true
                // AI 礼物入口曝光
                RoomLanvoTix.reportAiGiftEntranceExposure(roomId.toString())
            }
        }
        MethodTracer.o(5649)
    }
}
