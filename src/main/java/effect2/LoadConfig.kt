/*
 * Holds load options for an image resource: an enabled flag, a Glide Priority defaulting to
 * NORMAL, a retry count and a target size. Width and height change only together through setSize,
 * and priority only through its getter and setter.
 */
package effect2

import com.bumptech.glide.Priority
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class LoadConfig {
    /**
     * 是否开启
     */
    var enabled = false

    /**
     * 图片资源优先级
     */
    private var priority: Priority = Priority.NORMAL

    /**
     * 重试次数
     */
    var retryCount = 0

    /**
     * 图片宽度
     */
    var width = 0
        private set

    /**
     * 图片高度
     */
    var height = 0
        private set

    /**
     * 设置图片宽高
     */
    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun getPriority(): Priority {
        return priority
    }

    fun setPriority(priority: Priority) {
        MethodTracer.i(40384)
        this.priority = priority
        MethodTracer.o(40384)
    }
}
