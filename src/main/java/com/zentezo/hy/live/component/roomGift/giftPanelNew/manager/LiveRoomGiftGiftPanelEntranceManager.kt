package com.zentezo.hy.live.component.roomGift.giftPanelNew.manager

import android.view.ViewGroup
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.LiveRoomGiftGiftPanelMainPanel
import common.prefs.CommonPrefs

class LiveRoomGiftGiftPanelEntranceManager private constructor() {
    companion object {

        private const val KEY_LIVE_ROOM_GIFT_GIFT_PANEL_ENTRANCE = "KEY_LIVE_ROOM_GIFT_GIFT_PANEL_ENTRANCE"
        private val instance by lazy {
            LiveRoomGiftGiftPanelEntranceManager()
        }

        fun get(): LiveRoomGiftGiftPanelEntranceManager = instance
    }

    private var viewContainer: ViewGroup? = null

    private var mainPanel: LiveRoomGiftGiftPanelMainPanel? = null

    private var presenter: LiveGiftShowPresenter? = null

    private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null

    private var panelVisible: Boolean = false

    /**
     * Read from prefs once, when the singleton is created, with 0 if unset. setEntrance updates
     * both the field and prefs, so the value persists.
     */
    private var entrance: Int = CommonPrefs.instance.getInt(KEY_LIVE_ROOM_GIFT_GIFT_PANEL_ENTRANCE, 0)

    fun attachPanel(viewContainer: ViewGroup, presenter: LiveGiftShowPresenter?) {
        // The old panel is removed from the previous container and its state cleared before a new
        // one is built. Attaching again never leaves two panels or stale show data.
        this.viewContainer?.removeView(mainPanel)
        panelVisible = false
        showPanelData = null
        this.presenter = presenter
        this.viewContainer = viewContainer
        mainPanel = LiveRoomGiftGiftPanelMainPanel(viewContainer.context)
        val params = ViewGroup.LayoutParams(-1, -1)
        this.viewContainer?.addView(mainPanel, params)
        // The panel is added hidden. Only showPanel makes it visible.
        mainPanel?.setGone()
    }

    fun hidePanel() {
        panelVisible = false
        mainPanel?.hide()
    }

    fun detachPanel(viewContainer: ViewGroup?) {
        // Only the container that is currently attached may detach. A call from a container that
        // has since been replaced is ignored, so its teardown cannot remove the newer panel.
        if (viewContainer == null || this.viewContainer !== viewContainer) {
            return
        }
        this.viewContainer?.removeView(mainPanel)
        panelVisible = false
        showPanelData = null
        this.viewContainer = null
        mainPanel = null
        this.presenter = null
    }

    fun setEntrance(entrance: Int) {
        this.entrance = entrance
        CommonPrefs.instance.putInt(KEY_LIVE_ROOM_GIFT_GIFT_PANEL_ENTRANCE, entrance)
    }

    fun updatePresenter(viewContainer: ViewGroup?, presenter: LiveGiftShowPresenter) {
        // Same rule as detachPanel: a presenter from a replaced container is ignored.
        if (viewContainer == null || this.viewContainer !== viewContainer) {
            return
        }
        this.presenter = presenter
    }

    fun openPanel(data: LiveRoomGiftGiftPanelOpenPanelDataBean) {
        this.showPanel(data.toFrom())
    }

    fun showPanel(data: LiveRoomGiftGiftPanelShowPanelDataBean) {
        // Nothing happens, and the data is not stored, until attachPanel has set a presenter and a
        // panel.
        val currentPresenter = presenter ?: return
        val currentMainPanel = mainPanel ?: return

        showPanelData = data
        // Any jockyId from the caller is replaced with the current channel id before the panel
        // receives the data.
        data.jockyId = LivePlayerHelper.getInstance().getChannelId()
        panelVisible = true
        currentPresenter.source = data.groupSource, data.source
        currentMainPanel.show(data, currentPresenter)
    }

    fun resetPanel() {
        mainPanel?.resetGiftPanel()
    }
}
