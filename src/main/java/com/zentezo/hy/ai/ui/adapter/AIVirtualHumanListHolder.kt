/*
 * Wraps one ImageView as a RecyclerView row and exposes it for binding.
 */
package com.zentezo.hy.ai.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class AIVirtualHumanListHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView) {
    var imageView: ImageView = itemView
}
