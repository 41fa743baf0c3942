/*
 * Shows a swipeable pager of preview images. The view inflates its binding, puts a multi-item
 * adapter holding one SpiderPreviewImageItemProvider into the ViewPager2, and passes page changes
 * on to a listener. Callers set the callbacks and then call showImages with a list and a start
 * index. The provider's bound callback forwards to itemClickCallback, so that callback fires
 * whenever a page is bound.
 */
package com.zentezo.spider.ui.previewImage.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.ui.previewImage.bean.SpiderPreviewImageBean
import com.zentezo.spider.ui.previewImage.ui.adapter.SpiderPreviewImageItemProvider
import com.dorvinia.cylavik.commonbusiness.databinding.SpiderPreviewImageViewBinding

/**
 * 预览图片组件
 */
public class SpiderPreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {}

    /**
     * Property initializers run in declaration order before init, so binding.imageViewPager
     * already exists when init uses it.
     */
    public val binding: SpiderPreviewImageViewBinding = SpiderPreviewImageViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var onPageSelectedChangeListener: ((position: Int) -> Unit)? = null
    private var itemClickCallback: (() -> Unit)? = null

    init {
        // The adapter starts with no data; items arrive only through showImages.
        adapter = LzMultipleItemAdapter<ItemBean>(
            null,
            *arrayOf(
                SpiderPreviewImageItemProvider().apply {
                    // The lambda reads itemClickCallback each time it runs, so a callback set
                    // after construction still takes effect.
                    setBoundCallback {
                        MethodTracer.i(44520)
                        MethodTracer.i(44519)
                        itemClickCallback?.invoke()
                        MethodTracer.o(44519)
                        MethodTracer.o(44520)
                    }
                }
            )
        )
        binding.imageViewPager.adapter = adapter
        binding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // position is zero-based and goes to the listener unchanged.
            override fun onPageSelected(position: Int) {
                MethodTracer.i(44521)
                super.onPageSelected(position)
                onPageSelectedChangeListener?.invoke(position)
                MethodTracer.o(44521)
            }
        })
    }

    public fun showImages(
        imageList: List<SpiderPreviewImageBean>,
        position: Int
    ) {
        MethodTracer.i(44522)
        // The data is replaced before the pager moves, so the target page exists; false jumps
        // there without a smooth scroll. For example, showImages with a list of 3 and position 2
        // opens on the third image.
        adapter?.setNewData(imageList)
        binding.imageViewPager.setCurrentItem(position, false)
        MethodTracer.o(44522)
    }

    public fun setItemClickCallback(itemClickCallback: (() -> Unit)?) {
        this.itemClickCallback = itemClickCallback
    }

    /**
     * @param onPageSelectedChangeListener 回调下标从 0 开始
     */
    public fun setOnPageSelectedChangeListener(onPageSelectedChangeListener: ((position: Int) -> Unit)?) {
        this.onPageSelectedChangeListener = onPageSelectedChangeListener
    }
}
