/*
 * Mutable layout settings: margins, grid size, icon size and an optional play style. They are
 * filled through a fluent builder, and build returns the very instance the builder mutates, so
 * later builder calls still change it.
 */
package ui.config

import com.zentezo.hy.basic.ext.getDp

class LayoutConfig {

    var left: Int = 0
    var top: Int = 0
    var right: Int = 0

    var style: PlayConfig? = null

    var columns: Int = 1
    var rows: Int = 1

    var iconWidth: Int = 25.getDp()
    var iconHeight: Int = 25.getDp()

    class Builder {
        val config = LayoutConfig()

        fun build() = config

        fun left(value: Int) = apply { config.left = value }
        fun top(value: Int) = apply { config.top = value }
        fun right(value: Int) = apply { config.right = value }
        fun columns(value: Int) = apply { config.columns = value }
        fun rows(value: Int) = apply { config.rows = value }

        fun style(value: PlayConfig?) = apply { config.style = value }
    }
}
