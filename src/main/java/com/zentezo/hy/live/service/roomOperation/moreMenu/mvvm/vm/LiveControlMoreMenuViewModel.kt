/*
 * Requests a menu of a given type for a live session from the repository, flattens the returned
 * menu groups into display rows, and publishes them on one of three LiveData streams chosen by the
 * menu type. A performance id from each response is stored per menu type and sent back with the
 * next request of that type. Results reach observers only through the LiveData fields.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveControlMoreTitleItemBean
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean
import com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.contract.LiveIControlMoreMenuContract
import com.zentezo.hy.live.service.roomOperation.moreMenu.mvvm.respository.LiveControlMoreMenuRepository
import com.zentezo.zalnera.ZalneRaBusiness
import app.subscribe.SafeSubscriber

class LiveControlMoreMenuViewModel : BaseViewModel<LiveControlMoreMenuRepository>(), LiveIControlMoreMenuContract.IViewModel {
    /**
     * Each stream is written privately and exposed read-only through the getter below; the next
     * two pairs follow the same pattern.
     */
    private val _menuGroupLiveData = MutableLiveData<List<ItemBean>>()
    val menuGroupLiveData: LiveData<List<ItemBean>>
        get() = _menuGroupLiveData

    private val _roomManagementLiveData = MutableLiveData<List<ItemBean>>()
    val roomManagementLiveData: LiveData<List<ItemBean>>
        get() = _roomManagementLiveData

    private val _sendPublicScreenLiveData = MutableLiveData<List<ItemBean>>()
    val mSendPublicScreenLiveData: LiveData<List<ItemBean>>
        get() = _sendPublicScreenLiveData

    /**
     * Keyed by menu type; a type has no entry until a response for it carries a performance id.
     */
    private val performanceIds: MutableMap<Int, String> = mutableMapOf()

    /**
     * 创建仓库
     */
    override fun getRepository(): LiveControlMoreMenuRepository {
        MethodTracer.i(12349)
        // A new repository instance is built on every call.
        var r = LiveControlMoreMenuRepository()
        MethodTracer.o(12349)
        return r
    }

    /**
     * 统一构建各类菜单，遇到空分组时停止
     */
    private fun revertData(menus: List<ZalneRaBusiness.structPPMenuGroup?>): ArrayList<ItemBean> {
        MethodTracer.i(12350)
        val items = arrayListOf<ItemBean>()
        // The loop stops at the first null group, so for groups [A, null, B] only A's title and
        // items are produced and B is dropped.
        for (menuGroup in menus) {
            if (menuGroup == null) {
                break
            }
            // A group with an empty or null name gets no title row, but its items are still added.
            if (!menuGroup.name.isNullOrEmpty()) {
                // 展示菜单分组的名称
                items.add(LiveControlMoreTitleItemBean(menuGroup.name))
            }
            // A null items list adds nothing for that group.
            menuGroup.itemsList?.forEach { menuItem ->
                items.add(LiveMenuItemBean.from(menuItem!!))
            }
        }
        MethodTracer.o(12350)
        return items
    }

    /**
     * 拉取Menu列表
     */
    override fun requestLiveControlMoreMenu(menuType: Int, liveId: Long) {
        MethodTracer.i(12348)
        // When no id is stored yet for this menu type, an empty string is sent.
        repo?.fetchLiveControlMoreMenu(menuType, liveId, performanceIds[menuType]
                ?: "", object : SafeSubscriber<ZalneRaBusiness.ResponsePPMenuList>() {
            override fun onNext(t: ZalneRaBusiness.ResponsePPMenuList) {
                MethodTracer.i(12347)
                handleResponse(t)
                MethodTracer.o(12347)
            }

            private fun handleResponse(responsePPMenuList: ZalneRaBusiness.ResponsePPMenuList) {
                MethodTracer.i(12346)
                // 更新表演id
                if (responsePPMenuList.hasPerformanceId()) {
                    performanceIds[menuType] = responsePPMenuList.performanceId
                }

                // The rcode must be present and equal to 0; otherwise no stream is updated.
                if (responsePPMenuList.hasRcode() && responsePPMenuList.rcode == 0) {
                    val items = revertData(responsePPMenuList.menusList)
                    // Type 3 feeds the menu stream, 2 room management and 4 the
                    // send-to-public-screen list; any other type is parsed but its items are
                    // discarded.
                    when (menuType) {
                        // 菜单
                        3 -> {
                            _menuGroupLiveData.value = items
                        }
                        // 房间管理
                        2 -> {
                            _roomManagementLiveData.value = items
                        }
                        // 发送公屏列表
                        4 -> {
                            _sendPublicScreenLiveData.value = items
                        }
                    }
                }
                MethodTracer.o(12346)
            }
        })
        MethodTracer.o(12348)
    }
}
