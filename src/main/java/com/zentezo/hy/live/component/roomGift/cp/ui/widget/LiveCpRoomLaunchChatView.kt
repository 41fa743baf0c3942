/*
 * Fills a launch panel with the chat card's big icon and a tips text, inflating its layout into
 * this ConstraintLayout once and looking views up by id on each bind. A null value info leaves
 * both views as they were.
 */
package com.zentezo.hy.live.component.roomGift.cp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueInfo
import com.dorvinia.cylavik.livebusiness.R

class LiveCpRoomLaunchChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_layout_cp_room_launch_line, this)
    }

    fun bindValueInfo(data: LiveCpRoomChatValueInfo?) {
        MethodTracer.i(853)
        data?.let {
            // The icon is turned into a string before loading; a missing card or icon skips the
            // load but the tips text is still set.
            it.getChatCard()?.getBigIcon()?.let { icon ->
                GlideImageLoader.loadImage(context, icon.toString(),findViewById<ImageView>(R.id.ivCardIcon))
            }
            findViewById<TextView>(R.id.tvChatCardDesc).text = it.getTips()
        }
        MethodTracer.o(853)
    }
}
