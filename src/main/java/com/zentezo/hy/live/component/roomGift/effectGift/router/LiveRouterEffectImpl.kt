/*
 * Forwards effect-resource lifecycle callbacks from the basic effect layer to the live component's
 * effect manager. Each override converts the incoming BasicEffectRdsBasicInfoOrm with
 * LiveEffectRdsBasicInfo.from and passes it, with any path, URL or reason unchanged, to one of
 * three contracts from LiveRdsEffectManager.get(): resource checking, downloading or playing. The
 * class holds no state and looks up the contract again on every call, so each callback reaches
 * whatever contract the manager returns at that moment.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.router

import androidx.annotation.Keep
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zentezo.hy.basic.effect.router.BasicILiveRouterEffectContract
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager

/**
 * 这是直播组件提供的router 模块的实现层
 * 此实现层，需要通过注解 @Keep 保证不被混淆和移除
 */
@Keep
class LiveRouterEffectImpl : BasicILiveRouterEffectContract {
    /**
     * The check found the resource, so the local effectPath goes with the converted info to the
     * check contract's onExist.
     */
    override fun onExistWithCheckEffectResource(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?,
        effectPath: String?
    ) {
        LiveRdsEffectManager.get().getCheckEffectResourceContract()
            .onExist(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), effectPath)
    }

    override fun onFailureWithCheckEffectResource(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, reason: String?
    ) {
        LiveRdsEffectManager.get().getCheckEffectResourceContract()
            .onFailure(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), reason)
    }

    /**
     * Download failures go to the download contract, not the check contract, and carry the URL
     * along with the reason.
     */
    override fun onFailureWithDownloadEffectResource(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?, reason: String?
    ) {
        LiveRdsEffectManager.get().getDownloadEffectContract()
            .onFailure(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), effectUrl, reason)
    }

    override fun onFailureWithPlayEffect(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, reason: String?
    ) {
        LiveRdsEffectManager.get().getEffectPlayContract()
            .onFailure(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), reason)
    }

    /**
     * A finished download is reported as onSuccess on the download contract, the only callback
     * here whose outcome word differs from the contract method it calls.
     */
    override fun onFinishWithDownloadEffectResource(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?
    ) {
        LiveRdsEffectManager.get().getDownloadEffectContract()
            .onSuccess(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), effectUrl)
    }

    override fun onNonentityWithCheckEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?) {
        LiveRdsEffectManager.get().getCheckEffectResourceContract()
            .onNonentity(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm))
    }

    override fun onStartWithCheckEffectResource(effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?) {
        LiveRdsEffectManager.get().getCheckEffectResourceContract()
            .onStart(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm))
    }

    override fun onStartWithDownloadEffectResource(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?
    ) {
        LiveRdsEffectManager.get().getDownloadEffectContract()
            .onStart(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), effectUrl)
    }

    /**
     * Play start carries effectUrl, while play failure carries only a reason.
     */
    override fun onStartWithPlayEffect(
        effectRdsBasicInfoOrm: BasicEffectRdsBasicInfoOrm?, effectUrl: String?
    ) {
        LiveRdsEffectManager.get().getEffectPlayContract()
            .onStart(LiveEffectRdsBasicInfo.from(effectRdsBasicInfoOrm), effectUrl)
    }

}
