package player

import android.graphics.Bitmap
import com.zentezo.hy.common.effect.contract.HyIEffectPlayerContract
import com.zentezo.hy.common.effect.dynamicEntity.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.widget.WalrusAnimView
import effect.EffectParams

/**
 * Plays a PAG resource of an EffectParams on the effect view's walrus child.
 */
class PagPlayer(private val view: WalrusAnimView) : HyIEffectPlayerContract {

    private var effectUrl: String? = null

    override fun getEffectUrl(): String? = effectUrl

    override fun clear() {
        view.stopAnim()
        effectUrl = null
    }

    override fun replayAnim(speed: Float?) {
        view.replayAnim(speed)
    }

    override fun stopAnim() {
        view.stopAnim()
    }

    /**
     * The walrus view has no pause, so the animation keeps running.
     */
    override fun pauseAnim() {
    }

    override fun isRunning(): Boolean = view.isRunning()

    /**
     * The walrus view gives no frame of a PAG animation.
     */
    override fun currentBitmap(): Bitmap? = null

    /**
     * The PAG file's size is not read here, so resizeParams is not applied.
     */
    override fun playAnim(
        type: WalrusAnimType,
        params: EffectParams,
        resizeParams: HYEffectResizeParams?,
    ) {
        val animParams = WalrusAnimParams(params.resource)
        animParams.loop = params.loop
        animParams.isSmallPagAnim = params.isSmallPagAnim
        effectUrl = params.resource as? String
        view.playAnim(type, animParams)
    }

    override fun setAnimListener(listener: WalrusAnimListener?) {
        view.setAnimListener(listener)
    }
}
