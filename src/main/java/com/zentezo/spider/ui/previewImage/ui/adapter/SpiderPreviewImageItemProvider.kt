/*
 * Shows each SpiderPreviewImageBean as one page of a multi-item adapter. matchesItem accepts only
 * that bean type. convert loads the bean's image into the item view, and onItemBound runs the base
 * binding and then fires an optional callback. Each override only casts its holder and bean and
 * passes them to a public typed method, convert to loadImage and onItemBound to bindItem. Both
 * casts rely on the adapter passing only beans that matchesItem accepted, so a bean of any other
 * type would throw ClassCastException.
 */
package com.zentezo.spider.ui.previewImage.ui.adapter

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.bumptech.glide.Priority
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.previewImage.bean.SpiderPreviewImageBean
import com.zentezo.spider.ui.previewImage.ui.widget.SpiderPreviewImagePhotoView
import com.dorvinia.cylavik.commonbusiness.R

/**
 * 预览图片适配器
 */
public class SpiderPreviewImageItemProvider : ViewHolderProvider() {

    companion object {}

    /**
     * Set through setBoundCallback and invoked after each bind; while it is null, binding does
     * nothing extra.
     */
    private var boundCallback: (() -> Unit)? = null

    /**
     * The view type and the layout use the same resource id.
     */
    override fun getViewType(): Int {
        return R.layout.spider_preview_image_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.spider_preview_image_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(44514)
        val result = item is SpiderPreviewImageBean
        MethodTracer.o(44514)
        return result
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(44517)
        loadImage(context, holder as LzViewHolder<*>, bean as SpiderPreviewImageBean, position)
        MethodTracer.o(44517)
    }

    fun loadImage(
        context: Context,
        holder: LzViewHolder<*>,
        bean: SpiderPreviewImageBean,
        position: Int
    ) {
        // The image loads only when the item view is a SpiderPreviewImagePhotoView; any other view
        // is skipped with no error. Glide's IMMEDIATE priority puts this request ahead of
        // lower-priority loads, and dontAnimate shows the image without a transition.
        MethodTracer.i(44515)
        (holder.itemView as? SpiderPreviewImagePhotoView)?.let { spiderPreviewImagePhotoView ->
            GlideImageLoader.loadImageFull(
                spiderPreviewImagePhotoView.context,
                bean.imageURL,
                spiderPreviewImagePhotoView,
                false,
                bean.overrideWidth,
                bean.overrideHeight,
                priority = Priority.IMMEDIATE,
                dontAnimate = true
            )
        }
        MethodTracer.o(44515)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(44518)
        bindItem(
            context,
            holder as LzViewHolder<*>,
            bean as SpiderPreviewImageBean,
            position
        )
        MethodTracer.o(44518)
    }

    fun bindItem(
        context: Context,
        holder: LzViewHolder<*>,
        bean: SpiderPreviewImageBean,
        position: Int
    ) {
        MethodTracer.i(44516)
        // The base binding runs first, so the callback fires only after the item is bound.
        super.onItemBound(context, holder, bean, position)
        // SpiderPreviewImageView sets this to forward to its item click callback, so that callback
        // fires each time a page is bound, not on a tap.
        boundCallback?.invoke()
        MethodTracer.o(44516)
    }

    /**
     * 设置绑定回调
     */
    public fun setBoundCallback(boundCallback: (() -> Unit)?) {
        this.boundCallback = boundCallback
    }

}
