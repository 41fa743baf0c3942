/*
 * Models paint as a solid color or a linear gradient, with a validity check used when styles merge
 * and a resolve step over every color.
 */
package style

import android.content.Context
import android.graphics.PointF
import com.zentezo.bizarch.dolphin.commonui.style.DolphinColor

sealed class Fill {

  /**
   * A gradient needs colors and, if locations are given, one per color: three colors with two
   * locations is invalid.
   */
  fun isValid(): Boolean {
    return when (this) {
      is Solid -> true
      is LinearGradient -> this.colors.isNotEmpty() && (this.locations == null || this.locations.size == this.colors.size)
    }
  }

  fun resolve(context: Context) {
    when (this) {
      is Solid -> {
        color.resolve(context)
      }

      is LinearGradient -> {
        colors.forEach { it.resolve(context) }
      }
    }
  }

  data class Solid(
    val color: DolphinColor
  ) : Fill()

  /**
   * 线性渐变
   * 可以用来实现水平、垂直、斜线等样式的渐变
   */
  data class LinearGradient(
    val colors: List<DolphinColor>,
    /**
     * 各色块间过渡位置相对于渐变模版图的占比位置, 0~1,
     * 即:线性渐变底部为无透明色的单一渐变效果并且给到色块的位置比例如下: 10% 30% 100%
     * 则:色块值应为0、 0.1、0.3、1.0
     */
    val locations: List<Float>? = null,

    /**
     * 渐变开始终止线相对于渐变模版图的位置比例
     */
    val startPoint: PointF = PointF(0F, 0F),
    val endPoint: PointF = PointF(0F, 0F),
  ) : Fill()
}
