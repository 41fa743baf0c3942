/*
 * Shows a song-entrance indicator in one of two states on the liveTvLastCount text view: an arrow
 * background with empty text, or no background with a positive count in parentheses. Views are
 * fetched through an id-to-view cache that is filled on first lookup.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ext.hideView
import com.zentezo.hy.basic.ext.showView
import com.dorvinia.cylavik.livebusiness.R

class LiveLanmeBexSingSongEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.live_sing_entrance_view, this)
        resetView()
    }

    fun findViewCached(@IdRes id: Int): View? {
        // When findViewById finds nothing, this returns null before getOrPut stores anything, so a
        // missing id is searched again on every call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    fun resetView() {
        (findViewCached(R.id.liveTvLastCount) as FontTextView).text = ""
        (findViewCached(R.id.liveTvLastCount) as FontTextView).setBackgroundResource(R.drawable.live_ic_sing_entrance_arrow)
    }

    /** 数量大于0时显示数量，超过99显示99+，否则恢复箭头 */
    fun setCount(count: Int) {
        // For example, 5 shows "(5)" and 150 shows "(99+)", while 0 or any negative count falls
        // back to the arrow.
        if (count > 0) {
            (findViewCached(R.id.liveTvLastCount) as FontTextView).setBackgroundResource(0)
            (findViewCached(R.id.liveTvLastCount) as FontTextView).text = if (count > 99) "(99+)" else "($count)"
        } else {
            resetView()
        }
    }


    fun hide() {
        hideView()
    }

    fun show() {
        showView()
    }
}
