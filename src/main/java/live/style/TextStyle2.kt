/*
 * Bundles a text color, size and typeface, with defaults of the standard_white_30 color, 14f and
 * the normal typeface.
 */
package live.style

import android.graphics.Typeface
import androidx.annotation.ColorInt
import com.zentezo.hy.basic.ext.getColor
import com.dorvinia.cylavik.livebusiness.R

class TextStyle2(
    @field:ColorInt @param:ColorInt val color: Int = getColor(R.color.standard_white_30),
    val textSize: Float = 14f,
    val typeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL),
) {}
