/*
 * Fades ViewPager2 pages out linearly as they move up to one page away, and hides pages beyond
 * that. Each page is translated against its scroll direction, by half its width on the left and
 * 0.7 of its width on the right.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class AccompanyElfMainTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val width = view.width
        if (position < -1) {
            view.alpha = 0F
        } else if (position <= 0) {

            view.alpha = 1 + position

            view.translationX = width * position * -0.5F
        } else if (position <= 1) {

            view.alpha = 1 - position

            view.translationX = width * -position * 0.7F
        } else {
            view.alpha = 0F
        }
    }
}
