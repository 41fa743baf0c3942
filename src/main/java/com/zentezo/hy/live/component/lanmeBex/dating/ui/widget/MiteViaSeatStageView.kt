/*
 * Inflates the seat stage layout into this ConstraintLayout and loads a fixed stage drawable into
 * its ivSeatStage image through BasicBitmapUtil. It keeps no state and has no other behaviour.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.dorvinia.cylavik.livebusiness.R

class MiteViaSeatStageView constructor(
	context: Context,
	attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

	init {
		val root = LayoutInflater.from(context).inflate(R.layout.live_dating_seat_stage_view, this)
		val ivSeatStage = root.findViewById<ImageView>(R.id.ivSeatStage)
		BasicBitmapUtil.setImageFromResId(
			ivSeatStage,
			R.drawable.live_bg_dating_seat_stage,
			2
		)
	}


}
