/*
 * Gives each carousel card a curved layout: it moves the card vertically, fades it and shrinks it
 * according to how far the card's centre sits from the centre of the RecyclerView. Each call works
 * only from the current widths and x position of the card and its parent, so calling it again
 * after a scroll brings the effect up to date.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.math.abs
import kotlin.math.cos

class ElfCarouselItemEffect : AccompanyElfMainItemViewMode {

    /** Y 轴的平移范围 */
    private val translationRange: Int = 200

    /** 角度对应的弧度 */
    private val degreesToRadians = 0.017453294f

    /** 角度渐变系数，系数越大两边角度差越大 */
    private val angleFactor = 0.15f

    /** Y轴基础偏移 用于微调Y的基础值 */
    private val baseTranslationY: Float = 110.0f

    /** 透明度系数 */
    private val alphaFalloff = 0.001f

    override fun applyToView(view: View?, parent: RecyclerView) {
        MethodTracer.i(34604)
        val itemView = view ?: return

        //卡片的中心点 X 轴的位置
        val viewCenter = itemView.width * 0.5f

        val parentCenter = parent.width * 0.5f

        //CardsView的中心点 到 CardItem的中心点 x轴的距离，中心点则距离为0
        val distanceFromCenter = parentCenter - viewCenter - itemView.x

        // Cosine of the distance scaled to degrees; for example, a distance of 200 px gives 30°,
        // cos 0.866, so (−0.134 × 200) + 110 ≈ 83.2, while a centred card (distance 0) sits at
        // 110, so off-centre cards rise.
        val translationY = (-(-cos((distanceFromCenter * angleFactor * degreesToRadians).toDouble()) + 1)
            .toFloat() * translationRange) + baseTranslationY

        //卡片Y轴的位置
        ViewCompat.setTranslationY(
            itemView,
            translationY
        )
        //卡片透明度
        itemView.alpha = 1.0f - abs(distanceFromCenter) * alphaFalloff
        //卡片的缩放
        val localScaleFactor = 1.0f - abs(distanceFromCenter) * 0.0002f
        // Same distance with a gentler rate: 200 px gives a scale of 0.96 on both axes.
        itemView.scaleX = localScaleFactor
        itemView.scaleY = localScaleFactor
        MethodTracer.o(34604)
    }

}
