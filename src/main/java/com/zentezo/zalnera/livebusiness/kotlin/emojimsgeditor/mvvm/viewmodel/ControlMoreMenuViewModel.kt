/*
 * Builds the flat item list for a grouped "more" menu. requestLiveControlMoreMenu asks the
 * repository for the menu of the current type and live id, passing back the performance id
 * remembered from the previous reply. A successful reply with rcode 0 replaces menuGroupData with
 * the output of buildItems. The performance id is state shared across calls: it is empty on the
 * first request and is then overwritten whenever a reply carries one.
 */
package com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.mvvm.respository.ControlMoreMenuRepository
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.bean.DividerItem
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.bean.MenuItem
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.bean.MenuTitleItem
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.bean.MenuType
import com.zentezo.zalnera.livebusiness.kotlin.emojimsgeditor.mvvm.component.ControlMoreMenuComponent
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import com.zalnera.common.mvvm.life.NetResultCallback

class ControlMoreMenuViewModel : BaseViewModel<ControlMoreMenuRepository>(),
        ControlMoreMenuComponent.IViewModel {

    /**
     * 菜单分组列表数据
     */
    var menuGroupData = MutableLiveData<ArrayList<ItemBean>>()

    /**
     * 表现位置信息
     */
    private var cardPerformanceId = ""

    /**
     * 菜单类型
     */
    private var menuType = MenuType.TAB_MENU

    override fun requestLiveControlMoreMenu(liveId: Long) {
        // If mRepository is null the safe call skips the request, so menuGroupData is never
        // updated.
        mRepository?.fetchLiveControlMoreMenu(
                menuType, liveId, cardPerformanceId,
                object : NetResultCallback<ZalneRaBusiness.ResponsePPMenuList>() {
                    override fun onSuccess(model: ZalneRaBusiness.ResponsePPMenuList) {
                        // The id is saved before rcode is checked, so even a failed reply updates
                        // what the next request sends.
                        if (model.hasPerformanceId()) {//保存返回的表现位置id
                            cardPerformanceId = model.performanceId
                        }
                        // A reply with no rcode or a nonzero rcode leaves the current
                        // menuGroupData untouched.
                        if (model.hasRcode() && model.rcode == 0) {
                            menuGroupData.value?.clear()
                            // Assigning through value uses setValue, which must run on the main
                            // thread; observers then receive the newly built list.
                            menuGroupData.value = buildItems(model.menusList)
                        } else if (model.hasRcode()) {
                            model.rcode
                        }
                    }
                })
    }

    override fun createRepository(): ControlMoreMenuRepository {
        return ControlMoreMenuRepository()
    }

    /**
     * Example: group one named "A" with two entries and group two unnamed with one entry gives
     * five items: title A, item, item, divider, item.
     */
    private fun buildItems(dataList: MutableList<ZalneRaBusiness.structPPMenuGroup>):
            ArrayList<ItemBean> {
        val items: ArrayList<ItemBean> = ArrayList()
        val length: Int = dataList.size

        for (i in 0 until length) {
            // A null group ends the loop, so it and every later group are dropped while earlier
            // groups are kept.
            if (dataList[i] == null) {
                break
            }
            // The divider goes before every group except the first, so dividers only sit between
            // groups.
            if (i > 0) {
                items.add(DividerItem("\u5206\u5272\u7ebf"))
            }
            // A null or empty name adds no title, and the group's entries follow the divider
            // directly.
            if (dataList[i].name?.isNotEmpty() == true) {
                items.add(MenuTitleItem(dataList[i].name))
            }
            for (itemInfos in dataList[i].itemsList) {
                items.add(MenuItem(
                        itemInfos.name,
                        itemInfos.icon,
                        itemInfos.clickCobub,
                        itemInfos.action,
                        itemInfos.background))
            }
        }
        return items
    }
}
