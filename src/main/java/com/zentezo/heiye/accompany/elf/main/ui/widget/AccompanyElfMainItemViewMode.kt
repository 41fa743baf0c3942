/*
 * Declares how an item mode applies itself to a possibly null view.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface AccompanyElfMainItemViewMode {
    fun applyToView(view: View?, viewGroup: RecyclerView)
}
