package bullet

import com.zentezo.hy.live.component.roomGift.smallEffect.base.adapter.LiveAbstractBulletScreenAdapter
import com.zentezo.hy.live.component.roomGift.smallEffect.base.contract.LiveIBulletScreenProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveBulletScreenBean

/**
 * Bullet screen adapter of the room's chat: comments shown as bullets are queued by
 * addBulletScreens and start running across the bullet screen view on startAnimation.
 */
class BulletScreenAdapter : LiveAbstractBulletScreenAdapter() {

    fun setViewProvider(provider: LiveIBulletScreenProvider<Any>) {
        registerProviders(provider)
    }

    /**
     * Queued behind the bullets already waiting; nothing moves until startAnimation.
     */
    fun addBulletScreens(list: List<LiveBulletScreenBean>) {
        enqueueData(list.toMutableList<Any>())
    }

    fun startAnimation() {
        notifyObservers()
    }
}
