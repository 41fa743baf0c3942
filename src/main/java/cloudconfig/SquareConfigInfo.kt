package cloudconfig

/**
 * Settings of the square pages given by cloud config. Values no file gives keep the type's
 * default until config sets them.
 */
class SquareConfigInfo {

    /**
     * 发布动态最多可@的人数
     */
    val trendMentionMaxCount: Int = 0

    /**
     * 最大图片边长
     */
    val imageMaxSideLength: Int = 0
}
