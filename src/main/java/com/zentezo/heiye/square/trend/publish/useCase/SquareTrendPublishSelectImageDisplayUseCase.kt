/*
 * Keeps the list of picked image paths for a post, capped at nine by addPaths, and mirrors it into
 * an adapter as image items plus an optional trailing add item. Tapping the add item opens a media
 * dialog through a lazily created media use case, whose path callback feeds addPaths. Tapping an
 * image opens a picker preview over all selected paths when preview is enabled. Every change to
 * the list ends in refreshItems, which rebuilds the whole item list. Items show only after
 * setAdapter, and reset drops the adapter, the listener and the media use case.
 */
package com.zentezo.heiye.square.trend.publish.useCase

import android.content.Context

import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSelectImageDisplayItemBean
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishSoftKeyboardUtil
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import app.ui.widget.ImagePickerHelper

class SquareTrendPublishSelectImageDisplayUseCase(private val context: Context) {
    /**
     * This list is the source of truth, and the adapter's items are always rebuilt from it.
     */
    private val selectedPaths: ArrayList<String> = ArrayList()
    /**
     * Receives whether the list is now empty, the removed bean and its position.
     */
    private var selectionListener: ((Boolean, SquareTrendPublishSelectImageDisplayItemBean, Int) -> Unit)? = null
    private var mediaUseCase: SquareTrendPublishSelectMediaUseCase? = null
    private var adapter: LzMultipleItemAdapter<SquareTrendPublishSelectImageDisplayItemBean>? = null
    private var showAddButton: Boolean = true
    private var previewEnabled: Boolean = false

    // The add item opens the media picker; an image item opens the preview when enabled
    fun onItemClick(bean: SquareTrendPublishSelectImageDisplayItemBean, position: Int) {
        if (bean.isSelected) {
            SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                // The second argument is the number of free slots: with 4 paths already picked it
                // is 5.
                getMediaUseCase()?.showSelectMediaDialog(3, 9 - selectedPaths.size)
            }
            // The callback is set right away rather than inside the delayed block, and each tap on
            // the add item replaces the earlier callback.
            getMediaUseCase()?.pathCallback = {
                addPaths(it)
            }
        } else if (previewEnabled) {
            ImagePickerHelper.getInstance().pickImagesFromList(
                context,
                FunctionConfig.Builder().setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL).setColumnCount(position).build(),
                ArrayList<BaseMedia>().apply {
                    // Each selected path serves as both the thumbnail and the original of a
                    // preview entry.
                    selectedPaths.forEach { path ->
                        add(BaseMedia().apply {
                            thumbPath = path
                            originPath = path
                        })
                    }
                }
            )
        }
    }

    fun addPaths(list: List<String>) {
        // Input is trimmed to the free slots: with 7 selected and 5 offered, only the first 2 are
        // added. An empty list or a full selection shows a toast instead.
        val availableCount = 9 - selectedPaths.size
        val count = kotlin.math.min(list.size, availableCount)
        if (count > 0) {
            selectedPaths.addAll(list.take(count))
            refreshItems()
        } else {
            toastShort(R.string.square_trend_publish_main_cannot_select_more)
        }
    }

    fun refreshItems() {
        val items = ArrayList<SquareTrendPublishSelectImageDisplayItemBean>()
        selectedPaths.forEach { path ->
            items.add(SquareTrendPublishSelectImageDisplayItemBean().apply { imagePath = path })
        }
        // The add item is a bean with isSelected set and no path, and onItemClick uses that flag
        // to tell it apart. It disappears once nine paths are picked.
        if (showAddButton && selectedPaths.size < 9) {
            items.add(SquareTrendPublishSelectImageDisplayItemBean().apply { isSelected = true })
        }
        // With no adapter set, the rebuilt list is discarded rather than stored.
        adapter?.setNewData(items)
    }

    fun removePath(bean: SquareTrendPublishSelectImageDisplayItemBean, position: Int) {
        // position indexes the path list directly, which holds because image items come first in
        // the same order and the add item is last. An out-of-range position throws.
        selectedPaths.removeAt(position)
        refreshItems()
        selectionListener?.invoke(selectedPaths.isEmpty(), bean, position)
    }

    fun setShowAddButton(show: Boolean) {
        showAddButton = show
    }

    fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    fun setAdapter(adapter: LzMultipleItemAdapter<SquareTrendPublishSelectImageDisplayItemBean>) {
        this.adapter = adapter
    }

    fun getMediaUseCase(): SquareTrendPublishSelectMediaUseCase? {
        if (mediaUseCase == null) {
            mediaUseCase = SquareTrendPublishSelectMediaUseCase(context)
        }
        return mediaUseCase
    }

    fun setSelectionListener(listener: ((Boolean, SquareTrendPublishSelectImageDisplayItemBean, Int) -> Unit)?) {
        selectionListener = listener
    }

    /**
     * Returns the live list, not a copy, so later changes show through.
     */
    fun getSelectedPaths(): List<String> {
        return selectedPaths
    }

    fun reset() {
        adapter = null
        selectedPaths.clear()
        selectionListener = null
        // If no media use case existed yet, getMediaUseCase creates one here only to destroy it.
        getMediaUseCase()?.onDestroy()
        mediaUseCase = null
    }

    companion object
}
