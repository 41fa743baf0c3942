/*
 * Builds a new DevShape per call with corner radius 50 and a solid color resource; only that color
 * differs from the enabled variant.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

import com.zentezo.hy.basic.utils.shape.DevShape
import com.dorvinia.cylavik.livebusiness.R

import shape.ShapeUtils

object LiveRoomOperationMiniGameFloatDisabledShape : () -> DevShape {

    override fun invoke(): DevShape = ShapeUtils.getShape(0)
        .setCornerRadius(50f)
        .setSolidColorRes(R.color.color_80ff50c8)
}
