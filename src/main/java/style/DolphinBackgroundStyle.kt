/*
 * Holds an optional background fill that another style can overlay; it is resolved against an
 * Android context.
 */
package style

import android.content.Context

data class DolphinBackgroundStyle(val color: Fill? = null) {

  fun merge(other: DolphinBackgroundStyle?): DolphinBackgroundStyle {
    if (other == null) {
      return this
    }

    return DolphinBackgroundStyle(
      color = other.color.let { if (it != null && it.isValid()) it else null } ?: this.color
    )
  }

  fun apply(context: Context) {
    color?.resolve(context)
  }
}
