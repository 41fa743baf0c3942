package com.zentezo.hy.basic.bean

/**
 * Parameters of a frame shape drawable (see shape.ShapeUtils.getFrameShapeDrawable).
 */
class FrameShapeParamsData {

    /**
     * Direction of the frame's gradient: HORIZONTAL runs from left to right.
     */
    enum class FrameShapeType {
        HORIZONTAL
    }
}
