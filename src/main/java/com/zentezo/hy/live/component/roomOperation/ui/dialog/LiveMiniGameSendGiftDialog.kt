/*
 * Shows a centred dialog for the current live room's mine mini-game and sends its gift to the mine
 * holder. On open it looks up the cached game info by live id, loads the holder's name and avatar
 * asynchronously, and fills in the gift's cover, name and price. Tapping give sends one unit of
 * that gift through a gift presenter that is created lazily and then reused. A send result closes
 * the dialog and replays the gift effect three seconds later, while the wallet callback runs a
 * balance check.
 */
package com.zentezo.hy.live.component.roomOperation.ui.dialog

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.temp.user.bean.Wallet
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameGiftProductBean
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGameInfoCacheManager
import com.zentezo.spider.core.SpiderCoreComponent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftContract
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LiveGiftPresenter
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

import base.foundation.common.social.component.GiftRequestCallback
import base.foundation.common.social.component.user.cache.UserInfoCache
import base.foundation.common.social.component.wallet.BalanceChecker
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import base.foundation.common.social.report.gift.source.CobubSourceFormatter
import base.platform.business.common.view.shape.ShapeDrawableFactory
import base.platform.business.common.gift.model.product.GiftProductCount
import base.platform.business.media.image.ImageLoader

/**
 * 地雷游戏小游戏赠送礼物
 */
class LiveMiniGameSendGiftDialog(
    activity: FragmentActivity,
) : SimpleCenterDialog(activity) {

    // 当前直播间id
    private val mLiveId: Long by lazy { UserSessionManager.getInstance().getLiveId() }
    // 送礼
    private var mGiftPresenter: LiveGiftContract.IPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.live_dialog_mini_game_send_gift
    }

    /**
     * Applies rounded, coloured backgrounds to the root, cancel and give views, wires cancel to
     * dismiss, and fills in content last via renderView.
     */
    override fun initView() {
        ShapeDrawableFactory.create(0).cornerRadius(12f).solidColor(R.color.color_250f59).into(
            findViewById<ConstraintLayout>(R.id.clRootView)
        )
        ShapeDrawableFactory.create(0).cornerRadius(8f).solidColor(R.color.standard_white_20).into(
            findViewById<TextView>(R.id.tvCancel)
        )
        ShapeDrawableFactory.create(0).cornerRadius(8f).solidColor(R.color.color_ff50c8).into(
            findViewById<TextView>(R.id.tvGive)
        )
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        // render view
        renderView()
    }

    override fun afterShowDialog() {
        // do nothing
    }

    /**
     * Creates the presenter at most once and reuses it on later taps, so repeated gives share one
     * instance.
     */
    private fun initGiftPresenter() {
        if (mGiftPresenter == null) {
            // init(context) runs right after construction, before setParams or sendGift can reach
            // the presenter.
            mGiftPresenter = LiveGiftPresenter(null, 7, 3).apply { init(context) }
        }
    }

    private fun renderView() {
        // If there is no cached info for this live id, nothing is filled in and the give button
        // gets no listener, so tapping it does nothing.
        val bean = LiveMiniGameInfoCacheManager.getInstance().getGameInfo(mLiveId)
        if (bean != null) {
            // Fetches the user only for a positive holder id. The fetch answers later, so the
            // callback reads context again and fills in views only when both context and user are
            // present.
            bean.landMineGameBean?.holderMineUserId?.takeIf { it > 0 }?.let { userId ->
                UserInfoCache.getInstance().fetchUser(mLiveId, userId) { user ->
                    val ctx = context
                    if (ctx != null && user != null) {
                        findViewById<TextView>(R.id.tvUserName).text = user.name
                        ImageLoader.loadAvatar(ctx, user.portrait ?: "", findViewById<ImageView>(R.id.ivAvatar), 100)
                    }
                }
            }
            val giftProduct = bean.landMineGameBean?.giftProduct
            val ctx = context
            if (ctx != null && giftProduct != null) {
                // A null cover becomes an empty string before it is passed to the image loader.
                val cover = giftProduct.cover ?: ""
                ImageLoader.loadImage(ctx, cover, findViewById<ImageView>(R.id.ivGiftCover))
                findViewById<TextView>(R.id.tvGiftName).text = giftProduct.name
                // The price is shown as its plain string form, with no formatting.
                findViewById<TextView>(R.id.tvGiftPrice).text = "${giftProduct.price}"

                // The holder id is read from the bean when the button is tapped, not when it was
                // rendered. Only a null id skips the send.
                findViewById<TextView>(R.id.tvGive).click {
                    val holderMineUserId = bean.landMineGameBean?.holderMineUserId
                    if (holderMineUserId != null) {
                        sendGift(mLiveId, holderMineUserId, giftProduct)
                    }
                }
            }
        }
    }

    private fun sendGift(liveId: Long, userId: Long, giftProduct: LiveMiniGameGiftProductBean) {
        initGiftPresenter()
        mGiftPresenter?.let { presenter ->
            presenter.setParams(liveId, 0L, 0L, 0L, ArrayList<Long>().apply {
                add(userId)
            })
            // Always sends a quantity of 1 of the cached product id, with no raw data.
            val product = GiftProductCount().apply {
                count = 1
                productId = giftProduct.id
                rawData = null
            }
            // On a send result, the dialog is dismissed first. Then, 3000 ms later on the main
            // handler, onHitEnd replays the response's gift effect; if the response is null, it
            // passes a null effect.
            val hitEndRequestCallback = object : GiftRequestCallback<String, LZLiveBusinessPtlbuf.ResponseLiveGiveGift>("") {
                override fun onResult(s: String?, response: LZLiveBusinessPtlbuf.ResponseLiveGiveGift?) {
                    dismiss()
                    SpiderCoreComponent.get().getMainHandler().postDelayed({
                        mGiftPresenter?.onHitEnd(response?.giftEffect, 0, 0)
                    }, 3000)
                }
            }
            val balanceRequestCallback = object : GiftRequestCallback<String, Wallet>("") {
                override fun onResult(s: String?, wallet: Wallet?) {
                    val ctx = context
                    // 余额检查
                    if (!BalanceChecker.checkBalance(ctx, true, giftProduct.price.toInt(), mLiveId, "send_gift")) {
                        if (ctx is BaseActivity) {
                            // 余额不足
                            val mSource = CobubSourceFormatter.buildSource(
                                ctx,
                                giftProduct.count,
                                giftProduct.name,
                                CobubSourceFormatter.formatValue(giftProduct.count, giftProduct.price.toInt())
                            )
                            CobubSourceFormatter.handleInsufficientBalance(
                                ctx,
                                giftProduct.id,
                                mSource,
                                3
                            )
                        }
                    }
                }
            }
            // Passes the single product with both callbacks: one reacts to the give-gift response,
            // the other to the wallet result.
            presenter.sendGift(
                listOf(product),
                hitEndRequestCallback,
                balanceRequestCallback,
            )
        }
    }

}
