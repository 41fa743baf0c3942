package effect2

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Defaults are hidden, unchecked, progress 0, empty text, animated and clickable. Progress has no
 * range check.
 */
internal class DisplayConfig {
    /**
     * 是否显示
     */
    var shown = false

    /**
     * 是否选中
     */
    var checked = false

    /**
     * 进度
     */
    var progress = 0

    /**
     * 显示文字
     */
    var text: String = ""
        set(value) {
            MethodTracer.i(40395)
            field = value
            MethodTracer.o(40395)
        }

    /**
     * 开启动画
     */
    var animated = true

    /**
     * 点击事件
     */
    var clickable = true

    /**
     * 加载完成即播放: EffectState.loadResource loads the resource at once when it is set
     */
    var isPlayOnLoaded = false

    /**
     * 是否循环; EffectState.prepare plays a non-looping effect once
     */
    var looping = true

    /**
     * 使用内存缓存: the player takes [shown] as its need-cache flag
     */
    fun setUseMemoryCache(useMemoryCache: Boolean) {
        shown = useMemoryCache
    }

    fun setLoop(loop: Boolean) {
        looping = loop
    }

    fun setAutoPlay(autoPlay: Boolean) {
        isPlayOnLoaded = autoPlay
    }

    /**
     * 内存缓存 key: the player takes [text] as its memory key
     */
    fun setCacheKey(cacheKey: String) {
        text = cacheKey
    }
}
