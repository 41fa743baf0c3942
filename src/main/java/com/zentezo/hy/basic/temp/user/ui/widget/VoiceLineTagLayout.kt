package com.zentezo.hy.basic.temp.user.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.databinding.BaseLayoutGenderAndAgeBinding
import shape.ShapeUtils

class VoiceLineTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    lateinit var binding: BaseLayoutGenderAndAgeBinding

    init {
        binding = BaseLayoutGenderAndAgeBinding.inflate(LayoutInflater.from(context), this, true)
        binding.genderIconView.visibility = View.GONE
        // Stays hidden until showVoiceLine gets a non-blank text and a non-blank color; blank or
        // null input leaves it hidden.
        visibility = View.GONE
    }

    fun showVoiceLine(
        voiceLine: String?,
        color: String?,
    ) {
        MethodTracer.i(47341)
        if (null == voiceLine || voiceLine.isBlank() || null == color || color.isBlank()) {
            MethodTracer.o(47341)
            return
        }

        visibility = View.VISIBLE
        binding.tvAge.text = voiceLine
        try {
            // The stroke inserts b3 as the alpha after '#', so #FF0000 becomes #b3FF0000. A
            // malformed color throws and is only logged, but the view stays visible.
            ShapeUtils.getShape(0).solidColor(color).stroke(2, color.replace("#", "#b3")).cornerRadius(10f).into(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        MethodTracer.o(47341)
    }

}
