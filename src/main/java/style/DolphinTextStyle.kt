/*
 * Describes optional text attributes; merge overlays another style's set values onto this one, and
 * resolve prepares every contained color and font with a context.
 */
package style

import android.content.Context
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextStrokeStyle

data class DolphinTextStyle(
  val sizeSp: Int? = null,
  val color: Fill? = null,
  val alpha: Float? = null,
  val font: DolphinFont? = null,
  val shadow: DolphinTextShadowStyle? = null,
  val stroke: DolphinTextStrokeStyle? = null
) {

  fun merge(other: DolphinTextStyle?): DolphinTextStyle {
    if (other == null) {
      return this
    }
    // Non-null fields of other win, but a fill is taken only if valid, so an empty gradient keeps
    // this color; when this font is null, other's font is used.
    return DolphinTextStyle(
      sizeSp = other.sizeSp ?: sizeSp,
      color = other.color.let { if (it != null && it.isValid()) it else null } ?: this.color,
      alpha = other.alpha ?: alpha,
      font = font?.merge(other.font) ?: other.font,
      shadow = other.shadow ?: shadow,
      stroke = other.stroke ?: stroke
    )
  }

  fun resolve(context: Context) {
    color?.resolve(context)
    font?.resolve(context)
    shadow?.color?.resolve(context)
    stroke?.color?.resolve(context)
  }
}
