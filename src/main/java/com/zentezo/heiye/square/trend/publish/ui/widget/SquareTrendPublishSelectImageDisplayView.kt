/*
 * Shows a list of local image paths in a three-column grid and hands list state, item clicks and
 * removal to a use case that is created lazily. The init block builds the adapter: a delete tap
 * waits on the keyboard util, then shows a confirmation dialog, and only on confirm asks the use
 * case to remove the path. setImages sets the add button and preview by resource type before
 * adding paths, and getImageList reads the paths back. Detaching resets and drops the use case,
 * and the next access rebuilds it with the stored adapter and listener.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendPublishViewSelectImageDisplayBinding
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSelectImageDisplayItemBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemProvider.SquareTrendPublishSelectImageDisplayItemProvider
import com.zentezo.heiye.square.trend.publish.useCase.SquareTrendPublishSelectImageDisplayUseCase
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishSoftKeyboardUtil
import com.zentezo.hy.basic.ext.getString
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth

/**
 * 发表动态选择展示图片的控件
 * @param context
 * @param attrs
 */
class SquareTrendPublishSelectImageDisplayView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {

        /**
         * Computed once when the companion is first used, so later screen-size changes are not
         * reflected.
         */
        private val HORIZONTAL_PADDING = getDp(16)

        /**
         * item 的宽度
         */
        val mItemViewWidth = (getScreenWidth() - 2 * HORIZONTAL_PADDING - 2 * getDp(5f)) / 3
    }

    private val binding = SquareTrendPublishViewSelectImageDisplayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Declared before init, so these fields are already set when init reaches the lazy getter.
     */
    private var imageDisplayUseCase: SquareTrendPublishSelectImageDisplayUseCase? = null

    private var displayAdapter: LzMultipleItemAdapter<SquareTrendPublishSelectImageDisplayItemBean>? = null

    /**
     * Kept here so a rebuilt use case can get the same selection listener again.
     */
    private var deleteClickListener: ((Boolean, SquareTrendPublishSelectImageDisplayItemBean?, Int?) -> Unit)? = null

    /**
     * 2 turns on the add button and preview, and 3 switches the delete dialog text.
     */
    private var resourceType = 0

    /**
     * 当按钮点击时
     */
    fun setOnDeleteClickListener(onDeleteClick: ((Boolean, SquareTrendPublishSelectImageDisplayItemBean?, Int?) -> Unit)?) {
        deleteClickListener = onDeleteClick
        // Reading the getter creates a use case if none exists, so the listener always reaches the
        // current instance.
        mImageDisplayUseCase?.setSelectionListener(onDeleteClick)
    }

    /**
     * 图片展示的用例
     */
    private val mImageDisplayUseCase: SquareTrendPublishSelectImageDisplayUseCase?
        get() {
            // onDestroy nulls the field, so after a detach the next access builds a new instance
            // and reattaches the stored adapter and listener.
            if (imageDisplayUseCase == null) {
                imageDisplayUseCase = SquareTrendPublishSelectImageDisplayUseCase(context).apply {
                    // Null on the first call from init, which is why init also calls setAdapter
                    // directly.
                    displayAdapter?.let { setAdapter(it) }
                    setSelectionListener(deleteClickListener)
                }
            }
            return imageDisplayUseCase
        }

    init {
        // 给recyclerView设置adapter
        val adapter = LzMultipleItemAdapter<SquareTrendPublishSelectImageDisplayItemBean>(
            binding.recyclerView,
            SquareTrendPublishSelectImageDisplayItemProvider(
                mItemViewWidth,
                onItemClick = { itemBean, position ->
                    mImageDisplayUseCase?.onItemClick(itemBean, position)
                },
                onDeleteClick = { itemBean, position ->
                    SquareTrendPublishSoftKeyboardUtil.prepareAndDelay(context) {
                        // Removal runs only from the confirm callback; its String argument is
                        // ignored.
                        showDeleteDialog {
                            mImageDisplayUseCase?.removePath(itemBean, position)
                        }
                    }
                }
            ),
        )
        // 将adapter设置给useCase
        mImageDisplayUseCase?.setAdapter(adapter)
        // Stored so a use case rebuilt after detach can be given the same adapter.
        displayAdapter = adapter

        // 设置grid布局， 三列
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The 5f gaps match the 2 * getDp(5f) subtracted in mItemViewWidth.
        LtRcvGridLayoutSpanOption.Builder(binding.recyclerView, 3)
            .horizontalMargin(5f)
            .verticalMargin(5f)
            .addItemDecoration()

        // 设置adapter
        binding.recyclerView.adapter = adapter
    }

    /**
     * 当 view 的被销毁时
     */
    private fun onDestroy() {
        // 重置useCase内部数据
        mImageDisplayUseCase?.reset()
        // Needed so the getter builds a new instance next time.
        imageDisplayUseCase = null
    }

    /**
     * 显示图片
     * @param resourceType int 资源类型
     * @param list List<String> 图片的本地路径列表
     */
    fun setImages(resourceType: Int, list: List<String>) {
        this.resourceType = resourceType
        // Any type other than 2 hides both the add button and the preview.
        mImageDisplayUseCase?.setShowAddButton(resourceType == 2)
        mImageDisplayUseCase?.setPreviewEnabled(resourceType == 2)
        mImageDisplayUseCase?.addPaths(list)
    }

    /**
     * 显示删除确认弹窗
     */
    private fun showDeleteDialog(listener: (String) -> Unit) {
        // Type 3 uses the emotion text and any other type uses the image text; if the context is
        // not an AppCompatActivity, no dialog appears and nothing is removed.
        val deleteText=if (resourceType == 3){
            getString(R.string.square_trend_publish_main_dialog_content_delete_emotion)
        } else getString(R.string.square_trend_publish_main_dialog_content_delete_image)
        (context as? AppCompatActivity)?.let { activity ->
            SpiderDialogConfirmDialogBuilder().apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setMessage(deleteText)
                setMessageGravity(Gravity.CENTER)
                setConfirmText(getString(R.string.confirm))
                setOnConfirm(listener)

            }.buildDialog()
                .show(
                    activity.supportFragmentManager,
                    SpiderDialogUtil.formatNow()
                )
        }
    }

    /**
     * 图片的本地地址列表
     */
    fun getImageList(): List<String> {
        // Falls back to an empty list instead of null.
        return mImageDisplayUseCase?.getSelectedPaths() ?: emptyList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because this runs on every detach, a view that is attached again works with a new use
        // case instance.
        onDestroy()
    }
}
