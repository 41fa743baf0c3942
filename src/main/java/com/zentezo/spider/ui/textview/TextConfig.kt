/*
 * Holds read-only display settings for a text view. Callers chain Builder setters and then call
 * build(), and TextConfig's init copies each builder field once; from outside, the values can be
 * read but not set. Fields left unset keep the builder defaults, for example lineLimit -1, delay
 * 1000, period 1000, maxRows 4 and shining true. Padding is 60 dp in pixels, set by the builder's
 * init. position, charWidths, delay, duration, size, maxCount and maxRows have no setter methods
 * but are public vars, so they can be assigned on the builder directly.
 */
package com.zentezo.spider.ui.textview

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.ui.util.SpiderUiUtil

class TextConfig private constructor(val builder: Builder) {

    var texts = arrayOf<String>()
        private set

    var labels = arrayOf<String>()
        private set

    var lineLimit = -1
        private set

    private var position: Int

    var charWidths = FloatArray(0)
        private set

    var padding: Int
        private set

    private var delay: Int

    var duration: Long
        private set

    var size: Int
        private set

    var period: Long
        private set

    var gap: Int
        private set

    var expanded = false
        private set

    var maxCount: Int
        private set

    var maxRows: Int
        private set
    var clickable: Boolean
        private set

    /** Whether the shine may run; it runs only with two or more label colours. */
    var shining: Boolean
        private set

    init {
        lineLimit = builder.lineLimit
        size = builder.size
        // The arrays are shared with the builder, not copied, so changing the caller's texts,
        // labels or charWidths array after build also changes this config.
        texts = builder.texts
        labels = builder.labels
        delay = builder.delay
        duration = builder.duration
        position = builder.position
        padding = builder.padding
        charWidths = builder.charWidths
        expanded = builder.expanded
        clickable = builder.clickable
        maxCount = builder.maxCount
        period = builder.period
        gap = builder.gap
        maxRows = builder.maxRows
        shining = builder.shining
    }

    class Builder {
        var texts = arrayOf<String>()
            private set

        var labels = arrayOf<String>()
            private set

        var lineLimit = -1
            private set

        /**
         * Defaults to -1; no setter method exists, so assign it directly.
         */
        var position = -1

        var charWidths = FloatArray(0)

        var padding = 0

        var delay = 1000

        var duration: Long = 0

        var size = 0

        var period: Long = 1000

        var gap: Int = 0
            private set

        var expanded: Boolean = false
            private set

        var maxCount: Int = 0

        var maxRows = 4

        var clickable = false
            private set

        var shining = true
            private set

        fun setTexts(texts: Array<String>?): Builder {
            // A null argument becomes an empty array, so texts is never null.
            this.texts = texts ?: arrayOf()
            return this
        }

        fun setLabels(labels: Array<String>?): Builder {
            // As with texts, null becomes an empty array.
            this.labels = labels ?: arrayOf()
            return this
        }

        fun setLineLimit(lineLimit: Int): Builder {
            this.lineLimit = lineLimit
            return this
        }

        fun setClickable(clickable: Boolean): Builder {
            this.clickable = clickable
            return this
        }

        fun setExpanded(expanded: Boolean): Builder {
            this.expanded = expanded
            return this
        }

        /** Width in pixels of the shine band; the view reads it from padding. */
        fun setShiningWidth(shiningWidth: Int): Builder {
            this.padding = shiningWidth
            return this
        }

        fun setShining(shining: Boolean): Builder {
            this.shining = shining
            return this
        }

        fun setGap(gap: Int): Builder {
            this.gap = gap
            return this
        }

        fun build(): TextConfig {
            MethodTracer.i(59169)
            val config = TextConfig(this)
            // build can be called again on the same builder, giving a new config from its current
            // values.
            MethodTracer.o(59169)
            return config
        }

        init {
            // This init runs after the property initializers above, so 60 dp in pixels replaces
            // padding's 0 default. A later setShiningWidth call overrides it again.
            padding = SpiderUiUtil.dpToPxInt(60)
        }
    }
}
